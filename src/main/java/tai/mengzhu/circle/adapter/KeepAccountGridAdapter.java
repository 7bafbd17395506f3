/*
 * Pages a list of account attributes into a grid, with each adapter showing one page and copying a
 * tapped cell's name and icon into two views the caller supplies. The page size is twice the
 * HomePageHeaderColumn resource value. getCount, getItem, getItemId and getView all shift the grid
 * position by page * pageSize to reach the shared list.
 */
package tai.mengzhu.circle.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.triangle.calculator.R;

import java.util.List;

import tai.mengzhu.circle.entity.class_KeepAccountAttribute;

public class KeepAccountGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<class_KeepAccountAttribute> items;
    /**
     * Zero-based page this adapter shows; grid position 0 maps to list index page * pageSize.
     */
    private int page;
    private int pageSize;

    /**
     * Views outside the grid that a cell click fills with that cell's name and icon.
     */
    private TextView nameView;
    private ImageView iconView;

    public KeepAccountGridAdapter(Context context, List<class_KeepAccountAttribute> items, int page, TextView nameView, ImageView iconView) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.page = page;
        this.pageSize = 2 * context.getResources().getInteger(R.integer.HomePageHeaderColumn);
        this.nameView = nameView;
        this.iconView = iconView;
    }

    @Override
    public int getCount() {
        // A full page when items remain past this page, otherwise the remainder: with pageSize 8
        // and 19 items, page 1 gives 8 and page 2 gives 19 - 16 = 3.
        return (items.size() > pageSize * (page + 1)) ? pageSize : (items.size() - page * pageSize);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position + page * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + page * pageSize;
    }

    class ItemHolder {
        public TextView nameView;
        public ImageView iconView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i("TAG", "position:"+position);
        ItemHolder holder;
        // Only a new cell is inflated and gets its child views cached in a tag holder; a recycled
        // cell reuses the holder.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_keep_account_gridview_header,parent,false);
            holder = new ItemHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.textView);
            holder.iconView = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        int index = position + page * pageSize;
        holder.nameView.setText(items.get(index).name);
        // 本地图片资源
        holder.iconView.setImageResource(items.get(index).iconRes);
        // The listener is set again on every bind, so a recycled cell clicks through to the index
        // it now shows, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameView.setText(items.get(index).name);
                // 本地图片资源
                iconView.setImageResource(items.get(index).iconRes);
            }
        });
        return convertView;
    }

}
