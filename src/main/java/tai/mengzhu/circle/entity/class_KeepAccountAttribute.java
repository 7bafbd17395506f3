package tai.mengzhu.circle.entity;

/**
 * A category of the keep-accounts grid: its name and its icon.
 */
public class class_KeepAccountAttribute {
    public String name;
    /**
     * A drawable resource id.
     */
    public int iconRes;

    public class_KeepAccountAttribute(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }
}
