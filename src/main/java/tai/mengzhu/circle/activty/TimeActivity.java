/*
 * Converts a typed time value between units and shows the results as rows in a list. The text
 * field, the display-mode popup and the source-unit popup each change shared state (mode, unit,
 * items) and then push it to the adapter. items is the list handed to the adapter's constructor,
 * and updateItems clears and refills it in place instead of replacing it. refreshResults parses
 * the input and gives the value and unit to the adapter. Text that does not parse leaves the
 * adapter's last value in place. Views are looked up through findViewCached and reused.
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

public final class TimeActivity extends AdActivity {

    /**
     * Created lazily, this maps a view id to the View found for it. It is a raw type, so each
     * lookup casts its result.
     */
    private HashMap viewCache;

    /**
     * Rows to show. The list is passed to the adapter at construction and is never reassigned,
     * only cleared and refilled by updateItems.
     */
    private final ArrayList<namemolde> items = new ArrayList<>();
    /**
     * Position chosen in the display-mode popup: 0 shows every unit, and 1 to 8 each pick a single
     * unit in the popup's order.
     */
    private int mode = 0;
    /**
     * Unit of the typed number, days until the source-unit popup changes it.
     */
    private AreaUnitSet.Unit unit = AreaUnitSet.Unit.TM_DAY;

    /**
     * Last popup shown by either selector. Both selectors share this one field so that a list
     * click can dismiss whichever popup is open.
     */
    private QMUIPopup popup;

    /**
     * This must stay below items: field initializers run in textual order, so declaring it above
     * would pass a null list to the constructor.
     */
    private final MeasuringAdapetr adapter = new MeasuringAdapetr(items);

    @Override
    protected int getLayoutId() {
        return (R.layout.activity_time);
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(R.id.topbar)).setTitle("时间转换");
        ((QMUITopBarLayout) findViewCached(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                TimeActivity.this.finish();
            }
        });
        showBanner((FrameLayout) findViewCached(R.id.ad_1), (ViewGroup) findViewById(R.id.bannerView2));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // No rows are added here. items stays empty until text is typed or a mode is picked,
        // because only those paths call updateItems.
        adapter.setUnit(unit);

        ((RecyclerView) findViewCached(R.id.rv)).addItemDecoration(new DividerItemDecoration(activity, 0, DensityUtils.dp2px(activity, 0.5f), getResources().getColor(R.color.white)));
        ((TextView) findViewCached(R.id.tv_mb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Label order sets the mode: position 0 is all units, and positions 1 to 8 match
                // cases 1 to 8 in updateItems.
                ArrayList<String> list = new ArrayList<>();
                list.add("全部单位 ");
                list.add("年（yr）");
                list.add("周（week）");
                list.add("天（day）");
                list.add("时（h）");
                list.add("分（min）");
                list.add("秒（s）");
                list.add("毫秒（ms）");
                list.add("微秒（μs）");

                // This local adapter shadows the field, so the click handler uses getAdapter() to
                // reach the list's adapter.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.simple_list_item, list);
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The stored popup is null until a popup has been shown once.
                        QMUIPopup popup_ = TimeActivity.this.popup;
                        if (popup_ != null) {
                            popup_.dismiss();
                        }
                        // The position becomes the mode directly. For example, picking "天（day）" at
                        // position 3 gives mode 3, and updateItems then keeps only the TM_DAY row.
                        mode = position;
                        updateItems();
                        TextView tv_mb = (TextView) findViewCached(R.id.tv_mb);
                        tv_mb.setText(list.get(position));
                        // refreshResults() pushes a value only when the input is a number; the
                        // notify after it shows the new rows either way.
                        refreshResults();
                        // The notify is needed because updateItems changes items without telling
                        // the adapter.
                        getAdapter().notifyDataSetChanged();
                    }
                };

                // The popup is 150dp wide and at most 300dp tall, converted to pixels for the
                // current screen.
                QMUIPopup popupBuilder = QMUIPopups.listPopup(activity, QMUIDisplayHelper.dp2px(activity, 150), QMUIDisplayHelper.dp2px(activity, 300), adapter, listener);
                popupBuilder.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                popupBuilder.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                popupBuilder.shadow(true);
                popupBuilder.offsetYIfTop(QMUIDisplayHelper.dp2px(activity, 5));
                popupBuilder.skinManager(QMUISkinManager.defaultInstance(activity));
                popupBuilder.onDismiss(UnitPopupDismissListener.INSTANCE);
                // show returns the popup, which is stored so the next list click can dismiss it.
                TimeActivity.this.popup = popupBuilder.show(view);
            }
        });
        ((TextView) findViewCached(R.id.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This list has no "all" entry, so its positions are one lower than in the mode
                // list: year is 0 here but 1 there.
                ArrayList<String> list = new ArrayList<>();
                list.add("年（yr）");
                list.add("周（week）");
                list.add("天（day）");
                list.add("时（h）");
                list.add("分（min）");
                list.add("秒（s）");
                list.add("毫秒（ms）");
                list.add("微秒（μs）");

                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.simple_list_item, list);
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        QMUIPopup popup_ = TimeActivity.this.popup;
                        if (popup_ != null) {
                            popup_.dismiss();
                        }
                        TextView tv_dqdw = (TextView) findViewCached(R.id.tv_dqdw);
                        tv_dqdw.setText(list.get(position));
                        // Positions 0 to 7 cover every entry of the eight-item list; any other
                        // value would leave unit unchanged.
                        switch (position) {
                            case 0:
                                unit = AreaUnitSet.Unit.TM_YR;
                                break;

                            case 1:
                                unit = AreaUnitSet.Unit.TM_WEEK;
                                break;

                            case 2:
                                unit = AreaUnitSet.Unit.TM_DAY;
                                break;

                            case 3:
                                unit = AreaUnitSet.Unit.TM_H;
                                break;

                            case 4:
                                unit = AreaUnitSet.Unit.TM_MIN;
                                break;

                            case 5:
                                unit = AreaUnitSet.Unit.TM_S;
                                break;

                            case 6:
                                unit = AreaUnitSet.Unit.TM_MS;
                                break;

                            case 7:
                                unit = AreaUnitSet.Unit.TM_US;
                                break;
                        }
                        // No notify follows here. The only notify is inside refreshResults, which
                        // runs before items is rebuilt and only when the input parses.
                        refreshResults();
                        updateItems();
                    }
                };

                QMUIPopup popupBuilder = QMUIPopups.listPopup(activity, QMUIDisplayHelper.dp2px(activity, 150), QMUIDisplayHelper.dp2px(activity, 300), adapter, listener);
                popupBuilder.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                popupBuilder.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                popupBuilder.shadow(true);
                popupBuilder.offsetYIfTop(QMUIDisplayHelper.dp2px(activity, 5));
                popupBuilder.skinManager(QMUISkinManager.defaultInstance(activity));
                popupBuilder.onDismiss(RangePopupDismissListener.INSTANCE);
                TimeActivity.this.popup = popupBuilder.show(view);
            }
        });
        ((EditText) findViewCached(R.id.edinput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                // Non-empty text rebuilds the rows and then parses. Empty text resets the adapter
                // value to 0 and redraws, keeping the rows and unit.
                if (!TextUtils.isEmpty(text)) {
                    updateItems();
                    refreshResults();
                } else {
                    getAdapter().setValue(0);
                    getAdapter().notifyDataSetChanged();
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
     * Checks the cache first, and on a miss calls findViewById and stores the result. A null
     * result is stored too, but it reads back as null, so an id missing from the layout is looked
     * up again on every call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) viewCache = new HashMap<>();
        View view =(View)  viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Gives the inner listeners access to the field where a local variable named adapter hides it.
     */
    public final MeasuringAdapetr getAdapter() {
        return adapter;
    }

    // Mode 0 lists every unit; any other mode lists only the chosen one.
    public final void updateItems() {
        // Clearing first makes each call replace the rows instead of appending to them. A mode
        // outside 0 to 8 leaves the list empty.
        items.clear();
        switch (mode) {
            case 0:
                items.add(new namemolde(AreaUnitSet.Unit.TM_YR));
                items.add(new namemolde(AreaUnitSet.Unit.TM_WEEK));
                items.add(new namemolde(AreaUnitSet.Unit.TM_DAY));
                items.add(new namemolde(AreaUnitSet.Unit.TM_H));
                items.add(new namemolde(AreaUnitSet.Unit.TM_MIN));
                items.add(new namemolde(AreaUnitSet.Unit.TM_S));
                items.add(new namemolde(AreaUnitSet.Unit.TM_MS));
                items.add(new namemolde(AreaUnitSet.Unit.TM_US));
                break;

            case 1:
                items.add(new namemolde(AreaUnitSet.Unit.TM_YR));
                break;

            case 2:
                items.add(new namemolde(AreaUnitSet.Unit.TM_WEEK));
                break;

            case 3:
                items.add(new namemolde(AreaUnitSet.Unit.TM_DAY));
                break;

            case 4:
                items.add(new namemolde(AreaUnitSet.Unit.TM_H));
                break;

            case 5:
                items.add(new namemolde(AreaUnitSet.Unit.TM_MIN));
                break;

            case 6:
                items.add(new namemolde(AreaUnitSet.Unit.TM_S));
                break;

            case 7:
                items.add(new namemolde(AreaUnitSet.Unit.TM_MS));
                break;

            case 8:
                items.add(new namemolde(AreaUnitSet.Unit.TM_US));
                break;

        }
    }

    public final void refreshResults() {
        EditText edinput = (EditText) findViewCached(R.id.edinput);
        // Empty text does nothing here; the text watcher handles that case by setting the value to
        // 0 instead.
        if (!TextUtils.isEmpty(edinput.getText())) {
            double value;
            try {
                // parseDouble trims surrounding whitespace and accepts exponent forms, so " 1e3"
                // gives 1000.0.
                value = Double.parseDouble(edinput.getText().toString());
            } catch (NumberFormatException e) {
                // partial input such as "." or "-" is not a number yet
                return;
            }
            adapter.setValue(value);
            // The unit is sent with each value, so a unit picked earlier takes effect at the next
            // successful parse. For example, typing "2" with the default unit sends 2.0 with
            // TM_DAY.
            adapter.setUnit(unit);
            adapter.notifyDataSetChanged();
        }

    }


}
