/*
 * Length unit conversion screen: a number typed into the input field is taken in the source unit
 * chosen from one popup and shown converted into the target units chosen from a second popup. The
 * items list is owned here but shared with MeasuringAdapetr, so updateItems rebuilds it in place
 * and the adapter must be notified afterwards. unitIndex decides which rows exist (0 for every
 * unit, 1 to 9 for a single one), unit is the source unit, and recalculate pushes the parsed input
 * and that unit into the adapter. Views are looked up once through findCachedView and reused by
 * every listener.
 */
package tai.mengzhu.circle.activty;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.triangle.calculator.R;

import java.util.ArrayList;
import java.util.HashMap;

import tai.mengzhu.circle.guide.AreaUnitSet;
import tai.mengzhu.circle.guide.DensityUtils;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.MeasuringAdapetr;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.namemolde;
import tai.mengzhu.circle.view.DividerItemDecoration;

/**
 * 功能：长度单位换算
 */
public final class LghsActivity extends AdActivity {

    /**
     * Rows shown by the adapter; this same list object is handed to the adapter below, so it
     * starts empty and only fills once updateItems runs.
     */
    private final ArrayList<namemolde> items = new ArrayList<>();
    /**
     * Source unit of the typed value, replaced by the source popup; LG_KM is what that popup's
     * position 0 selects.
     */
    private AreaUnitSet.Unit unit = AreaUnitSet.Unit.LG_KM;
    private final MeasuringAdapetr adapter = new MeasuringAdapetr(items);
    /**
     * Most recently shown popup, shared by both label popups so whichever one is open can be
     * dismissed from its own item click.
     */
    private QMUIPopup popup;
    /**
     * Selection in the target popup: 0 means all nine units and 1 to 9 mean one unit each,
     * matching the cases of updateItems.
     */
    private int unitIndex;
    /**
     * Lazily created map from view id to the view found for it, filled by findCachedView.
     */
    private HashMap viewCache;

    /**
     * These static accessors let the anonymous listeners below read and write the activity's
     * fields through an explicit instance.
     */
    public static final BaseActivity getBaseActivity(LghsActivity activity) {
        return activity.baseActivity;
    }

    public static final QMUIPopup getPopup(LghsActivity activity) {
        return activity.popup;
    }

    public static final void setPopup(
            LghsActivity activity, QMUIPopup popup) {
        activity.popup = popup;
    }

    public static final void setUnitIndex(
            LghsActivity activity, int unitIndex) {
        activity.unitIndex = unitIndex;
    }

    public static final void setUnit(LghsActivity activity,
                                     AreaUnitSet.Unit unit) {
        activity.unit = unit;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lghs;
    }

    @Override
    protected void initViews() {
        // The back button closes the screen.
        View view = this.findCachedView(R.id.top_bar);
        ((QMUITopBarLayout) view).addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        LghsActivity.this.finish();
                    }
                });
        view = this.findCachedView(R.id.top_bar);
        ((QMUITopBarLayout) view).setTitle("长度转换");
        View adContainer = this.findCachedView(R.id.ad_container);
        View banner = this.findViewById(R.id.bannerView2);
        // The inherited showBanner gets the ad container and the banner view found in this layout.
        this.showBanner((FrameLayout) adContainer, (ViewGroup) banner);
        view = this.findCachedView(R.id.rv);
        ((RecyclerView) view)
                .setLayoutManager(new LinearLayoutManager(
                        this.baseActivity));
        view = this.findCachedView(R.id.rv);
        ((RecyclerView) view).setAdapter(this.adapter);
        // Hands the default source unit to the adapter before anything is typed.
        this.adapter.setUnit(this.unit);
        // Divider height is 0.5 dp converted to pixels, drawn in white.
        view = this.findCachedView(R.id.rv);
        ((RecyclerView) view)
                .addItemDecoration(new DividerItemDecoration(
                        this.baseActivity, 0, DensityUtils.dp2px(this.baseActivity, 0.5F),
                        this.getResources()
                                .getColor(R.color.white)));
        // Target-unit picker: its list puts an all-units entry at position 0 ahead of the nine
        // units, so each position equals the unitIndex case it selects.
        view = this.findCachedView(R.id.tv_mb);
        ((TextView) view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add("全部单位 ");
                list.add("千米（km）");
                list.add("米（m）");
                list.add("分米（dm）");
                list.add("厘米（cm）");
                list.add("毫米（mm）");
                list.add("微米（um）");
                list.add("纳米（nm）");
                list.add("英寸（inch）");
                list.add("英尺（ft）");
                ArrayAdapter adapter = new ArrayAdapter(LghsActivity.getBaseActivity(LghsActivity.this),
                        R.layout.simple_list_item, list);
                // The clicked position indexes the same list that labels the popup, so the label
                // text and the stored index always agree.
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Closes the popup this list belongs to, if one is stored.
                        QMUIPopup it = LghsActivity.getPopup(LghsActivity.this);
                        if (it != null) {
                            it.dismiss();
                        }

                        // Rows are rebuilt for the new index, the label shows the chosen text,
                        // then recalculate refreshes values; the final notify is still needed
                        // because recalculate does nothing when the input is empty.
                        LghsActivity.setUnitIndex(LghsActivity.this, position);
                        LghsActivity.this.updateItems();
                        View label = LghsActivity.this.findCachedView(R.id.tv_mb);
                        ((TextView) label).setText(list.get(position));
                        LghsActivity.this.recalculate();
                        LghsActivity.this.getAdapter().notifyDataSetChanged();
                    }
                };
                // Popup is 150 by 300 dp and anchored to the clicked label; the reference is kept so
                // the item click can close it.
                LghsActivity.setPopup(LghsActivity.this,
                        QMUIPopups.listPopup(LghsActivity.getBaseActivity(LghsActivity.this),
                                        QMUIDisplayHelper.dp2px(getBaseActivity(LghsActivity.this), 150),
                                        QMUIDisplayHelper.dp2px(LghsActivity.getBaseActivity(LghsActivity.this), 300), adapter, listener)
                                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                                .shadow(true)
                                .offsetYIfTop(QMUIDisplayHelper.dp2px(LghsActivity.getBaseActivity(LghsActivity.this), 5))
                                .skinManager(QMUISkinManager.defaultInstance(LghsActivity.getBaseActivity(LghsActivity.this)))
                                .onDismiss(LghsActivity.UnitDismissListener.INSTANCE)
                                .show(v));

            }
        });
        // Source-unit picker: nine entries with no all-units row, so positions 0 to 8 map straight
        // onto the unit switch below.
        view = this.findCachedView(R.id.tv_dqdw);
        ((TextView) view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ArrayList<String> list = new ArrayList<>();
                list.add("千米（km）");
                list.add("米（m）");
                list.add("分米（dm）");
                list.add("厘米（cm）");
                list.add("毫米（mm）");
                list.add("微米（um）");
                list.add("纳米（nm）");
                list.add("英寸（inch）");
                list.add("英尺（ft）");
                ArrayAdapter adapter = new ArrayAdapter(LghsActivity.getBaseActivity(LghsActivity.this),
                        R.layout.simple_list_item, list);
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        QMUIPopup it = LghsActivity.getPopup(LghsActivity.this);
                        if (it != null) {
                            it.dismiss();
                        }

                        View label = LghsActivity.this.findCachedView(R.id.tv_dqdw);
                        ((TextView) label).setText(list.get(position));
                        // Positions follow the list order above, for example picking position 3
                        // sets LG_CM as the source unit.
                        switch (position) {
                            case 0:
                                LghsActivity.setUnit(LghsActivity.this, AreaUnitSet.Unit.LG_KM);
                                break;
                            case 1:
                                LghsActivity.setUnit(LghsActivity.this, AreaUnitSet.Unit.LG_M);
                                break;
                            case 2:
                                LghsActivity.setUnit(LghsActivity.this, AreaUnitSet.Unit.LG_Dm);
                                break;
                            case 3:
                                LghsActivity.setUnit(LghsActivity.this, AreaUnitSet.Unit.LG_CM);
                                break;
                            case 4:
                                LghsActivity.setUnit(LghsActivity.this, AreaUnitSet.Unit.LG_MM);
                                break;
                            case 5:
                                LghsActivity.setUnit(LghsActivity.this, AreaUnitSet.Unit.LG_UM);
                                break;
                            case 6:
                                LghsActivity.setUnit(LghsActivity.this, AreaUnitSet.Unit.LG_NM);
                                break;
                            case 7:
                                LghsActivity.setUnit(LghsActivity.this, AreaUnitSet.Unit.LG_INCH);
                                break;
                            case 8:
                                LghsActivity.setUnit(LghsActivity.this, AreaUnitSet.Unit.LG_INC);
                        }

                        // recalculate hands the new unit to the adapter only when the input is
                        // non-empty; updateItems then rebuilds rows for the unchanged unitIndex.
                        LghsActivity.this.recalculate();
                        LghsActivity.this.updateItems();
                    }
                };
                LghsActivity.setPopup(LghsActivity.this,
                        QMUIPopups.listPopup(LghsActivity.getBaseActivity(LghsActivity.this),
                                        QMUIDisplayHelper.dp2px(getBaseActivity(LghsActivity.this), 150),
                                        QMUIDisplayHelper.dp2px(LghsActivity.getBaseActivity(LghsActivity.this), 300), adapter, listener)
                                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                                .shadow(true)
                                .offsetYIfTop(QMUIDisplayHelper.dp2px(LghsActivity.getBaseActivity(LghsActivity.this), 5))
                                .skinManager(QMUISkinManager.defaultInstance(LghsActivity.getBaseActivity(LghsActivity.this)))
                                .onDismiss(LghsActivity.ScaleDismissListener.INSTANCE)
                                .show(it));

            }
        });
        // Every edit of the input reconverts it.
        view = this.findCachedView(R.id.edinput);
        ((EditText) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text rebuilds rows and converts; clearing the field resets the adapter
                // value to 0 while keeping the current rows and unit.
                if (!TextUtils.isEmpty(s)) {
                    LghsActivity.this.updateItems();
                    LghsActivity.this.recalculate();
                } else {
                    LghsActivity.this.getAdapter().setValue(0.0D);
                    LghsActivity.this.getAdapter().notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Returns the view for id, calling findViewById only on the first request; a null result is
     * stored but looked up again next time because get then returns null.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Exposes the adapter so the listeners can set its value and notify it.
     */
    public final MeasuringAdapetr getAdapter() {
        return this.adapter;
    }

    /**
     * Rebuilds the shared list in place rather than replacing it, because the adapter holds this
     * same list; callers must notify the adapter for the change to show. For example unitIndex 4
     * leaves a single LG_CM row and 0 gives all nine, while an index outside 0 to 9 leaves the
     * list empty.
     */
    public final void updateItems() {
        this.items.clear();
        switch (this.unitIndex) {
            case 0:
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_KM));
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_M));
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_Dm));
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_CM));
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_MM));
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_UM));
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_NM));
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_INCH));
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_INC));
                break;
            case 1:
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_KM));
                break;
            case 2:
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_M));
                break;
            case 3:
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_Dm));
                break;
            case 4:
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_CM));
                break;
            case 5:
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_MM));
                break;
            case 6:
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_UM));
                break;
            case 7:
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_NM));
                break;
            case 8:
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_INCH));
                break;
            case 9:
                this.items.add(new namemolde(AreaUnitSet.Unit.LG_INC));
        }

    }

    /**
     * Does nothing on empty input; otherwise parses the text as a double, for example "2.5" gives
     * 2.5, then sets value and current unit on the adapter before a single notify.
     */
    public final void recalculate() {
        View view = this.findCachedView(R.id.edinput);
        if (!TextUtils.isEmpty(((EditText) view).getText())) {
            view = this.findCachedView(R.id.edinput);
            double value;
            try {
                value = Double.parseDouble(((EditText) view).getText().toString());
            } catch (NumberFormatException e) {
                // partial input such as "." or "-" is not a number yet
                return;
            }
            this.adapter.setValue(value);
            this.adapter.setUnit(this.unit);
            this.adapter.notifyDataSetChanged();
        }

    }

    /**
     * No-op dismiss callback for the source popup, created once in the static block and shared
     * through INSTANCE.
     */
    private static final class ScaleDismissListener implements PopupWindow.OnDismissListener {
        public static final ScaleDismissListener INSTANCE;

        @Override
        public final void onDismiss() {
        }

        static {
            ScaleDismissListener listener = new ScaleDismissListener();
            INSTANCE = listener;
        }
    }

    /**
     * The same no-op dismiss callback, used by the target popup.
     */
    private static final class UnitDismissListener implements PopupWindow.OnDismissListener {
        public static final UnitDismissListener INSTANCE;

        @Override
        public final void onDismiss() {
        }

        static {
            UnitDismissListener listener = new UnitDismissListener();
            INSTANCE = listener;
        }
    }
}
