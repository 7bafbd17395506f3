/*
 * Derives a rectangle's area, perimeter, diagonal and the two angles the diagonal makes with the
 * sides from side lengths a and b. check must pass, requiring both sides positive, before calc
 * fills the string results and the dA and dB fields.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.Intrinsics;

public final class RectangleModel extends BaseGeometryCalcModel {
    private String area = "";
    private String circumference = "";
    private String diagonal = "";
    private double a;
    private double b;
    /**
     * Angles in degrees; calc produces them even though they also have setters.
     */
    private double dA;
    private double dB;

    /**
     * 根据不全面的数据计算
     */
    @Override
    public boolean calc() {
        try {
            area = ScaleUtils.scaleSquareM(a * b);
            circumference = ScaleUtils.scaleM(2 * (a + b));
            diagonal = ScaleUtils.scaleM(Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2)));
            // dA is the angle between the diagonal and side a; a=3, b=4 gives a diagonal of 5 and
            // about 53.13 degrees.
            double degrees = ScaleUtils.scaleDegrees(Math.toDegrees(Math.atan(b / a)));
            dA = degrees;
            // The two acute angles of the right triangle sum to 90, so dB is about 36.87 in that
            // example.
            dB = ScaleUtils.scaleDegrees(180 - degrees - 90);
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
        return a > 0 && b > 0;
    }

    /**
     * 清空参数
     */
    @Override
    public void clear() {
        // Only the side lengths are reset; outputs stay until recalculated.
        a = 0;
        b = 0;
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

    public final double getDA() {
        return this.dA;
    }

    public final double getDB() {
        return this.dB;
    }

    public final String getDiagonal() {
        return this.diagonal;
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

    public final void setCircumference(String circumference) {
        Intrinsics.checkNotNullParameter(circumference, "<set-?>");
        this.circumference = circumference;
    }

    public final void setDA(double dA) {
        this.dA = dA;
    }

    public final void setDB(double dB) {
        this.dB = dB;
    }

    public final void setDiagonal(String diagonal) {
        Intrinsics.checkNotNullParameter(diagonal, "<set-?>");
        this.diagonal = diagonal;
    }
}
