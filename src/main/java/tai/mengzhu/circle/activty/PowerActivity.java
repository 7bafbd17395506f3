/*
 * Converts a power value typed into an input field into a fixed set of power units and shows the
 * results in a list. Two popup pickers drive it. One sets the source unit in selectedUnit. The
 * other sets selectedIndex, which updateItems turns into either all six target rows or a single
 * row. Text edits and picker choices both call updateItems to refill the shared items list and
 * refreshResult to parse the input and push the value and unit into the adapter. Views are fetched
 * through findCachedView, which remembers each findViewById result by id.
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
 * Overrides getLayoutId and initViews from AdActivity to supply the power layout and wire its
 * widgets.
 */
public final class PowerActivity extends AdActivity {
    /**
     * Row list handed to the adapter in the constructor; updateItems clears and refills this same
     * instance, so the field stays final and is never replaced.
     */
    private final ArrayList < namemolde > items;
    private final MeasuringAdapetr adapter;
    /**
     * Position last chosen in the target-unit picker: 0 means all units, and 1 to 6 each pick one
     * unit. It keeps its default of 0 until a pick is made.
     */
    private int selectedIndex;
    /**
     * Unit the typed value is expressed in; starts as W_S and changes only through the
     * current-unit picker.
     */
    private AreaUnitSet.Unit selectedUnit;
    /**
     * Most recently shown popup, shared by both pickers so that either item-click handler can
     * dismiss it; null until a picker has first opened.
     */
    private QMUIPopup popup;
    /**
     * Map from view id to found view, created on first use by findCachedView.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mjdwhs;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The top bar back button simply closes the activity.
                PowerActivity.this.finish();
            }
        });
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).setTitle("功率转换");
        FrameLayout bannerContainer = (FrameLayout)this.findCachedView(R.id.bannerContainer);
        // The second container is fetched with plain findViewById, so it is not stored in
        // viewCache.
        this.showBanner(bannerContainer, (ViewGroup)this.findViewById(R.id.bannerView2));
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // Same id as above, so the cache hands back the instance already configured.
        recyclerView = (RecyclerView)this.findCachedView(R.id.rv);
        recyclerView.setAdapter(this.adapter);
        // Gives the adapter a unit before any input arrives, matching the W_S default from the
        // constructor.
        this.adapter.setUnit(this.selectedUnit);
        ((RecyclerView)this.findCachedView(R.id.rv)).addItemDecoration(new DividerItemDecoration(this.activity, 0, DensityUtils.dp2px(this.activity, 0.5F), this.getResources().getColor(R.color.white)));
        ((TextView)this.findCachedView(R.id.tv_mb)).setOnClickListener(new View.OnClickListener() {
            // Opens the target-unit picker. List positions line up with the cases in updateItems,
            // e.g. position 2, the kW label, makes updateItems add only KW_S.
            public final void onClick(View anchorView) {
                final ArrayList<String> list = new ArrayList<>();
                list.add("全部单位 ");
                list.add("瓦（W）");
                list.add("千瓦(kW)");
                list.add("英制马力(hp)");
                list.add("米制马力(ps)");
                list.add("公斤·米/秒(kg·m/s)");
                list.add("英热单位/秒(Btu/s)");
                // The labels are rebuilt on each click and are held by this adapter only while the
                // popup lives.
                ArrayAdapter adapter = new ArrayAdapter(PowerActivity.this.activity, R.layout.simple_list_item, list);
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
                        // Closes the picker that produced this click before the choice is applied.
                        QMUIPopup currentPopup = PowerActivity.this.popup;
                        if (currentPopup != null) {
                            currentPopup.dismiss();
                        }

                        // Must be stored before updateItems runs, because updateItems reads
                        // selectedIndex to choose the rows.
                        PowerActivity.this.selectedIndex = position;
                        PowerActivity.this.updateItems();
                        TextView targetUnitView = (TextView) PowerActivity.this.findCachedView(R.id.tv_mb);
                        targetUnitView.setText(list.get(position));
                        // refreshResult notifies only when the field holds parsable text, so the
                        // unconditional notify below is what shows the new rows when the field is
                        // empty.
                        PowerActivity.this.refreshResult();
                        PowerActivity.this.getMeasuringAdapter().notifyDataSetChanged();
                    }
                };
                // Unit list shown as a popup anchored to the clicked label
                QMUIPopup popupBuilder = QMUIPopups.listPopup(PowerActivity.this.activity, QMUIDisplayHelper.dp2px(PowerActivity.this.activity, 150), QMUIDisplayHelper.dp2px(PowerActivity.this.activity, 300), adapter, listener);
                popupBuilder.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                popupBuilder.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                popupBuilder.shadow(true);
                // Shifts the popup 5 dp vertically when it has to open above the anchor rather
                // than below.
                popupBuilder.offsetYIfTop(QMUIDisplayHelper.dp2px(PowerActivity.this.activity, 5));
                popupBuilder.skinManager(QMUISkinManager.defaultInstance(PowerActivity.this.activity));
                // The dismiss listener is a stateless singleton whose onDismiss does nothing.
                popupBuilder.onDismiss(PowerUnitDismissListener.INSTANCE);
                // Keeping the returned popup lets the item-click handler dismiss it later.
                PowerActivity.this.popup = popupBuilder.show(anchorView);
            }
        });
        ((TextView)this.findCachedView(R.id.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            // Opens the current-unit picker. It has no all-units entry, so its positions sit one
            // lower than the target picker's; kW is position 1 here but 2 there.
            public final void onClick(View anchorView) {
                final ArrayList<String> list = new ArrayList<>();
                list.add("瓦(W)");
                list.add("千瓦(kW)");
                list.add("英制马力(hp)");
                list.add("米制马力(ps)");
                list.add("公斤·米/秒(kg·m/s)");
                list.add("英热单位/秒(Btu/s)");
                ArrayAdapter adapter = new ArrayAdapter(PowerActivity.this.activity, R.layout.simple_list_item, list);
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
                        QMUIPopup currentPopup = PowerActivity.this.popup;
                        if (currentPopup != null) {
                            currentPopup.dismiss();
                        }

                        TextView currentUnitView = (TextView) PowerActivity.this.findCachedView(R.id.tv_dqdw);
                        currentUnitView.setText(list.get(position));
                        // The six cases cover every entry of the list in label order, so each pick
                        // maps to exactly one unit.
                        switch (position) {
                            case 0:
                                PowerActivity.this.selectedUnit = AreaUnitSet.Unit.W_S;
                                break;
                            case 1:
                                PowerActivity.this.selectedUnit = AreaUnitSet.Unit.KW_S;
                                break;
                            case 2:
                                PowerActivity.this.selectedUnit = AreaUnitSet.Unit.YZML_H;
                                break;
                            case 3:
                                PowerActivity.this.selectedUnit = AreaUnitSet.Unit.MZML_H;
                                break;
                            case 4:
                                PowerActivity.this.selectedUnit = AreaUnitSet.Unit.GJ_H;
                                break;
                            case 5:
                                PowerActivity.this.selectedUnit = AreaUnitSet.Unit.YR_H;
                        }

                        // Pushes the new unit into the adapter only when the field parses; with an
                        // empty field the adapter keeps its previous unit until text is entered.
                        PowerActivity.this.refreshResult();
                        // Rebuilds the rows for the unchanged selectedIndex.
                        PowerActivity.this.updateItems();
                    }
                };
                // Unit list shown as a popup anchored to the clicked label
                QMUIPopup popupBuilder = QMUIPopups.listPopup(PowerActivity.this.activity, QMUIDisplayHelper.dp2px(PowerActivity.this.activity, 150), QMUIDisplayHelper.dp2px(PowerActivity.this.activity, 300), adapter, listener);
                popupBuilder.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                popupBuilder.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                popupBuilder.shadow(true);
                popupBuilder.offsetYIfTop(QMUIDisplayHelper.dp2px(PowerActivity.this.activity, 5));
                popupBuilder.skinManager(QMUISkinManager.defaultInstance(PowerActivity.this.activity));
                popupBuilder.onDismiss(PowerCategoryDismissListener.INSTANCE);
                PowerActivity.this.popup = popupBuilder.show(anchorView);
            }
        });
        // Every edit of this field recomputes both the rows and the results.
        EditText inputView = (EditText)this.findCachedView(R.id.edinput);
        inputView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable edi) {
                // TextUtils.isEmpty is true for null or zero-length text, so clearing the field
                // takes the else branch.
                if (!TextUtils.isEmpty(edi)) {
                    // Rows are refilled first, so the notify inside refreshResult covers both the
                    // new rows and the new value.
                    PowerActivity.this.updateItems();
                    PowerActivity.this.refreshResult();
                } else {
                    // An empty field resets the shown value to 0.0 but leaves selectedUnit and the
                    // row set as they were.
                    PowerActivity.this.getMeasuringAdapter().setValue(0.0D);
                    PowerActivity.this.getMeasuringAdapter().notifyDataSetChanged();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Looks the id up in viewCache, boxed as an Integer key, and calls findViewById only on a
     * miss. A null result is stored too, but get then returns null again, so a missing id is
     * searched anew on every call.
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
     * Refills the shared list in place from selectedIndex: index 0 adds all six units in picker
     * order, and 1 to 6 add one each. It does not notify the adapter, so callers must do that.
     */
    public final void updateItems() {
        this.items.clear();
        // Index 0 lists every unit, the other indexes a single unit
        switch(this.selectedIndex) {
            case 0:
                this.items.add(new namemolde(AreaUnitSet.Unit.W_S));
                this.items.add(new namemolde(AreaUnitSet.Unit.KW_S));
                this.items.add(new namemolde(AreaUnitSet.Unit.YZML_H));
                this.items.add(new namemolde(AreaUnitSet.Unit.MZML_H));
                this.items.add(new namemolde(AreaUnitSet.Unit.GJ_H));
                this.items.add(new namemolde(AreaUnitSet.Unit.YR_H));
                break;
            case 1:
                this.items.add(new namemolde(AreaUnitSet.Unit.W_S));
                break;
            case 2:
                this.items.add(new namemolde(AreaUnitSet.Unit.KW_S));
                break;
            case 3:
                this.items.add(new namemolde(AreaUnitSet.Unit.YZML_H));
                break;
            case 4:
                this.items.add(new namemolde(AreaUnitSet.Unit.MZML_H));
                break;
            case 5:
                this.items.add(new namemolde(AreaUnitSet.Unit.GJ_H));
                break;
            case 6:
                this.items.add(new namemolde(AreaUnitSet.Unit.YR_H));
        }

    }

    /**
     * Reads the input field and, if the text parses, sets the value and the current unit on the
     * adapter and notifies it; for example, "1e3" sets 1000.0. Empty text does nothing, and
     * unparsable text returns early, leaving the adapter's previous value in place.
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
     * items is created before the adapter because the adapter is constructed with it.
     * selectedIndex stays at its default 0, the all-units choice.
     */
    public PowerActivity() {
        this.items = new ArrayList();
        this.adapter = new MeasuringAdapetr(this.items);
        this.selectedUnit = AreaUnitSet.Unit.W_S;
    }
}
