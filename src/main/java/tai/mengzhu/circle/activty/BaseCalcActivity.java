/*
 * Shared base for the geometry calculator screens. initViews reads the GeometryCalcTypeModel that
 * Launcher.start put in the "Model" extra, titles the top bar and adds a back button. It then
 * calls the subclass's setupListeners and makes the calc button hide the keyboard and call
 * calculate. Subclasses attach unit labels through bindUnitViews or showDegreePopup, and each
 * popup shown is kept in the popup field so its item listener can dismiss it through getPopup.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.triangle.calculator.R;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.GeometryCalcTypeModel;
import tai.mengzhu.circle.entity.ScaleUtils;

public abstract class BaseCalcActivity extends AdActivity {
    /**
     * Model received in the launching intent; its title is shown on the top bar.
     */
    private GeometryCalcTypeModel typeModel;
    /**
     * The most recently shown unit or degree popup; both popup methods set it, and their item
     * listeners read it back.
     */
    private QMUIPopup popup;

    /**
     * Throws if no popup has been stored yet. Item listeners call this only after show has
     * returned and its popup has been assigned.
     */
    public static final QMUIPopup getPopup(BaseCalcActivity activity) {
        QMUIPopup popup2 = activity.popup;
        if (popup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPopup");
            throw null;
        }
        return popup2;
    }

    public abstract void calculate();

    public abstract void setupListeners();

    /**
     * Single shared instance used to open the screen that matches a chosen calculator type.
     */
    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {

        /**
         * Picks the activity class by the model's title and passes the model under the "Model" key
         * that initViews reads. A null context, or a title matching none of the four cases, starts
         * nothing.
         */
        public final void start(Context context, GeometryCalcTypeModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            if (context == null) {
                return;
            }
            switch (model.getTitle()) {
                case "圆形" :
                    AnkoInternals.internalStartActivity(context, CircularActivity.class, new Pair[]{TuplesKt.to("Model", model)});
                    break;

                case "三角形" :
                    AnkoInternals.internalStartActivity(context, TriangleActivity.class, new Pair[]{TuplesKt.to("Model", model)});
                    break;

                case "正多边形" :
                    AnkoInternals.internalStartActivity(context, RegularPolygonActivity.class, new Pair[]{TuplesKt.to("Model", model)});
                    break;

                case "四边形":
                    AnkoInternals.internalStartActivity(context, ArbitraryQuadrilateralActivity.class, new Pair[]{TuplesKt.to("Model", model)});
                    break;
            }
        }

        private Launcher() {
        }

        /**
         * Public constructor whose marker argument is unused; it delegates to the private one, and
         * the static launcher field is built with it.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Gives each label its own listener that holds that label, so a click opens the length unit
     * list for exactly that view.
     */
    protected final void bindUnitViews(TextView... textViews) {
        Intrinsics.checkNotNullParameter(textViews, "textViews");
        TextView[] results = textViews;
        for (TextView result : results) {
            result.setOnClickListener(new UnitClickListener(result, this));
        }
    }

    // Bit 2 of the mask means the type was omitted and falls back to 0.
    public static void showUnitPopupDefault(BaseCalcActivity activity, TextView textView, int type, int mask, Object obj) {
        // A non-null last argument is rejected outright; UnitClickListener always passes null.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showUnitM");
        }
        if ((mask & 2) != 0) {
            type = 0;
        }
        activity.showUnitPopup(textView, type);
    }

    /**
     * Lists the degree units under the label. Picking one writes it to the label and switches
     * between showing edit and showing the three part rows.
     */
    protected final void showDegreePopup(final TextView textView, final EditText edit, final LinearLayout layout1,
                                         final LinearLayout layout2, final LinearLayout layout3) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(edit, "edit");
        Intrinsics.checkNotNullParameter(layout1, "layout1");
        Intrinsics.checkNotNullParameter(layout2, "layout2");
        Intrinsics.checkNotNullParameter(layout3, "layout3");
        // The adapter and the label both use ScaleUtils.unitDegree, so the clicked position
        // indexes the same text the list showed.
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.item_calc_unit, ScaleUtils.unitDegree);
        QMUIPopup popup = QMUIPopups.listPopup(context,
                QMUIDisplayHelper.dp2px(context, 55),
                QMUIDisplayHelper.dp2px(context, 140), adapter, new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View it, int position, long id) {
                        BaseCalcActivity.getPopup(BaseCalcActivity.this).dismiss();
                        textView.setText(ScaleUtils.unitDegree[position]);

                        // The third degree unit is entered through three separate fields.
                        if (position == 2){
                            edit.setVisibility(View.GONE);
                            layout1.setVisibility(View.VISIBLE);
                            layout2.setVisibility(View.VISIBLE);
                            layout3.setVisibility(View.VISIBLE);
                        } else {
                            edit.setVisibility(View.VISIBLE);
                            layout1.setVisibility(View.GONE);
                            layout2.setVisibility(View.GONE);
                            layout3.setVisibility(View.GONE);
                        }
                    }
                });

        // Styling matches showUnitPopup: the same offsets and grow animation, a shadow, no arrow
        // and zero corner radius.
        popup.skinManager(QMUISkinManager.defaultInstance(context));
        popup.offsetX(QMUIDisplayHelper.dp2px(context, 5));
        popup.offsetYIfBottom(-QMUIDisplayHelper.dp2px(context, 12));
        popup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        popup.shadow(true);
        popup.arrow(false);
        popup.radius(0);
        // show returns the popup, which is stored so the item listener can dismiss it.
        this.popup = popup.show(textView);
        Intrinsics.checkNotNullExpressionValue(this.popup, "QMUIPopups.listPopup(\n  …          .show(textView)");
    }

    /**
     * The type selects the list: 1 gives square units, 2 gives cube units, and anything else gives
     * length units, so UnitClickListener's 0 gives unitM.
     */
    protected final void showUnitPopup(final TextView textView, int type) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        String[] units;

        switch (type) {
            case 1:
                units = ScaleUtils.unitSquareM;
                break;
            case 2:
                units = ScaleUtils.unitCubeM;
                break;
            default:
                units = ScaleUtils.unitM;
        }

        // The listener reads the chosen array through this local. The adapter shows the same
        // array, so the clicked position indexes it directly.
        String[] finalUnits = units;
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.item_calc_unit, units);
        QMUIPopup popup = QMUIPopups.listPopup(context,
                QMUIDisplayHelper.dp2px(context, 55),
                QMUIDisplayHelper.dp2px(context, 140), adapter, new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View it, int position, long id) {
                        BaseCalcActivity.getPopup(BaseCalcActivity.this).dismiss();
                        textView.setText(finalUnits[position]);
                    }
                });

        popup.skinManager(QMUISkinManager.defaultInstance(context));
        popup.offsetX(QMUIDisplayHelper.dp2px(context, 5));
        popup.offsetYIfBottom(-QMUIDisplayHelper.dp2px(context, 12));
        popup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        popup.shadow(true);
        popup.arrow(false);
        popup.radius(0);
        this.popup = popup.show(textView);
        Intrinsics.checkNotNullExpressionValue(this.popup, "QMUIPopups.listPopup(\n  …          .show(textView)");
    }

    @Override
    protected void initViews() {
        // Without the model extra the screen closes at once and no listeners are wired.
        Parcelable param = getIntent().getParcelableExtra("Model");
        if (param == null){
            finish();
            return;
        }
        typeModel = (GeometryCalcTypeModel) param;

        QMUITopBarLayout topBar = (QMUITopBarLayout) findViewById(R.id.topBar);
        if (topBar != null){
            topBar.setTitle(typeModel.getTitle());
        }

        if (topBar != null){
            ImageButton imgBtn = topBar.addLeftBackImageButton();
            if (imgBtn != null) {
                imgBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                });
            }
        }
        if (topBar != null) {
            topBar.e(Color.parseColor("#BFBFBF"));
        }

        // Subclass wiring runs after the top bar is set up and before the calc button gets its
        // listener.
        setupListeners();

        QMUIAlphaTextView qtvCalc = (QMUIAlphaTextView) findViewById(R.id.qib_calc);
        if (qtvCalc != null){
            qtvCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The keyboard is hidden before the calculation.
                    QMUIKeyboardHelper.hideKeyboard(view);
                    calculate();
                }
            });
        }

    }

}
