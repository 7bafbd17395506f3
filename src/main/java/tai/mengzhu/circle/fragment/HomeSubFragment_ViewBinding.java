/*
 * Connects HomeSubFragment's list field to the RecyclerView with id list inside the given root
 * view, and clears it on unbind. findRequiredViewAsType fails if that id is missing or is not a
 * RecyclerView.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.triangle.calculator.R;

public class HomeSubFragment_ViewBinding implements Unbinder {
    private HomeSubFragment target;

    @UiThread
    public HomeSubFragment_ViewBinding(HomeSubFragment target, View source) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeSubFragment target = this.target;
        // Nulling target marks the binding as spent, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
    }
}
