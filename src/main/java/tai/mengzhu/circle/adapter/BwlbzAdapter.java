package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.triangle.calculator.R;

import tai.mengzhu.circle.entity.Bwlmodel;

/**
 * The memo book's notes: a card per note with its title and content.
 */
public class BwlbzAdapter extends BaseQuickAdapter<Bwlmodel, BaseViewHolder> {
    public BwlbzAdapter() {
        // item_bwl must contain tv_title and tv_content, the two views convert fills.
        super(R.layout.item_bwl);
    }

    @Override
    protected void convert(BaseViewHolder holder, Bwlmodel item) {
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getContent());
    }
}
