/*
 * Computes the volume of a solid with a lower a×b face, an upper a1×b1 face and height h, and
 * stores it as a ScaleUtils-formatted string. check() requires all five dimensions to be positive,
 * but calc() does not test them itself. clear() zeroes the dimensions and keeps the last volume
 * string.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 立体图形 - 梯形体
 */
public final class TrapezoidBodyModel extends BaseGeometryCalcModel {
    private double a;
    private double a1;
    private double b;
    private double b1;
    private double h;
    private String volume;

    public TrapezoidBodyModel() {
        super();
        this.volume = "";
    }

    /**
     * 计算
     */
    @Override
    public boolean calc() {
        try {
            // Evaluates (ab + a1·b1 + (a+a1)(b+b1))·h/6; for example, all four edges equal to 1
            // and h = 6 give (1 + 1 + 4)·1 = 6.
            this.volume = ScaleUtils.scaleCubeM(((this.a * this.b) + (this.a1 * this.b1) + ((this.a + this.a1) * (this.b + this.b1))) * (this.h / 6));
            return true;
        } catch (Exception e) {
            // Exceptions are printed and turned into false, and volume keeps its previous value.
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
        return this.a > 0 && this.a1 > 0 && this.b > 0 && this.b1 > 0 && this.h > 0;
    }

    /**
     * 清空数据
     */
    @Override
    public void clear() {
        this.a = 0;
        this.a1 = 0;
        this.b = 0;
        this.b1 = 0;
        this.h = 0;
    }

    public final double getA() {
        return this.a;
    }

    public final double getA1() {
        return this.a1;
    }

    public final double getB() {
        return this.b;
    }

    public final double getB1() {
        return this.b1;
    }

    public final double getH() {
        return this.h;
    }

    public final String getVolume() {
        return this.volume;
    }

    public final void setA(double a) {
        this.a = a;
    }

    public final void setA1(double a1) {
        this.a1 = a1;
    }

    public final void setB(double b) {
        this.b = b;
    }

    public final void setB1(double b1) {
        this.b1 = b1;
    }

    public final void setH(double h) {
        this.h = h;
    }

    public final void setVolume(String volume) {
        Intrinsics.checkNotNullParameter(volume, "<set-?>");
        this.volume = volume;
    }
}
