package tai.mengzhu.circle.activty;

import android.content.Intent;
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
import tai.mengzhu.circle.fragment.KeepAccountFragment;
import tai.mengzhu.circle.guide.FormulaDatabase;

/**
 * Tabs at the bottom over one content area; the 工具 tab lists the tools, a tap opens one.
 */
public class MainActivity extends AdActivity {
    private final Map<String, Runnable> tools = new LinkedHashMap<>();
    private ListView toolList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        addTool("计算器", CalcActivity.class);
        addTool("备忘录", ActivityNote.class);
        for (DataModel formula : FormulaDatabase.getAllFormulas()) {
            tools.put(formula.getGrade() + " " + formula.getTitle(),
                    () -> MathFormulaActivity.Companion.start(this, formula.getGrade(), formula.getTitle()));
        }
        toolList = findViewById(R.id.lv_tools);
        toolList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(tools.keySet())));
        toolList.setOnItemClickListener((parent, view, position, id) ->
                tools.get(parent.getItemAtPosition(position)).run());
        RadioGroup tabs = findViewById(R.id.rg_tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        tabs.check(R.id.tab_tools);
    }

    private void addTool(String title, Class<?> screen) {
        tools.put(title, () -> startActivity(new Intent(this, screen)));
    }

    private void showTab(int checkedId) {
        toolList.setVisibility(checkedId == R.id.tab_tools ? View.VISIBLE : View.GONE);
        findViewById(R.id.fl_fragment).setVisibility(checkedId == R.id.tab_tools ? View.GONE : View.VISIBLE);
        if (checkedId == R.id.tab_account) {
            showFragment(new KeepAccountFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commitNow();
    }
}
