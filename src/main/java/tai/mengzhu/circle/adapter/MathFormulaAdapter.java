/*
 * Shows each string it is given in its own row, with no parsing of its own; splitting a formula's
 * content is left to the caller.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.triangle.calculator.R;

/**
 * One row per comma-separated part of a formula's content.
 */
public class MathFormulaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MathFormulaAdapter() {
        super(R.layout.item_math_formula);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_item_math_formula, item);
    }
}
