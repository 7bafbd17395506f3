/*
 * Converts a force value typed into edinput between the kN, N, kgf, gf and tf units named in its
 * labels, showing one row per target unit in a RecyclerView. One popup on tv_dqdw picks the source
 * unit and stores it in unit. A second popup on tv_mb stores unitIndex, which populateItems turns
 * into either all five rows or a single row. Non-empty text edits and both popup selections call
 * updateResult, which parses the input and pushes the value and unit into the shared adapter
 * before refreshing it. The row list starts empty and is first filled when text is typed or a
 * target is picked.
 */
package tai.mengzhu.circle.activty;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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
import java.util.Collections;
import java.util.HashMap;

import tai.mengzhu.circle.guide.AreaUnitSet;
import tai.mengzhu.circle.guide.DensityUtils;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.MeasuringAdapetr;
import tai.mengzhu.circle.entity.namemolde;
import tai.mengzhu.circle.view.DividerItemDecoration;

public final class LActivity extends AdActivity  {

    /**
     * Position chosen in the tv_mb popup, where 0 means every unit and 1 to 5 mean a single unit;
     * it starts at 0.
     */
    private int unitIndex;
    /**
     * Holds whichever popup was shown last, from either anchor, so an item click can dismiss it;
     * each new click overwrites it.
     */
    private QMUIPopup popup;
    /**
     * Handed to the adapter when the adapter is created; populateItems clears and refills this
     * same object instead of replacing it.
     */
    private final ArrayList<namemolde> items = new ArrayList<>();
    /**
     * Source unit for the typed value; it defaults to kN to match the label set on tv_dqdw in
     * initViews.
     */
    private AreaUnitSet.Unit unit = AreaUnitSet.Unit.cow_kn;
    private final MeasuringAdapetr adapter = new MeasuringAdapetr(items);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(tai.mengzhu.circle.R.id.topBar)).setTitle("力转换");
        ((QMUITopBarLayout) findCachedView(tai.mengzhu.circle.R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View it) {
                finish();
            }
        });
        ((TextView) findCachedView(tai.mengzhu.circle.R.id.tv_dqdw)).setText("千牛(kN)");
        RecyclerView recyclerView = (RecyclerView) findCachedView(tai.mengzhu.circle.R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.baseActivity));
        recyclerView.setAdapter(this.adapter);
        // Gives the adapter the default source unit before any input arrives.
        this.adapter.setUnit(unit);
        // Half a dp is converted to pixels before it is handed to the divider, so its thickness
        // follows screen density.
        DividerItemDecoration dvider = new DividerItemDecoration(this.baseActivity, 0, DensityUtils.dp2px(this.baseActivity, 0.5F), getResources().getColor(R.color.white));
        recyclerView.addItemDecoration(dvider);
        // Alias for the activity, because inside the anonymous listener classes below this refers
        // to the listener.
        final LActivity activity = this;
        ((TextView) findCachedView(tai.mengzhu.circle.R.id.tv_mb)).setOnClickListener(
                        (it) -> {
                            ArrayList<CharSequence> list = new ArrayList<>();
                            // Order matters: index 0 is the every-unit entry and indexes 1 to 5
                            // line up with the cases in populateItems.
                            Collections.addAll(list, new CharSequence[]{"全部单位 ", "千牛(kN)", "牛(N)", "千克力(kgf)", "克力(gf)", "公吨力(tf)"});
                            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(baseActivity, R.layout.simple_list_item, list);
                            AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                                @Override
                                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (popup != null) {
                                        popup.dismiss();
                                    }
                                    // Stored before populateItems runs, since populateItems reads
                                    // it to choose the rows.
                                    unitIndex = position;
                                    activity.populateItems();
                                    TextView textView = (TextView) activity.findCachedView(tai.mengzhu.circle.R.id.tv_mb);
                                    // The label shows the picked entry text, including the
                                    // trailing space of the first entry.
                                    textView.setText(list.get(position));
                                    // Rows are rebuilt first so the refresh inside updateResult
                                    // shows the new list; with empty input it redraws nothing, so
                                    // the adapter is notified after it.
                                    updateResult();
                                    activity.getAdapter().notifyDataSetChanged();
                                }
                            };
                            QMUIPopup popupBuilder;
                            // The list popup is sized 150 by 300 dp, converted to pixels, and
                            // reports clicks to the listener above.
                            popupBuilder = QMUIPopups.listPopup(baseActivity, QMUIDisplayHelper.dp2px(baseActivity, 150), QMUIDisplayHelper.dp2px(baseActivity, 300), adapter, listener);
                            popupBuilder.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                            popupBuilder.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                            popupBuilder.shadow(true);
                            // Moves the popup 5 dp when it has to open above its anchor instead of
                            // below.
                            popupBuilder.offsetYIfTop(QMUIDisplayHelper.dp2px(baseActivity, 5));
                            popupBuilder.skinManager(QMUISkinManager.defaultInstance(baseActivity));
                            popupBuilder.onDismiss(new PopupWindow.OnDismissListener() {
                                public final void onDismiss() {
                                }
                            });
                            // Anchors the popup to the clicked label and keeps it in the shared
                            // field for the item listener.
                            popup = popupBuilder.show(it);
                        });
        ((TextView) findCachedView(tai.mengzhu.circle.R.id.tv_dqdw)).setOnClickListener(
                        (it) -> {
                            ArrayList<CharSequence> list = new ArrayList<>();
                            // Five entries whose indexes 0 to 4 match the switch on position
                            // below.
                            Collections.addAll(list, new CharSequence[]{"千牛(kN)", "牛(N)", "千克力(kgf)", "克力(gf)", "公吨力(tf)"});
                            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(baseActivity, R.layout.simple_list_item, list);
                            AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                                @Override
                                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (popup != null) {
                                        popup.dismiss();
                                    }
                                    TextView textView = (TextView) activity.findCachedView(tai.mengzhu.circle.R.id.tv_dqdw);
                                    textView.setText(list.get(position));
                                    // A position outside 0 to 4 leaves unit unchanged.
                                    switch (position) {
                                        case 0:
                                            unit = AreaUnitSet.Unit.cow_kn;
                                            break;
                                        case 1:
                                            unit = AreaUnitSet.Unit.cow_n;
                                            break;
                                        case 2:
                                            unit = AreaUnitSet.Unit.cow_kgf;
                                            break;
                                        case 3:
                                            unit = AreaUnitSet.Unit.cow_gf;
                                            break;
                                        case 4:
                                            unit = AreaUnitSet.Unit.cow_tf;
                                            break;
                                    }
                                    // updateResult applies the new unit first; populateItems then
                                    // refills rows for the unchanged unitIndex.
                                    updateResult();
                                    populateItems();
                                }
                            };
                            QMUIPopup popupBuilder;
                            popupBuilder = QMUIPopups.listPopup(baseActivity, QMUIDisplayHelper.dp2px(baseActivity, 150), QMUIDisplayHelper.dp2px(baseActivity, 300), adapter, listener);
                            popupBuilder.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                            popupBuilder.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                            popupBuilder.shadow(true);
                            popupBuilder.offsetYIfTop(QMUIDisplayHelper.dp2px(baseActivity, 5));
                            popupBuilder.skinManager(QMUISkinManager.defaultInstance(baseActivity));
                            popupBuilder.onDismiss(new PopupWindow.OnDismissListener() {
                                public final void onDismiss() {
                                }
                            });
                            popup = popupBuilder.show(it);
                        });
        ((EditText) findCachedView(tai.mengzhu.circle.R.id.edinput)).addTextChangedListener(
                        new TextWatcher() {
                            // Runs after every edit, so each keystroke recomputes the rows.
                            public void afterTextChanged(Editable s) {
                                if (!TextUtils.isEmpty(s)) {
                                    populateItems();
                                    updateResult();
                                } else {
                                    // Empty input resets the shown value to 0 but keeps the
                                    // current rows and unit.
                                    adapter.setValue(0.0D);
                                    adapter.notifyDataSetChanged();
                                }

                            }

                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                        });
    }

    private HashMap viewCache;

    // Looks each view up once and keeps it by id.
    public View findCachedView(int id) {
        // Created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // The int id is autoboxed to an Integer key. A null result from findViewById is stored,
        // but it reads back as absent, so a missing id is looked up again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


    /**
     * Lets the anonymous listeners in initViews reach the adapter through the activity alias.
     */
    public final MeasuringAdapetr getAdapter() {
        return this.adapter;
    }

    // Index 0 lists every unit; any other index lists only the chosen one.
    public final void populateItems() {
        // Cleared first so repeated calls never pile up rows; a unitIndex outside 0 to 5 leaves
        // the list empty.
        this.items.clear();
        switch (unitIndex) {
            case 0:
                items.add(new namemolde(AreaUnitSet.Unit.cow_kn));
                items.add(new namemolde(AreaUnitSet.Unit.cow_n));
                items.add(new namemolde(AreaUnitSet.Unit.cow_kgf));
                items.add(new namemolde(AreaUnitSet.Unit.cow_gf));
                items.add(new namemolde(AreaUnitSet.Unit.cow_tf));
                break;
            case 1:
                items.add(new namemolde(AreaUnitSet.Unit.cow_kn));
                break;
            case 2:
                items.add(new namemolde(AreaUnitSet.Unit.cow_n));
                break;
            case 3:
                items.add(new namemolde(AreaUnitSet.Unit.cow_kgf));
                break;
            case 4:
                items.add(new namemolde(AreaUnitSet.Unit.cow_gf));
                break;
            case 5:
                items.add(new namemolde(AreaUnitSet.Unit.cow_tf));
                break;
        }
    }

    /**
     * Reads edinput, converts the text to a double and sends it with the current unit to the
     * adapter, then redraws. Empty text makes no change at all. For example, typing 2.5 with kN
     * selected sets value 2.5 and unit kN on the adapter.
     */
    public final void updateResult() {
        EditText edinput = (EditText) findCachedView(tai.mengzhu.circle.R.id.edinput);
        if (!TextUtils.isEmpty(edinput.getText())) {

            double value;
            try {
                // parseDouble ignores surrounding whitespace and accepts forms such as 1e3, which
                // becomes 1000.0.
                value = Double.parseDouble(edinput.getText().toString());
            } catch (NumberFormatException e) {
                // partial input such as "." or "-" is not a number yet
                return;
            }
            // Value and unit are both set before the single refresh, so the rows never draw with a
            // mismatched pair.
            this.adapter.setValue(value);
            this.adapter.setUnit(unit);
            this.adapter.notifyDataSetChanged();
        }
    }
}
