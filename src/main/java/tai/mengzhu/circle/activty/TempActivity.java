/*
 * Runs a temperature conversion screen: the user types a value, picks a source unit and picks
 * which target units to list, and a RecyclerView shows the results through MeasuringAdapetr. The
 * source unit lives in unit, the target choice in unitIndex, and the rows in items, which the
 * adapter was built with. loadItems rebuilds the rows from unitIndex, and updateAdapter parses the
 * input and pushes value and unit to the adapter before redrawing. The input watcher and both unit
 * popups call these two methods, and the popups' item listeners dismiss whatever popup is stored
 * in popup.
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
import tai.mengzhu.circle.entity.namemolde;
import tai.mengzhu.circle.view.DividerItemDecoration;

/**
 * Screen whose rows start empty, since initViews never calls loadItems; rows appear only after
 * text is typed or a target unit is picked.
 */
public final class TempActivity extends AdActivity {
    /**
     * Raw map from view id to looked-up view, created on first use by getViewCached.
     */
    private HashMap viewCache;

    /**
     * Row list shared with the adapter; it must be declared before adapter because field
     * initializers run in textual order, and swapping them would hand the constructor null.
     */
    private final ArrayList<namemolde> items = new ArrayList<>();
    /**
     * Current source unit; the default matches position 0 of the source-unit popup, whose label is
     * first in that list.
     */
    private AreaUnitSet.Unit unit = AreaUnitSet.Unit.SH_S;
    private final MeasuringAdapetr adapter = new MeasuringAdapetr(items);
    /**
     * Last popup shown by either chooser, kept so a list click can dismiss it.
     */
    private QMUIPopup popup;
    // 0 shows every unit, 1..5 a single target unit
    private int unitIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) getViewCached(tai.mengzhu.circle.R.id.topBar)).setTitle("温度转换");
        ((QMUITopBarLayout) getViewCached(tai.mengzhu.circle.R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TempActivity.this.finish();
            }
        });

        // Passes both banner containers to the AdActivity helper; the second is looked up directly
        // rather than through the cache.
        showBanner((FrameLayout) getViewCached(tai.mengzhu.circle.R.id.bannerView), (ViewGroup) findViewById(R.id.bannerView2));

        RecyclerView rv = (RecyclerView) getViewCached(tai.mengzhu.circle.R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this.activity));
        rv.setAdapter(this.adapter);
        // Gives the adapter the default source unit before any value has been typed.
        this.adapter.setUnit(this.unit);

        ((RecyclerView) getViewCached(tai.mengzhu.circle.R.id.rv)).addItemDecoration((new DividerItemDecoration(this.activity, 0,
                DensityUtils.dp2px(this.activity, 0.5F), this.getResources().getColor(R.color.white))));

        ((TextView) getViewCached(tai.mengzhu.circle.R.id.tv_mb)).setOnClickListener(new View.OnClickListener() {


            public final void onClick(View it) {
                String allUnits = "全部单位 ";
                String celsius = "摄氏(\u00B0C)";
                String fahrenheit = "华氏(\u00B0F)";
                String kelvin = "开氏(\u00B0K)";
                String rankine = "兰氏(\u00B0R)";
                String reaumur = "列氏(\u00B0Re)";
                final java.util.ArrayList<String> item = new java.util.ArrayList<>();
                item.add(allUnits);
                item.add(celsius);
                item.add(fahrenheit);
                item.add(kelvin);
                item.add(rankine);
                item.add(reaumur);
                // This local ArrayAdapter shadows the adapter field inside the listener, which is
                // why the field is reached later through getAdapter().
                final ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.simple_list_item, item);
                final android.widget.AdapterView.OnItemClickListener itemListener = new android.widget.AdapterView.OnItemClickListener() {
                    public final void onItemClick(AdapterView parent, View view, int position, long id) {
                        QMUIPopup shownPopup = popup;
                        if (shownPopup != null) {
                            shownPopup.dismiss();
                        }

                        // The popup position maps straight onto loadItems' cases, so position 0
                        // ("all units") gives five rows and position 3 gives a single KA_S row.
                        unitIndex = position;
                        // The list is rebuilt before updateAdapter so the new rows are there when
                        // notifyDataSetChanged runs; if the input is empty or unparsable,
                        // updateAdapter does nothing, so the adapter is notified after it too.
                        loadItems();
                        TextView tvMb = (TextView) getViewCached(tai.mengzhu.circle.R.id.tv_mb);
                        tvMb.setText(item.get(position));
                        updateAdapter();
                        // Needed because updateAdapter returns early on empty or unparsable input,
                        // and without this the cleared and rebuilt rows would not be redrawn.
                        TempActivity.this.getAdapter().notifyDataSetChanged();
                    }
                };
                // Builds a list popup 150dp wide and 300dp tall over the label list; the popup
                // hosts the click listener above.
                var listPopup = QMUIPopups.listPopup(activity, QMUIDisplayHelper.dp2px(activity, 150), QMUIDisplayHelper.dp2px(activity, 300), adapter, itemListener);
                listPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                listPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                listPopup.shadow(true);
                // Shifts the popup 5dp when it has to open above the anchor instead of below.
                listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(activity, 5));
                listPopup.skinManager(QMUISkinManager.defaultInstance(activity));
                listPopup.onDismiss(new PopupWindow.OnDismissListener() {
                    public final void onDismiss() {
                    }
                });
                // Stores the shown popup so the item listener can dismiss it on selection.
                popup = listPopup.show(it);

            }
        });

        ((TextView) getViewCached(tai.mengzhu.circle.R.id.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                String celsius = "摄氏(\u00B0C)";
                String fahrenheit = "华氏(\u00B0F)";
                String kelvin = "开氏(\u00B0K)";
                String rankine = "兰氏(\u00B0R)";
                String reaumur = "列氏(\u00B0Re)";
                final java.util.ArrayList<String> item = new java.util.ArrayList<>();
                item.add(celsius);
                item.add(fahrenheit);
                item.add(kelvin);
                item.add(rankine);
                item.add(reaumur);
                final ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.simple_list_item, item);
                final android.widget.AdapterView.OnItemClickListener itemListener = new android.widget.AdapterView.OnItemClickListener() {

                    public final void onItemClick(AdapterView parent, View view, int position, long id) {
                        QMUIPopup shownPopup = popup;
                        if (shownPopup != null) {
                            shownPopup.dismiss();
                        }

                        TextView btn = (TextView) getViewCached(tai.mengzhu.circle.R.id.tv_dqdw);
                        btn.setText(item.get(position));
                        // Only five labels exist, so positions run 0 to 4; with no default branch,
                        // any other position would leave the previous unit in place.
                        switch (position) {
                            case 0:
                                unit = AreaUnitSet.Unit.SH_S;
                                break;
                            case 1:
                                unit = AreaUnitSet.Unit.HU_S;
                                break;
                            case 2:
                                unit = AreaUnitSet.Unit.KA_S;
                                break;
                            case 3:
                                unit = AreaUnitSet.Unit.LA_S;
                                break;
                            case 4:
                                unit = AreaUnitSet.Unit.LE_S;
                        }

                        // The new unit reaches the adapter only here and only when the input
                        // parses, so with an empty field the adapter keeps the old unit until text
                        // is typed again.
                        TempActivity.this.updateAdapter();
                        TempActivity.this.loadItems();
                    }
                };
                var listPopup = QMUIPopups.listPopup(activity, QMUIDisplayHelper.dp2px(activity, 150), QMUIDisplayHelper.dp2px(activity, 300), adapter, itemListener);
                listPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                listPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                listPopup.shadow(true);
                listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(activity, 5));
                listPopup.skinManager(QMUISkinManager.defaultInstance(activity));
                listPopup.onDismiss(new PopupWindow.OnDismissListener() {
                    public final void onDismiss() {
                    }
                });
                popup = listPopup.show(it);
            }
        });

        ((EditText) getViewCached(tai.mengzhu.circle.R.id.edinput)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty is true for null or zero-length text, so clearing the field
                // takes the else branch.
                if (!TextUtils.isEmpty(s)) {
                    TempActivity.this.loadItems();
                    TempActivity.this.updateAdapter();
                } else {
                    // An empty field resets the shown value to 0 and redraws, leaving the current
                    // rows and unit untouched.
                    TempActivity.this.getAdapter().setValue(0.0D);
                    TempActivity.this.getAdapter().notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Looks a view up once and caches it by id; a null result is cached too, but because the map
     * returns null either way, the lookup is repeated next time.
     */
    public View getViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final MeasuringAdapetr getAdapter() {
        return this.adapter;
    }

    /**
     * Rebuilds the rows from unitIndex without notifying the adapter, so every caller has to
     * trigger a redraw afterwards, directly or through updateAdapter.
     */
    public final void loadItems() {
        this.items.clear();
        switch (this.unitIndex) {
            case 0:
                this.items.add(new namemolde(AreaUnitSet.Unit.SH_S));
                this.items.add(new namemolde(AreaUnitSet.Unit.HU_S));
                this.items.add(new namemolde(AreaUnitSet.Unit.KA_S));
                this.items.add(new namemolde(AreaUnitSet.Unit.LA_S));
                this.items.add(new namemolde(AreaUnitSet.Unit.LE_S));
                break;
            case 1:
                this.items.add(new namemolde(AreaUnitSet.Unit.SH_S));
                break;
            case 2:
                this.items.add(new namemolde(AreaUnitSet.Unit.HU_S));
                break;
            case 3:
                this.items.add(new namemolde(AreaUnitSet.Unit.KA_S));
                break;
            case 4:
                this.items.add(new namemolde(AreaUnitSet.Unit.LA_S));
                break;
            case 5:
                this.items.add(new namemolde(AreaUnitSet.Unit.LE_S));
                break;
            // Any index outside 0 to 5 leaves the list empty, so nothing is shown.
            default:
        }
    }

    /**
     * Parses the input and, on success, hands value and unit to the adapter and redraws; for input
     * "36.6" the adapter receives 36.6 together with the current source unit.
     */
    public final void updateAdapter() {
        EditText edinput = (EditText) getViewCached(tai.mengzhu.circle.R.id.edinput);
        if (!TextUtils.isEmpty(edinput.getText())) {
            double value;
            try {
                value = Double.parseDouble(edinput.getText().toString());
            } catch (NumberFormatException e) {
                // incomplete input such as "-" or "."
                return;
            }
            // Reached only after a successful parse, so a failed parse leaves the adapter's
            // previous value in place.
            this.adapter.setValue(value);
            this.adapter.setUnit(this.unit);
            this.adapter.notifyDataSetChanged();
        }

    }


}
