/*
 * Converts a typed speed between six units: the user enters a number, picks a source unit and
 * picks which target rows to show, and a RecyclerView adapter renders the converted rows. The
 * source picker sets the unit field and the target picker sets selectedIndex. Typing triggers both
 * refreshItems(), which rebuilds the row list from selectedIndex, and updateResult(), which hands
 * the parsed value and the unit to the adapter and redraws. Both pickers are list popups that
 * share one popup field, and a banner ad is shown as well.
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

public final class SpeedActivity extends AdActivity {
    /**
     * Lazily created id-to-view map used by findViewCached.
     */
    private HashMap viewCache;
    /**
     * Rows for the adapter, one per target unit; starts empty and is refilled by refreshItems().
     */
    private final ArrayList<namemolde> items = new ArrayList();
    /**
     * Target picker position: 0 means all units and 1 to 6 mean one unit each, matching the cases
     * in refreshItems(); it starts at 0.
     */
    private int selectedIndex;
    /**
     * Most recently shown picker popup, shared by both pickers, so a selection in either one
     * dismisses whatever was last opened.
     */
    private QMUIPopup popup;
    /**
     * Source unit for the typed value; it starts as Unit.M_S from the constructor and changes only
     * through the source picker.
     */
    private Unit unit;
    private final MeasuringAdapetr adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speed;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("速度转换");
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

        // The banner container comes from the cache, while bannerView2 is looked up directly with
        // findViewById.
        showBanner((FrameLayout) findViewCached(R.id.bannerContainer),
            (ViewGroup) findViewById(R.id.bannerView2));

        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        recyclerView.setAdapter(this.adapter);
        // The adapter receives the default unit up front, so rows drawn before any selection use
        // it.
        this.adapter.setUnit(this.unit);
        ((RecyclerView) findViewCached(R.id.rv)).addItemDecoration(
            new DividerItemDecoration(this.activity, 0, DensityUtils.dp2px(this.activity, 0.5f),
                getResources().getColor(R.color.white)));


        ((TextView) findViewCached(R.id.tv_mb)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Position 0 is the all-units entry and positions 1 to 6 follow the same unit
                // order as the cases in refreshItems(), so reordering labels here requires
                // reordering those cases too.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("全部单位 ");
                arrayList.add("米/秒");
                arrayList.add("千米/秒");
                arrayList.add("千米/时");
                arrayList.add("马赫");
                arrayList.add("英里/时");
                arrayList.add("英寸/秒");

                ArrayAdapter arrayAdapter = new ArrayAdapter(SpeedActivity.this.activity,
                    R.layout.simple_list_item, arrayList);
                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> adapterView, View view,
                        int i, long j) {
                        QMUIPopup shownPopup = SpeedActivity.this.popup;
                        if (shownPopup != null) {
                            shownPopup.dismiss();
                        }
                        // The index is stored before refreshItems() so the rebuilt rows reflect
                        // the new choice; for example, picking position 3 leaves only the
                        // Unit.KM_H row.
                        SpeedActivity.this.selectedIndex = i;
                        SpeedActivity.this.refreshItems();
                        TextView textView = (TextView) findViewCached(
                            R.id.tv_mb);
                        textView.setText(arrayList.get(i));
                        // updateResult() redraws only when the input parses, so the extra notify
                        // below makes the rebuilt rows appear even when the field is empty or
                        // holds partial text.
                        SpeedActivity.this.updateResult();
                        adapter.notifyDataSetChanged();
                    }
                };
                SpeedActivity speedActivity = SpeedActivity.this;
                // The popup is 150 dp wide and 300 dp tall, prefers to open below the tapped
                // label, and is offset by 5 dp when it opens above.
                QMUIPopup listPopup = QMUIPopups.listPopup(SpeedActivity.this.activity, QMUIDisplayHelper.dp2px(SpeedActivity.this.activity, 150),
                    QMUIDisplayHelper.dp2px(SpeedActivity.this.activity, 300), arrayAdapter,
                    onItemClickListener);
                listPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                listPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                listPopup.shadow(true);
                listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(SpeedActivity.this.activity, 5));
                listPopup.skinManager(QMUISkinManager.defaultInstance(SpeedActivity.this.activity));
                listPopup.onDismiss(SpeedTargetDismissListener.INSTANCE);
                // The shown popup is kept so that the item listener can dismiss it.
                speedActivity.popup = listPopup.show(view);
            }
        });


        ((TextView) findViewCached(R.id.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Source choices have no all-units entry, so each unit's index here is one lower
                // than the same unit's index in the target list.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("米/秒");
                arrayList.add("千米/秒");
                arrayList.add("千米/时");
                arrayList.add("马赫");
                arrayList.add("英里/时");
                arrayList.add("英寸/秒");
                ArrayAdapter arrayAdapter = new ArrayAdapter(SpeedActivity.this.activity,
                    R.layout.simple_list_item, arrayList);
                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> adapterView, View view,
                        int i, long j) {
                        QMUIPopup shownPopup = SpeedActivity.this.popup;
                        if (shownPopup != null) {
                            shownPopup.dismiss();
                        }
                        TextView textView = (TextView) findViewCached(
                            R.id.tv_dqdw);
                        textView.setText(arrayList.get(i));
                        // Maps index to unit: 0 Unit.M_S, 1 Unit.KM_S, 2 Unit.KM_H, 3 Unit.M_H, 4
                        // Unit.YL_H, 5 Unit.YC_S; any other index leaves unit unchanged.
                        if (i != 0) {
                            if (i != 1) {
                                if (i != 2) {
                                    if (i != 3) {
                                        if (i != 4) {
                                            if (i == 5) {
                                                SpeedActivity.this.unit = Unit.YC_S;
                                            }
                                        } else {
                                            SpeedActivity.this.unit = Unit.YL_H;
                                        }
                                    } else {
                                        SpeedActivity.this.unit = Unit.M_H;
                                    }
                                } else {
                                    SpeedActivity.this.unit = Unit.KM_H;
                                }
                            } else {
                                SpeedActivity.this.unit = Unit.KM_S;
                            }
                        } else {
                            SpeedActivity.this.unit = Unit.M_S;
                        }
                        // The new unit reaches the adapter through updateResult(); refreshItems()
                        // rebuilds the rows for the unchanged target index.
                        SpeedActivity.this.updateResult();
                        SpeedActivity.this.refreshItems();
                    }
                };
                SpeedActivity speedActivity = SpeedActivity.this;
                QMUIPopup listPopup = QMUIPopups.listPopup(SpeedActivity.this.activity, QMUIDisplayHelper.dp2px(SpeedActivity.this.activity, 150),
                    QMUIDisplayHelper.dp2px(SpeedActivity.this.activity, 300), arrayAdapter,
                    onItemClickListener);
                listPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                listPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                listPopup.shadow(true);
                listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(SpeedActivity.this.activity, 5));
                listPopup.skinManager(QMUISkinManager.defaultInstance(SpeedActivity.this.activity));
                listPopup.onDismiss(SpeedSourceDismissListener.INSTANCE);
                speedActivity.popup = listPopup.show(view);
            }
        });

        ((EditText) findViewCached(R.id.edinput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text rebuilds the rows and recomputes; clearing the field resets the
                // adapter value to 0 and redraws without touching the rows.
                if (!TextUtils.isEmpty(editable)) {
                    SpeedActivity.this.refreshItems();
                    SpeedActivity.this.updateResult();
                    return;
                }
                adapter.setValue(0.0d);
                adapter.notifyDataSetChanged();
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
    public View findViewCached(int id){
        if (viewCache == null){
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null){
            view = findViewById(id);
            viewCache.put(id,view);
        }
        return view;
    }

    public final MeasuringAdapetr getAdapter() {
        return this.adapter;
    }

    // Rebuilds the result rows for the chosen target; index 0 lists every unit.
    public final void refreshItems() {
        // Clearing first leaves exactly the rows for the current index; an index outside 0 to 6
        // leaves the list empty.
        this.items.clear();
        switch (this.selectedIndex) {
            case 0:
                this.items.add(new namemolde(Unit.M_S));
                this.items.add(new namemolde(Unit.KM_S));
                this.items.add(new namemolde(Unit.KM_H));
                this.items.add(new namemolde(Unit.M_H));
                this.items.add(new namemolde(Unit.YL_H));
                this.items.add(new namemolde(Unit.YC_S));
                return;
            case 1:
                this.items.add(new namemolde(Unit.M_S));
                return;
            case 2:
                this.items.add(new namemolde(Unit.KM_S));
                return;
            case 3:
                this.items.add(new namemolde(Unit.KM_H));
                return;
            case 4:
                this.items.add(new namemolde(Unit.M_H));
                return;
            case 5:
                this.items.add(new namemolde(Unit.YL_H));
                return;
            case 6:
                this.items.add(new namemolde(Unit.YC_S));
                return;
            default:
        }
    }

    public final void updateResult() {

        EditText editText = (EditText) findViewCached(R.id.edinput);
        // Empty input is skipped entirely here, leaving the adapter value as it was; the text
        // watcher handles the empty case itself by setting 0.
        if (!TextUtils.isEmpty(editText.getText())) {

            double value;
            try {
                value = Double.parseDouble(
                    ((EditText) findViewCached(R.id.edinput)).getText()
                        .toString());
            } catch (NumberFormatException e) {
                // partial input such as "." or "-" is not a number yet
                return;
            }
            // On a parse failure the method has already returned, so the rows keep the last valid
            // value; otherwise value and unit are pushed together before a single redraw.
            adapter.setValue(value);
            this.adapter.setUnit(this.unit);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Field initializers run before this body, so items already exists when it is passed to the
     * adapter.
     */
    public SpeedActivity() {
        this.unit = Unit.M_S;
        this.adapter = new MeasuringAdapetr(this.items);
    }
}
