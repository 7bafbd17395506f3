/*
 * Converts a typed mass between weight units and lists the results. The number typed into the text
 * field and the chosen source unit are handed to MeasuringAdapetr. That adapter draws the target
 * units held in the items list. The first popup chooses which target units appear, either all of
 * them or just one, and rebuildItems refills items to match. The second popup sets the source
 * unit. Either choice, or any edit to the text field, ends in refreshResult, which passes the
 * parsed value and unit to the adapter and redraws it.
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

import tai.mengzhu.circle.guide.AreaUnitSet.Unit;
import tai.mengzhu.circle.guide.DensityUtils;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.MeasuringAdapetr;
import tai.mengzhu.circle.entity.namemolde;
import tai.mengzhu.circle.view.DividerItemDecoration;

public final class WeightActivity extends AdActivity {

    /**
     * The popup shown most recently by either picker; an item click dismisses it through this
     * field, and each new show replaces it.
     */
    private QMUIPopup popup;
    /**
     * 0 means every target unit is listed, and 1 to 8 list one unit each, in the same order as the
     * labels in the first popup.
     */
    private int selectedIndex;
    /**
     * The adapter is built over this same list object when the fields are set up, so rebuildItems
     * must clear and refill it in place; assigning a new list would leave the adapter showing the
     * old one.
     */
    private final ArrayList<namemolde> items = new ArrayList();
    /**
     * Source unit of the typed value; the second popup changes it, and refreshResult passes it to
     * the adapter.
     */
    private Unit unit = Unit.EG_T;
    private final MeasuringAdapetr adapter = new MeasuringAdapetr(this.items);
    /**
     * Map from view id to View, created on first use by findCachedView.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.findCachedView(tai.mengzhu.circle.R.id.topBar)).setTitle("质量转换");
        ((QMUITopBarLayout) this.findCachedView(tai.mengzhu.circle.R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        showBanner((FrameLayout) findCachedView(tai.mengzhu.circle.R.id.bannerView), (ViewGroup) findViewById(R.id.bannerView2));
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(tai.mengzhu.circle.R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        recyclerView.setAdapter(this.adapter);
        // Gives the adapter a unit before any input arrives; items stays empty until a picker
        // choice or a text edit calls rebuildItems.
        this.adapter.setUnit(this.unit);
        // Divider line half a dp thick, converted to pixels for the current screen density, drawn
        // in white.
        recyclerView.addItemDecoration(new DividerItemDecoration(this.activity, 0, DensityUtils.dp2px(this.activity, 0.5F), this.getResources().getColor(R.color.white)));
        ((TextView) this.findCachedView(tai.mengzhu.circle.R.id.tv_mb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Index 0 is the all-units entry and indexes 1 to 8 are single units, matching the
                // cases in rebuildItems; picking "克（g）" at index 3 lists only EG_G.
                ArrayList<String> units = new ArrayList<>();
                units.add("全部单位 ");
                units.add("吨（t）");
                units.add("千克（kg）");
                units.add("克（g）");
                units.add("毫克（mg）");
                units.add("微克（ug）");
                units.add("磅（lbs）");
                units.add("盎司（oz）");
                units.add("克拉（ct）");
                ArrayAdapter listAdapter = new ArrayAdapter(WeightActivity.this.activity, R.layout.simple_list_item, units);

                AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        if (popup != null) {
                            popup.dismiss();
                        }

                        // rebuildItems runs before refreshResult so that the redraw inside
                        // refreshResult shows the new list. The extra notify below covers empty or
                        // unparsable input, where refreshResult returns without redrawing.
                        selectedIndex = i;
                        rebuildItems();
                        TextView label = (TextView) findCachedView(tai.mengzhu.circle.R.id.tv_mb);
                        label.setText(units.get(i));
                        refreshResult();
                        adapter.notifyDataSetChanged();
                    }
                };
                QMUIPopup listPopup = QMUIPopups.listPopup(
                        WeightActivity.this.activity,
                        QMUIDisplayHelper.dp2px(WeightActivity.this.activity, 150),
                        QMUIDisplayHelper.dp2px(WeightActivity.this.activity, 300),
                        listAdapter,
                        itemClickListener
                );
                listPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                listPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                listPopup.shadow(true);
                listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(WeightActivity.this.activity, 5));
                listPopup.skinManager(QMUISkinManager.defaultInstance(WeightActivity.this.activity));
                listPopup.onDismiss(NoopDismissListener.INSTANCE);
                WeightActivity.this.popup = listPopup.show(it);
            }
        });
        ((TextView) this.findCachedView(tai.mengzhu.circle.R.id.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // These eight labels have no all-units entry, so indexes 0 to 7 map directly to
                // the units in the switch below.
                ArrayList<String> units = new ArrayList<>();
                units.add("吨（t）");
                units.add("千克（kg）");
                units.add("克（g）");
                units.add("毫克（mg）");
                units.add("微克（ug）");
                units.add("磅（lbs）");
                units.add("盎司（oz）");
                units.add("克拉（ct）");
                ArrayAdapter listAdapter = new ArrayAdapter(WeightActivity.this.activity, R.layout.simple_list_item, units);
                AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        if (popup != null) {
                            popup.dismiss();
                        }

                        TextView label = (TextView) findCachedView(tai.mengzhu.circle.R.id.tv_dqdw);
                        label.setText(units.get(i));
                        // Choosing "千克（kg）" at index 1 sets EG_KG; with no default case, any other
                        // index leaves the current unit unchanged.
                        switch(i) {
                            case 0:
                                unit = Unit.EG_T;
                                break;
                            case 1:
                                unit = Unit.EG_KG;
                                break;
                            case 2:
                                unit = Unit.EG_G;
                                break;
                            case 3:
                                unit = Unit.EG_MG;
                                break;
                            case 4:
                                unit = Unit.EG_UG;
                                break;
                            case 5:
                                unit = Unit.EG_LB;
                                break;
                            case 6:
                                unit = Unit.EG_OZ;
                                break;
                            case 7:
                                unit = Unit.EG_CT;
                                break;
                        }

                        // refreshResult redraws only when the field holds a number, and here it
                        // runs before rebuildItems refills the list.
                        refreshResult();
                        rebuildItems();
                    }
                };
                QMUIPopup listPopup = QMUIPopups.listPopup(
                        WeightActivity.this.activity,
                        QMUIDisplayHelper.dp2px(WeightActivity.this.activity, 150),
                        QMUIDisplayHelper.dp2px(WeightActivity.this.activity, 300),
                        listAdapter,
                        itemClickListener
                );
                listPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                listPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                listPopup.shadow(true);
                listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(WeightActivity.this.activity, 5));
                listPopup.skinManager(QMUISkinManager.defaultInstance(WeightActivity.this.activity));
                listPopup.onDismiss(NoopDismissListenerC.INSTANCE);
                WeightActivity.this.popup = listPopup.show(it);
            }
        });

        EditText input = (EditText) findCachedView(tai.mengzhu.circle.R.id.edinput);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the field is cleared, the shown value drops to zero and the current list of
                // units stays as it is.
                if (TextUtils.isEmpty(s)) {
                    adapter.setValue(0.0);
                    adapter.notifyDataSetChanged();
                } else {
                    // Rebuilding before refreshing lets the adapter's redraw use the refilled list
                    // together with the newly typed value.
                    rebuildItems();
                    refreshResult();
                }
            }
        });
    }

    /**
     * Looks a view up once and reuses it after that, so the many findCachedView calls in the
     * listeners avoid searching the layout again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null from findViewById is stored but reads back as null, so an id that is missing from
        // the layout is searched for again on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Gives callers the same adapter instance that the RecyclerView draws.
     */
    public final MeasuringAdapetr getAdapter() {
        return this.adapter;
    }

    /**
     * Clears items and then adds the units for selectedIndex. An index outside 0 to 8 leaves the
     * list empty. The caller must notify the adapter afterwards, because this method does not
     * redraw.
     */
    public final void rebuildItems() {
        this.items.clear();
        switch(this.selectedIndex) {
            case 0:
                this.items.add(new namemolde(Unit.EG_T));
                this.items.add(new namemolde(Unit.EG_KG));
                this.items.add(new namemolde(Unit.EG_G));
                this.items.add(new namemolde(Unit.EG_MG));
                this.items.add(new namemolde(Unit.EG_UG));
                this.items.add(new namemolde(Unit.EG_LB));
                this.items.add(new namemolde(Unit.EG_OZ));
                this.items.add(new namemolde(Unit.EG_CT));
                break;
            case 1:
                this.items.add(new namemolde(Unit.EG_T));
                break;
            case 2:
                this.items.add(new namemolde(Unit.EG_KG));
                break;
            case 3:
                this.items.add(new namemolde(Unit.EG_G));
                break;
            case 4:
                this.items.add(new namemolde(Unit.EG_MG));
                break;
            case 5:
                this.items.add(new namemolde(Unit.EG_UG));
                break;
            case 6:
                this.items.add(new namemolde(Unit.EG_LB));
                break;
            case 7:
                this.items.add(new namemolde(Unit.EG_OZ));
                break;
            case 8:
                this.items.add(new namemolde(Unit.EG_CT));
        }

    }

    /**
     * Reads the field on each call rather than caching the number, so the latest text is always
     * the one shown. Empty text does nothing here at all.
     */
    public final void refreshResult() {
        EditText input = (EditText) this.findCachedView(tai.mengzhu.circle.R.id.edinput);
        if (!TextUtils.isEmpty(input.getText())) {
            Editable text = input.getText();
            double value;
            try {
                // The text "12.5" parses to 12.5. Partial text such as "." throws, so the method
                // returns early and the adapter keeps its previous value and unit.
                value = Double.parseDouble(text.toString());
            } catch (NumberFormatException e) {
                // Partial input such as "." or "-" is not a number yet
                return;
            }
            // Value and unit are both set before the notify, so the redraw never combines a new
            // value with an old unit.
            this.adapter.setValue(value);
            this.adapter.setUnit(this.unit);
            this.adapter.notifyDataSetChanged();
        }

    }
}
