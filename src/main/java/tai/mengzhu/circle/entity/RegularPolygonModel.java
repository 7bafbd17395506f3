/*
 * Solves a regular polygon from its side count n and exactly one of side length a, circumradius r1
 * or apothem r. It fills in the other two lengths, then the area, perimeter, central angle and
 * interior angle. check enforces a positive n with exactly one length input. calc tests a, r1 and
 * r in that order and writes derived lengths back into those fields, so the area and perimeter
 * lines find r1 and a set.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.Intrinsics;

public final class RegularPolygonModel extends BaseGeometryCalcModel {

    private String area = "";
    private String circumference = "";
    private String centerD = "";
    private String interiorD = "";
    private double a;
    /**
     * Side count; 360.0 / n keeps the division in floating point.
     */
    private int n;
    private double r;
    private double r1;

    /**
     * 根据不全面的数据计算
     */
    @Override
    public boolean calc() {
        try {
            // Central angle per side; the half angle rI below splits each isosceles slice into two
            // right triangles.
            double rA = ScaleUtils.scaleDegrees(360.0 / n);
            if (a > 0) {
                double rI = rA / 2;
                // Half a side over the circumradius is sin(rI). For n=6, a=2: rA=60, rI=30, r1=2
                // and r≈1.732.
                double radius = ScaleUtils.scale(a / (2 * Math.sin(Math.toRadians(rI))));
                r1 = radius;
                r = ScaleUtils.scale(radius * Math.cos(Math.toRadians(rI)));
            } else if (r1 > 0) {
                double rI = rA / 2;
                a = ScaleUtils.scale(2 * r1 * Math.sin(Math.toRadians(rI)));
                r = ScaleUtils.scale(r1 * Math.cos(Math.toRadians(rI)));
            } else if (r > 0) {
                double rI = rA / 2;
                // The apothem is r1·cos(rI), so r1 = r / cos(rI).
                double radius = ScaleUtils.scale(r / Math.cos(Math.toRadians(rI)));
                r1 = radius;
                a = ScaleUtils.scale(2 * radius * Math.sin(Math.toRadians(rI)));
            }
            // n triangles, each with two sides r1 and included angle rA: ½·r1²·sin(rA)·n, about
            // 10.39 in the hexagon example.
            area = ScaleUtils.scaleSquareM(r1 * r1 * Math.sin(Math.toRadians(rA)) * n / 2);
            circumference = ScaleUtils.scaleM(n * a);
            centerD = ScaleUtils.scaleDegreesS(rA);
            // The interior angle is 180 minus the central angle: 120 for a hexagon.
            interiorD = ScaleUtils.scaleDegreesS(180 - rA);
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
        int i = 0;
        Double[] doubles = new Double[]{a, r1, r};
        for (Double aDouble : doubles) {
            if (aDouble > 0) {
                i++;
            }
        }
        // Requiring a single positive length keeps the branch order in calc from silently ignoring
        // a second input.
        return n > 0 && i == 1;
    }

    /**
     * 清空参数
     */
    @Override
    public void clear() {
        n = 0;
        a = 0;
        r1 = 0;
        r = 0;
    }

    public final double getA() {
        return this.a;
    }

    public final String getArea() {
        return this.area;
    }

    public final String getCenterD() {
        return this.centerD;
    }

    public final String getCircumference() {
        return this.circumference;
    }

    public final String getInteriorD() {
        return this.interiorD;
    }

    public final int getN() {
        return this.n;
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

    public final void setCenterD(String centerD) {
        Intrinsics.checkNotNullParameter(centerD, "<set-?>");
        this.centerD = centerD;
    }

    public final void setCircumference(String circumference) {
        Intrinsics.checkNotNullParameter(circumference, "<set-?>");
        this.circumference = circumference;
    }

    public final void setInteriorD(String interiorD) {
        Intrinsics.checkNotNullParameter(interiorD, "<set-?>");
        this.interiorD = interiorD;
    }

    public final void setN(int n) {
        this.n = n;
    }

    public final void setR(double r) {
        this.r = r;
    }

    public final void setR1(double r1) {
        this.r1 = r1;
    }


}
