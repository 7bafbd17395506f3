/*
 * Pins down ScaleUtils' conversions. The transform methods turn a value in a named unit into
 * metres, square metres, cubic metres or degrees, and the scale methods turn a metre-based value
 * back into text, rounded, stripped of trailing zeros and moved to 千 units above a threshold.
 */
package tai.mengzhu.circle.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** ScaleUtils' rules: unit transforms, the switch to 千-units, the trailing-zero trim, degrees. */
public class ScaleUtilsTest {

    @Test
    public void transformsToMetresAndDegrees() {
        assertEquals(1500, ScaleUtils.transformM("千米", 1.5), 0);
        assertEquals(0.5, ScaleUtils.transformM("分米", 5), 0);
        assertEquals(0.05, ScaleUtils.transformM("厘米", 5), 0);
        assertEquals(0.005, ScaleUtils.transformM("毫米", 5), 0);
        // Even the plain 米 unit rounds to four places: 1.23456 becomes 1.2346.
        assertEquals(1.2346, ScaleUtils.transformM("米", 1.23456), 0);
        assertEquals(2e6, ScaleUtils.transformSquareM("平方千米", 2), 0);
        assertEquals(0.05, ScaleUtils.transformSquareM("平方分米", 5), 0);
        assertEquals(0.0005, ScaleUtils.transformSquareM("平方厘米", 5), 0);
        assertEquals(1e9, ScaleUtils.transformCubeM("立方千米", 1), 0);
        assertEquals(0.005, ScaleUtils.transformCubeM("立方分米", 5), 0);
        // 5000 cubic centimetres are 5000·10⁻⁶ = 0.005 cubic metres.
        assertEquals(0.005, ScaleUtils.transformCubeM("立方厘米", 5000), 0);
        assertEquals(180, ScaleUtils.transformDegree("弧度", Math.PI, 0, 0, 0), 0);
        // 30°15'36" = 30 + 15/60 + 36/3600 = 30 + 0.25 + 0.01 = 30.26.
        assertEquals(30.26, ScaleUtils.transformDegree("°'\"", 0, 30, 15, 36), 0);
        assertEquals(45.5, ScaleUtils.transformDegree("°", 45.5, 0, 0, 0), 0);
    }

    @Test
    public void thousandSwitchIsStrictlyGreater() {
        // Exactly 1000 stays in 米; only values above the threshold are divided by 1000.
        assertEquals("1000米", ScaleUtils.scaleM(1000));
        assertEquals("1.5千米", ScaleUtils.scaleM(1500));
        assertEquals("1000000平方米", ScaleUtils.scaleSquareM(1e6));
        assertEquals("2.5平方千米", ScaleUtils.scaleSquareM(2.5e6));
        assertEquals("1000000000立方米", ScaleUtils.scaleCubeM(1e9));
        assertEquals("3立方千米", ScaleUtils.scaleCubeM(3e9));
    }

    @Test
    public void trimsTrailingZerosAndFormatsDegrees() {
        assertEquals("1.23", ScaleUtils.scaleStr(1.23, 4));
        assertEquals("5", ScaleUtils.scaleStr(5, 4));
        // Zeros are trimmed only after a decimal point, so 100 keeps its zeros.
        assertEquals("100", ScaleUtils.scaleStr(100, 4));
        assertEquals("0.1235", ScaleUtils.scaleStr(0.123456, 4));
        // Degree text keeps two decimals: 36.8699 rounds to 36.87, and 90 shows no fraction.
        assertEquals("36.87°", ScaleUtils.scaleDegreesS(36.8699));
        assertEquals("90°", ScaleUtils.scaleDegreesS(90));
    }
}
