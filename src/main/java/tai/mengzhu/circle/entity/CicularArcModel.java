/*
 * Solves a circular arc from any two of radius, arc length, central angle in degrees, chord and
 * sagitta, then derives the sector and segment areas and perimeters. check accepts exactly two
 * positive inputs. calc runs calcAll to fill the other three, then formats the four results as
 * strings. Because calc leaves all five inputs positive, a later check fails until clear zeroes
 * them, so a new calculation needs clear, two setters, check and calc in that order.
 */
package tai.mengzhu.circle.entity;

public final class CicularArcModel extends BaseGeometryCalcModel {
    // 半径和扇形面积
    private double radius = 0;
    private String area1 = "";
    // 弧长，扇形周长及弓形面积
    private double arcLength = 0;
    private String circumference1 = "";
    private String area2 = "";
    // 弓形周长
    private String circumference2 = "";
    // 夹角
    private double angle = 0;
    // 对应弦长
    private double chord = 0;
    // 圆弧弓高
    private double sagitta = 0;

    /**
     * Tries the input pairs in a fixed order and uses the first pair whose values are both
     * positive; after check passes, exactly one pair matches. Radius 10 and angle 60 give arc
     * length 60·π·10/180 ≈ 10.47, chord 2·10·sin 30° = 10 and sagitta 10 − 10·cos 30° ≈ 1.34.
     */
    private void calcAll() {
        if (radius > 0 && arcLength > 0) {
            angle = ScaleUtils.scaleDegrees(180 * arcLength / (radius * Math.PI));
            chord = ScaleUtils.scale(2 * radius * Math.sin(Math.toRadians(angle / 2)));
            sagitta = ScaleUtils.scale(radius - radius * Math.cos(Math.toRadians(angle / 2)));
        } else if (radius > 0 && angle > 0) {
            arcLength = ScaleUtils.scale(angle * Math.PI * radius / 180);
            chord = ScaleUtils.scale(2 * radius * Math.sin(Math.toRadians(angle / 2)));
            sagitta = ScaleUtils.scale(radius - radius * Math.cos(Math.toRadians(angle / 2)));
        } else if (radius > 0 && chord > 0) {
            // Half the chord over the radius is the sine of half the angle; a chord longer than
            // the diameter makes asin return NaN, which flows on without an exception.
            angle = ScaleUtils.scaleDegrees(2 * Math.toDegrees(Math.asin(chord / (2 * radius))));
            arcLength = ScaleUtils.scale(angle * Math.PI * radius / 180);
            sagitta = ScaleUtils.scale(radius - radius * Math.cos(Math.toRadians(angle / 2)));
        } else if (radius > 0 && sagitta > 0) {
            // From the right triangle with sides half-chord, radius − sagitta and radius: (c/2)² =
            // r² − (r − h)² = 2rh − h².
            chord = ScaleUtils.scale(2 * Math.sqrt(2 * radius * sagitta - Math.pow(sagitta, 2)));
            angle = ScaleUtils.scaleDegrees(2 * Math.toDegrees(Math.acos((radius - sagitta) / radius)));
            arcLength = ScaleUtils.scale(angle * Math.PI * radius / 180);
        } else if (arcLength > 0 && angle > 0) {
            radius = ScaleUtils.scale(180 * arcLength / (angle * Math.PI));
            chord = ScaleUtils.scale(2 * radius * Math.sin(Math.toRadians(angle / 2)));
            sagitta = ScaleUtils.scale(radius - radius * Math.cos(Math.toRadians(angle / 2)));
        } else if (arcLength > 0 && chord > 0) {
            useLCCalcR();
            angle = ScaleUtils.scaleDegrees(180 * arcLength / (radius * Math.PI));
            sagitta = ScaleUtils.scale(radius - radius * Math.cos(Math.toRadians(angle / 2)));
        } else if (arcLength > 0 && sagitta > 0) {
            useLHCalcR();
            angle = ScaleUtils.scaleDegrees(180 * arcLength / (radius * Math.PI));
            chord = ScaleUtils.scale(2 * radius * Math.sin(Math.toRadians(angle / 2)));
        } else if (angle > 0 && chord > 0) {
            radius = ScaleUtils.scale(chord / 2 / Math.sin(Math.toRadians(angle / 2)));
            arcLength = ScaleUtils.scale(angle * Math.PI * radius / 180);
            sagitta = ScaleUtils.scale(radius - radius * Math.cos(Math.toRadians(angle / 2)));
        } else if (angle > 0 && sagitta > 0) {
            // Equal to sagitta / (1 − cos(angle/2)), since sagitta = r·(1 − cos(angle/2)).
            radius = ScaleUtils.scale((sagitta * Math.cos(Math.toRadians(angle / 2)) + sagitta) / (1 - Math.pow(Math.cos(Math.toRadians(angle / 2)), 2)));
            arcLength = ScaleUtils.scale(angle * Math.PI * radius / 180);
            chord = ScaleUtils.scale(2 * radius * Math.sin(Math.toRadians(angle / 2)));
        } else if (chord > 0 && sagitta > 0) {
            // r = ((c/2)² + h²) / (2h), so chord 10 and sagitta 1 give (25 + 1) / 2 = 13.
            radius = ScaleUtils.scale((Math.pow(chord / 2, 2) + Math.pow(sagitta, 2)) / (2 * sagitta));
            angle = ScaleUtils.scaleDegrees(2 * Math.toDegrees(Math.acos((radius - sagitta) / radius)));
            arcLength = ScaleUtils.scale(angle * Math.PI * radius / 180);
        }
    }

    // 由弧长和弦长迭代求半径
    private void useLCCalcR() {
        double h;
        double lastH = 0;
        double c = chord;
        double s = arcLength;
        // Here h is the radius. The start value comes from the series arcLength − chord ≈
        // s³/(24r²), which gives a real number only when the arc is longer than the chord.
        h = Math.pow(Math.pow(s, 3) / (48 * (s / 2 - c / 2)), 0.5);
        while (Math.abs(h - lastH) > 0.00001) {
            lastH = h;
            // Newton-style step toward the radius at which 2·h·sin(s/(2h)) equals the chord; it
            // stops once successive values differ by at most 0.00001.
            h = h * (1 + (c - 2 * h * Math.sin(s / (2 * h))) / (c - s * Math.cos(s / (2 * h))));
        }
        this.radius = ScaleUtils.scale(h);
    }

    // 由弧长和弓高迭代求半径
    private void useLHCalcR() {
        double r;
        double lastR = 0;
        // Starts from r ≈ s²/(8h), the small-arc approximation with the arc length standing in for
        // the chord.
        r = Math.pow(this.arcLength, 2) / (8 * sagitta);
        while (Math.abs(r - lastR) > 0.00001) {
            lastR = r;
            // Newton-style step toward the radius at which r − r·cos(s/(2r)) equals the sagitta,
            // with the same 0.00001 stopping rule.
            r = r * (1 - (r * Math.cos(this.arcLength / (2 * r)) - r + this.sagitta) / (this.arcLength / 2 * Math.sin(this.arcLength / (2 * r)) - this.sagitta));
        }
        this.radius = ScaleUtils.scale(r);
    }

    @Override
    public boolean calc() {
        boolean res = true;
        try {
            calcAll();
            // Sector area is the angle's share of the full circle, 60·π·100/360 ≈ 52.36 for radius
            // 10; the sector perimeter adds both radii to the arc.
            area1 = ScaleUtils.scaleSquareM(angle * Math.PI * Math.pow(radius, 2) / 360);
            circumference1 = ScaleUtils.scaleM(arcLength + radius * 2);
            // Segment area is the sector (arcLength·r/2) minus the triangle (chord·(r −
            // sagitta)/2): 0.5·(104.72 − 10·8.66) ≈ 9.06 for the same example.
            area2 = ScaleUtils.scaleSquareM(0.5 * (arcLength * radius - chord * (radius - sagitta)));
            circumference2 = ScaleUtils.scaleM(arcLength + chord);
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
        }
        return res;
    }

    @Override
    public boolean check() {
        int count = 0;
        // Only the five numeric inputs are counted; the string results play no part.
        Double[] param = {radius, arcLength, angle, chord, sagitta};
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
        arcLength = 0;
        angle = 0;
        chord = 0;
        sagitta = 0;
    }

    public final String getArea1() {
        return this.area1;
    }

    public final String getArea2() {
        return this.area2;
    }

    public final double getC() {
        return this.chord;
    }

    public final String getCircumference1() {
        return this.circumference1;
    }

    public final String getCircumference2() {
        return this.circumference2;
    }

    public final double getD() {
        return this.angle;
    }

    public final double getH() {
        return this.sagitta;
    }

    public final double getL() {
        return this.arcLength;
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

    public final void setC(double chord) {
        this.chord = chord;
    }

    public final void setCircumference1(String circumference1) {
        this.circumference1 = circumference1;
    }

    public final void setCircumference2(String circumference2) {
        this.circumference2 = circumference2;
    }

    public final void setD(double angle) {
        this.angle = angle;
    }

    public final void setH(double sagitta) {
        this.sagitta = sagitta;
    }

    public final void setL(double arcLength) {
        this.arcLength = arcLength;
    }

    public final void setR(double radius) {
        this.radius = radius;
    }
}
