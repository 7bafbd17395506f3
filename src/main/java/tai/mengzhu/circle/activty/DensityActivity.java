/*
 * A density screen where the user types a number into edinput, chooses a source unit from the
 * tv_dqdw popup and a row filter from the tv_mb popup, and a MeasuringAdapetr shows one row per
 * entry in items. Three fields carry the state between the listeners set up in initViews:
 * currentCategory for the source unit, selectedIndex for the filter, and the items list the
 * adapter was built with. fillItems rebuilds items from selectedIndex without notifying anything.
 * updateResult parses the input, then pushes the value and currentCategory into the adapter and
 * notifies it. No code in this class fills items during setup, so the list starts empty and stays
 * empty until the first non-empty text change or the first tv_mb choice.
 */
package tai.mengzhu.circle.activty;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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

public final class DensityActivity extends AdActivity {


    /**
     * fillItems clears and refills this same instance, which is the list handed to the adapter in
     * the constructor.
     */
    private final ArrayList<namemolde> items = new ArrayList();
    /**
     * Source unit, L_M by default, which matches position 0 of the tv_dqdw list.
     */
    private AreaUnitSet.Unit currentCategory;
    private final MeasuringAdapetr adapter;
    /**
     * Position chosen in the tv_mb popup: 0 means all three units, and 1 to 3 mean one unit each.
     * It starts at 0.
     */
    private int selectedIndex;
    /**
     * Created lazily by findViewCached and keyed by the boxed view id.
     */
    private HashMap viewCache;
    /**
     * The most recently shown popup, kept so an item click can dismiss it; the field is not
     * cleared after dismissal.
     */
    private QMUIPopup popup;

    public DensityActivity() {
        currentCategory = AreaUnitSet.Unit.L_M;
        adapter = new MeasuringAdapetr(items);
    }

    /**
     * Static accessors that the listeners in initViews use to reach this activity's state;
     * activity is the inherited BaseActivity field.
     */
    public static final BaseActivity getBaseActivity(DensityActivity owner) {
        return owner.activity;
    }

    public static final QMUIPopup getPopup(DensityActivity owner) {
        return owner.popup;
    }

    public static final void setPopup(DensityActivity owner, QMUIPopup popup) {
        owner.popup = popup;
    }

    public static final void setSelectedIndex(DensityActivity owner, int selectedIndex) {
        owner.selectedIndex = selectedIndex;
    }

    public static final void setCurrentCategory(DensityActivity owner, AreaUnitSet.Unit category) {
        owner.currentCategory = category;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volume;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.findViewCached(tai.mengzhu.circle.R.id.topBar)).setTitle("密度转换");
        ((QMUITopBarLayout) this.findViewCached(tai.mengzhu.circle.R.id.topBar)).addLeftBackImageButton().setOnClickListener(view -> this.finish());
        // The first banner view comes from the cache, while the second is looked up directly with
        // findViewById on every call.
        showBanner((FrameLayout) findViewCached(tai.mengzhu.circle.R.id.bannerView), findViewById(R.id.bannerView2));
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(tai.mengzhu.circle.R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // The second lookup returns the same cached instance as the line above.
        recyclerView = (RecyclerView) this.findViewCached(tai.mengzhu.circle.R.id.rv);
        recyclerView.setAdapter(this.adapter);
        // Only the unit is set here; no value reaches the adapter until updateResult parses valid
        // input.
        this.adapter.setUnit(this.currentCategory);
        ((RecyclerView) this.findViewCached(tai.mengzhu.circle.R.id.rv)).addItemDecoration(new DividerItemDecoration(this.activity, 0, DensityUtils.dp2px(this.activity, 0.5F), getResources().getColor(R.color.white)));

        ((TextView) this.findViewCached(tai.mengzhu.circle.R.id.tv_mb)).setOnClickListener(it -> {
            // Position 0 is the all-units entry, so positions 1 to 3 line up with cases 1 to 3 in
            // fillItems (L_M, F_M, M_M) in the same kg/cm³, kg/dm³, kg/m³ order. For example,
            // picking kg/dm³ gives position 2, so F_M becomes the only row.
            ArrayList<String> unitList = new ArrayList<>();
            unitList.add("全部单位 ");
            unitList.add("千克/立方厘米（kg/cm³）");
            unitList.add("千克/立方分米（kg/dm³）");
            unitList.add("千克/立方米（kg/m³）");
            ArrayAdapter adapter = new ArrayAdapter<String>(DensityActivity.getBaseActivity(DensityActivity.this), R.layout.simple_list_item, unitList);
            android.widget.AdapterView.OnItemClickListener itemClickListener;
            itemClickListener = new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This is the popup stored by setPopup when the list was shown, so the click
                    // closes the list it came from.
                    QMUIPopup shownPopup = DensityActivity.getPopup(DensityActivity.this);
                    if (shownPopup != null) {
                        shownPopup.dismiss();
                    }


                    DensityActivity.setSelectedIndex(DensityActivity.this, position);
                    // The list is refilled before updateResult pushes the current value; the
                    // adapter is notified last; updateResult skips it on empty or partial input.
                    DensityActivity.this.fillItems();
                    TextView targetView = ((TextView) DensityActivity.this.findViewCached(tai.mengzhu.circle.R.id.tv_mb));
                    targetView.setText(unitList.get(position));
                    DensityActivity.this.updateResult();
                    DensityActivity.this.getAdapter().notifyDataSetChanged();
                }
            };
            BaseActivity context = getBaseActivity(DensityActivity.this);
            DensityActivity owner = DensityActivity.this;
            // The list is 150dp wide and 300dp tall. The setup below is the same for both popups
            // except for the dismiss listener, and both dismiss listeners do nothing.
            QMUIPopup listPopup = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(owner.activity, 150), QMUIDisplayHelper.dp2px(owner.activity, 300), adapter, itemClickListener);
            listPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
            listPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
            listPopup.shadow(true);
            listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(owner.activity, 5));
            listPopup.skinManager(QMUISkinManager.defaultInstance(owner.activity));
            listPopup.onDismiss(AllUnitsDismissListener.INSTANCE);
            // show returns the popup, which is stored so onItemClick can dismiss it later.
            setPopup(owner, listPopup.show(it));
        });

        ((TextView) this.findViewCached(tai.mengzhu.circle.R.id.tv_dqdw)).setOnClickListener(it -> {
            // There is no all-units entry here, so positions 0 to 2 map directly to L_M, F_M and
            // M_M in the switch below. A position outside that range would leave currentCategory
            // unchanged.
            ArrayList<String> unitList = new ArrayList<>();
            unitList.add("千克/立方厘米（kg/cm³）");
            unitList.add("千克/立方分米（kg/dm³）");
            unitList.add("千克/立方米（kg/m³）");
            ArrayAdapter adapter = new ArrayAdapter<String>(DensityActivity.getBaseActivity(DensityActivity.this), R.layout.simple_list_item, unitList);
            android.widget.AdapterView.OnItemClickListener itemClickListener;
            itemClickListener = new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    QMUIPopup shownPopup = DensityActivity.getPopup(DensityActivity.this);
                    if (shownPopup != null) {
                        shownPopup.dismiss();
                    }

                    TextView targetView = (TextView) DensityActivity.this.findViewCached(tai.mengzhu.circle.R.id.tv_dqdw);
                    targetView.setText(unitList.get(position));
                    switch (position) {
                        case 0:
                            DensityActivity.setCurrentCategory(DensityActivity.this, AreaUnitSet.Unit.L_M);
                            break;
                        case 1:
                            DensityActivity.setCurrentCategory(DensityActivity.this, AreaUnitSet.Unit.F_M);
                            break;
                        case 2:
                            DensityActivity.setCurrentCategory(DensityActivity.this, AreaUnitSet.Unit.M_M);
                    }

                    // updateResult runs first and does the only notify in this handler. The
                    // fillItems call after it does not notify, but it depends only on
                    // selectedIndex, which this handler does not change, so it rebuilds the same
                    // units. On empty or partial input, updateResult returns early, so the label
                    // changes while the adapter keeps the old unit until the next valid input.
                    DensityActivity.this.updateResult();
                    DensityActivity.this.fillItems();
                }
            };
            BaseActivity context = getBaseActivity(DensityActivity.this);
            DensityActivity owner = DensityActivity.this;
            QMUIPopup listPopup = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(owner.activity, 150), QMUIDisplayHelper.dp2px(owner.activity, 300), adapter, itemClickListener);
            listPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
            listPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
            listPopup.shadow(true);
            listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(owner.activity, 5));
            listPopup.skinManager(QMUISkinManager.defaultInstance(owner.activity));
            listPopup.onDismiss(DensityUnitDismissListener.INSTANCE);
            setPopup(owner, listPopup.show(it));
        });


        ((EditText) this.findViewCached(tai.mengzhu.circle.R.id.edinput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // On non-empty text the rows are rebuilt and then the parsed value is pushed. On
                // empty text only the value is reset to 0.0 and the adapter is notified; the items
                // list and the unit are left as they are.
                if (!TextUtils.isEmpty(s)) {
                    DensityActivity.this.fillItems();
                    DensityActivity.this.updateResult();
                } else {
                    MeasuringAdapetr measuringAdapter = DensityActivity.this.getAdapter();
                    measuringAdapter.setValue(0.0);
                    DensityActivity.this.getAdapter().notifyDataSetChanged();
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
     * Memoizes findViewById per id. A null result is stored too, but it reads back as null and so
     * triggers a fresh lookup on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Autoboxing lets the int id act as the key for both get and put.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final MeasuringAdapetr getAdapter() {
        return adapter;
    }

    /**
     * Callers must notify the adapter themselves, because this method only changes the list.
     */
    public final void fillItems() {
        this.items.clear();
        switch (this.selectedIndex) {
            case 0:
                ArrayList itemList = this.items;
                itemList.add(new namemolde(AreaUnitSet.Unit.L_M));
                itemList = this.items;
                itemList.add(new namemolde(AreaUnitSet.Unit.F_M));
                itemList = this.items;
                itemList.add(new namemolde(AreaUnitSet.Unit.M_M));
                break;
            case 1:
                itemList = this.items;
                itemList.add(new namemolde(AreaUnitSet.Unit.L_M));
                break;
            case 2:
                itemList = this.items;
                itemList.add(new namemolde(AreaUnitSet.Unit.F_M));
                break;
            case 3:
                itemList = this.items;
                itemList.add(new namemolde(AreaUnitSet.Unit.M_M));
            // Any selectedIndex outside 0 to 3 leaves the list empty after the clear above.
            default:
        }

    }

    /**
     * This method does nothing unless the input is non-empty and parses. Double.parseDouble trims
     * surrounding whitespace and accepts exponents, so " 1e3" pushes 1000.0 and "2.5" pushes 2.5.
     */
    public final void updateResult() {

        EditText input = (EditText) this.findViewCached(tai.mengzhu.circle.R.id.edinput);
        if (!TextUtils.isEmpty(input.getText())) {
            double value;
            try {
                value = Double.parseDouble(input.getText().toString());
            } catch (NumberFormatException e) {
                // partial input such as "." or "-" is not a number yet
                return;
            }
            this.adapter.setValue(value);
            // The unit is sent again on every call, so a new tv_dqdw choice takes effect together
            // with the next parsed value.
            this.adapter.setUnit(this.currentCategory);
            this.adapter.notifyDataSetChanged();
        }

    }
}
