/*
 * Solves a right circular cone from any two of base radius, height and slant height, then formats
 * its lateral area, total surface area and volume. check requires exactly two positive inputs, and
 * calc fills the third by Pythagoras before computing the results. clear zeroes the inputs, and
 * the next check needs this because calc leaves all three positive.
 */
package tai.mengzhu.circle.entity;

public final class CircularConeModel extends BaseGeometryCalcModel {
    // 侧面积
    private String area1 = "";
    // 表面积
    private String area2 = "";
    // 高
    private double height = 0;
    // 母线
    private double slantHeight = 0;
    // 底面半径
    private double radius = 0;
    // 体积
    private String volume = "";

    private void calcAll() {
        // Pythagoras on radius, height and slant, taking the first positive pair; a slant shorter
        // than the other given side makes sqrt return NaN rather than throw.
        if (radius > 0 && height > 0) {
            slantHeight = ScaleUtils.scale(Math.sqrt(Math.pow(radius, 2) + Math.pow(height, 2)));
        } else if (radius > 0 && slantHeight > 0) {
            height = ScaleUtils.scale(Math.sqrt(Math.pow(slantHeight, 2) - Math.pow(radius, 2)));
        } else if (height > 0 && slantHeight > 0) {
            radius = ScaleUtils.scale(Math.sqrt(Math.pow(slantHeight, 2) - Math.pow(height, 2)));
        }
    }

    @Override
    public boolean calc() {
        boolean res = true;
        try {
            calcAll();
            // Both areas recompute the slant from radius and height, so they rely on calcAll
            // having filled whichever was missing. Radius 3 and height 4 give lateral area π·3·5 ≈
            // 47.12, and adding the base π·9 ≈ 28.27 gives ≈ 75.40.
            area1 = ScaleUtils.scaleSquareM(Math.PI * radius * Math.sqrt(Math.pow(radius, 2) + Math.pow(height, 2)));
            area2 = ScaleUtils.scaleSquareM(Math.PI * radius * Math.sqrt(Math.pow(radius, 2) + Math.pow(height, 2)) + (Math.PI* Math.pow(radius, 2)));
            // Volume is a third of base area times height: π·9·4/3 ≈ 37.70.
            volume = ScaleUtils.scaleCubeM(Math.PI * Math.pow(radius, 2) * height / 3);
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
        }
        return res;
    }

    @Override
    public boolean check() {
        int count = 0;
        Double[] param = {radius, height, slantHeight};
        for (int i = 0; i < param.length; i++) {
            if (param[i] > 0) {
                count++;
            }
        }
        return count == 2;
    }

    @Override
    public void clear() {
        radius = 0;
        height = 0;
        slantHeight = 0;
    }

    public final String getArea1() {
        return this.area1;
    }

    public final String getArea2() {
        return this.area2;
    }

    public final double getH() {
        return this.height;
    }

    public final double getL() {
        return this.slantHeight;
    }

    public final double getR() {
        return this.radius;
    }

    public final void setArea1(String area1) {
        this.area1 = area1;
    }

    public final void setArea2(String area2) {
        this.area2 = area2;
    }

    public final void setH(double height) {
        this.height = height;
    }

    public final void setL(double slantHeight) {
        this.slantHeight = slantHeight;
    }

    public final void setR(double radius) {
        this.radius = radius;
    }

    public final String getVolume() {
        return this.volume;
    }

    public final void setVolume(String volume) {
        this.volume = volume;
    }
}
