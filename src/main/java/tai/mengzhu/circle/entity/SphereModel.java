/*
 * Derives a sphere's r, surface area and volume from whichever one of them is positive, then
 * formats all three into strings through ScaleUtils. check() accepts exactly one positive input,
 * calc() fills in the other two and the strings, and clear() zeroes the three numbers but keeps
 * the strings. Because calc() leaves all three positive, check() returns false afterwards until
 * clear() is called.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 球的数据类
 */
public final class SphereModel extends BaseGeometryCalcModel {
    private double area;
    private String areaS;
    private double r;
    private String rS;
    private double volume;
    private String volumeS;

    public SphereModel() {
        super();
        this.rS = "";
        this.areaS = "";
        this.volumeS = "";
    }

    @Override
    public boolean calc() {
        // Branches are tried in the order r, area, volume, so if several are positive the first
        // one wins and the others are overwritten. With none positive, all three strings are
        // formatted from zeros.
        try {
            // Factors: 4π for the surface, 4π/3 for the volume
            if (this.r > 0) {
                // r is halved before use, so r = 2 gives area 4π·1² ≈ 12.566 and volume 4π/3 ≈
                // 4.189.
                this.area = ScaleUtils.scale(Math.pow(this.r / 2, 2) * 12.566370614359172);
                this.volume = ScaleUtils.scale(Math.pow(this.r / 2, 3) * 4.1887902047863905);
            } else if (this.area > 0) {
                // Inverts the area formula: area ≈ 12.566 gives sqrt(1)·2 = 2 for r, and the
                // volume follows from that r.
                this.r = ScaleUtils.scale(Math.sqrt(this.area / 12.566370614359172) * 2);
                this.volume = ScaleUtils.scale(Math.pow(this.r / 2, 3) * 4.1887902047863905);
            } else if (this.volume > 0) {
                // The cube root of volume/(4π/3) is r/2, so a volume of about 4.189 yields r = 2.
                double cbrt = Math.cbrt(this.volume / 4.1887902047863905);
                this.r = ScaleUtils.scale(cbrt * 2);
                this.area = ScaleUtils.scale(Math.pow(this.r / 2, 2) * 12.566370614359172);
            }
            this.rS = ScaleUtils.scaleM(this.r);
            this.areaS = ScaleUtils.scaleSquareM(this.area);
            this.volumeS = ScaleUtils.scaleCubeM(this.volume);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean check() {
        Double[] values = new Double[]{Double.valueOf(this.r), Double.valueOf(this.area), Double.valueOf(this.volume)};
        int count = 0;
        for (int i = 0; i < 3; i++) {
            if (values[i].doubleValue() > 0) {
                count++;
            }
        }
        return count == 1;
    }

    @Override
    public void clear() {
        this.r = 0;
        this.area = 0;
        this.volume = 0;
    }

    public final double getArea() {
        return this.area;
    }

    public final String getAreaS() {
        return this.areaS;
    }

    public final double getR() {
        return this.r;
    }

    public final String getRS() {
        return this.rS;
    }

    public final double getVolume() {
        return this.volume;
    }

    public final String getVolumeS() {
        return this.volumeS;
    }

    public final void setArea(double area) {
        this.area = area;
    }

    public final void setAreaS(String areaS) {
        // Null is rejected with an exception from the Kotlin runtime, so the string fields never
        // hold null.
        Intrinsics.checkNotNullParameter(areaS, "<set-?>");
        this.areaS = areaS;
    }

    public final void setR(double r) {
        this.r = r;
    }

    public final void setRS(String rS) {
        Intrinsics.checkNotNullParameter(rS, "<set-?>");
        this.rS = rS;
    }

    public final void setVolume(double volume) {
        this.volume = volume;
    }

    public final void setVolumeS(String volumeS) {
        Intrinsics.checkNotNullParameter(volumeS, "<set-?>");
        this.volumeS = volumeS;
    }
}
