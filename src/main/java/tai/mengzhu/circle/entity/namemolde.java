package tai.mengzhu.circle.entity;

import tai.mengzhu.circle.guide.AreaUnitSet;

/**
 * One row of a converter's list: the unit its value is shown in.
 */
public class namemolde {
    /**
     * Conversions use it as the row's target unit.
     */
    private final AreaUnitSet.Unit unit;

    public namemolde(AreaUnitSet.Unit unit) {
        this.unit = unit;
    }

    public AreaUnitSet.Unit getUnit() {
        return unit;
    }
}
