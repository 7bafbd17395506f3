/*
 * Solves a right triangle from any two of legs a and b, hypotenuse c and angle dA, then derives
 * area, perimeter, inradius, circumradius and the height onto the hypotenuse as strings. check
 * requires exactly two of the four inputs to be positive. calc calls calcAll to fill in the
 * missing ones and then computes results from a, b and c. dA is the angle opposite leg b, since
 * every branch relates them by tan(dA) = b / a.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.Intrinsics;

public final class RightTriangleModel extends BaseGeometryCalcModel {
    private String area = "";
    private String circumference = "";
    private String internalCircleR = "";
    private String outerCircleR = "";
    private String h = "";
    private double a;
    private double b;
    private double c;
    private double dA;

    /**
     * 计算所有 输入的两个数不能为三角形的两个角
     */
    private void calcAll() {
        // atan is left unassigned only on paths that return before it is read.
        double atan;
        double degrees;
        // Branch order decides which pair is used when more than two fields are positive, as after
        // an earlier calc.
        if (b > 0 && a > 0) {
            c = ScaleUtils.scale(Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2)));
            atan = Math.atan(b / a);
        } else if (b > 0 && c > 0) {
            a = ScaleUtils.scale(Math.sqrt(Math.pow(c, 2) - Math.pow(b, 2)));
            atan = Math.atan(b / a);
        } else if (b > 0 && dA > 0) {
            a = ScaleUtils.scale(b / Math.tan(Math.toRadians(dA)));
            c = ScaleUtils.scale(Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2)));
            return;
        } else if (a > 0 && c > 0) {
            b = ScaleUtils.scale(Math.sqrt(Math.pow(c, 2) - Math.pow(a, 2)));
            atan = Math.atan(b / a);
        } else if (a > 0 && dA > 0) {
            b = ScaleUtils.scale(a * Math.tan(Math.toRadians(dA)));
            c = ScaleUtils.scale(Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2)));
            return;
        } else if (c > 0 && dA > 0) {
            b = ScaleUtils.scale(c * Math.sin(Math.toRadians(dA)));
            a = ScaleUtils.scale(Math.sqrt(Math.pow(c, 2) - Math.pow(b, 2)));
            return;
        } else {
            // With fewer than two recognised inputs nothing is derived, and calc works with the
            // zeros.
            return;
        }
        // Only the side-pair branches reach here; a=3, b=4 gives c=5 and dA≈53.13.
        degrees = Math.toDegrees(atan);
        dA = ScaleUtils.scaleDegrees(degrees);
    }

    /**
     * 根据不全面的数据计算
     * 算出面积，周长，内切圆半径，外接圆半径，斜边上的高
     */
    @Override
    public boolean calc() {
        try {
            calcAll();
            area = ScaleUtils.scaleSquareM(a * b / 2);
            circumference = ScaleUtils.scaleM(a + b + c);
            // The inradius of a right triangle is (a + b − c) / 2, which is 1 for the 3-4-5 case;
            // the circumradius is half the hypotenuse, 2.5.
            internalCircleR = ScaleUtils.scaleM((a + b - c) / 2);
            outerCircleR = ScaleUtils.scaleM(c / 2);
            // The height onto the hypotenuse is twice the area over c: 12 / 5 = 2.4.
            h = ScaleUtils.scaleM(a * b / c);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 检查输入框参数校验，true检查参数通过
     */
    @Override
    public boolean check() {
        int i = 0;
        // Exactly two positive values are needed; with only one angle field, at most one of them
        // can be an angle.
        Double[] doubles = new Double[]{a, b, c, dA};
        for (Double aDouble : doubles) {
            if (aDouble > 0) {
                i++;
            }
        }
        if (i == 2) {
            return true;
        }
        return false;
    }

    /**
     * 清空参数
     */
    @Override
    public void clear() {
        // Resets the four inputs; the result strings remain.
        a = 0;
        b = 0;
        c = 0;
        dA = 0;
    }

    public final double getA() {
        return this.a;
    }

    public final String getArea() {
        return this.area;
    }

    public final double getB() {
        return this.b;
    }

    public final double getC() {
        return this.c;
    }

    public final String getCircumference() {
        return this.circumference;
    }

    public final double getDA() {
        return this.dA;
    }

    public final String getH() {
        return this.h;
    }

    public final String getInternalCircleR() {
        return this.internalCircleR;
    }

    public final String getOuterCircleR() {
        return this.outerCircleR;
    }

    public final void setA(double a) {
        this.a = a;
    }

    public final void setArea(String area) {
        Intrinsics.checkNotNullParameter(area, "<set-?>");
        this.area = area;
    }

    public final void setB(double b) {
        this.b = b;
    }

    public final void setC(double c) {
        this.c = c;
    }

    public final void setCircumference(String circumference) {
        Intrinsics.checkNotNullParameter(circumference, "<set-?>");
        this.circumference = circumference;
    }

    public final void setDA(double dA) {
        this.dA = dA;
    }

    public final void setH(String h) {
        Intrinsics.checkNotNullParameter(h, "<set-?>");
        this.h = h;
    }

    public final void setInternalCircleR(String internalCircleR) {
        Intrinsics.checkNotNullParameter(internalCircleR, "<set-?>");
        this.internalCircleR = internalCircleR;
    }

    public final void setOuterCircleR(String outerCircleR) {
        Intrinsics.checkNotNullParameter(outerCircleR, "<set-?>");
        this.outerCircleR = outerCircleR;
    }
}
