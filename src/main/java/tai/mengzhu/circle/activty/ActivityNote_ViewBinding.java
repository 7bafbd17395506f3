/*
 * Binds ActivityNote's top bar and grid list by id, throwing with the field name if either view is
 * missing or of another type, and nulls both fields and then the target on unbind.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

public class ActivityNote_ViewBinding implements Unbinder {
    private ActivityNote target;

    @UiThread
    public ActivityNote_ViewBinding(ActivityNote noteActivity, View view) {
        target = noteActivity;
        noteActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        noteActivity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        target.topbar = null;
        target.list = null;
        target = null;
    }
}
