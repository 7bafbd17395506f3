package tai.mengzhu.circle.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The circle from its area or its circumference (the screen test gives the diameter). */
public class CircularModelTest {

    @Test
    public void areaOrCircumferenceGivesTheRest() {
        CircularModel m = new CircularModel();
        // Area π gives radius 1, diameter 2 and circumference 2π.
        m.setArea(Math.PI);
        assertTrue(m.check() && m.calc());
        assertEquals("2米", m.getDS());
        assertEquals("6.2832米", m.getCircumferenceS());
        // Clearing keeps the earlier value from counting as a second input.
        m.clear();
        m.setCircumference(4 * Math.PI);
        assertTrue(m.check() && m.calc());
        assertEquals("4米", m.getDS());
        // Circumference 4π gives diameter 4 and area π·2² = 4π = 12.5664.
        assertEquals("12.5664平方米", m.getAreaS());
        // Two values at once are refused.
        m.clear();
        m.setD(2);
        m.setArea(1);
        assertFalse(m.check());
    }
}
