/*
 * Computes a quadrilateral's area by one of two methods chosen by type; check validates only the
 * inputs that method uses, and calc writes the formatted result to area. calc does not call check
 * itself, so it formats whatever the formula yields.
 */
package tai.mengzhu.circle.entity;

public final class ArbitraryQuadrilateralModel extends BaseGeometryCalcModel {
    // 1 两高一底 2 两条斜对角与夹角
    private int type = 1;
    // 计算面积
    private String area = "";
    // 对角线
    private double diagonal1 = 0, diagonal2 = 0;
    // 两条高
    private double height1 = 0, height2 = 0;
    // 角度
    private double angle = 0;

    @Override
    public boolean calc() {
        boolean res = true;
        try {
            // Type 1 splits the shape along diagonal1 into two triangles with heights height1 and
            // height2: 10 × (3 + 5) / 2 = 40. Any other type uses half the product of the
            // diagonals times the sine of their angle in degrees: 10 × 8 × sin 30° / 2 = 20.
            double re = type == 1 ? (diagonal1 * (height1 + height2) / 2) :
                    (diagonal1 * diagonal2 * Math.sin(Math.toRadians(angle)) / 2);
            this.area = ScaleUtils.scaleSquareM(re);
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
        }
        return res;
    }

    @Override
    public boolean check() {
        return type == 1 ? (diagonal1 > 0 && height1 > 0 && height2 > 0) :
                (diagonal1 > 0 && diagonal2 > 0 && angle > 0);
    }

    @Override
    public void clear() {
        diagonal1 = 0;
        diagonal2 = 0;
        height1 = 0;
        height2 = 0;
        angle = 0;
    }

    public final double getD() {
        return this.angle;
    }

    public final double getD1() {
        return this.diagonal1;
    }

    public final double getD2() {
        return this.diagonal2;
    }

    public final double getH1() {
        return this.height1;
    }

    public final double getH2() {
        return this.height2;
    }

    public final void setD(double angle) {
        this.angle = angle;
    }

    public final void setD1(double diagonal1) {
        this.diagonal1 = diagonal1;
    }

    public final void setD2(double diagonal2) {
        this.diagonal2 = diagonal2;
    }

    public final void setH1(double height1) {
        this.height1 = height1;
    }

    public final void setH2(double height2) {
        this.height2 = height2;
    }

    public final String getArea() {
        return this.area;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
