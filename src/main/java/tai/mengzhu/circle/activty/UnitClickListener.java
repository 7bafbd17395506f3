/*
 * Click listener for one unit label; it opens the activity's unit popup with type 0 and mask 2,
 * which selects the length list.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

final class UnitClickListener implements View.OnClickListener {
    final TextView view;
    final BaseCalcActivity activity;

    UnitClickListener(TextView view, BaseCalcActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BaseCalcActivity.showUnitPopupDefault(this.activity, this.view, 0, 2, null);
    }
}
