/*
 * Puts each plane-figure model through the same cycle: set inputs, check that the combination is
 * accepted, calc, then read results. Angles and some lengths come back as rounded numbers, while
 * most results come as text already rounded and suffixed with a unit. Each case uses a figure
 * whose answers follow from standard formulas, and a few cases assert that check refuses a
 * combination with one value too many.
 */
package tai.mengzhu.circle.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Plane figures, circle-like ones included: a known case each, worked out from geometry. */
public class PlaneFigureModelsTest {

    @Test
    public void rectangle() {
        RectangleModel m = new RectangleModel();
        m.setA(3);
        m.setB(4);
        assertTrue(m.check() && m.calc());
        assertEquals("12平方米", m.getArea());
        assertEquals("14米", m.getCircumference());
        assertEquals("5米", m.getDiagonal());
        // atan(4/3) = 53.1301° is kept to two places, so an exact delta of 0 holds.
        assertEquals(53.13, m.getDA(), 0);
        // The other angle is 90 − 53.13 = 36.87.
        assertEquals(36.87, m.getDB(), 0);
    }

    @Test
    public void parallelogramFromHeight() {
        // Sides 4 and 2 at 30°: height 2·sin 30° = 1, diagonals² = 20 ± 16·cos 30°.
        ParallelogramModel m = new ParallelogramModel();
        m.setA(4);
        m.setB(2);
        m.setH(1);
        assertTrue(m.check() && m.calc());
        // The angle comes from the height: asin(h/b) = asin(1/2) = 30°.
        assertEquals(30, m.getDA(), 0);
        // d1 = √(20 + 13.8564) = 5.8186 and d2 = √(20 − 13.8564) = 2.4786, since 16·cos 30° =
        // 13.8564.
        assertEquals(5.8186, m.getD1(), 0);
        assertEquals(2.4786, m.getD2(), 0);
        // Area a·h = 4·1 = 4, perimeter 2·(4+2) = 12, and the adjacent angle 180 − 30 = 150°.
        assertEquals("4平方米", m.getArea());
        assertEquals("12米", m.getCircumference());
        assertEquals("150°", m.getDB());
        // d1·d2 = √208; cos of the angle facing a = (10 − 16) / (√208 / 2).
        assertEquals("146.31°", m.getDS());
    }

    @Test
    public void parallelogramRefusesTwoOfAngleHeightDiagonals() {
        ParallelogramModel m = new ParallelogramModel();
        m.setA(4);
        m.setB(2);
        m.setH(1);
        m.setDA(30);
        // Two sides plus both the height and the angle is refused.
        assertFalse(m.check());
    }

    @Test
    public void isoscelesTrapezoid() {
        TrapezoidModel m = new TrapezoidModel();
        m.setType(2);
        m.setA(2);
        m.setB(8);
        m.setH(4);
        assertTrue(m.check() && m.calc());
        // Area (2+8)/2·4 = 20; each leg spans (8 − 2)/2 = 3 across and 4 up, so √(9+16) = 5.
        assertEquals("20平方米", m.getArea());
        assertEquals("5米", m.getL());
    }

    @Test
    public void arbitraryQuadrilateralBothModes() {
        ArbitraryQuadrilateralModel m = new ArbitraryQuadrilateralModel();
        m.setD1(10);
        m.setH1(3);
        m.setH2(5);
        // First mode: diagonal 10 with heights 3 and 5 onto it, so 10·8/2 = 40.
        assertTrue(m.check() && m.calc());
        assertEquals("40平方米", m.getArea());
        // setType switches the same model to the second mode; d1 is overwritten, while the first
        // mode's heights stay set.
        m.setType(2);
        m.setD1(4);
        m.setD2(6);
        m.setD(30);
        assertTrue(m.check() && m.calc());
        // Diagonals 4 and 6 at 30°: 4·6·sin 30°/2 = 6.
        assertEquals("6平方米", m.getArea());
    }

    @Test
    public void regularHexagon() {
        RegularPolygonModel m = new RegularPolygonModel();
        m.setN(6);
        m.setA(2);
        assertTrue(m.check() && m.calc());
        // In a hexagon the circumradius equals the side, 2, and the apothem is 2·cos 30° = 1.7321.
        assertEquals(2, m.getR1(), 0);
        assertEquals(1.7321, m.getR(), 0);
        assertEquals("10.3923平方米", m.getArea()); // 3√3/2 · a²
        // Perimeter 6·2 = 12, central angle 360/6 = 60°, interior angle 180 − 60 = 120°.
        assertEquals("12米", m.getCircumference());
        assertEquals("60°", m.getCenterD());
        assertEquals("120°", m.getInteriorD());
    }

    @Test
    public void ringSector() {
        RingModel m = new RingModel();
        m.setR1(2);
        m.setR(1);
        m.setA(90);
        // Ring sector between radii 2 and 1 over 90°: area π(4 − 1)/4.
        assertTrue(m.check() && m.calc());
        assertEquals("2.3562平方米", m.getArea()); // 3π/4
        assertEquals("6.7124米", m.getCircumference()); // 3π/2 + 2
        // The outer arc is 2π·2/4 = π and the inner arc 2π·1/4 = π/2.
        assertEquals("3.1416米", m.getL1());
        assertEquals("1.5708米", m.getL());
    }

    @Test
    public void arcFromArcLengthAndChord() {
        // Radius 2 and 60°: arc 2π/3, chord 2, sagitta 2 − √3.
        CicularArcModel m = new CicularArcModel();
        m.setL(2 * Math.PI / 3);
        m.setC(2);
        assertTrue(m.check() && m.calc());
        assertEquals(2, m.getR(), 0);
        assertEquals(60, m.getD(), 0);
        assertEquals(0.2679, m.getH(), 0);
        // Sector area r²θ/2 = 4·(π/3)/2 = 2.0944; its perimeter adds two radii, 2π/3 + 4 = 6.0944.
        assertEquals("2.0944平方米", m.getArea1());
        assertEquals("6.0944米", m.getCircumference1());
        assertEquals("0.3623平方米", m.getArea2()); // 2·(π/3 − sin 60°)
        // The segment's perimeter adds the chord instead of two radii: 2π/3 + 2 = 4.0944.
        assertEquals("4.0944米", m.getCircumference2());
    }

    @Test
    public void arcLargerThanASemicircle() {
        // Radius 1 and sagitta 1.5: the arc spans 240°, its length is 4π/3 and its chord √3.
        CicularArcModel m = new CicularArcModel();
        m.setR(1);
        m.setH(1.5);
        assertTrue(m.check() && m.calc());
        // A sagitta longer than the radius puts the arc past a semicircle: cos(θ/2) = 1 − 1.5 =
        // −0.5, so θ/2 = 120° and θ = 240°.
        assertEquals(240, m.getD(), 0);
        assertEquals(4.1888, m.getL(), 0);
        assertEquals("2.5274平方米", m.getArea2()); // (4π/3 + sin 60°) / 2
        // Arc 3π/2 on chord √2: radius 1, 270°, sagitta 1 + √2/2.
        m.clear();
        m.setL(3 * Math.PI / 2);
        m.setC(Math.sqrt(2));
        assertTrue(m.check() && m.calc());
        assertEquals(1, m.getR(), 0);
        assertEquals(270, m.getD(), 0);
        // 1 + √2/2 = 1.70711, rounded to four places.
        assertEquals(1.7071, m.getH(), 0);
    }

    @Test
    public void arcRefusesThreeInputs() {
        CicularArcModel m = new CicularArcModel();
        m.setR(2);
        m.setD(60);
        m.setC(2);
        // Three values are refused even when they agree, as here: radius 2 at 60° does give chord
        // 2.
        assertFalse(m.check());
    }
}
