/*
 * Rounds doubles with BigDecimal HALF_UP, converts values given in a chosen unit label into the
 * base unit of each label array, and formats results with a unit suffix. Each transform method
 * matches the label against its array and applies that index's factor. It then rounds to four
 * places, or two for degrees, and scaleStr trims trailing zeros.
 */
package tai.mengzhu.circle.entity

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

object ScaleUtils {
    /**
     * 缩小几位小数
     */
    @JvmStatic
    fun scale(d: Double) =
            BigDecimal(d).setScale(4, RoundingMode.HALF_UP).toDouble()

    /**
     * 缩小几位小数
     */
    @JvmStatic
    fun scaleDegrees(d: Double) =
            BigDecimal(d).setScale(2, RoundingMode.HALF_UP).toDouble()


    /**
     * 减掉后面的0和小数
     */
    @JvmStatic
    fun scaleStr(d: Double, scale: Int = 4): String {
        // Example: 12.5 at scale 4 gives "12.5000", which trims to "12.5". 3.0 trims down to "3.",
        // and the dot is removed as well, giving "3".
        var tmp = BigDecimal(d).setScale(scale, RoundingMode.HALF_UP).toPlainString()
        // Strings with no dot, such as those from scale 0, are left unchanged, so integer zeros
        // stay.
        while (tmp.contains(".") && tmp.endsWith("0")) {
            tmp = tmp.substring(0, tmp.length - 1)
            if (tmp.endsWith(".")) {
                tmp = tmp.substring(0, tmp.length - 1)
                break
            }
        }
        return tmp
    }

    /**
     * The transform methods match these labels by index, so their order decides which factor each
     * label gets.
     */
    @JvmField
    val unitM = arrayOf("米", "千米", "分米", "厘米", "毫米")
    @JvmField
    val unitSquareM = arrayOf("平方米", "平方千米", "平方分米", "平方厘米")
    @JvmField
    val unitCubeM = arrayOf("立方米", "立方千米", "立方分米", "立方厘米")
    @JvmField
    val unitDegree = arrayOf("°", "弧度", "°'\"")

    /**
     * 单位转换
     */
    @JvmStatic
    fun transformM(unit: String, d: Double): Double {
        var tmp = d
        // Index 0 and unknown labels fall through to else and keep d unchanged. Example: unitM[3]
        // with 250 gives 2.5.
        tmp = when (unit) {
            unitM[1] -> {
                tmp * 1000
            }
            unitM[2] -> {
                tmp / 10
            }
            unitM[3] -> {
                tmp / 100
            }
            unitM[4] -> {
                tmp / 1000
            }
            else -> {
                tmp
            }
        }
        return scale(tmp)
    }

    /**
     * 单位转换
     */
    @JvmStatic
    fun transformSquareM(unit: String, d: Double): Double {
        var tmp = d
        tmp = when (unit) {
            unitSquareM[1] -> {
                // Example: unitSquareM[1] with 0.5 gives 500000.0.
                tmp * 1000.0.pow(2)
            }
            unitSquareM[2] -> {
                tmp / 100
            }
            unitSquareM[3] -> {
                tmp / 10000
            }
            else -> {
                tmp
            }
        }
        return scale(tmp)
    }

    /**
     * 单位转换
     */
    @JvmStatic
    fun transformCubeM(unit: String, d: Double): Double {
        var tmp = d
        tmp = when (unit) {
            unitCubeM[1] -> {
                tmp * 1000.0.pow(3)
            }
            unitCubeM[2] -> {
                tmp / 1000
            }
            unitCubeM[3] -> {
                tmp / 1000000
            }
            else -> {
                tmp
            }
        }
        return scale(tmp)
    }

    /**
     * 单位转换
     */
    @JvmStatic
    fun transformDegree(unit: String, radians: Double, degrees: Double, minutes: Double, seconds: Double): Double {
        // The else branch, which includes unitDegree[0], returns radians unchanged. Example:
        // unitDegree[1] with 1.0 gives 57.29578, which rounds to 57.3.
        var tmp = radians
        tmp = when (unit) {
            unitDegree[1] -> {
                radians * 57.29578
            }
            unitDegree[2] -> {
                // Example: 30, 15 and 36 give 30 + (15 + 0.6) / 60, which is 30.26.
                degrees + (minutes + seconds / 60) / 60
            }
            else -> {
                radians
            }
        }
        return scaleDegrees(tmp)
    }

    /**
     * 单位换算
     */
    @JvmStatic
    fun scaleM(d: Double): String {
        // The test is strictly greater than: exactly 1000 stays "1000米", while 1500 gives "1.5千米".
        return if (d > 1000) {
            val km = d / 1000
            "${scaleStr(km)}千米"
        } else "${scaleStr(d)}米"
    }

    /**
     * 单位换算
     */
    @JvmStatic
    fun scaleSquareM(d: Double): String {
        return if (d > 1000.0.pow(2)) {
            val km = d / 1000.0.pow(2)
            "${scaleStr(km)}平方千米"
        } else "${scaleStr(d)}平方米"
    }

    /**
     * 单位换算
     */
    @JvmStatic
    fun scaleCubeM(d: Double): String {
        return if (d > 1000.0.pow(3)) {
            val km = d / 1000.0.pow(3)
            "${scaleStr(km)}立方千米"
        } else "${scaleStr(d)}立方米"
    }

    /**
     * 度数单位
     */
    @JvmStatic
    fun scaleDegreesS(d: Double): String {
        // Two places, matching scaleDegrees. Example: 12.5 gives "12.50", which trims to "12.5°".
        return "${scaleStr(d, 2)}°"
    }
}
