/*
 * Holds a fixed list of rows and one input, a value in a unit, set through the two setters. Each
 * bind converts that input into the row's unit and prints it rounded. The setters do not refresh
 * the list, so the caller sets both and then notifies the adapter.
 */
package tai.mengzhu.circle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.triangle.calculator.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;

import tai.mengzhu.circle.entity.namemolde;
import tai.mengzhu.circle.guide.AreaUnitSet;

/**
 * Rows of a converter: each row shows its unit's label and the typed value converted into it.
 */
public class MeasuringAdapetr extends RecyclerView.Adapter<MeasuringAdapetr.Holder> {
    private final ArrayList<namemolde> items;
    /**
     * The source value and its unit; both are read at bind time, not when set.
     */
    private double value;
    private AreaUnitSet.Unit unit;

    public MeasuringAdapetr(ArrayList<namemolde> items) {
        this.items = items;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setUnit(AreaUnitSet.Unit unit) {
        this.unit = unit;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_measuring, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // BigDecimal(double) takes the exact binary value, and rounding to 10 digits strips the
        // noise. toPlainString avoids exponents: a result of 1000.0 strips to 1E+3 but prints as
        // 1000.
        AreaUnitSet.Unit rowUnit = items.get(position).getUnit();
        holder.name.setText(rowUnit.getLabel());
        // Ten significant digits: hides the binary rounding of the factors, keeps small and large values.
        holder.value.setText(new BigDecimal(rowUnit.convert(value, unit)).round(new MathContext(10)).stripTrailingZeros().toPlainString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            value = view.findViewById(R.id.tv_value);
        }
    }
}
