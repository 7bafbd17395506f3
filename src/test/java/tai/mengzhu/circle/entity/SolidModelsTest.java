package tai.mengzhu.circle.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Solids: a known case each, worked out from geometry. */
public class SolidModelsTest {

    @Test
    public void cone() {
        CircularConeModel m = new CircularConeModel();
        m.setR(3);
        m.setH(4);
        assertTrue(m.check() && m.calc());
        // The slant height is √(9 + 16) = 5.
        assertEquals(5, m.getL(), 0);
        assertEquals("47.1239平方米", m.getArea1()); // 15π
        assertEquals("75.3982平方米", m.getArea2()); // 24π
        assertEquals("37.6991立方米", m.getVolume()); // 12π
    }

    @Test
    public void coneRefusesAllThreeInputs() {
        CircularConeModel m = new CircularConeModel();
        m.setR(3);
        m.setH(4);
        m.setL(5);
        // Only two of radius, height and slant height may be given.
        assertFalse(m.check());
    }

    @Test
    public void squarePyramid() {
        // Base 2×2, height 3: apothem 1, slant height √10, lateral edge √11.
        PyramidModel m = new PyramidModel();
        m.setType(2);
        m.setBottomN(4);
        m.setBottomA(2);
        m.setH(3);
        assertTrue(m.check() && m.calc());
        // Slant height √(3² + 1²) = √10; lateral edge √(10 + 1) = √11; lateral area 4·2·√10/2 =
        // 4√10.
        assertEquals("3.1623米", m.getSideH());
        assertEquals("3.3166米", m.getL());
        assertEquals("12.6491平方米", m.getSideArea());
        assertEquals("4平方米", m.getBottomAreaS());
        assertEquals("16.6491平方米", m.getArea());
        // Volume 2²·3/3 = 4.
        assertEquals("4立方米", m.getVolume());
    }

    @Test
    public void sphere() {
        // Every formula of the model takes r / 2, so r is read as the diameter: radius 2.
        SphereModel m = new SphereModel();
        m.setR(4);
        assertTrue(m.check() && m.calc());
        // getRS shows the value as set, 4, not the halved radius.
        assertEquals("4米", m.getRS());
        assertEquals("50.2655平方米", m.getAreaS()); // 16π
        assertEquals("33.5103立方米", m.getVolumeS()); // 32π/3
    }

    @Test
    public void trapezoidBody() {
        // Prismatoid h/6·(top + 4·middle + bottom) = 6/6·(6 + 4·3·4 + 20).
        TrapezoidBodyModel m = new TrapezoidBodyModel();
        m.setA(2);
        m.setB(3);
        m.setA1(4);
        m.setB1(5);
        m.setH(6);
        assertTrue(m.check() && m.calc());
        assertEquals("74立方米", m.getVolume());
    }

    @Test
    public void wedge() {
        // Base 3×2, top edge 1: prismatoid h/6·(ab + 4·(a + c)/2·b/2) = 3/6·(6 + 8).
        WedgeModel m = new WedgeModel();
        m.setA(3);
        m.setB(2);
        m.setC(1);
        m.setH(3);
        assertTrue(m.check() && m.calc());
        assertEquals("7立方米", m.getVolume());
    }
}
