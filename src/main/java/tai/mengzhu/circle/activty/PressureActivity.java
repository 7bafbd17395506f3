/*
 * Converts a pressure value typed into an input field into kPa, Pa, atm, mmHg and bar, and lists
 * the results. A target picker stores a position in selectedIndex, which updateItems expands into
 * all five rows or one. A current-unit picker sets selectedUnit. Input edits and picker choices
 * both call updateItems to refill the items list shared with the adapter and refreshResult to
 * parse the text and hand the value and unit to the adapter. findCachedView remembers each view
 * lookup by id.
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
import tai.mengzhu.circle.entity.namemolde;
import tai.mengzhu.circle.view.DividerItemDecoration;

/**
 * Overrides getLayoutId and initViews from AdActivity to supply the pressure layout and wire its
 * widgets.
 */
public final class PressureActivity extends AdActivity {
    /**
     * List the adapter receives at construction; updateItems empties and refills this same object
     * rather than assigning a new one.
     */
    private final ArrayList < namemolde > items;
    private final MeasuringAdapetr adapter;
    /**
     * Target picker position: 0 shows every unit and 1 to 5 show a single unit. It starts at 0.
     */
    private int selectedIndex;
    /**
     * Source unit of the typed number; defaults to P_KP and is changed only by the current-unit
     * picker.
     */
    private AreaUnitSet.Unit selectedUnit;
    /**
     * Last popup shown by either picker, kept so that the click handler can close it; null before
     * the first picker opens.
     */
    private QMUIPopup popup;
    /**
     * id-to-view map built lazily by findCachedView.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pressure;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).setTitle("压力转换");
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The back button in the top bar finishes the activity.
                PressureActivity.this.finish();
            }
        });
        FrameLayout bannerContainer = (FrameLayout)this.findCachedView(R.id.bannerContainer);
        // bannerView2 is looked up directly with findViewById and never enters viewCache.
        this.showBanner(bannerContainer, (ViewGroup)this.findViewById(R.id.bannerView2));
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // Same id again, so the cache returns the view whose layout manager was just set.
        recyclerView = (RecyclerView)this.findCachedView(R.id.rv);
        recyclerView.setAdapter(this.adapter);
        // Seeds the adapter with P_KP so that it has a unit before the first input.
        this.adapter.setUnit(this.selectedUnit);
        ((RecyclerView)this.findCachedView(R.id.rv)).addItemDecoration(new DividerItemDecoration(this.activity, 0, DensityUtils.dp2px(this.activity, 0.5F), this.getResources().getColor(R.color.white)));
        ((TextView)this.findCachedView(R.id.tv_mb)).setOnClickListener(new View.OnClickListener() {
            // Target picker. Its positions match the cases in updateItems; for example, position
            // 4, the mmHg label, leaves only P_HGZ in the list.
            public final void onClick(View anchorView) {
                final ArrayList<String> list = new ArrayList<>();
                list.add("全部单位 ");
                list.add("千帕（kpa）");
                list.add("帕斯卡（Pa）");
                list.add("标准大气压（atm）");
                list.add("毫米汞柱（mmHg）");
                list.add("巴（bar）");
                ArrayAdapter adapter = new ArrayAdapter(PressureActivity.this.activity, R.layout.simple_list_item, list);
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
                        // The open popup is closed before the choice takes effect.
                        QMUIPopup currentPopup = PressureActivity.this.popup;
                        if (currentPopup != null) {
                            currentPopup.dismiss();
                        }

                        // Set before updateItems because updateItems decides the rows from
                        // selectedIndex.
                        PressureActivity.this.selectedIndex = position;
                        PressureActivity.this.updateItems();
                        TextView targetUnitView = (TextView) PressureActivity.this.findCachedView(R.id.tv_mb);
                        targetUnitView.setText(list.get(position));
                        // refreshResult notifies only for parsable non-empty text, so the notify
                        // on the next line is needed for an empty field to show the new rows.
                        PressureActivity.this.refreshResult();
                        PressureActivity.this.getMeasuringAdapter().notifyDataSetChanged();
                    }
                };
                // Unit list shown as a popup anchored to the clicked label
                QMUIPopup popupBuilder = QMUIPopups.listPopup(PressureActivity.this.activity, QMUIDisplayHelper.dp2px(PressureActivity.this.activity, 150), QMUIDisplayHelper.dp2px(PressureActivity.this.activity, 300), adapter, listener);
                popupBuilder.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                popupBuilder.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                popupBuilder.shadow(true);
                // Moves the popup 5 dp vertically when it opens above its anchor.
                popupBuilder.offsetYIfTop(QMUIDisplayHelper.dp2px(PressureActivity.this.activity, 5));
                popupBuilder.skinManager(QMUISkinManager.defaultInstance(PressureActivity.this.activity));
                // Shared no-op dismiss listener; closing the popup changes no state.
                popupBuilder.onDismiss(PressureUnitDismissListener.INSTANCE);
                // Stored so that the item-click handler can dismiss it.
                PressureActivity.this.popup = popupBuilder.show(anchorView);
            }
        });
        ((TextView)this.findCachedView(R.id.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            // Current-unit picker. It lacks the all-units entry, so positions are one lower than
            // in the target picker; mmHg is 3 here and 4 there.
            public final void onClick(View anchorView) {
                final ArrayList<String> list = new ArrayList<>();
                list.add("千帕（kpa）");
                list.add("帕斯卡（Pa）");
                list.add("标准大气压（atm）");
                list.add("毫米汞柱（mmHg）");
                list.add("巴（bar）");
                ArrayAdapter adapter = new ArrayAdapter(PressureActivity.this.activity, R.layout.simple_list_item, list);
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
                        QMUIPopup currentPopup = PressureActivity.this.popup;
                        if (currentPopup != null) {
                            currentPopup.dismiss();
                        }

                        TextView currentUnitView = (TextView) PressureActivity.this.findCachedView(R.id.tv_dqdw);
                        currentUnitView.setText(list.get(position));
                        // Five cases, one per label, in the same order as the list above.
                        switch (position) {
                            case 0:
                                PressureActivity.this.selectedUnit = AreaUnitSet.Unit.P_KP;
                                break;
                            case 1:
                                PressureActivity.this.selectedUnit = AreaUnitSet.Unit.P_P;
                                break;
                            case 2:
                                PressureActivity.this.selectedUnit = AreaUnitSet.Unit.P_B;
                                break;
                            case 3:
                                PressureActivity.this.selectedUnit = AreaUnitSet.Unit.P_HGZ;
                                break;
                            case 4:
                                PressureActivity.this.selectedUnit = AreaUnitSet.Unit.P_BA;
                        }

                        // Hands the new unit to the adapter only if the field parses; an empty
                        // field leaves the adapter on its old unit.
                        PressureActivity.this.refreshResult();
                        // Refills the rows for the current selectedIndex, which this picker does
                        // not change.
                        PressureActivity.this.updateItems();
                    }
                };
                // Unit list shown as a popup anchored to the clicked label
                QMUIPopup popupBuilder = QMUIPopups.listPopup(PressureActivity.this.activity, QMUIDisplayHelper.dp2px(PressureActivity.this.activity, 150), QMUIDisplayHelper.dp2px(PressureActivity.this.activity, 300), adapter, listener);
                popupBuilder.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                popupBuilder.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                popupBuilder.shadow(true);
                popupBuilder.offsetYIfTop(QMUIDisplayHelper.dp2px(PressureActivity.this.activity, 5));
                popupBuilder.skinManager(QMUISkinManager.defaultInstance(PressureActivity.this.activity));
                popupBuilder.onDismiss(PressureCategoryDismissListener.INSTANCE);
                PressureActivity.this.popup = popupBuilder.show(anchorView);
            }
        });
        // Each change to this field reruns the conversion.
        EditText inputView = (EditText)this.findCachedView(R.id.edinput);
        inputView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable edi) {
                // True only for non-null, non-zero-length text; clearing the field goes to the
                // else branch.
                if (!TextUtils.isEmpty(edi)) {
                    // Refilling before refreshResult lets its single notify cover both the rows
                    // and the value.
                    PressureActivity.this.updateItems();
                    PressureActivity.this.refreshResult();
                } else {
                    // Clearing the input shows 0.0 while keeping the current rows and unit.
                    PressureActivity.this.getMeasuringAdapter().setValue(0.0D);
                    PressureActivity.this.getMeasuringAdapter().notifyDataSetChanged();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Returns the cached view for the id or finds and stores it on a miss. A null lookup result is
     * stored but reads back as a miss, so unknown ids hit findViewById each time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final MeasuringAdapetr getMeasuringAdapter() {
        return this.adapter;
    }

    /**
     * Empties the shared list and adds rows for selectedIndex: five units for 0 and one for each
     * of 1 to 5. Callers are responsible for notifying the adapter afterwards.
     */
    public final void updateItems() {
        this.items.clear();
        // Index 0 lists every unit, the other indexes a single unit
        switch(this.selectedIndex) {
            case 0:
                this.items.add(new namemolde(AreaUnitSet.Unit.P_KP));
                this.items.add(new namemolde(AreaUnitSet.Unit.P_P));
                this.items.add(new namemolde(AreaUnitSet.Unit.P_B));
                this.items.add(new namemolde(AreaUnitSet.Unit.P_HGZ));
                this.items.add(new namemolde(AreaUnitSet.Unit.P_BA));
                break;
            case 1:
                this.items.add(new namemolde(AreaUnitSet.Unit.P_KP));
                break;
            case 2:
                this.items.add(new namemolde(AreaUnitSet.Unit.P_P));
                break;
            case 3:
                this.items.add(new namemolde(AreaUnitSet.Unit.P_B));
                break;
            case 4:
                this.items.add(new namemolde(AreaUnitSet.Unit.P_HGZ));
                break;
            case 5:
                this.items.add(new namemolde(AreaUnitSet.Unit.P_BA));
        }

    }

    /**
     * Parses the field with Double.parseDouble; on success it sets value and selectedUnit on the
     * adapter and notifies it, so "2.5" sets 2.5. Empty text is ignored, and unparsable text exits
     * early with the adapter unchanged.
     */
    public final void refreshResult() {
        EditText input = (EditText)this.findCachedView(R.id.edinput);
        if (!TextUtils.isEmpty(input.getText())) {
            double value;
            try {
                value = Double.parseDouble(input.getText().toString());
            } catch (NumberFormatException e) {
                // partial input such as "." or "-" is not a number yet
                return;
            }
            this.adapter.setValue(value);
            this.adapter.setUnit(this.selectedUnit);
            this.adapter.notifyDataSetChanged();
        }

    }

    /**
     * The list must exist before the adapter that takes it. The default unit P_KP matches the
     * first entry of the current-unit picker.
     */
    public PressureActivity() {
        this.items = new ArrayList();
        this.adapter = new MeasuringAdapetr(this.items);
        this.selectedUnit = AreaUnitSet.Unit.P_KP;
    }
}
