/*
 * Solves a parallelogram from its two sides a and b plus exactly one of angle dA, height h,
 * diagonal d1 or diagonal d2, then fills the remaining numeric fields and the string results.
 * Callers set inputs through the setters, call check to confirm that exactly one extra value is
 * positive, then call calc and read the results back through the getters. calc picks its branch by
 * testing h, d1, d2 and dA in that order. Derived values are written back into the same fields the
 * user filled, so a second calc without clear finds h positive and takes the first branch.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.Intrinsics;

public final class ParallelogramModel extends BaseGeometryCalcModel {
    private String area = "";
    private String circumference = "";
    private double a;
    private double b;
    /**
     * Angle A in degrees; from the law-of-cosines terms in calc, d2 is the diagonal opposite A and
     * d1 the diagonal opposite the supplementary angle B.
     */
    private double dA;
    /**
     * dB and dS hold result strings: angle B and the angle between the diagonals.
     */
    private String dB = "";
    private double d1;
    private double d2;
    private String dS = "";
    private double h;

    /**
     * 根据不全面的数据计算
     */
    @Override
    public boolean calc() {
        try {
            // B stays 0 if no branch runs; check rules that out by demanding exactly one positive
            // extra input.
            double B = 0;
            if (h > 0) {
                // h is the height onto side a measured from side b, so sin(A) = h / b; e.g. a=4,
                // b=3, h=3 gives A=90, B=90 and both diagonals 5.
                dA = ScaleUtils.scaleDegrees(Math.toDegrees(Math.asin(h / b)));
                d1 = ScaleUtils.scale(Math.sqrt(
                        Math.pow(b, 2) +
                                Math.pow(a, 2) -
                                2 * a * b * Math.cos(Math.toRadians(180 - dA))));
                d2 = ScaleUtils.scale(Math.sqrt(
                        Math.pow(b, 2) +
                                Math.pow(a, 2) -
                                2 * a * b * Math.cos(Math.toRadians(dA))));
                B = 180 - dA;
            } else if (d1 > 0) {
                // Law of cosines with d1 opposite angle B: cos B = (a² + b² − d1²) / (2ab).
                B = ScaleUtils.scaleDegrees(Math.toDegrees(
                        Math.acos(
                                (Math.pow(b, 2) +
                                        Math.pow(a, 2) -
                                        Math.pow(d1, 2)) / (2 * b * a))));
                dA = ScaleUtils.scaleDegrees(180 - B);
                d2 = ScaleUtils.scale(Math.sqrt(
                        Math.pow(b, 2) +
                                Math.pow(a, 2) -
                                2 * a * b * Math.cos(Math.toRadians(dA))));
                h = ScaleUtils.scale(b * Math.sin(Math.toRadians(dA)));
            } else if (d2 > 0) {
                // Same rule with d2 opposite angle A.
                dA = ScaleUtils.scaleDegrees(Math.toDegrees(
                        Math.acos((Math.pow(b, 2) +
                                Math.pow(a, 2) -
                                Math.pow(d2, 2)) / (2 * b * a))));
                B = ScaleUtils.scaleDegrees(180 - dA);
                d1 = ScaleUtils.scale(Math.sqrt(
                        Math.pow(b, 2) +
                                Math.pow(a, 2) -
                                2 * a * b * Math.cos(Math.toRadians(B))));
                h = ScaleUtils.scale(b * Math.sin(Math.toRadians(dA)));
            } else if (dA > 0) {
                B = ScaleUtils.scaleDegrees(180 - dA);
                d1 = ScaleUtils.scale(Math.sqrt(
                        Math.pow(b, 2) +
                                Math.pow(a, 2) -
                                2 * a * b * Math.cos(Math.toRadians(B))));
                d2 = ScaleUtils.scale(Math.sqrt(
                        Math.pow(b, 2) +
                                Math.pow(a, 2) -
                                2 * a * b * Math.cos(Math.toRadians(dA))));
                h = ScaleUtils.scale(b * Math.sin(Math.toRadians(dA)));
            }
            // The area is always a times h, so every branch must have set h before this point.
            area = ScaleUtils.scaleSquareM(a * h);
            circumference = ScaleUtils.scaleM(2 * a + 2 * b);
            dB = ScaleUtils.scaleDegreesS(B);
            // Angle between the diagonals, from the triangle formed by the two half-diagonals and
            // side b; the denominator is 2·(d1/2)·(d2/2), and the result is reported as 180 minus
            // the angle that faces b.
            dS = ScaleUtils.scaleDegreesS(180 - Math.toDegrees(Math.acos(
                    (Math.pow(d2 / 2, 2) + Math.pow(d1 / 2, 2) - Math.pow(b, 2)) / (d2 / 2 * 2 * (d1 / 2)))));
            return true;
        } catch (Exception e) {
            // Any exception is printed and reported as false; fields assigned before the failure
            // keep their new values.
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
        // Boxing into Double lets one loop count the positive extras; exactly one must be positive
        // so the branch chosen in calc is unambiguous.
        Double[] doubles = new Double[]{dA, h, d1, d2};
        for (Double aDouble : doubles) {
            if (aDouble > 0) {
                i++;
            }
        }
        return a > 0 && b > 0 && i == 1;
    }

    /**
     * 清空参数
     */
    @Override
    public void clear() {
        // Resets the inputs only; area, circumference, dB and dS keep their last strings until the
        // next calc.
        a = 0;
        b = 0;
        dA = 0;
        h = 0;
        d1 = 0;
        d2 = 0;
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

    public final String getCircumference() {
        return this.circumference;
    }

    public final double getD1() {
        return this.d1;
    }

    public final double getD2() {
        return this.d2;
    }

    public final double getDA() {
        return this.dA;
    }

    public final String getDB() {
        return this.dB;
    }

    public final String getDS() {
        return this.dS;
    }

    public final double getH() {
        return this.h;
    }

    public final void setA(double a) {
        this.a = a;
    }

    public final void setArea(String area) {
        // Intrinsics.checkNotNullParameter rejects null with an exception before the field is
        // changed.
        Intrinsics.checkNotNullParameter(area, "<set-?>");
        this.area = area;
    }

    public final void setB(double b) {
        this.b = b;
    }

    public final void setCircumference(String circumference) {
        Intrinsics.checkNotNullParameter(circumference, "<set-?>");
        this.circumference = circumference;
    }

    public final void setD1(double d1) {
        this.d1 = d1;
    }

    public final void setD2(double d2) {
        this.d2 = d2;
    }

    public final void setDA(double dA) {
        this.dA = dA;
    }

    public final void setDB(String dB) {
        Intrinsics.checkNotNullParameter(dB, "<set-?>");
        this.dB = dB;
    }

    public final void setDS(String dS) {
        Intrinsics.checkNotNullParameter(dS, "<set-?>");
        this.dS = dS;
    }

    public final void setH(double h) {
        this.h = h;
    }
}
