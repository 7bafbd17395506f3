/*
 * An immutable label-and-value pair that travels in a Parcel as two strings, written label first
 * and read back in the same order through CREATOR.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the result screen: a label such as "面积=" and its formatted value.
 */
public final class GeometryCalcResultModel implements Parcelable {
    private final String label;
    private final String value;

    public GeometryCalcResultModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        // createFromParcel reads in this order; swapping either side would exchange label and
        // value.
        dest.writeString(value);
    }

    public static final Creator<GeometryCalcResultModel> CREATOR = new Creator<GeometryCalcResultModel>() {
        @Override
        public GeometryCalcResultModel createFromParcel(Parcel in) {
            return new GeometryCalcResultModel(in.readString(), in.readString());
        }

        @Override
        public GeometryCalcResultModel[] newArray(int size) {
            // The array factory that the Parcelable framework uses for typed arrays.
            return new GeometryCalcResultModel[size];
        }
    };
}
