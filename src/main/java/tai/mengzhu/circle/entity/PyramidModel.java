/*
 * Computes pyramid measures in one of two modes chosen by type. With type 1 the caller gives the
 * base area and height, and only the volume is produced. With any other type the base is a regular
 * polygon of bottomN sides of length bottomA. In that mode calc derives slant height, lateral
 * edge, lateral area, base area and total surface before the volume. check validates the inputs
 * for the current mode and must pass before calc, which reads bottomArea only after the polygon
 * branch has overwritten it.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PyramidModel extends BaseGeometryCalcModel {

    private String area = "";
    private double bottomA;
    private double bottomArea;
    private String bottomAreaS = "";
    /**
     * Side count; it is used as 180/bottomN degrees, the half central angle of the base.
     */
    private int bottomN;
    private double h;
    private String sideH = "";
    private String sideL = "";
    private String sideArea = "";
    /**
     * Defaults to 1, the mode in which bottomArea is an input rather than a result.
     */
    private int type = 1;
    private String volume = "";

    /**
     * 根据不全面的数据计算
     */
    @Override
    public boolean calc() {
        try {
            if (type != 1) {
                // The apothem is bottomA / (2 tan(180/n)), and the slant height is the hypotenuse
                // over the apothem and h. For n=4, bottomA=2, h=3: apothem 1, slant √10 ≈ 3.162.
                double slantH = Math.sqrt(Math.pow(h, 2) +
                        Math.pow(bottomA / (2 * Math.tan(Math.toRadians(180.0D / bottomN))), 2));
                sideH = ScaleUtils.scaleM(slantH);
                // Lateral edge: half a base side and the slant height form a right triangle with
                // it.
                sideL = ScaleUtils.scaleM(Math.sqrt(Math.pow(bottomA / 2, 2) + Math.pow(slantH, 2)));
                // n triangular faces with base bottomA and height slantH; 12.65 in the example.
                double lateral = bottomN * bottomA / 2 * slantH;
                sideArea = ScaleUtils.scaleSquareM(lateral);
                double base = bottomN * bottomA * bottomA / (4 * Math.tan(Math.toRadians(180.0D / bottomN)));
                // Stored as a double so the volume line below uses the derived base (4 in the
                // example, giving a volume of 4).
                bottomArea = base;
                bottomAreaS = ScaleUtils.scaleSquareM(base);
                area = ScaleUtils.scaleSquareM(lateral + base);
            }
            // In type 1 only this line changes output; the other result strings keep their
            // previous values.
            volume = ScaleUtils.scaleCubeM(bottomArea * h / 3);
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
        boolean exam;
        // Type 1 needs base area and height; other types need side count, side length and height,
        // all positive.
        if (type == 1) {
            if (bottomArea > 0 && h > 0) {
                exam = true;
            } else {
                exam = false;
            }
        } else {
            if (bottomN > 0 && bottomA > 0 && h > 0) {
                exam = true;
            } else {
                exam = false;
            }
        }
        return exam;
    }

    /**
     * 清空参数
     */
    @Override
    public void clear() {
        // Resets inputs only; type and the result strings are left as they are.
        bottomArea = 0;
        h = 0;
        bottomN = 0;
        bottomA = 0;
    }

    public final String getArea() {
        return this.area;
    }

    public final double getBottomA() {
        return this.bottomA;
    }

    public final double getBottomArea() {
        return this.bottomArea;
    }

    public final String getBottomAreaS() {
        return this.bottomAreaS;
    }

    public final int getBottomN() {
        return this.bottomN;
    }

    public final double getH() {
        return this.h;
    }

    /**
     * Returns the lateral edge length held in sideL.
     */
    public final String getL() {
        return this.sideL;
    }

    public final String getSideArea() {
        return this.sideArea;
    }

    public final String getSideH() {
        return this.sideH;
    }

    public final int getType() {
        return this.type;
    }

    public final String getVolume() {
        return this.volume;
    }

    public final void setArea(String area) {
        Intrinsics.checkNotNullParameter(area, "<set-?>");
        this.area = area;
    }

    public final void setBottomA(double bottomA) {
        this.bottomA = bottomA;
    }

    public final void setBottomArea(double bottomArea) {
        this.bottomArea = bottomArea;
    }

    public final void setBottomAreaS(String bottomAreaS) {
        Intrinsics.checkNotNullParameter(bottomAreaS, "<set-?>");
        this.bottomAreaS = bottomAreaS;
    }

    public final void setBottomN(int bottomN) {
        this.bottomN = bottomN;
    }

    public final void setH(double h) {
        this.h = h;
    }

    public final void setL(String sideL) {
        Intrinsics.checkNotNullParameter(sideL, "<set-?>");
        this.sideL = sideL;
    }

    public final void setSideArea(String sideArea) {
        Intrinsics.checkNotNullParameter(sideArea, "<set-?>");
        this.sideArea = sideArea;
    }

    public final void setSideH(String sideH) {
        Intrinsics.checkNotNullParameter(sideH, "<set-?>");
        this.sideH = sideH;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setVolume(String volume) {
        Intrinsics.checkNotNullParameter(volume, "<set-?>");
        this.volume = volume;
    }
}
