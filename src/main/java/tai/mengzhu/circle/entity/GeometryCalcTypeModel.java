/*
 * Carries one title through a Parcel as a single string, written in writeToParcel and read back by
 * CREATOR; HomeSubAdapter makes one per shape.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One shape of the home grid; its title picks the calculator screen.
 */
public final class GeometryCalcTypeModel implements Parcelable {
    private final String title;

    public GeometryCalcTypeModel(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        // No file descriptors, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    public static final Creator<GeometryCalcTypeModel> CREATOR = new Creator<GeometryCalcTypeModel>() {
        @Override
        public GeometryCalcTypeModel createFromParcel(Parcel in) {
            // Reads the one string that writeToParcel wrote; a null title round-trips as null.
            return new GeometryCalcTypeModel(in.readString());
        }

        @Override
        public GeometryCalcTypeModel[] newArray(int size) {
            return new GeometryCalcTypeModel[size];
        }
    };
}
