/*
 * Computes an annular sector: the region between an outer radius r1 and an inner radius r, cut by
 * a central angle a in degrees. check requires all three to be positive before calc, which
 * produces the area, perimeter and both arc lengths as strings.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.Intrinsics;

public final class RingModel extends BaseGeometryCalcModel {
    private String area = "";
    private String circumference = "";
    private String l1 = "";
    private String l2 = "";
    private double a;
    private double r;
    private double r1;

    /**
     * 根据不全面的数据计算
     */
    @Override
    public boolean calc() {
        try {
            // The full ring area π(r1² − r²), scaled below by a/360. For r1=2, r=1, a=90 the area
            // is 3π/4 ≈ 2.356.
            double r1s = (Math.pow(r1, 2) - Math.pow(r, 2)) * Math.PI;
            area = ScaleUtils.scaleSquareM(r1s / 360 * a);
            // The perimeter is both arcs plus the two straight radial edges of length r1 − r: π +
            // π/2 + 2 ≈ 6.712 in that example.
            double circ = 2 * (r1 + r) * Math.PI / 360 * a + (r1 - r) * 2;
            circumference = ScaleUtils.scaleM(circ);
            // l1 is the outer arc and l2 the inner arc.
            l1 = ScaleUtils.scaleM(2 * r1 * Math.PI / 360 * a);
            l2 = ScaleUtils.scaleM(2 * r * Math.PI / 360 * a);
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
        return r1 > 0 && r > 0 && a > 0;
    }

    /**
     * 清空参数
     */
    @Override
    public void clear() {
        // Resets inputs only; the result strings keep their last values.
        r1 = 0;
        r = 0;
        a = 0;
    }

    public final double getA() {
        return this.a;
    }

    public final String getArea() {
        return this.area;
    }

    public final String getCircumference() {
        return this.circumference;
    }

    /**
     * getL and setL address the inner arc l2.
     */
    public final String getL() {
        return this.l2;
    }

    public final String getL1() {
        return this.l1;
    }

    public final double getR() {
        return this.r;
    }

    public final double getR1() {
        return this.r1;
    }

    public final void setA(double a) {
        this.a = a;
    }

    public final void setArea(String area) {
        Intrinsics.checkNotNullParameter(area, "<set-?>");
        this.area = area;
    }

    public final void setCircumference(String circumference) {
        Intrinsics.checkNotNullParameter(circumference, "<set-?>");
        this.circumference = circumference;
    }

    public final void setL(String l2) {
        Intrinsics.checkNotNullParameter(l2, "<set-?>");
        this.l2 = l2;
    }

    public final void setL1(String l1) {
        Intrinsics.checkNotNullParameter(l1, "<set-?>");
        this.l1 = l1;
    }

    public final void setR(double r) {
        this.r = r;
    }

    public final void setR1(double r1) {
        this.r1 = r1;
    }
}
