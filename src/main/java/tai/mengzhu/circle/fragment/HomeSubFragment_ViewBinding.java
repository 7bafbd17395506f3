package tai.mengzhu.circle.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.triangle.calculator.R;

public class HomeSubFragment_ViewBinding implements Unbinder {

    @UiThread
    public HomeSubFragment_ViewBinding(HomeSubFragment target, View source) {
        // The id and the RecyclerView class given here must match the view declared in
        // fragment_sub_home; renaming either side breaks this binding.
        target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
    }
}
