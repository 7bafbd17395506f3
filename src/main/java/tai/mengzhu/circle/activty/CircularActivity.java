/*
 * Computes a circle's values from whichever of diameter, area or circumference the user fills in.
 * calculate drives the flow: readInputs converts each non-empty field through ScaleUtils by the
 * unit label next to it and stores it in a shared CircularModel. The model's check and calc
 * results decide between a failure tip and opening CalcResultActivity with the three labelled
 * outputs. setupListeners attaches the unit pickers and a top-bar button that empties the inputs.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

import java.util.ArrayList;
import java.util.HashMap;

import tai.mengzhu.circle.entity.CircularModel;
import tai.mengzhu.circle.entity.GeometryCalcResultModel;
import tai.mengzhu.circle.entity.ScaleUtils;

public final class CircularActivity extends BaseCalcActivity {
    /**
     * One model instance is reused for every calculation. readInputs clears it each time.
     */
    private final CircularModel model = new CircularModel();
    private HashMap viewCache;

    /**
     * The model is cleared first so values from a previous calculation do not leak into this one.
     * Empty fields are skipped, so any subset of the three inputs may be given. Non-numeric text
     * makes Double.parseDouble throw, and calculate() then shows the input tip.
     */
    private final boolean readInputs() {
        this.model.clear();

        EditText editText = (EditText) findCachedView(R.id.et_input_value1);
        String diameter = editText.getText().toString();
        if (diameter.length() > 0) {
            QMUIAlphaTextView unit1 = (QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit1);
            // The number is passed together with the unit label text shown beside the field.
            this.model.setD(ScaleUtils.transformM(unit1.getText().toString(), Double.parseDouble(diameter)));
        }

        EditText editText2 = (EditText) findCachedView(R.id.et_input_value2);
        String area = editText2.getText().toString();
        if (area.length() > 0) {
            QMUIAlphaTextView unit2 = (QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit2);
            // Area goes through the square-unit conversion, not the length one used for the other
            // two fields.
            this.model.setArea(ScaleUtils.transformSquareM(unit2.getText().toString(), Double.parseDouble(area)));
        }

        EditText editText3 = (EditText) findCachedView(R.id.et_input_value3);
        String circumference = editText3.getText().toString();
        if (circumference.length() > 0) {
            QMUIAlphaTextView unit3 = (QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit3);
            this.model.setCircumference(ScaleUtils.transformM(unit3.getText().toString(), Double.parseDouble(circumference)));
        }

        // The result of the model's own check decides whether calculate goes on.
        return this.model.check();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometry_calc_circular;
    }

    @Override
    public void calculate() {
        boolean read;
        try {
            // Text that is not a number counts as no valid input, so the user gets the input
            // prompt, not a crash.
            read = readInputs();
        } catch (NumberFormatException e) {
            read = false;
        }
        if (read) {
            // Inputs that pass the check can still fail in calc, which gets a separate tip.
            if (this.model.calc()) {
                ArrayList<GeometryCalcResultModel> arrayList = new ArrayList<>();
                arrayList.add(new GeometryCalcResultModel("直径=", this.model.getDS()));
                arrayList.add(new GeometryCalcResultModel("面积=", this.model.getAreaS()));
                arrayList.add(new GeometryCalcResultModel("周长=", this.model.getCircumferenceS()));
                // The title becomes "圆计算" on the result screen, since it appends "计算".
                CalcResultActivity.companion.start(this.context, arrayList, "圆");
                return;
            }
            showTip((QMUITopBarLayout) findCachedView(R.id.topbar), "计算失败");
            return;
        }

        showTip((QMUITopBarLayout) findCachedView(R.id.topbar), "请输入任意一个数值进行计算");
    }

    @Override
    public void setupListeners() {
        // The two length units are bound together through the base class helper.
        bindUnitViews(new TextView[]{
                (QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit1),
                (QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit3)});

        ((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The area unit gets its own popup call with an argument of its own.
                showUnitPopup((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit2), 1);
            }
        });

        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addRightTextButton("清除", R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ((EditText) CircularActivity.this.findCachedView(R.id.et_input_value1)).setText("");
                        ((EditText) CircularActivity.this.findCachedView(R.id.et_input_value2)).setText("");
                        ((EditText) CircularActivity.this.findCachedView(R.id.et_input_value3)).setText("");
                    }
                });
    }

    /**
     * Same per-id view cache as the other activities.
     */
    public View findCachedView(int i) {

        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;

    }
}
