/*
 * Solves a triangle from any three positive values among sides a, b, c and angles dA, dB, dY in
 * degrees. It then derives the area, the perimeter and the inscribed and circumscribed radii as
 * formatted strings. check() accepts exactly three positive values that include at least one side,
 * and calcAll() has one branch for each of the 19 such combinations, filling in the three missing
 * values. calc() runs calcAll() first because the derived outputs read all six values. Once
 * solved, all six values are positive, so check() fails until clear() zeroes them; clear() leaves
 * the strings unchanged.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 三角形计算的数据类
 */
public final class TriangleModel extends BaseGeometryCalcModel {
    private double a;
    private String area;
    private double b;
    private double c;
    private String circumference;
    /**
     * In the formulas below, dA, dB and dY are the angles opposite sides a, b and c respectively.
     */
    private double dA;
    private double dB;
    private double dY;
    private String internalCircleR;
    private String outerCircleR;

    public TriangleModel() {
        super();
        this.area = "";
        this.circumference = "";
        this.internalCircleR = "";
        this.outerCircleR = "";
    }

    /**
     * Branches are tested in order and the first one whose three inputs are all positive wins.
     * Calling calc() without a passing check() can therefore pick a branch while ignoring other
     * positive values. If no branch matches, nothing changes.
     */
    private final void calcAll() {
        if (this.a > 0 && this.b > 0 && this.c > 0) {
            // The side-side-side case uses the law of cosines: for a = 3, b = 4, c = 5, dA =
            // acos(32/40) ≈ 36.87°, dB = acos(18/30) ≈ 53.13° and dY is about 90°.
            this.dA = ScaleUtils.scaleDegrees(Math.toDegrees(Math.acos((Math.pow(this.b, 2) + Math.pow(this.c, 2) - Math.pow(this.a, 2)) / ((2 * this.b) * this.c))));
            this.dB = ScaleUtils.scaleDegrees(Math.toDegrees(Math.acos((Math.pow(this.a, 2) + Math.pow(this.c, 2) - Math.pow(this.b, 2)) / (2 * (this.a * this.c)))));
            // Here dY comes from the two already scaled angles and is not itself passed through
            // scaleDegrees.
            this.dY = (180 - this.dA) - this.dB;
        } else if (this.a > 0 && this.b > 0 && this.dA > 0) {
            // The law of sines gives sin dB = b·sin dA / a. Math.asin returns at most 90°, so dB
            // is the acute solution, and a ratio above 1 makes asin return NaN. Example: a = 2, b
            // = 1, dA = 90 gives sin dB = 0.5, so dB = 30 and dY = 60.
            this.dB = ScaleUtils.scaleDegrees(Math.toDegrees(Math.asin(this.b / (this.a / Math.sin(Math.toRadians(this.dA))))));
            this.dY = ScaleUtils.scaleDegrees((180 - this.dA) - this.dB);
            // The third side comes from the law of cosines with dY, the angle between a and b;
            // continuing the example, c = sqrt(4 + 1 − 4·0.5) = sqrt(3) ≈ 1.732.
            this.c = ScaleUtils.scale(Math.sqrt(Math.pow(this.a, 2) + Math.pow(this.b, 2) - ((2 * this.a) * this.b) * Math.cos(Math.toRadians(this.dY))));
        } else if (this.a > 0 && this.b > 0 && this.dB > 0) {
            this.dA = ScaleUtils.scaleDegrees(Math.toDegrees(Math.asin(this.a / (this.b / Math.sin(Math.toRadians(this.dB))))));
            this.dY = ScaleUtils.scaleDegrees((180 - this.dA) - this.dB);
            this.c = ScaleUtils.scale(Math.sqrt(Math.pow(this.a, 2) + Math.pow(this.b, 2) - ((2 * this.a) * this.b) * Math.cos(Math.toRadians(this.dY))));
        } else if (this.a > 0 && this.b > 0 && this.dY > 0) {
            this.c = ScaleUtils.scale(Math.sqrt(Math.pow(this.a, 2) + Math.pow(this.b, 2) - ((2 * this.a) * this.b) * Math.cos(Math.toRadians(this.dY))));
            // Here c has already been set, so the law of cosines gives dA, obtuse or not.
            this.dA = ScaleUtils.scaleDegrees(Math.toDegrees(Math.acos((Math.pow(this.b, 2) + Math.pow(this.c, 2) - Math.pow(this.a, 2)) / ((2 * this.b) * this.c))));
            this.dB = ScaleUtils.scaleDegrees((180 - this.dA) - this.dY);
        } else if (this.a > 0 && this.c > 0 && this.dA > 0) {
            // Follows the same pattern with c in place of b: the sine rule yields the acute dY,
            // then dB comes from the angle sum and b from the cosine rule with dB, the angle
            // between a and c.
            this.dY = ScaleUtils.scaleDegrees(Math.toDegrees(Math.asin(this.c / (this.a / Math.sin(Math.toRadians(this.dA))))));
            this.dB = ScaleUtils.scaleDegrees((180 - this.dA) - this.dY);
            this.b = ScaleUtils.scale(Math.sqrt(Math.pow(this.a, 2) + Math.pow(this.c, 2) - ((2 * this.a) * this.c) * Math.cos(Math.toRadians(this.dB))));
        } else if (this.a > 0 && this.c > 0 && this.dB > 0) {
            // With the included angle dB given, b follows directly from the cosine rule, and dA
            // then comes from the cosine rule as well.
            this.b = ScaleUtils.scale(Math.sqrt(Math.pow(this.a, 2) + Math.pow(this.c, 2) - ((2 * this.a) * this.c) * Math.cos(Math.toRadians(this.dB))));
            this.dA = ScaleUtils.scaleDegrees(Math.toDegrees(Math.acos((Math.pow(this.b, 2) + Math.pow(this.c, 2) - Math.pow(this.a, 2)) / ((2 * this.b) * this.c))));
            this.dY = ScaleUtils.scaleDegrees((180 - this.dA) - this.dB);
        } else if (this.a > 0 && this.c > 0 && this.dY > 0) {
            // Applies the sine rule again, here going from c and dY to dA.
            this.dA = ScaleUtils.scaleDegrees(Math.toDegrees(Math.asin(this.a / (this.c / Math.sin(Math.toRadians(this.dY))))));
            this.dB = ScaleUtils.scaleDegrees((180 - this.dA) - this.dY);
            this.b = ScaleUtils.scale(Math.sqrt(Math.pow(this.a, 2) + Math.pow(this.c, 2) - ((2 * this.a) * this.c) * Math.cos(Math.toRadians(this.dB))));
        } else {
            if (this.b > 0 && this.c > 0 && this.dA > 0) {
                // The included angle dA between b and c gives a first, and then dB comes from the
                // cosine rule.
                this.a = ScaleUtils.scale(Math.sqrt(Math.pow(this.b, 2) + Math.pow(this.c, 2) - ((2 * this.b) * this.c) * Math.cos(Math.toRadians(this.dA))));
                this.dB = ScaleUtils.scaleDegrees(Math.toDegrees(Math.acos((Math.pow(this.a, 2) + Math.pow(this.c, 2) - Math.pow(this.b, 2)) / (2 * (this.a * this.c)))));
                this.dY = ScaleUtils.scaleDegrees((180 - this.dA) - this.dB);
            } else if (this.b > 0 && this.c > 0 && this.dB > 0) {
                // The sine rule from b and dB gives dY, mirroring the cases above.
                this.dY = ScaleUtils.scaleDegrees(Math.toDegrees(Math.asin(this.c / (this.b / Math.sin(Math.toRadians(this.dB))))));
                this.dA = ScaleUtils.scaleDegrees((180 - this.dB) - this.dY);
                this.a = ScaleUtils.scale(Math.sqrt(Math.pow(this.b, 2) + Math.pow(this.c, 2) - ((2 * this.b) * this.c) * Math.cos(Math.toRadians(this.dA))));
            } else if (this.b > 0 && this.c > 0 && this.dY > 0) {
                this.dB = ScaleUtils.scaleDegrees(Math.toDegrees(Math.asin(this.b / (this.c / Math.sin(Math.toRadians(this.dY))))));
                this.dA = ScaleUtils.scaleDegrees((180 - this.dB) - this.dY);
                this.a = ScaleUtils.scale(Math.sqrt(Math.pow(this.b, 2) + Math.pow(this.c, 2) - ((2 * this.b) * this.c) * Math.cos(Math.toRadians(this.dA))));
            } else if (this.a > 0 && this.dA > 0 && this.dB > 0) {
                // For one side and two angles, the third angle comes from the 180° sum and the
                // other sides from the ratio side/sin(opposite angle). Example: a = 1, dA = 30, dB
                // = 90 gives dY = 60, b = 1/0.5·1 = 2 and c = 2·sin 60 ≈ 1.732.
                this.dY = ScaleUtils.scaleDegrees((180 - this.dA) - this.dB);
                this.b = ScaleUtils.scale(this.a / Math.sin(Math.toRadians(this.dA)) * Math.sin(Math.toRadians(this.dB)));
                this.c = ScaleUtils.scale(this.a / Math.sin(Math.toRadians(this.dA)) * Math.sin(Math.toRadians(this.dY)));
            } else if (this.a > 0 && this.dA > 0 && this.dY > 0) {
                this.dB = ScaleUtils.scaleDegrees((180 - this.dA) - this.dY);
                this.b = ScaleUtils.scale(this.a / Math.sin(Math.toRadians(this.dA)) * Math.sin(Math.toRadians(this.dB)));
                this.c = ScaleUtils.scale(this.a / Math.sin(Math.toRadians(this.dA)) * Math.sin(Math.toRadians(this.dY)));
            } else if (this.a > 0 && this.dB > 0 && this.dY > 0) {
                this.dA = ScaleUtils.scaleDegrees((180 - this.dB) - this.dY);
                this.b = ScaleUtils.scale(this.a / Math.sin(Math.toRadians(this.dA)) * Math.sin(Math.toRadians(this.dB)));
                this.c = ScaleUtils.scale(this.a / Math.sin(Math.toRadians(this.dA)) * Math.sin(Math.toRadians(this.dY)));
            } else if (this.b > 0 && this.dA > 0 && this.dB > 0) {
                // Uses the same scheme with b/sin dB as the common ratio.
                this.dY = ScaleUtils.scaleDegrees((180 - this.dA) - this.dB);
                this.a = ScaleUtils.scale(this.b / Math.sin(Math.toRadians(this.dB)) * Math.sin(Math.toRadians(this.dA)));
                this.c = ScaleUtils.scale(this.b / Math.sin(Math.toRadians(this.dB)) * Math.sin(Math.toRadians(this.dY)));
            } else if (this.b > 0 && this.dB > 0 && this.dY > 0) {
                this.dA = ScaleUtils.scaleDegrees((180 - this.dB) - this.dY);
                this.a = ScaleUtils.scale(this.b / Math.sin(Math.toRadians(this.dB)) * Math.sin(Math.toRadians(this.dA)));
                this.c = ScaleUtils.scale(this.b / Math.sin(Math.toRadians(this.dB)) * Math.sin(Math.toRadians(this.dY)));
            } else if (this.b > 0 && this.dA > 0 && this.dY > 0) {
                this.dB = ScaleUtils.scaleDegrees((180 - this.dA) - this.dY);
                this.a = ScaleUtils.scale(this.b / Math.sin(Math.toRadians(this.dB)) * Math.sin(Math.toRadians(this.dA)));
                this.c = ScaleUtils.scale(this.b / Math.sin(Math.toRadians(this.dB)) * Math.sin(Math.toRadians(this.dY)));
            } else if (this.c > 0 && this.dA > 0 && this.dB > 0) {
                // Uses the same scheme with c/sin dY as the common ratio.
                this.dY = ScaleUtils.scaleDegrees((180 - this.dA) - this.dB);
                this.a = ScaleUtils.scale(this.c / Math.sin(Math.toRadians(this.dY)) * Math.sin(Math.toRadians(this.dA)));
                this.b = ScaleUtils.scale(this.c / Math.sin(Math.toRadians(this.dY)) * Math.sin(Math.toRadians(this.dB)));
            } else if (this.c > 0 && this.dA > 0 && this.dY > 0) {
                this.dB = ScaleUtils.scaleDegrees((180 - this.dA) - this.dY);
                this.a = ScaleUtils.scale(this.c / Math.sin(Math.toRadians(this.dY)) * Math.sin(Math.toRadians(this.dA)));
                this.b = ScaleUtils.scale(this.c / Math.sin(Math.toRadians(this.dY)) * Math.sin(Math.toRadians(this.dB)));
            } else if (this.c > 0 && this.dB > 0 && this.dY > 0) {
                this.dA = ScaleUtils.scaleDegrees((180 - this.dB) - this.dY);
                this.a = ScaleUtils.scale(this.c / Math.sin(Math.toRadians(this.dY)) * Math.sin(Math.toRadians(this.dA)));
                this.b = ScaleUtils.scale(this.c / Math.sin(Math.toRadians(this.dY)) * Math.sin(Math.toRadians(this.dB)));
            }
        }
    }

    @Override
    public boolean calc() {
        try {
            calcAll();
            // Takes half the product of a and b times the sine of their included angle dY.
            // areaValue stays unformatted because the radii below reuse it.
            double areaValue = (this.a * 0.5d * this.b) * Math.sin(Math.toRadians(this.dY));
            this.area = ScaleUtils.scaleSquareM(areaValue);
            this.circumference = ScaleUtils.scaleM(this.a + this.b + this.c);
            // The inradius is twice the area over the perimeter, and the circumradius is abc over
            // four times the area. For sides 3, 4, 5 the area is 6, giving 12/12 = 1 and 60/24 =
            // 2.5.
            this.internalCircleR = ScaleUtils.scaleM((2 * areaValue) / (this.a + this.b + this.c));
            this.outerCircleR = ScaleUtils.scaleM((this.a * this.b) * this.c / (4 * areaValue));
            return true;
        } catch (Exception e) {
            // Exceptions are printed and reported as false, and values that calcAll() already set
            // remain.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean check() {
        Double[] sides = new Double[]{Double.valueOf(this.a), Double.valueOf(this.b), Double.valueOf(this.c)};
        int count = 0;
        for (int i = 0; i < 3; i++) {
            if (sides[i].doubleValue() > 0) {
                count++;
            }
        }
        // Three angles alone cannot fix the size, so a case with no positive side is rejected
        // here. Otherwise the count continues across the angles, so sides and angles together must
        // total exactly three.
        if (count == 0) {
            return false;
        }
        Double[] angles = new Double[]{Double.valueOf(this.dA), Double.valueOf(this.dB), Double.valueOf(this.dY)};
        for (int i = 0; i < 3; i++) {
            if (angles[i].doubleValue() > 0) {
                count++;
            }
        }
        return count == 3;
    }

    @Override
    public void clear() {
        this.a = 0.0d;
        this.b = 0.0d;
        this.c = 0.0d;
        this.dA = 0.0d;
        this.dB = 0.0d;
        this.dY = 0.0d;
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

    public final double getC() {
        return this.c;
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

    public final double getDY() {
        return this.dY;
    }

    public final String getInternalCircleR() {
        return this.internalCircleR;
    }

    public final String getOuterCircleR() {
        return this.outerCircleR;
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

    public final void setC(double c) {
        this.c = c;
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

    public final void setDY(double dY) {
        this.dY = dY;
    }

    public final void setInternalCircleR(String internalCircleR) {
        Intrinsics.checkNotNullParameter(internalCircleR, "<set-?>");
        this.internalCircleR = internalCircleR;
    }

    public final void setOuterCircleR(String outerCircleR) {
        Intrinsics.checkNotNullParameter(outerCircleR, "<set-?>");
        this.outerCircleR = outerCircleR;
    }
}
