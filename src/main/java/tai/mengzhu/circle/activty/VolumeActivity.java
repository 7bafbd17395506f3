/*
 * Runs a volume conversion screen: the user types a number, picks its source unit in one popup and
 * a target filter in another, and a list shows the results. Each popup writes its choice into a
 * field, unit for the source and unitIndex for the filter. It then calls fillUnitList to rebuild
 * the shared items list and updateResult to push the parsed number and unit into the adapter and
 * redraw. The text watcher runs the same pair on every non-empty edit. On empty text it resets the
 * shown value to zero instead.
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
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.namemolde;
import tai.mengzhu.circle.view.DividerItemDecoration;

public final class VolumeActivity extends AdActivity {
    /**
     * Filter position from the first popup. 0 lists every target unit and 1 to 10 list one unit
     * each; the default 0 shows the full list until the user picks.
     */
    private int unitIndex;
    /**
     * Last popup shown by either selector, kept so an item click can dismiss it; each new tap
     * replaces it.
     */
    private QMUIPopup popup;
    private final ArrayList<namemolde> items = new ArrayList<>();
    /**
     * Source unit of the typed number. It reaches the adapter only in initViews and in
     * updateResult, so a change waits for the next successful parse.
     */
    private Unit unit;
    private final MeasuringAdapetr adapter;

    /**
     * The source unit starts as VO_M, and the adapter is built over the items list that
     * fillUnitList later refills.
     */
    public VolumeActivity() {
        this.unit = Unit.VO_M;
        this.adapter = new MeasuringAdapetr(this.items);
    }

    /**
     * Static accessors take the instance explicitly; the anonymous listeners below call them with
     * VolumeActivity.this.
     */
    public static final BaseActivity getActivity(VolumeActivity volumeActivity) {
        return volumeActivity.activity;
    }

    public static final QMUIPopup getPopup(VolumeActivity volumeActivity) {
        return volumeActivity.popup;
    }

    public static final void setPopup(VolumeActivity volumeActivity, QMUIPopup popup) {
        volumeActivity.popup = popup;
    }

    public static final void setUnitIndex(VolumeActivity volumeActivity, int unitIndex) {
        volumeActivity.unitIndex = unitIndex;
    }

    public static final void setUnit(VolumeActivity volumeActivity, Unit unit) {
        volumeActivity.unit = unit;
    }

    public final MeasuringAdapetr getAdapter() {
        return adapter;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_volume;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("体积转换");
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        showBanner(((FrameLayout) findCachedView(R.id.bannerView)), ((ViewGroup) findViewById(R.id.bannerView2)));
        RecyclerView rv = (RecyclerView) findCachedView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this.activity));
        rv.setAdapter(this.adapter);
        // Gives the adapter the default unit before any number is typed, so its first draw already
        // has a unit.
        this.adapter.setUnit(this.unit);
        BaseActivity baseActivity = this.activity;
        // Divider thickness is 0.5 dp converted to pixels for this screen's density, drawn in the
        // white color resource.
        rv.addItemDecoration(new DividerItemDecoration(baseActivity, 0, DensityUtils.dp2px(baseActivity, 0.5f), getResources().getColor(R.color.white)));
        ((TextView) findCachedView(R.id.tv_mb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Index 0 is the all-units entry, so positions 1 to 10 line up with the
                // single-unit cases in fillUnitList. The array is final so the click listener can
                // read the chosen label.
                final String[] labels = {"全部单位 ","立方千米（km）","立方米（m）","立方分米（dm）","立方厘米（cm）","立方毫米（mm³）","升（l）","英制加仑（uk gal）","美制加仑（us gal）","美制液体盎司（oz）","英制液体盎司（oz）"};
                ArrayAdapter<String> adapter = new ArrayAdapter<>(VolumeActivity.getActivity(VolumeActivity.this), R.layout.simple_list_item, labels);
                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        QMUIPopup popup = VolumeActivity.getPopup(VolumeActivity.this);
                        if (popup != null) {
                            popup.dismiss();
                        }
                        // The index is stored before fillUnitList reads it; updateResult skips the
                        // redraw on empty input, so the adapter is notified after it.
                        unitIndex = position;
                        fillUnitList();
                        TextView tv_mb = (TextView) VolumeActivity.this.findCachedView(R.id.tv_mb);
                        tv_mb.setText(labels[position]);
                        updateResult();
                        getAdapter().notifyDataSetChanged();
                    }
                };
                VolumeActivity volumeActivity = VolumeActivity.this;
                // Builds a list popup sized 150 dp by 300 dp in pixels and anchors it on the
                // tapped view. It prefers to open below and shifts 5 dp when shown above. The
                // result is stored so the item click can dismiss it.
                QMUIPopup popup = QMUIPopups.listPopup(getActivity(volumeActivity), QMUIDisplayHelper.dp2px(VolumeActivity.getActivity(VolumeActivity.this), 150), QMUIDisplayHelper.dp2px(VolumeActivity.getActivity(VolumeActivity.this), 300), adapter, onItemClickListener).animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER).preferredDirection(QMUIPopup.DIRECTION_BOTTOM).shadow(true).offsetYIfTop(QMUIDisplayHelper.dp2px(VolumeActivity.getActivity(VolumeActivity.this), 5)).skinManager(QMUISkinManager.defaultInstance(VolumeActivity.getActivity(VolumeActivity.this))).onDismiss(UnitPopupDismissListener.INSTANCE).show(it);
                setPopup(volumeActivity, popup);
            }
        });
        ((TextView) findCachedView(R.id.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // No all-units entry here: positions 0 to 9 map straight to source units in the
                // switch below.
                final String[] labels = {"立方千米（km）","立方米（m）","立方分米（dm）","立方厘米（cm）","立方毫米（mm³）","升（l）","英制加仑（uk gal）","美制加仑（us gal）","美制液体盎司（oz）","英制液体盎司（oz）"};
                ArrayAdapter<String> adapter = new ArrayAdapter<>(VolumeActivity.getActivity(VolumeActivity.this), R.layout.simple_list_item , labels);
                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        QMUIPopup popup = VolumeActivity.getPopup(VolumeActivity.this);
                        if (popup != null) {
                            popup.dismiss();
                        }

                        TextView tv_dqdw = (TextView) VolumeActivity.this.findCachedView(R.id.tv_dqdw);
                        tv_dqdw.setText(labels[position]);
                        // Position picks the new source unit; the field changes at once, but the
                        // adapter sees it only through updateResult.
                        switch (position) {
                            case 0:
                                setUnit(VolumeActivity.this, Unit.VO_KM);
                                break;
                            case 1:
                                setUnit(VolumeActivity.this, Unit.VO_M);
                                break;
                            case 2:
                                setUnit(VolumeActivity.this, Unit.VO_FM);
                                break;
                            case 3:
                                setUnit(VolumeActivity.this, Unit.VO_CM);
                                break;
                            case 4:
                                setUnit(VolumeActivity.this, Unit.VO_HM);
                                break;
                            case 5:
                                setUnit(VolumeActivity.this, Unit.VO_L);
                                break;
                            case 6:
                                setUnit(VolumeActivity.this, Unit.VO_UKGAL);
                                break;

                            case 7:
                                setUnit(VolumeActivity.this, Unit.VO_USGAL);
                                break;
                            case 8:
                                setUnit(VolumeActivity.this, Unit.VO_MOZ);
                                break;
                            case 9:
                                setUnit(VolumeActivity.this, Unit.VO_YOZ);
                                break;
                            case 10:
                                setUnit(VolumeActivity.this, Unit.VO_YOZ);
                                break;
                        }
                        // With empty or unparsable input updateResult returns without touching the
                        // adapter, so the new unit appears on the next valid edit.
                        updateResult();
                        fillUnitList();
                    }
                };
                VolumeActivity volumeActivity = VolumeActivity.this;
                QMUIPopup popup = QMUIPopups.listPopup(getActivity(volumeActivity), QMUIDisplayHelper.dp2px(VolumeActivity.getActivity(VolumeActivity.this), 150), QMUIDisplayHelper.dp2px(VolumeActivity.getActivity(VolumeActivity.this), 300), adapter, onItemClickListener).animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER).preferredDirection(QMUIPopup.DIRECTION_BOTTOM).shadow(true).offsetYIfTop(QMUIDisplayHelper.dp2px(VolumeActivity.getActivity(VolumeActivity.this), 5)).skinManager(QMUISkinManager.defaultInstance(VolumeActivity.getActivity(VolumeActivity.this))).onDismiss(ItemPopupDismissListener.INSTANCE).show(it);
                setPopup(volumeActivity, popup);
            }
        });
        ((EditText) findCachedView(R.id.edinput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text refills the list and pushes the parsed value. On empty text the
                // shown value falls back to 0 and the list is redrawn, while the unit and items
                // stay as they were.
                if (!TextUtils.isEmpty(s)) {
                    fillUnitList();
                    updateResult();
                    return;
                }
                getAdapter().setValue(0.0d);
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


    }

    // Looks a view up once and keeps it for later calls.
    public View findCachedView(int rv) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A stored null reads the same as a missing key, so an id whose view was not found is
        // looked up again on every call.
        View view = (View) viewCache.get(rv);
        if (view == null) {
            view = findViewById(rv);
            viewCache.put(rv, view);
        }
        return view;
    }

    /**
     * Raw map from view id to View, created on first use by findCachedView.
     */
    private HashMap viewCache;

    // Index 0 lists every target unit; any other index lists just that one unit.
    public final void fillUnitList() {
        // Clearing first means repeated calls never duplicate entries. Nothing is redrawn here;
        // the adapter notify in updateResult or in the caller shows the new list.
        items.clear();
        // Example: unitIndex 3 leaves one entry for VO_FM, while an index outside 0 to 10 leaves
        // the list empty.
        switch (unitIndex) {
            case 0:
                items.add(new namemolde(AreaUnitSet.Unit.VO_KM));
                items.add(new namemolde(AreaUnitSet.Unit.VO_M));
                items.add(new namemolde(AreaUnitSet.Unit.VO_FM));
                items.add(new namemolde(AreaUnitSet.Unit.VO_CM));
                items.add(new namemolde(AreaUnitSet.Unit.VO_HM));
                items.add(new namemolde(AreaUnitSet.Unit.VO_L));
                items.add(new namemolde(AreaUnitSet.Unit.VO_UKGAL));
                items.add(new namemolde(AreaUnitSet.Unit.VO_USGAL));
                items.add(new namemolde(AreaUnitSet.Unit.VO_MOZ));
                items.add(new namemolde(Unit.VO_YOZ));
                break;
            case 1:
                items.add(new namemolde(AreaUnitSet.Unit.VO_KM));
                break;
            case 2:
                items.add(new namemolde(Unit.VO_M));
                break;
            case 3:
                items.add(new namemolde(Unit.VO_FM));
                break;
            case 4:
                items.add(new namemolde(Unit.VO_CM));
                break;

            case 5:
                items.add(new namemolde(Unit.VO_HM));
                break;
            case 6:
                items.add(new namemolde(Unit.VO_L));
                break;
            case 7:
                items.add(new namemolde(Unit.VO_UKGAL));
                break;
            case 8:

                items.add(new namemolde(Unit.VO_USGAL));
                break;
            case 9:
                items.add(new namemolde(Unit.VO_MOZ));
                break;
            case 10:
                items.add(new namemolde(Unit.VO_YOZ));
                break;

        }
    }

    public final void updateResult() {
        EditText edinput = (EditText) findCachedView(R.id.edinput);
        if (!TextUtils.isEmpty(edinput.getText())) {
            double value;
            try {
                // Example: "12.5" parses to 12.5 and "1e3" to 1000.0, while partial text leaves
                // the previously shown result in place.
                value = Double.parseDouble(edinput.getText().toString());
            } catch (NumberFormatException e) {
                // partial input such as "." or "-" is not a number yet
                return;
            }
            // Value and unit are set together before a single notify, so the redraw sees both.
            adapter.setValue(value);
            adapter.setUnit(unit);
            adapter.notifyDataSetChanged();
        }
    }
}
