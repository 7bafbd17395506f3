/*
 * Shows saved memo records as a two-column grid, newest first, and opens AddBwlActivity either
 * blank from the top-bar add button or with a record's id from a tapped card. The list is queried
 * from LitePal again on every resume, so records saved in the editor appear on return.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.BwlbzAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.Bwlmodel;

public class ActivityNote extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    private BwlbzAdapter adapter;
    /**
     * Kept next to the adapter so that a tapped position can be mapped back to the record's id.
     */
    private List<Bwlmodel> bwlList;

    /**
     * Needs the adapter already created by initViews; ordering by id descending puts the most
     * recently inserted record at position 0.
     */
    private void loadData() {
        bwlList = LitePal.order("id desc").find(Bwlmodel.class);
        adapter.setNewInstance(bwlList);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onAddClick(View v) {
        Intent intent = new Intent();
        intent.setClass(context, AddBwlActivity.class);
        startActivity(intent);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(context, AddBwlActivity.class);
        // The position indexes the same list last handed to the adapter, so it matches the card on
        // screen.
        intent.putExtra("id", bwlList.get(position).getId());
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("备忘录");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topbar.addRightTextButton("添加", R.id.topbar_right_btn).setOnClickListener(this::onAddClick);

        list.setLayoutManager(new GridLayoutManager(context, 2));
        // Both spacing values are 14dp converted to pixels, about 42 px on a screen of density 3.
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 14), QMUIDisplayHelper.dp2px(context, 14)));
        adapter = new BwlbzAdapter();
        list.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);

        // The adapter shows this layout whenever the query returns no records.
        adapter.setEmptyView(R.layout.empty_layout);

        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }
}
