/*
 * Runs an energy unit conversion screen: a number typed into the input field is parsed and handed,
 * with the chosen source unit, to a list adapter that shows it against one or all energy units.
 * Two popup pickers drive it: one sets unitIndex, which decides which rows loadItems puts into the
 * items list, and the other sets energyUnit, the unit the typed value is read in. The pickers and
 * the text watcher all end in loadItems and refreshResult, in differing orders. The adapter is
 * redrawn through notifyDataSetChanged, which refreshResult calls only when the input is non-empty
 * and parses as a double.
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
import tai.mengzhu.circle.guide.AreaUnitSet.Unit;
import tai.mengzhu.circle.guide.DensityUtils;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.MeasuringAdapetr;
import tai.mengzhu.circle.entity.namemolde;
import tai.mengzhu.circle.view.DividerItemDecoration;

public final class EnergyActivity extends AdActivity {
    /**
     * Raw map from a view resource id to the view found for it; findViewCached creates it on first
     * use.
     */
    private HashMap viewCache;
    /**
     * Last popup shown by either picker; an item click in either picker dismisses whichever popup
     * is stored here, so both pickers share this one field.
     */
    private QMUIPopup popup;
    /**
     * Position picked in the display-unit popup: 0 lists all nine units and 1 to 9 list a single
     * unit; it starts at 0.
     */
    private int unitIndex;
    /**
     * Rows for the list; loadItems clears and refills it, and it is the list passed to the
     * adapter's constructor below.
     */
    private final ArrayList<namemolde> items = new ArrayList<>();
    /**
     * Unit the typed value is read in; EN_PA is also what position 0 of the source-unit picker
     * sets, so the default matches that picker's first entry.
     */
    private AreaUnitSet.Unit energyUnit = Unit.EN_PA;
    /**
     * Declared after items because field initializers run in textual order; placed above items, it
     * would receive null.
     */
    private final MeasuringAdapetr adapter = new MeasuringAdapetr(items);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_energy;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("能量转换");
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        EnergyActivity.this.finish();
                    }
                }
        );
        showBanner((FrameLayout) findViewCached(R.id.bannerContainer), (ViewGroup) findViewById(R.id.bannerView2));
        RecyclerView rv = (RecyclerView) findViewCached(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this.activity));
        rv.setAdapter(adapter);
        // The adapter gets the default unit up front, so it already holds energyUnit when the
        // first value arrives.
        adapter.setUnit(energyUnit);
        ((RecyclerView) findViewCached(R.id.rv)).addItemDecoration(new DividerItemDecoration(this.activity, 0, DensityUtils.dp2px(this.activity, 0.5F), this.getResources().getColor(R.color.white)));
        ((TextView) findViewCached(R.id.tv_mb)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The label list is rebuilt on every click, and the item listener reads
                        // labels from this same list, so a position always matches its label.
                        final ArrayList<String> list = new ArrayList<>();
                        list.add("全部单位 ");
                        list.add("千卡（kcal）");
                        list.add("焦耳（J）");
                        list.add("公斤·米（kg·m）");
                        list.add("米制马力·时（ps·h）");
                        list.add("英制马力·时（hs·h）");
                        list.add("千瓦·时（kW·h）");
                        list.add("度（kW·h）");
                        list.add("卡（cal）");
                        list.add("英热单位（btu）");
                        ArrayAdapter adapter = new ArrayAdapter(EnergyActivity.this.activity, R.layout.simple_list_item, list);
                        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                            @Override
                            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Holds this popup, since show stored it in the field below before
                                // any item could be clicked.
                                QMUIPopup popup = EnergyActivity.this.popup;
                                if (popup != null) {
                                    popup.dismiss();
                                }

                                // Example: picking position 3 sets unitIndex to 3, and loadItems
                                // then keeps only the EN_GJ row.
                                EnergyActivity.this.unitIndex = position;
                                EnergyActivity.this.loadItems();
                                TextView tv_mb = (TextView) EnergyActivity.this.findViewCached(R.id.tv_mb);
                                tv_mb.setText(list.get(position));
                                // Without input, refreshResult does nothing, so the adapter is
                                // notified after it to show the rebuilt list.
                                EnergyActivity.this.refreshResult();
                                EnergyActivity.this.getAdapter().notifyDataSetChanged();
                            }
                        };
                        // Popup width and height are given in dp and converted to pixels; the
                        // adapter supplies the rows and the listener handles the click.
                        QMUIPopup listPopup = QMUIPopups.listPopup(EnergyActivity.this.activity, QMUIDisplayHelper.dp2px(EnergyActivity.this.activity, 150), QMUIDisplayHelper.dp2px(EnergyActivity.this.activity, 300), adapter, listener);
                        listPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                        listPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                        listPopup.shadow(true);
                        listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(EnergyActivity.this.activity, 5));
                        listPopup.skinManager(QMUISkinManager.defaultInstance(EnergyActivity.this.activity));
                        // The dismiss listener does nothing, so the popup reference stays in the
                        // field after the popup closes.
                        listPopup.onDismiss(UnitPopupDismissListener.INSTANCE);
                        // Stored so the item click above can dismiss this popup.
                        EnergyActivity.this.popup = listPopup.show(v);
                    }
                }
        );
        ((TextView) findViewCached(R.id.tv_dqdw)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        final ArrayList<String> list = new ArrayList<>();
                        list.add("千卡（kcal）");
                        list.add("焦耳（J）");
                        list.add("公斤·米（kg·m）");
                        list.add("米制马力·时（ps·h）");
                        list.add("英制马力·时（hs·h）");
                        list.add("千瓦·时（kW·h）");
                        list.add("度（kW·h）");
                        list.add("卡（cal）");
                        list.add("英热单位（btu）");
                        ArrayAdapter adapter = new ArrayAdapter(EnergyActivity.this.activity, R.layout.simple_list_item, list);
                        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                            @Override
                            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                QMUIPopup popup = EnergyActivity.this.popup;
                                if (popup != null) {
                                    popup.dismiss();
                                }

                                TextView tv_dqdw = (TextView) EnergyActivity.this.findViewCached(R.id.tv_dqdw);
                                tv_dqdw.setText(list.get(position));
                                // Example: position 5 sets EN_KWH; a position outside 0 to 8
                                // leaves energyUnit unchanged.
                                switch(position) {
                                    case 0:
                                        EnergyActivity.this.energyUnit = Unit.EN_PA;
                                        break;
                                    case 1:
                                        EnergyActivity.this.energyUnit = Unit.EN_J;
                                        break;
                                    case 2:
                                        EnergyActivity.this.energyUnit = Unit.EN_GJ;
                                        break;
                                    case 3:
                                        EnergyActivity.this.energyUnit = Unit.EN_MZML;
                                        break;
                                    case 4:
                                        EnergyActivity.this.energyUnit = Unit.EN_YZML;
                                        break;
                                    case 5:
                                        EnergyActivity.this.energyUnit = Unit.EN_KWH;
                                        break;
                                    case 6:
                                        EnergyActivity.this.energyUnit = Unit.EN_D;
                                        break;
                                    case 7:
                                        EnergyActivity.this.energyUnit = Unit.EN_K;
                                        break;
                                    case 8:
                                        EnergyActivity.this.energyUnit = Unit.EN_RY;
                                }

                                // refreshResult passes the new unit to the adapter and redraws
                                // only when the input parses; loadItems then refills the rows
                                // without notifying the adapter itself.
                                EnergyActivity.this.refreshResult();
                                EnergyActivity.this.loadItems();
                            }
                        };
                        QMUIPopup listPopup = QMUIPopups.listPopup(EnergyActivity.this.activity, QMUIDisplayHelper.dp2px(EnergyActivity.this.activity, 150), QMUIDisplayHelper.dp2px(EnergyActivity.this.activity, 300), adapter, listener);
                        listPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                        listPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                        listPopup.shadow(true);
                        listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(EnergyActivity.this.activity, 5));
                        listPopup.skinManager(QMUISkinManager.defaultInstance(EnergyActivity.this.activity));
                        listPopup.onDismiss(ModePopupDismissListener.INSTANCE);
                        EnergyActivity.this.popup = listPopup.show(v);
                    }
                }
        );
        ((EditText) findViewCached(R.id.edinput)).addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // With text present, rows are rebuilt for the current unitIndex before
                        // refreshResult pushes the parsed value and redraws.
                        if (!TextUtils.isEmpty(s)) {
                            EnergyActivity.this.loadItems();
                            EnergyActivity.this.refreshResult();
                        } else {
                            // Cleared input resets the shown value to zero and redraws; rows and
                            // unit stay as they were.
                            EnergyActivity.this.getAdapter().setValue(0.0D);
                            EnergyActivity.this.getAdapter().notifyDataSetChanged();
                        }

                    }

                    // Only afterTextChanged does any work; this and onTextChanged are left empty.
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                }
        );
    }

    // Looks a view up once and keeps it for later calls
    public View findViewCached(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed to an Integer key; a stored null counts as a miss, so a view that
        // findViewById cannot find is looked up again on every call.
        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }

    public final MeasuringAdapetr getAdapter() {
        return this.adapter;
    }

    // Index 0 lists every unit, any other index lists just the chosen one
    public final void loadItems() {
        // Clearing first keeps repeated calls from stacking duplicate rows; this method never
        // notifies the adapter, so callers must trigger the redraw.
        this.items.clear();
        switch(this.unitIndex) {
            case 0:
                this.items.add(new namemolde(Unit.EN_PA));
                this.items.add(new namemolde(Unit.EN_J));
                this.items.add(new namemolde(Unit.EN_GJ));
                this.items.add(new namemolde(Unit.EN_MZML));
                this.items.add(new namemolde(Unit.EN_YZML));
                this.items.add(new namemolde(Unit.EN_KWH));
                this.items.add(new namemolde(Unit.EN_D));
                this.items.add(new namemolde(Unit.EN_K));
                this.items.add(new namemolde(Unit.EN_RY));
                break;
            case 1:
                this.items.add(new namemolde(Unit.EN_PA));
                break;
            case 2:
                this.items.add(new namemolde(Unit.EN_J));
                break;
            case 3:
                this.items.add(new namemolde(Unit.EN_GJ));
                break;
            case 4:
                this.items.add(new namemolde(Unit.EN_MZML));
                break;
            case 5:
                this.items.add(new namemolde(Unit.EN_YZML));
                break;
            case 6:
                this.items.add(new namemolde(Unit.EN_KWH));
                break;
            case 7:
                this.items.add(new namemolde(Unit.EN_D));
                break;
            case 8:
                this.items.add(new namemolde(Unit.EN_K));
                break;
            // Index 9 is the last display-unit entry; any index above 9 leaves the list empty.
            case 9:
                this.items.add(new namemolde(Unit.EN_RY));
                break;
        }
    }

    /**
     * Empty or unparsable input returns without touching the adapter, so it keeps its last value
     * and unit.
     */
    public final void refreshResult() {
        EditText edinput = (EditText) findViewCached(R.id.edinput);
        if (!TextUtils.isEmpty(edinput.getText())) {
            double value;
            try {
                value = Double.parseDouble(edinput.getText().toString());
            } catch (NumberFormatException e) {
                // partial input such as "." or "-" is not a number yet
                return;
            }
            // The unit is sent again with every value, so a new energyUnit reaches the adapter
            // together with the value before the single redraw.
            this.adapter.setValue(value);
            this.adapter.setUnit(this.energyUnit);
            this.adapter.notifyDataSetChanged();
        }

    }
}
