/*
 * Computes a trapezoid's area from parallel sides a and b and height h. For any type other than
 * the default 1 it also computes the length of equal legs, and it stores both results as formatted
 * strings. check() needs a, b and h to be positive, and clear() zeroes those three but not type or
 * the strings.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 平面图形 - 梯形
 */
public final class TrapezoidModel extends BaseGeometryCalcModel {
    private double a;
    private String area;
    private double b;
    private double h;
    private String legLength;
    /**
     * Defaults to 1, which skips the leg calculation; any other value enables it.
     */
    private int type;

    public TrapezoidModel() {
        super();
        this.type = 1;
        this.area = "";
        this.legLength = "";
    }

    /**
     * 计算
     */
    @Override
    public boolean calc() {
        try {
            if (this.type != 1) {
                // Each leg spans half the difference of a and b horizontally and h vertically: a =
                // 2, b = 8, h = 4 gives sqrt(3² + 4²) = 5. With type 1, legLength keeps its
                // previous value.
                this.legLength = ScaleUtils.scaleM(Math.sqrt(Math.pow((this.b - this.a) / 2, 2) + Math.pow(this.h, 2)));
            }
            // For the same inputs, (2 + 8)·4/2 = 20.
            this.area = ScaleUtils.scaleSquareM(((this.a + this.b) * this.h) / 2);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 检查
     *
     * @return boolean
     */
    @Override
    public boolean check() {
        return this.a > 0 && this.b > 0 && this.h > 0;
    }

    /**
     * 清空数据
     */
    @Override
    public void clear() {
        this.a = 0;
        this.b = 0;
        this.h = 0;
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

    public final double getH() {
        return this.h;
    }

    /**
     * getL and setL read and write legLength.
     */
    public final String getL() {
        return this.legLength;
    }

    public final int getType() {
        return this.type;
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

    public final void setH(double h) {
        this.h = h;
    }

    public final void setL(String legLength) {
        Intrinsics.checkNotNullParameter(legLength, "<set-?>");
        this.legLength = legLength;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
