package tai.mengzhu.circle.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.triangle.calculator.R;

import tai.mengzhu.circle.entity.Bwlmodel;

/**
 * The memo book's notes: a card per note with its title and content.
 */
public class BwlbzAdapter extends BaseQuickAdapter<Bwlmodel, BaseViewHolder> {
    public BwlbzAdapter() {
        super(R.layout.item_bwl);
    }

    @Override
    protected void convert(BaseViewHolder holder, Bwlmodel item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getContent());
    }
}
