/*
 * Fills itself in the constructor with a fixed list of four shapes, so callers set no data, and
 * binds each shape's title into its cell.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.triangle.calculator.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.GeometryCalcTypeModel;

/**
 * The home grid: one cell per shape that BaseCalcActivity's launcher opens.
 */
public class HomeSubAdapter extends BaseQuickAdapter<GeometryCalcTypeModel, BaseViewHolder> {
    public HomeSubAdapter() {
        super(R.layout.item_home_sub);
        List<GeometryCalcTypeModel> shapes = new ArrayList<>();
        // Order here is grid position: position 0 is 圆形, and 3 is 四边形.
        for (String title : new String[]{"圆形", "三角形", "正多边形", "四边形"}) {
            shapes.add(new GeometryCalcTypeModel(title));
        }
        // setNewInstance replaces the adapter's data with this list.
        setNewInstance(shapes);
    }

    @Override
    protected void convert(BaseViewHolder holder, GeometryCalcTypeModel item) {
        holder.setText(R.id.tv_home_sub_title, item.getTitle());
    }
}
