/*
 * Shows a two-row grid of geometry calculation types that scrolls sideways, and opens the
 * calculator screen for the item tapped. initData, run through the AdFragment base, sets up the
 * grid after the base class's own setup, using the list view bound through
 * HomeSubFragment_ViewBinding.
 */
package tai.mengzhu.circle.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.triangle.calculator.R;

import tai.mengzhu.circle.activty.BaseCalcActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.HomeSubAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.GeometryCalcTypeModel;

/**
 * 首页子页面
 */
public class HomeSubFragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    private void initRecyclerView() {
        final int columnCount = 2;
        final int space = QMUIDisplayHelper.dp2px(mContext, 16);
        final int linespace = QMUIDisplayHelper.dp2px(mContext, 20);
        // In HORIZONTAL orientation the span count of GridLayoutManager is the number of rows, so
        // columnCount = 2 gives two rows that scroll sideways. Spacing is 16dp and 20dp, converted
        // to pixels for the current screen density.
        list.setLayoutManager(new GridLayoutManager(mContext, columnCount, GridLayoutManager.HORIZONTAL, false));
        list.addItemDecoration(new GridSpaceItemDecoration(columnCount, space, linespace));
        BaseQuickAdapter adapter = new HomeSubAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The cast assumes every item of HomeSubAdapter is a GeometryCalcTypeModel; any other
            // item type fails here with ClassCastException.
            BaseCalcActivity.launcher.start(mContext, (GeometryCalcTypeModel) adapter1.getItem(position));
        });
        getArguments().getInt("type", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_home;
    }

    @Override
    protected void initData() {
        super.initData();
        initRecyclerView();
    }
}
