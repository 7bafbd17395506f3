/*
 * Fills Activity_detail's image, four text fields and top bar from the given view tree by id, each
 * required to exist with the expected type, and undoes this on unbind.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

public class Activity_detail_ViewBinding implements Unbinder {
    private Activity_detail target;

    @UiThread
    public Activity_detail_ViewBinding(Activity_detail activityDetail, View view) {
        target = activityDetail;
        // imageProperty and propertyText come from the propertyimage and propertytext ids, whose
        // names differ from the fields.
        activityDetail.imageProperty = Utils.findRequiredViewAsType(view, R.id.propertyimage, "field 'imageProperty'", ImageView.class);
        activityDetail.propertyText = Utils.findRequiredViewAsType(view, R.id.propertytext, "field 'propertyText'", TextView.class);
        activityDetail.moneytext = Utils.findRequiredViewAsType(view, R.id.moneytext, "field 'moneytext'", TextView.class);
        activityDetail.remarktext = Utils.findRequiredViewAsType(view, R.id.remarktext, "field 'remarktext'", TextView.class);
        activityDetail.datetext = Utils.findRequiredViewAsType(view, R.id.datetext, "field 'datetext'", TextView.class);
        activityDetail.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        target.imageProperty = null;
        target.propertyText = null;
        target.moneytext = null;
        target.remarktext = null;
        target.datetext = null;
        target.topbar = null;
        // Target is cleared after its fields, so unbind is meant to be called only once.
        target = null;
    }
}
