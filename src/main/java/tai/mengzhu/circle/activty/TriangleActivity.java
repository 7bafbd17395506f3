/*
 * Screen that reads a triangle's three sides and three angles from input boxes, computes the
 * triangle with TriangleModel and opens a result screen. calculate() calls readInputs(), which
 * clears the shared model and fills it from the boxes, converting each value with its unit label
 * through ScaleUtils. If the model's check passes and calc() succeeds, four results go to
 * CalcResultActivity; otherwise a tip appears on the top bar. setupListeners() wires the unit
 * labels and a clear button, and every view lookup goes through findCachedView.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

import java.util.ArrayList;
import java.util.HashMap;

import tai.mengzhu.circle.entity.GeometryCalcResultModel;
import tai.mengzhu.circle.entity.ScaleUtils;
import tai.mengzhu.circle.entity.TriangleModel;

public final class TriangleActivity extends BaseCalcActivity {

    /**
     * Created on the first findCachedView call; entries are never removed for the life of the
     * activity.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * One model is reused for every calculation, so readInputs must clear it before filling it
     * again.
     */
    private final TriangleModel model = new TriangleModel();

    /**
     * 从输入框读取数据
     */
    private boolean readInputs() {
        // Without this reset, a side box left empty on this run would keep the value set on an
        // earlier run, because empty sides are skipped below.
        model.clear();
        String a = ((EditText) findCachedView(R.id.et_input_value1)).getText().toString();
        // An empty side box is left unset rather than passed as zero. Non-empty text that is not a
        // number makes Double.parseDouble throw NumberFormatException, which calculate() catches
        // to show the input tip.
        if (a.length() > 0) {
            // The number is passed with the text of its unit label to ScaleUtils.transformM, and
            // the returned value is what the model stores.
            model.setA(ScaleUtils.transformM(
                ((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit1)).getText().toString(),
                Double.parseDouble(a)));
        }
        a = ((EditText) findCachedView(R.id.et_input_value2)).getText().toString();
        if (a.length() > 0) {
            model.setB(ScaleUtils.transformM(
                ((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit2)).getText().toString(),
                Double.parseDouble(a)));
        }
        a = ((EditText) findCachedView(R.id.et_input_value3)).getText().toString();
        if (a.length() > 0) {
            model.setC(ScaleUtils.transformM(
                ((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit3)).getText().toString(),
                Double.parseDouble(a)));
        }
        // Each angle is entered as four parts, and a part whose box is empty counts as 0.0. For
        // example, "30" in the first box with the other three empty gives transformDegree(unit,
        // 30.0, 0.0, 0.0, 0.0).
        double d1 = 0.0;
        double d2 = 0.0;
        double d3 = 0.0;
        double d4 = 0.0;
        String a1_v1 = ((EditText) findCachedView(R.id.et_input_value4)).getText().toString();
        String a1_v2 = ((EditText) findCachedView(R.id.et_input_value4_1)).getText().toString();
        String a1_v3 = ((EditText) findCachedView(R.id.et_input_value4_2)).getText().toString();
        String a1_v4 = ((EditText) findCachedView(R.id.et_input_value4_3)).getText().toString();
        if (a1_v1.length() > 0) {
            d1 = Double.parseDouble(a1_v1);
        }
        if (a1_v2.length() > 0) {
            d2 = Double.parseDouble(a1_v2);
        }
        if (a1_v3.length() > 0) {
            d3 = Double.parseDouble(a1_v3);
        }
        if (a1_v4.length() > 0) {
            d4 = Double.parseDouble(a1_v4);
        }
        // Unlike the sides, an angle is always passed to the model, even when all four of its
        // boxes are empty and every part is 0.0.
        model.setDA(ScaleUtils.transformDegree(
            ((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit4)).getText().toString(),
            d1, d2, d3, d4));
        // The parts are reset so that a value typed for the first angle does not carry over into a
        // part left empty for the second.
        d1 = 0.0;
        d2 = 0.0;
        d3 = 0.0;
        d4 = 0.0;
        a1_v1 = ((EditText) findCachedView(R.id.et_input_value5)).getText().toString();
        a1_v2 = ((EditText) findCachedView(R.id.et_input_value5_1)).getText().toString();
        a1_v3 = ((EditText) findCachedView(R.id.et_input_value5_2)).getText().toString();
        a1_v4 = ((EditText) findCachedView(R.id.et_input_value5_3)).getText().toString();
        if (a1_v1.length() > 0) {
            d1 = Double.parseDouble(a1_v1);
        }
        if (a1_v2.length() > 0) {
            d2 = Double.parseDouble(a1_v2);
        }
        if (a1_v3.length() > 0) {
            d3 = Double.parseDouble(a1_v3);
        }
        if (a1_v4.length() > 0) {
            d4 = Double.parseDouble(a1_v4);
        }
        model.setDB(ScaleUtils.transformDegree(
            ((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit5)).getText().toString(),
            d1, d2, d3, d4));
        // The same reset keeps values from the second angle out of the third.
        d1 = 0.0;
        d2 = 0.0;
        d3 = 0.0;
        d4 = 0.0;
        a1_v1 = ((EditText) findCachedView(R.id.et_input_value6)).getText().toString();
        a1_v2 = ((EditText) findCachedView(R.id.et_input_value6_1)).getText().toString();
        a1_v3 = ((EditText) findCachedView(R.id.et_input_value6_2)).getText().toString();
        a1_v4 = ((EditText) findCachedView(R.id.et_input_value6_3)).getText().toString();
        if (a1_v1.length() > 0) {
            d1 = Double.parseDouble(a1_v1);
        }
        if (a1_v2.length() > 0) {
            d2 = Double.parseDouble(a1_v2);
        }
        if (a1_v3.length() > 0) {
            d3 = Double.parseDouble(a1_v3);
        }
        if (a1_v4.length() > 0) {
            d4 = Double.parseDouble(a1_v4);
        }
        model.setDY(ScaleUtils.transformDegree(
            ((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit6)).getText().toString(),
            d1, d2, d3, d4));
        // Whether the inputs are enough to calculate is decided by the model's check(), and
        // calculate() relies on that answer.
        return model.check();
    }

    /**
     * Layout resource whose ids every findCachedView lookup in this class refers to.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometry_calc_triangle;
    }

    @Override
    public void calculate() {
        boolean read;
        try {
            // A NumberFormatException from any non-numeric box is treated as a failed read, so the
            // user sees the input tip rather than a crash.
            read = readInputs();
        } catch (NumberFormatException e) {
            read = false;
        }
        if (read) {
            // Only runs once check() has passed. A false result here means the model could not
            // solve the triangle from the values given.
            boolean r = model.calc();
            if (r) {
                // The list order sets the display order on the result screen: area, perimeter,
                // inner circle radius, outer circle radius.
                ArrayList<GeometryCalcResultModel> list = new ArrayList<>();
                list.add(new GeometryCalcResultModel("面积=", model.getArea()));
                list.add(new GeometryCalcResultModel("周长=", model.getCircumference()));
                list.add(new GeometryCalcResultModel("内圆半径r=", model.getInternalCircleR()));
                list.add(new GeometryCalcResultModel("外圆半径R=", model.getOuterCircleR()));
                CalcResultActivity.companion.start(this.activity, list, "三角形");
            } else {
                showTip((QMUITopBarLayout) findCachedView(R.id.pu_topbar), "计算失败");
            }
        } else {
            // The tip asks for any three values, at least one of them a side.
            showTip((QMUITopBarLayout) findCachedView(R.id.pu_topbar), "请输入任意三个数值进行计算，必须有一条边的数值");
        }
    }

    /**
     * The clear button empties all fifteen boxes, three sides plus four parts for each of the
     * three angles, but leaves the unit labels unchanged.
     */
    @Override
    public void setupListeners() {
        // Only the three side unit labels go to bindUnitViews. Each angle label gets its own click
        // handler, which passes showDegreePopup the label, the angle's first box and the rows
        // holding its three extra parts.
        bindUnitViews(new TextView[]{
            (QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit1),
            (QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit2),
            (QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit3)});
        ((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit4))
            .setOnClickListener(v ->
                showDegreePopup((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit4),
                    (EditText) findCachedView(R.id.et_input_value4),
                    (LinearLayout) findCachedView(R.id.ll_input4_1),
                    (LinearLayout) findCachedView(R.id.ll_input4_2),
                    (LinearLayout) findCachedView(R.id.ll_input4_3)));

        ((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit5))
            .setOnClickListener(v ->
                showDegreePopup((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit5),
                    (EditText) findCachedView(R.id.et_input_value5),
                    (LinearLayout) findCachedView(R.id.ll_input5_1),
                    (LinearLayout) findCachedView(R.id.ll_input5_2),
                    (LinearLayout) findCachedView(R.id.ll_input5_3)));

        ((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit6))
            .setOnClickListener(v ->
                showDegreePopup((QMUIAlphaTextView) findCachedView(R.id.qtv_input_unit6),
                    (EditText) findCachedView(R.id.et_input_value6),
                    (LinearLayout) findCachedView(R.id.ll_input6_1),
                    (LinearLayout) findCachedView(R.id.ll_input6_2),
                    (LinearLayout) findCachedView(R.id.ll_input6_3)));

        ((QMUITopBarLayout) findCachedView(R.id.pu_topbar))
            .addRightTextButton("清除", R.id.topbar_right_btn).setOnClickListener(v -> {
            ((EditText) findCachedView(R.id.et_input_value1)).setText("");
            ((EditText) findCachedView(R.id.et_input_value2)).setText("");
            ((EditText) findCachedView(R.id.et_input_value3)).setText("");
            ((EditText) findCachedView(R.id.et_input_value4)).setText("");
            ((EditText) findCachedView(R.id.et_input_value5)).setText("");
            ((EditText) findCachedView(R.id.et_input_value6)).setText("");
            ((EditText) findCachedView(R.id.et_input_value4_1)).setText("");
            ((EditText) findCachedView(R.id.et_input_value4_2)).setText("");
            ((EditText) findCachedView(R.id.et_input_value4_3)).setText("");
            ((EditText) findCachedView(R.id.et_input_value5_1)).setText("");
            ((EditText) findCachedView(R.id.et_input_value5_2)).setText("");
            ((EditText) findCachedView(R.id.et_input_value5_3)).setText("");
            ((EditText) findCachedView(R.id.et_input_value6_1)).setText("");
            ((EditText) findCachedView(R.id.et_input_value6_2)).setText("");
            ((EditText) findCachedView(R.id.et_input_value6_3)).setText("");
        });
    }

    /**
     * Looks up a view by id, caching the result for later calls.
     */
    public View findCachedView(int id) {
        // The map is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A lookup that returns null is stored, but since a null entry fails this test, that id is
        // looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
