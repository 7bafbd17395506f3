/*
 * Collects a regular polygon's side count and any of three lengths from four input fields,
 * converts the lengths by their chosen units, and opens a result screen with the computed values.
 * calculate() drives the flow: readInputs() resets and fills the single model, then model.check()
 * and model.calc() gate the outcome, and each failing stage shows its own tip on the top bar.
 * Views are fetched through findViewCached, and setupListeners() wires the unit pickers and a
 * clear button.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

import java.util.ArrayList;
import java.util.HashMap;

import tai.mengzhu.circle.entity.GeometryCalcResultModel;
import tai.mengzhu.circle.entity.RegularPolygonModel;
import tai.mengzhu.circle.entity.ScaleUtils;

public final class RegularPolygonActivity extends BaseCalcActivity {
    /**
     * Maps view ids to views; created on the first findViewCached call.
     */
    private HashMap viewCache;
    /**
     * One model instance reused across calculations; readInputs() clears it each time before
     * filling it.
     */
    private final RegularPolygonModel model = new RegularPolygonModel();

    // Copies the filled-in fields into the model, converting lengths by their selected unit.
    private final boolean readInputs() {
        // Clearing first matters: a field emptied since the last calculation would otherwise keep
        // its old value in the model.
        this.model.clear();
        EditText editText = (EditText) findViewCached(R.id.et_input_value1);
        String value1 = editText.getText().toString();
        // Empty fields are skipped and leave the model value unset; non-numeric text still reaches
        // parseInt and throws NumberFormatException, which calculate() turns into the input tip.
        if (value1.length() > 0) {
            this.model.setN(Integer.parseInt(value1));
        }

        EditText editText2 = (EditText) findViewCached(R.id.et_input_value2);
        String value2 = editText2.getText().toString();
        if (value2.length() > 0) {
            RegularPolygonModel regularPolygonModel = this.model;
            // Fields 2 to 4 are lengths, so each value passes through ScaleUtils.transformM with
            // the unit label currently shown beside that field; the side count in field 1 has no
            // unit.
            AppCompatTextView appCompatTextView = (QMUIAlphaTextView) findViewCached(R.id.qtv_input_unit2);
            regularPolygonModel.setA(
                ScaleUtils.transformM(appCompatTextView.getText().toString(), Double.parseDouble(value2)));
        }

        EditText editText3 = (EditText) findViewCached(R.id.et_input_value3);
        String value3 = editText3.getText().toString();
        if (value3.length() > 0) {
            RegularPolygonModel regularPolygonModel = this.model;
            TextView textView = (QMUIAlphaTextView) findViewCached(R.id.qtv_input_unit3);
            regularPolygonModel.setR1(
                ScaleUtils.transformM(textView.getText().toString(), Double.parseDouble(value3)));
        }

        EditText editText4 = (EditText) findViewCached(R.id.et_input_value4);
        String value4 = editText4.getText().toString();
        if (value4.length() > 0) {
            RegularPolygonModel regularPolygonModel = this.model;
            TextView unitView4 = (QMUIAlphaTextView) findViewCached(R.id.qtv_input_unit4);
            regularPolygonModel.setR(
                ScaleUtils.transformM(unitView4.getText().toString(), Double.parseDouble(value4)));
        }

        // The model decides whether the filled values are enough; false sends calculate() to the
        // input tip, just like a parse error.
        return this.model.check();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometry_calc_regular_polygon;
    }

    @Override
    public void calculate() {
        boolean read;
        try {
            // A parse failure in any field, for example "abc" in field 3, lands here and is
            // treated the same as insufficient input.
            read = readInputs();
        } catch (NumberFormatException e) {
            read = false;
        }
        if (read) {
            // calc() runs only after check() has passed; its false result gets a separate
            // calculation-failed tip rather than the input tip.
            if (this.model.calc()) {
                // Rows are built in a fixed order (area, circumference, central angle, interior
                // angle), each labelled with its caption.
                ArrayList arrayList = new ArrayList();
                arrayList.add(new GeometryCalcResultModel("面积=", this.model.getArea()));
                arrayList.add(new GeometryCalcResultModel("周长=", this.model.getCircumference()));
                arrayList.add(new GeometryCalcResultModel("中心角θ=", this.model.getCenterD()));
                arrayList.add(new GeometryCalcResultModel("内角α=", this.model.getInteriorD()));
                CalcResultActivity.companion.start(context, arrayList, "多边形");
                return;
            }
            showTip((QMUITopBarLayout) findViewCached(R.id.topBar), "计算失败");
            return;
        }
        showTip((QMUITopBarLayout) findViewCached(R.id.topBar), "请输入边数和其他任意一个数值进行计算");
    }

    @Override
    public void setupListeners() {
        // Only the three length fields get unit pickers.
        bindUnitViews(new TextView[]{(QMUIAlphaTextView) findViewCached(R.id.qtv_input_unit2),
                (QMUIAlphaTextView) findViewCached(R.id.qtv_input_unit3),
                (QMUIAlphaTextView) findViewCached(R.id.qtv_input_unit4)});
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addRightTextButton("清除", R.id.topbar_right_btn).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        ((EditText) findViewCached(R.id.et_input_value1)).setText("");
                        ((EditText) findViewCached(R.id.et_input_value2)).setText("");
                        ((EditText) findViewCached(R.id.et_input_value3)).setText("");
                        ((EditText) findViewCached(R.id.et_input_value4)).setText("");
                    }
                });
    }

    // Looks a view up once and keeps it for later calls.
    public View findViewCached(int id){
        // A null findViewById result is stored as null, so the get below misses again and the
        // lookup repeats on every call.
        if (viewCache == null){
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null){
            view = findViewById(id);
            viewCache.put(id,view);
        }
        return view;
    }
}
