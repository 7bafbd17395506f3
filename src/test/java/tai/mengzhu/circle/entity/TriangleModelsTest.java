/*
 * Checks TriangleModel and RightTriangleModel by setting known sides or angles, running check and
 * calc, and reading angles back as rounded numbers and lengths and areas as unit text. One case
 * gives the same two sides and included angle under each of the three side pairings, so the same
 * solution has to come out whichever pair is set. Another shows that angles without any side are
 * refused.
 */
package tai.mengzhu.circle.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Triangles: a known case each, worked out from geometry. */
public class TriangleModelsTest {

    @Test
    public void triangleFromThreeSides() {
        // Isosceles 5, 5, 6: height 4 on the base 6, so area 12, inradius 24/16, circumradius 150/48.
        TriangleModel m = new TriangleModel();
        m.setA(5);
        m.setB(5);
        m.setC(6);
        assertTrue(m.check() && m.calc());
        // cos A = (25 + 36 − 25)/60 = 0.6, so both base angles are 53.13° and the apex is 180 −
        // 2·53.13 = 73.74°.
        assertEquals(53.13, m.getDA(), 0);
        assertEquals(53.13, m.getDB(), 0);
        assertEquals(73.74, m.getDY(), 1e-9);
        assertEquals("12平方米", m.getArea());
        assertEquals("16米", m.getCircumference());
        assertEquals("1.5米", m.getInternalCircleR());
        assertEquals("3.125米", m.getOuterCircleR());
    }

    @Test
    public void twoSidesAndTheAngleBetweenThemWithAnObtuseAngleOpposite() {
        // Sides 3 and 1 at 60°: the third side is √7, the angle facing 3 is acos(−1/(2√7)) ≈ 100.89°.
        TriangleModel m = new TriangleModel();
        m.setA(3);
        m.setB(1);
        // The included angle between a and b is the one set by setDY, and c² = 9 + 1 − 2·3·1·cos
        // 60° = 7.
        m.setDY(60);
        assertTrue(m.check() && m.calc());
        assertEquals(100.89, m.getDA(), 0);
        assertEquals(19.11, m.getDB(), 1e-9);
        // clear resets the model so the next pairing is read on its own: first a and c with angle
        // B, then b and c with angle A.
        m.clear();
        m.setA(3);
        m.setC(1);
        m.setDB(60);
        assertTrue(m.check() && m.calc());
        assertEquals(100.89, m.getDA(), 0);
        assertEquals(19.11, m.getDY(), 1e-9);
        m.clear();
        m.setB(3);
        m.setC(1);
        m.setDA(60);
        assertTrue(m.check() && m.calc());
        assertEquals(100.89, m.getDB(), 0);
        assertEquals(19.11, m.getDY(), 1e-9);
    }

    @Test
    public void triangleRefusesAnglesWithoutSide() {
        TriangleModel m = new TriangleModel();
        m.setDA(60);
        m.setDB(60);
        m.setDY(60);
        // Three angles fix the shape but not the size, so check refuses without a side.
        assertFalse(m.check());
    }

    @Test
    public void rightTriangleFromLegs() {
        RightTriangleModel m = new RightTriangleModel();
        m.setA(3);
        m.setB(4);
        assertTrue(m.check() && m.calc());
        // Legs 3 and 4 give hypotenuse 5.
        assertEquals(5, m.getC(), 0);
        assertEquals(53.13, m.getDA(), 0);
        assertEquals("6平方米", m.getArea());
        assertEquals("12米", m.getCircumference());
        assertEquals("1米", m.getInternalCircleR());
        assertEquals("2.5米", m.getOuterCircleR());
        // The height on the hypotenuse is 3·4/5 = 2.4.
        assertEquals("2.4米", m.getH());
    }
}
