/*
 * Computes a wedge volume from a, b, c and h and stores it as a formatted string. check() needs
 * all four values to be positive, and clear() zeroes them but keeps the string.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 立体图形 - 楔体
 */
public final class WedgeModel extends BaseGeometryCalcModel {
    private double a;
    private double b;
    private double c;
    private double h;
    private String volume;

    public WedgeModel() {
        super();
        this.volume = "";
    }

    @Override
    public boolean calc() {
        double d = 2.0d;
        try {
            // Evaluates (2a + c)·b·h/6: a = 2, b = 3, c = 2, h = 6 gives 6·3·6/6 = 18.
            this.volume = ScaleUtils.scaleCubeM((((d * this.a) + this.c) * this.b) * this.h / 6);
            return true;
        } catch (Exception e) {
            // An exception is printed and reported as false, and volume keeps its previous value.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean check() {
        return this.a > 0 && this.b > 0 && this.c > 0 && this.h > 0;
    }

    @Override
    public void clear() {
        this.a = 0.0d;
        this.b = 0.0d;
        this.c = 0.0d;
        this.h = 0.0d;
    }

    public final double getA() {
        return this.a;
    }

    public final double getB() {
        return this.b;
    }

    public final double getC() {
        return this.c;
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

    public final void setB(double b) {
        this.b = b;
    }

    public final void setC(double c) {
        this.c = c;
    }

    public final void setH(double h) {
        this.h = h;
    }

    public final void setVolume(String volume) {
        Intrinsics.checkNotNullParameter(volume, "<set-?>");
        this.volume = volume;
    }
}
