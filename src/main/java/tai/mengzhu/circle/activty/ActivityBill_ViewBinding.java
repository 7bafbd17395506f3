/*
 * Wires the views of an ActivityBill layout into that activity's fields at construction, and
 * clears the same fields on unbind so the activity stops holding the views.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

public class ActivityBill_ViewBinding implements Unbinder {
    private ActivityBill target;

    /**
     * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws with the quoted
     * field name if the id is absent or the view has another type, so the layout must contain all
     * seven ids.
     */
    @UiThread
    public ActivityBill_ViewBinding(ActivityBill billActivity, View view) {
        target = billActivity;
        billActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        billActivity.label_year = Utils.findRequiredViewAsType(view, R.id.label_year, "field 'label_year'", TextView.class);
        billActivity.label_month = Utils.findRequiredViewAsType(view, R.id.label_month, "field 'label_month'", TextView.class);
        billActivity.labelout = Utils.findRequiredViewAsType(view, R.id.label_out, "field 'labelout'", TextView.class);
        billActivity.labelin = Utils.findRequiredViewAsType(view, R.id.label_in, "field 'labelin'", TextView.class);
        billActivity.choose_date = Utils.findRequiredViewAsType(view, R.id.choose_date, "field 'choose_date'", LinearLayout.class);
        // The field rec_day is bound to the mainlist id, not an id matching its name.
        billActivity.rec_day = Utils.findRequiredViewAsType(view, R.id.mainlist, "field 'rec_day'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        target.topbar = null;
        target.label_year = null;
        target.label_month = null;
        target.labelout = null;
        target.labelin = null;
        target.choose_date = null;
        target.rec_day = null;
        // Target is cleared only after its fields, since the resets above go through it; unbind
        // must therefore run at most once.
        target = null;
    }
}
