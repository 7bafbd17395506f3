/*
 * RecyclerView adapter that turns each class_tablelist row into one item showing a share
 * percentage, a category name with its icon, an amount and a record count. onCreateViewHolder
 * inflates tablelist_item and the ViewHolder looks up its five views once, then onBindViewHolder
 * formats the row at that position. setCategoryIcon maps a fixed set of category names to
 * drawables; being public and static, it needs no adapter instance.
 */
package tai.mengzhu.circle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.triangle.calculator.R;

import java.text.DecimalFormat;
import java.util.List;

import tai.mengzhu.circle.entity.class_tablelist;

public class adapter_tablelist extends RecyclerView.Adapter<adapter_tablelist.ViewHolder> {
    /**
     * The rows, handed in where the adapter is built; the caller refills this list and notifies.
     */
    List<class_tablelist> items;

    public adapter_tablelist(List<class_tablelist> items) {
        this.items = items;
    }

    /**
     * Keeps the five child views so that each bind skips the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView moneyView, propertyView, countView, percentView;
        ImageView propertyImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            percentView = itemView.findViewById(R.id.itempercent);
            propertyView = itemView.findViewById(R.id.property);
            propertyImage = itemView.findViewById(R.id.property_image);
            moneyView = itemView.findViewById(R.id.money);
            countView = itemView.findViewById(R.id.count);
        }
    }

    @NonNull
    @Override
    public adapter_tablelist.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tablelist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override

    public void onBindViewHolder(@NonNull adapter_tablelist.ViewHolder holder, int position) {
        // 最多保留两位小数的数值格式化对象
        DecimalFormat df = new DecimalFormat("#.##");
        class_tablelist tablelist = items.get(position);

        double percentNumber = tablelist.getPercent();
        // A share under 0.01 is shown as the text 太小了！ instead of a number. Otherwise the fraction
        // is scaled to percent with at most two decimals, so 0.1234 reads 12.34% and 0.5 reads
        // 50%.
        holder.percentView.setText(percentNumber < 0.01 ? "太小了！" : df.format(tablelist.getPercent() * 100) + "%");
        holder.propertyView.setText(String.valueOf(tablelist.getProperty()));
        // The #.## pattern drops trailing zeros, so 12.50 shows as 12.5 and 3.0 as 3.
        holder.moneyView.setText(df.format(tablelist.getMoney()));
        // The count is followed by 笔 as its unit.
        holder.countView.setText(String.valueOf(tablelist.getCount()) + "笔");
        // 设置标签Icon图标
        setCategoryIcon(tablelist.getProperty(), holder.propertyImage);
    }
    // 通过标签名称设置对应的Icon图标，未知标签不做处理
    public static void setCategoryIcon(String property,ImageView img){
        // The property must not be null, since a switch on a null String throws
        // NullPointerException; cases match by exact String equality, so any extra whitespace
        // misses every case.
        switch (property){
            case "公交": img.setImageResource(R.drawable.traffic); break;
            case "停放": img.setImageResource(R.drawable.park); break;
            case "火车": img.setImageResource(R.drawable.train); break;
            case "轮船": img.setImageResource(R.drawable.ship); break;
            case "飞机": img.setImageResource(R.drawable.aircraft); break;
            case "出租车": img.setImageResource(R.drawable.taxi); break;
            case "餐饮": img.setImageResource(R.drawable.food); break;
            case "零食": img.setImageResource(R.drawable.snacks); break;
            case "购物": img.setImageResource(R.drawable.shopping); break;
            case "数码": img.setImageResource(R.drawable.camera); break;
            case "兼职": img.setImageResource(R.drawable.parttime); break;
            case "出差": img.setImageResource(R.drawable.businesstravel); break;
            case "度假": img.setImageResource(R.drawable.vacation); break;
            case "旅游": img.setImageResource(R.drawable.travel); break;
            case "工资": img.setImageResource(R.drawable.salary); break;
            case "变卖": img.setImageResource(R.drawable.selloff); break;
            case "福利": img.setImageResource(R.drawable.welfare); break;
            case "红包": img.setImageResource(R.drawable.redenvelopes); break;
            case "娱乐": img.setImageResource(R.drawable.entertainment); break;
            case "酒店": img.setImageResource(R.drawable.hotel); break;
            case "彩票": img.setImageResource(R.drawable.lottery); break;
            case "剧院": img.setImageResource(R.drawable.show); break;
            case "风投": img.setImageResource(R.drawable.windcast); break;
            case "利息": img.setImageResource(R.drawable.interest); break;
            case "贷款": img.setImageResource(R.drawable.loan); break;
            case "户外": img.setImageResource(R.drawable.outdoors); break;
            case "投资": img.setImageResource(R.drawable.investment); break;
            case "健身": img.setImageResource(R.drawable.bodybuilding); break;
            case "学习": img.setImageResource(R.drawable.study); break;
            case "其他": img.setImageResource(R.drawable.other); break;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list's size on every call rather than caching it.
        return items.size();
    }
}
