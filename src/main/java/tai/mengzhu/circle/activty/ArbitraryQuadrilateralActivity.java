/*
 * Computes the area of a quadrilateral from one of two input sets chosen by a radio group, then
 * opens the result screen. The radio listener sets the model's type and shows the matching input
 * block, and readInputs later reads only the fields of that type, converting each through
 * ScaleUtils with the unit label shown beside it. calculate, called from the base class's calc
 * button, runs readInputs, then model.check and model.calc in order, and reports either the area
 * or a tip on the top bar. Views are looked up through findCachedView, which caches them by id.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import com.triangle.calculator.R.id;
import tai.mengzhu.circle.entity.ArbitraryQuadrilateralModel;
import tai.mengzhu.circle.entity.GeometryCalcResultModel;
import tai.mengzhu.circle.entity.ScaleUtils;

public final class ArbitraryQuadrilateralActivity extends BaseCalcActivity {

    /**
     * Lazily created map from view id to the view found for it; only findCachedView fills it.
     */
    private HashMap viewCache;
    /**
     * Holds the inputs and the computed area; its type, set by the radio listener, decides which
     * fields readInputs reads. It is created once per activity, so values persist between
     * calculations unless cleared.
     */
    private ArbitraryQuadrilateralModel model = new ArbitraryQuadrilateralModel();

    /**
     * Static accessor that lets the anonymous radio listener reach the model of its enclosing
     * activity.
     */
    public static final ArbitraryQuadrilateralModel getModel(ArbitraryQuadrilateralActivity activity) {
        return activity.model;
    }

    /**
     * Rebuilds the model from the inputs of the current type and returns model.check(). Empty
     * fields stay unset after clear(), and a non-numeric field throws NumberFormatException out to
     * calculate().
     */
    private boolean readInputs() {
        // Clearing first stops values from an earlier run, or from the other input type, from
        // leaking into this calculation.
        model.clear();
        switch (model.getType()) {
            case 1: {
                // An empty field is skipped rather than parsed. Non-empty text that is not a
                // number makes Double.parseDouble throw NumberFormatException, which calculate()
                // catches to show the input tip.
                String input1 = ((EditText) this.findCachedView(id.et_input_value1)).getText().toString();
                if (input1.length() > 0) {
                    QMUIAlphaTextView unit1 = (QMUIAlphaTextView) this.findCachedView(id.qtv_input_unit1);
                    Intrinsics.checkNotNullExpressionValue(unit1, "qtv_input_unit1");
                    String unitStr1 = unit1.getText().toString();
                    // The label's current text, as last picked in the unit popup, selects the
                    // conversion that transformM applies to the typed number.
                    model.setD1(ScaleUtils.transformM(unitStr1, Double.parseDouble(input1)));
                }

                String input2 = ((EditText) this.findCachedView(id.et_input_value2)).getText().toString();
                if (input2.length() > 0) {
                    QMUIAlphaTextView unit2 = (QMUIAlphaTextView) this.findCachedView(id.qtv_input_unit2);
                    Intrinsics.checkNotNullExpressionValue(unit2, "qtv_input_unit2");
                    String unitStr2 = unit2.getText().toString();
                    model.setH1(ScaleUtils.transformM(unitStr2, Double.parseDouble(input2)));
                }

                String input3 = ((EditText) this.findCachedView(id.et_input_value3)).getText().toString();
                if (input3.length() > 0) {
                    QMUIAlphaTextView unit3 = (QMUIAlphaTextView) this.findCachedView(id.qtv_input_unit3);
                    Intrinsics.checkNotNullExpressionValue(unit3, "qtv_input_unit3");
                    String unitStr3 = unit3.getText().toString();
                    model.setH2(ScaleUtils.transformM(unitStr3, Double.parseDouble(input3)));
                }
                break;
            }
            // Type 2 and any other type value share this branch, so an unknown type reads the
            // second input set.
            case 2 :
            default: {
                String input4 = ((EditText) this.findCachedView(id.et_input_value4)).getText().toString();
                if (input4.length() > 0) {
                    QMUIAlphaTextView unit4 = (QMUIAlphaTextView) this.findCachedView(id.qtv_input_unit4);
                    Intrinsics.checkNotNullExpressionValue(unit4, "qtv_input_unit4");
                    String unitStr = unit4.getText().toString();
                    model.setD1(ScaleUtils.transformM(unitStr, Double.parseDouble(input4)));
                }

                String input5 = ((EditText) this.findCachedView(id.et_input_value5)).getText().toString();
                if (input5.length() > 0) {
                    QMUIAlphaTextView unit5 = (QMUIAlphaTextView) this.findCachedView(id.qtv_input_unit5);
                    Intrinsics.checkNotNullExpressionValue(unit5, "qtv_input_unit5");
                    String unitStr = unit5.getText().toString();
                    model.setD2(ScaleUtils.transformM(unitStr, Double.parseDouble(input5)));
                }

                // The angle comes in up to four parts: the single field, and three extra fields
                // shown when the third degree unit is picked. Hidden fields keep whatever text
                // they last had and are still read here.
                String input6 = ((EditText) this.findCachedView(id.et_input_value6)).getText().toString();
                String input6_1 = ((EditText) this.findCachedView(id.et_input_value6_1)).getText().toString();
                String input6_2 = ((EditText) this.findCachedView(id.et_input_value6_2)).getText().toString();
                String input6_3 = ((EditText) this.findCachedView(id.et_input_value6_3)).getText().toString();

                // Each empty part counts as 0, so parts "30", "", "", "" give
                // transformDegree(label, 30.0, 0.0, 0.0, 0.0).
                double d1 = 0.0D;
                if (input6.length() > 0) {
                    d1 = Double.parseDouble(input6);
                }
                double d2 = 0.0D;
                if (input6_1.length() > 0) {
                    d2 = Double.parseDouble(input6_1);
                }
                double d3 = 0.0D;
                if (input6_2.length() > 0) {
                    d3 = Double.parseDouble(input6_2);
                }
                double d4 = 0.0D;
                if (input6_3.length() > 0) {
                    d4 = Double.parseDouble(input6_3);
                }

                // Unlike the length fields, the unit label is read even when every part is empty,
                // so the angle is always set on the model.
                QMUIAlphaTextView unit6 = (QMUIAlphaTextView) this.findCachedView(id.qtv_input_unit6);
                Intrinsics.checkNotNullExpressionValue(unit6, "qtv_input_unit6");
                String unitStr6 = unit6.getText().toString();
                model.setD(ScaleUtils.transformDegree(unitStr6, d1, d2, d3, d4));
                break;
            }
        }
        // The model's own check decides whether calculate goes on to run calc().
        return this.model.check();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometry_calc_arbitrary_quadrilateral;
    }

    /**
     * Entry point for the calc button. It shows one tip for unreadable or rejected input and
     * another when calc() fails.
     */
    @Override
    public void calculate() {
        boolean read;
        try {
            read = readInputs();
        } catch (NumberFormatException e) {
            read = false;
        }
        if (read) {
            if (model.calc()){
                // The list holds one labelled area value and is passed with the title to
                // CalcResultActivity; the return ends the method once that screen has been
                // started.
                ArrayList results = new ArrayList();
                results.add(new GeometryCalcResultModel("面积=", model.getArea()));
                CalcResultActivity.companion.start(this.context, results, "四边形");
                return;
            } else {
                showTip((QMUITopBarLayout) this.findCachedView(id.topBar), "计算失败");
            }
        } else {
            showTip((QMUITopBarLayout) this.findCachedView(id.topBar), "输入值不能为空");
        }
    }

    /**
     * Called once from BaseCalcActivity.initViews; it wires the type switch, the unit popups and
     * the clear button.
     */
    @Override
    public void setupListeners() {
        ((RadioGroup) findCachedView(id.rg_calc_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known radio ids change state; any other checked id leaves both the
                // type and the visibility unchanged.
                switch (checkedId) {
                    case R.id.rb_calc_type1:
                        getModel(ArbitraryQuadrilateralActivity.this).setType(1);
                        LinearLayout llTypeInput1 = (LinearLayout) findCachedView(id.ll_type_input1);
                        Intrinsics.checkNotNullExpressionValue(llTypeInput1, "ll_type_input1");
                        llTypeInput1.setVisibility(View.VISIBLE);
                        LinearLayout llTypeInput2 = (LinearLayout) findCachedView(id.ll_type_input2);
                        Intrinsics.checkNotNullExpressionValue(llTypeInput2, "ll_type_input2");
                        llTypeInput2.setVisibility(View.GONE);
                        break;

                    case R.id.rb_calc_type2:
                        getModel(ArbitraryQuadrilateralActivity.this).setType(2);
                        LinearLayout llTypeInput1i = (LinearLayout) findCachedView(id.ll_type_input1);
                        Intrinsics.checkNotNullExpressionValue(llTypeInput1i, "ll_type_input1");
                        llTypeInput1i.setVisibility(View.GONE);
                        LinearLayout llTypeInput2i = (LinearLayout) findCachedView(id.ll_type_input2);
                        Intrinsics.checkNotNullExpressionValue(llTypeInput2i, "ll_type_input2");
                        llTypeInput2i.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Units 1 to 5 are length labels, each bound through UnitClickListener to the plain length
        // list; unit 6 is an angle and gets its own degree popup below.
        TextView[] unitViews = new TextView[]{(QMUIAlphaTextView) findCachedView(id.qtv_input_unit1),
                (QMUIAlphaTextView) findCachedView(id.qtv_input_unit2),
                (QMUIAlphaTextView) findCachedView(id.qtv_input_unit3),
                (QMUIAlphaTextView) findCachedView(id.qtv_input_unit4),
                (QMUIAlphaTextView) findCachedView(id.qtv_input_unit5)};

        this.bindUnitViews(unitViews);

        ((QMUIAlphaTextView) findCachedView(id.qtv_input_unit6)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The popup receives the single-value field and the three extra rows so it can
                // swap between them when the unit changes.
                QMUIAlphaTextView unit6 = (QMUIAlphaTextView) findCachedView(id.qtv_input_unit6);
                Intrinsics.checkNotNullExpressionValue(unit6, "qtv_input_unit6");
                EditText input6 = (EditText) findCachedView(id.et_input_value6);
                Intrinsics.checkNotNullExpressionValue(input6, "et_input_value6");
                LinearLayout input6_1 = (LinearLayout) findCachedView(id.ll_input6_1);
                Intrinsics.checkNotNullExpressionValue(input6_1, "ll_input6_1");
                LinearLayout input6_2 = (LinearLayout) findCachedView(id.ll_input6_2);
                Intrinsics.checkNotNullExpressionValue(input6_2, "ll_input6_2");
                LinearLayout input6_3 = (LinearLayout) findCachedView(id.ll_input6_3);
                Intrinsics.checkNotNullExpressionValue(input6_3, "ll_input6_3");
                showDegreePopup(unit6, input6, input6_1, input6_2, input6_3);
            }
        });

        ((QMUITopBarLayout) findCachedView(id.topBar)).addRightTextButton("清除", R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    // Clearing empties all nine text fields but leaves the unit labels, the chosen
                    // type and the model as they were.
                    @Override
                    public final void onClick(View it) {
                        ((EditText) findCachedView(id.et_input_value1)).setText("");
                        ((EditText) findCachedView(id.et_input_value2)).setText("");
                        ((EditText) findCachedView(id.et_input_value3)).setText("");
                        ((EditText) findCachedView(id.et_input_value4)).setText("");
                        ((EditText) findCachedView(id.et_input_value5)).setText("");
                        ((EditText) findCachedView(id.et_input_value6)).setText("");
                        ((EditText) findCachedView(id.et_input_value6_1)).setText("");
                        ((EditText) findCachedView(id.et_input_value6_2)).setText("");
                        ((EditText) findCachedView(id.et_input_value6_3)).setText("");
                    }
                });
    }

    /**
     * Returns the view for an id and caches it on the first lookup. A missing id stores null, and
     * a null entry reads the same as no entry, so findViewById runs again on every later request
     * for that id.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
