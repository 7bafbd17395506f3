/*
 * Lifecycle order gives subclasses their context and views. onAttach stores mContext and
 * onCreateView binds the ButterKnife fields; only then does onViewCreated call initData, so both
 * are ready there. onDestroyView unbinds before the base class tears down.
 */
package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds its views and calls initData().
 */
public abstract class AdFragment extends Fragment {
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager adds the view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, so they must not be used after this.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }
}
