/*
 * Fills one ordered map from tool title to launch action, first with the fixed tools and then with
 * one entry per formula from FormulaDatabase. It shows the titles in a list, and a tap runs the
 * matching action. A bottom RadioGroup switches between that list and a fragment container.
 * Checking the home tab at the end of initViews fires the listener, so the home fragment appears
 * first.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.triangle.calculator.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.fragment.HomeSubFragment;
import tai.mengzhu.circle.fragment.KeepAccountFragment;
import tai.mengzhu.circle.guide.FormulaDatabase;

/**
 * Tabs at the bottom over one content area: 首页 hosts the home grid, 记账 the keep-accounts page,
 * the 工具 tab lists the tools, a tap opens one.
 */
public class MainActivity extends AdActivity {
    /**
     * Insertion order is list order; a repeated title would overwrite the earlier action but keep
     * its position.
     */
    private final Map<String, Runnable> tools = new LinkedHashMap<>();
    private ListView toolList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        addTool("计算器", CalcActivity.class);
        addTool("长度转换", LghsActivity.class);
        addTool("面积转换", MjdwhsActivity.class);
        addTool("体积转换", VolumeActivity.class);
        addTool("质量转换", WeightActivity.class);
        addTool("时间转换", TimeActivity.class);
        addTool("温度转换", TempActivity.class);
        addTool("速度转换", SpeedActivity.class);
        addTool("功率转换", PowerActivity.class);
        addTool("压力转换", PressureActivity.class);
        addTool("能量转换", EnergyActivity.class);
        addTool("密度转换", DensityActivity.class);
        addTool("力转换", LActivity.class);
        addTool("备忘录", ActivityNote.class);
        for (DataModel formula : FormulaDatabase.getAllFormulas()) {
            // Keyed as grade, a space and title, the same text the list shows.
            tools.put(formula.getGrade() + " " + formula.getTitle(),
                    () -> MathFormulaActivity.Companion.start(this, formula.getGrade(), formula.getTitle()));
        }
        toolList = findViewById(R.id.lv_tools);
        toolList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(tools.keySet())));
        // The clicked item is the title string itself, so its action is looked up in the map by
        // that string.
        toolList.setOnItemClickListener((parent, view, position, id) ->
                tools.get(parent.getItemAtPosition(position)).run());
        RadioGroup tabs = findViewById(R.id.rg_tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        // Fires showTab for the initial tab, since the listener is already set.
        tabs.check(R.id.tab_home);
    }

    private void addTool(String title, Class<?> screen) {
        tools.put(title, () -> startActivity(new Intent(this, screen)));
    }

    private void showTab(int checkedId) {
        // The tools tab hides the fragment container but leaves the last fragment in it.
        toolList.setVisibility(checkedId == R.id.tab_tools ? View.VISIBLE : View.GONE);
        findViewById(R.id.fl_fragment).setVisibility(checkedId == R.id.tab_tools ? View.GONE : View.VISIBLE);
        if (checkedId == R.id.tab_home) {
            // A new fragment is made on each switch, so nothing of the previous one is kept; home
            // gets "type" 0.
            Fragment home = new HomeSubFragment();
            Bundle args = new Bundle();
            args.putInt("type", 0);
            home.setArguments(args);
            showFragment(home);
        } else if (checkedId == R.id.tab_account) {
            showFragment(new KeepAccountFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        // commitNow applies the replacement at once rather than queuing it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commitNow();
    }
}
