/*
 * Shows a typed area value in a list of area-unit rows. A MeasuringAdapetr draws one row per entry
 * in items, and fillItems picks those rows from unitIndex. Two popup pickers change state: tv_mb
 * sets unitIndex and so which rows appear, and tv_dqdw sets unit, which is passed to the adapter
 * with the value. Each edit of the input field rebuilds the rows and pushes the parsed value. Both
 * pickers share the popup field, so an item click can dismiss whichever popup is open, and view
 * lookups go through a per-activity cache.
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

public final class MjdwhsActivity extends AdActivity {
   /**
    * Most recently shown picker popup, shared by both pickers. It is null until the first picker
    * opens, and each item click dismisses it before acting.
    */
   private  QMUIPopup popup;

    /**
     * Position chosen in the tv_mb picker: 0 means all units and 1 to 10 mean one unit each. It
     * defaults to 0, so the first fillItems lists every unit.
     */
    private int unitIndex;
    /**
     * Row data backing the adapter. fillItems clears and refills it in place, so the adapter keeps
     * holding the same list instance.
     */
    private final ArrayList<namemolde> items = new ArrayList<>();

    /**
     * Unit handed to the adapter with the value. It starts as AR_KM, matching position 0 of the
     * tv_dqdw picker, and reaches the adapter only here in initViews or through updateResult.
     */
    private AreaUnitSet.Unit unit= AreaUnitSet.Unit.AR_KM;

    /**
     * Id-to-view map for findCachedView, created lazily on the first lookup.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mjdwhs;
    }


    /**
     * Wires the top bar, banner, result list, both pickers and the input listener. The list starts
     * empty because items is filled only on the first input change or picker choice.
     */
    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MjdwhsActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("面积转换");
        showBanner((FrameLayout) findCachedView(R.id.bannerView), (ViewGroup) findViewById(R.id.bannerView2));
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        recyclerView.setAdapter(adapter);
        // Gives the adapter the starting unit before any value is entered.
        adapter.setUnit(unit);
        ((RecyclerView) findCachedView(R.id.rv)).addItemDecoration(new DividerItemDecoration(this.activity, 0, DensityUtils.dp2px(this.activity, 0.5F), getResources().getColor(R.color.white)));
        ((TextView) findCachedView(R.id.tv_mb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Position 0 is the all-units entry, so list positions line up with the cases in
                // fillItems; for example, position 3 selects case 3, which shows a single row.
                ArrayList<String> list = new ArrayList<>();
                list.add("全部单位 ");
                list.add("平方千米（k㎡）");
                list.add("平方米（㎡）");
                list.add("平方分米（d㎡）");
                list.add("平方厘米（c㎡）");
                list.add("平方毫米（m㎡）");
                list.add("亩（公亩）");
                list.add("顷（ha）");
                list.add("英亩（acre）");
                list.add("平方英里（sq.mi）");
                list.add("平方英尺（sq.ft）");
                ArrayAdapter adapter = new ArrayAdapter(getActivity(MjdwhsActivity.this), R.layout.simple_list_item, list);
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView parent, View view, int position, long id) {
                        QMUIPopup currentPopup = MjdwhsActivity.getPopup(MjdwhsActivity.this);
                        if (currentPopup != null) {
                            currentPopup.dismiss();
                        }
                        // Order matters here: unitIndex must be set before fillItems rebuilds the
                        // rows, and the rows must exist before updateResult and the refresh draw
                        // them.
                        MjdwhsActivity.setUnitIndex(MjdwhsActivity.this, position);
                        MjdwhsActivity.this.fillItems();
                        TextView textView = (TextView) MjdwhsActivity.this.findCachedView(R.id.tv_mb);
                        textView.setText(list.get(position));
                        MjdwhsActivity.this.updateResult();
                        // Needed when the input is empty, because updateResult then returns
                        // without notifying the adapter of the new rows.
                        MjdwhsActivity.this.getAdapter().notifyDataSetChanged();
                    }
                };
                MjdwhsActivity activity = MjdwhsActivity.this;
                // The popup is 150 by 300 dp, and the same sizing is used by both pickers.
                QMUIPopup builder = QMUIPopups.listPopup(getActivity(MjdwhsActivity.this), QMUIDisplayHelper.dp2px(getActivity(MjdwhsActivity.this), 150), QMUIDisplayHelper.dp2px(getActivity(MjdwhsActivity.this), 300), adapter, listener);
                builder.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                builder.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                builder.shadow(true);
                builder.offsetYIfTop(QMUIDisplayHelper.dp2px(getActivity(MjdwhsActivity.this), 5));
                builder.skinManager(QMUISkinManager.defaultInstance(getActivity(MjdwhsActivity.this)));
                builder.onDismiss(UnitPopupDismiss.INSTANCE);
                setPopup(activity, builder.show(view));
            }
        });
        ((TextView) findCachedView(R.id.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Ten entries with no all-units item, so position p maps to case p of the switch
                // below; position 0 picks AR_KM.
                ArrayList<String> list = new ArrayList<>();
                list.add("平方千米（k㎡）");
                list.add("平方米（㎡）");
                list.add("平方分米（d㎡）");
                list.add("平方厘米（c㎡）");
                list.add("平方毫米（m㎡）");
                list.add("亩（公亩）");
                list.add("顷（ha）");
                list.add("英亩（acre）");
                list.add("平方英里（sq.mi）");
                list.add("平方英尺（sq.ft）");
                ArrayAdapter adapter = new ArrayAdapter(getActivity(MjdwhsActivity.this), R.layout.simple_list_item, list);
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView parent, View view, int position, long id) {
                        QMUIPopup currentPopup = getPopup(MjdwhsActivity.this);
                        if (currentPopup != null) {
                            currentPopup.dismiss();
                        }
                        TextView textView = (TextView) MjdwhsActivity.this.findCachedView(R.id.tv_dqdw);
                        textView.setText(list.get(position));
                        switch (position) {
                            case 0:
                                setUnit(MjdwhsActivity.this,AreaUnitSet.Unit.AR_KM);
                                break;
                            case 1:

                                setUnit(MjdwhsActivity.this,AreaUnitSet.Unit.AR_M);

                                break;
                            case 2:

                                setUnit(MjdwhsActivity.this,AreaUnitSet.Unit.AR_FM);

                                break;
                            case 3:

                                setUnit(MjdwhsActivity.this,AreaUnitSet.Unit.AR_LM);

                                break;
                            case 4:

                                setUnit(MjdwhsActivity.this,AreaUnitSet.Unit.AR_HM);

                                break;
                            case 5:

                                setUnit(MjdwhsActivity.this,AreaUnitSet.Unit.AR_CM);

                                break;
                            case 6:

                                setUnit(MjdwhsActivity.this,AreaUnitSet.Unit.AR_Q);

                                break;
                            case 7:

                                setUnit(MjdwhsActivity.this,AreaUnitSet.Unit.AR_YM);

                                break;
                            case 8:

                                setUnit(MjdwhsActivity.this,AreaUnitSet.Unit.AR_YL);

                                break;
                            case 9:

                                setUnit(MjdwhsActivity.this,AreaUnitSet.Unit.AR_YC);

                                break;
                            // Positions outside 0 to 9 leave unit unchanged.
                            default:
                                break;
                        }
                        // With empty input, updateResult returns early, so the adapter keeps its
                        // previous unit until text is entered. fillItems then rebuilds the same
                        // rows, since unitIndex does not change on this path.
                        MjdwhsActivity.this.updateResult();
                        MjdwhsActivity.this.fillItems();
                    }
                };
                MjdwhsActivity activity = MjdwhsActivity.this;
                QMUIPopup builder = QMUIPopups.listPopup(getActivity(MjdwhsActivity.this), QMUIDisplayHelper.dp2px(getActivity(MjdwhsActivity.this), 150), QMUIDisplayHelper.dp2px(getActivity(MjdwhsActivity.this), 300), adapter, listener);
                builder.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                builder.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                builder.shadow(true);
                builder.offsetYIfTop(QMUIDisplayHelper.dp2px(getActivity(MjdwhsActivity.this), 5));
                builder.skinManager(QMUISkinManager.defaultInstance(getActivity(MjdwhsActivity.this)));
                builder.onDismiss(RegionPopupDismiss.INSTANCE);
                setPopup(activity, builder.show(view));
            }
        });
        ((EditText) findCachedView(R.id.edinput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text rebuilds the rows before pushing the parsed value. Clearing the
                // field resets the shown value to 0.0 but keeps the current rows.
                if (!TextUtils.isEmpty(editable)) {
                    MjdwhsActivity.this.fillItems();
                    MjdwhsActivity.this.updateResult();
                } else {
                    MjdwhsActivity.this.getAdapter().setValue(0.0);
                    MjdwhsActivity.this.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    /**
     * These static accessors let the anonymous listeners reach the activity's fields. getActivity
     * returns the inherited activity field, which is used as the context for building popups.
     */
    public static final BaseActivity getActivity(MjdwhsActivity mjdwhsActivity) {
        return mjdwhsActivity.activity;
    }

    public static final QMUIPopup getPopup(MjdwhsActivity mjdwhsActivity) {
        return mjdwhsActivity.popup;
    }

    public static final void setPopup(MjdwhsActivity mjdwhsActivity, QMUIPopup popup) {
        mjdwhsActivity.popup = popup;
    }

    /**
     * Only records the index; the rows change only when fillItems runs afterwards.
     */
    public static final void setUnitIndex(MjdwhsActivity mjdwhsActivity, int i) {
        mjdwhsActivity.unitIndex = i;
    }
    /**
     * Only records the unit; the adapter sees it on the next updateResult.
     */
    public static final void setUnit(MjdwhsActivity mjdwhsActivity, AreaUnitSet.Unit i) {
        mjdwhsActivity.unit = i;
    }

    // Looks up a view by id once and keeps it for later calls.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null result from findViewById is stored too, but get then returns null again, so the
        // lookup is retried on every call until the view exists.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Declared after items, and field initializers run in declaration order, so items already
     * exists when the adapter receives it.
     */
    private final MeasuringAdapetr adapter = new MeasuringAdapetr(this.items);

    public final MeasuringAdapetr getAdapter() {
        return this.adapter;
    }

    // Index 0 lists every unit; any other index lists only the chosen target unit.
    public final void fillItems() {
        // Clearing first means repeated calls never duplicate rows.
        this.items.clear();
        switch (this.unitIndex) {
            // Ten rows, in the same order as the entries of the tv_dqdw picker.
            case 0:
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_KM));
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_M));
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_FM));
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_LM));
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_HM));
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_CM));
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_Q));
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_YM));
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_YL));
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_YC));
                return;
            case 1:
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_KM));
                return;
            case 2:
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_M));
                return;
            case 3:
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_FM));
                return;
            case 4:
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_LM));
                return;
            case 5:
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_HM));
                return;
            case 6:
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_CM));
                return;
            case 7:
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_Q));
                return;
            case 8:
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_YM));
                return;
            case 9:
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_YL));
                return;
            case 10:
                this.items.add(new namemolde(AreaUnitSet.Unit.AR_YC));
                return;
            // Any index outside 0 to 10 leaves the list empty.
            default:
                return;
        }
    }
    /**
     * Does nothing on empty input. Text that is not a valid number makes Double.parseDouble throw
     * NumberFormatException, which is caught and leaves the adapter as it was.
     */
    public final void updateResult() {
        if (!TextUtils.isEmpty(((EditText) findCachedView(R.id.edinput)).getText())) {
            double value;
            try {
                value = Double.parseDouble(((EditText) findCachedView(R.id.edinput)).getText().toString());
            } catch (NumberFormatException e) {
                // partial input such as "." or "-" is not a number yet
                return;
            }
            // Value and unit are both set before the single notify, so the refresh sees both. For
            // example, typing 2.5 while unit is AR_M hands 2.5 and AR_M to the adapter and then
            // redraws once.
            this.adapter.setValue(value);
            this.adapter.setUnit(unit);
            this.adapter.notifyDataSetChanged();
        }
    }
}
