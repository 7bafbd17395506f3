/*
 * Binds each GeometryCalcResultModel to the result row layout, with the label in one TextView and
 * the preformatted value in the other; rows come from whatever list the caller sets.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.triangle.calculator.R;

import tai.mengzhu.circle.entity.GeometryCalcResultModel;

/**
 * One row per result: its label and its value.
 */
public class GeometryCalcResultAdapter extends BaseQuickAdapter<GeometryCalcResultModel, BaseViewHolder> {
    public GeometryCalcResultAdapter() {
        super(R.layout.item_geometry_calc_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, GeometryCalcResultModel item) {
        holder.setText(R.id.tv_result_label, item.getLabel());
        // The value is shown as given, with no formatting here.
        holder.setText(R.id.tv_result_value, item.getValue());
    }
}
