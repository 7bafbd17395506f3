/*
 * check() requires exactly one positive input among d, area and circumference. calc() then derives
 * the other two from it, trying d, area and circumference in that fixed order, and formats all
 * three into strings. clear() zeroes the inputs only, so the strings keep the last results until
 * the next calc.
 */
package tai.mengzhu.circle.entity;

/**
 * 圆的数据类: diameter d, area and circumference; any one of them gives the other two.
 */
public final class CircularModel extends BaseGeometryCalcModel {
    private double d;
    private double area;
    private double circumference;
    /**
     * Empty until calc succeeds.
     */
    private String dS = "";
    private String areaS = "";
    private String circumferenceS = "";

    @Override
    public boolean calc() {
        try {
            if (this.d > 0) {
                // d = 2 gives area π·1² ≈ 3.1416 and circumference 2π ≈ 6.2832 before scale.
                this.area = ScaleUtils.scale(Math.pow(this.d / 2, 2) * Math.PI);
                this.circumference = ScaleUtils.scale(this.d * Math.PI);
            } else if (this.area > 0) {
                // Inverse of the area formula: d = 2·sqrt(area / π).
                this.d = ScaleUtils.scale(Math.sqrt(this.area / Math.PI) * 2);
                this.circumference = ScaleUtils.scale(this.d * Math.PI);
            } else if (this.circumference > 0) {
                // d = C / π; the area then follows from d as in the first branch.
                this.d = ScaleUtils.scale(this.circumference / Math.PI);
                this.area = ScaleUtils.scale(Math.pow(this.d / 2, 2) * Math.PI);
            }
            // Runs even when no branch matched, and then formats the zeros.
            this.dS = ScaleUtils.scaleM(this.d);
            this.areaS = ScaleUtils.scaleSquareM(this.area);
            this.circumferenceS = ScaleUtils.scaleM(this.circumference);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Fields set before the exception keep their new values.
            return false;
        }
    }

    @Override
    public boolean check() {
        // Exactly one positive input is required.
        int count = 0;
        for (double value : new double[]{this.d, this.area, this.circumference}) {
            if (value > 0) {
                count++;
            }
        }
        // d = 2 with area = 3 counts 2 and fails, as do all zeros.
        return count == 1;
    }

    @Override
    public void clear() {
        this.d = 0;
        this.area = 0;
        this.circumference = 0;
    }

    public final void setD(double d) {
        this.d = d;
    }

    public final void setArea(double area) {
        this.area = area;
    }

    public final void setCircumference(double circumference) {
        this.circumference = circumference;
    }

    public final String getDS() {
        return this.dS;
    }

    public final String getAreaS() {
        return this.areaS;
    }

    public final String getCircumferenceS() {
        return this.circumferenceS;
    }
}
