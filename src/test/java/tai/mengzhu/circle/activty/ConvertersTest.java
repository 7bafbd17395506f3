/*
 * Tests each unit converter screen end to end. open reaches a screen from MainActivity's tools
 * list and checks that the started intent names the expected activity. type and pick set the input
 * and the source unit, rows lays out the list and reads each row as a label and a value, and only
 * narrows the list to one target unit. Expected values follow from the unit sizes and are compared
 * within one part per million. Two loops over SCREENS cover input that is not yet a number and
 * filtering with an empty field.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.triangle.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each converter opened from MainActivity's 工具 list: a value typed in edinput, its unit picked
 * from the tv_dqdw popup, the rows read, then narrowed to one unit with tv_mb.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    /** Every converter: its title in the 工具 list, its screen, and a single unit of its tv_mb popup. */
    private static final Object[][] SCREENS = {
            {"长度转换", LghsActivity.class, "米（m）"},
            {"面积转换", MjdwhsActivity.class, "平方米（㎡）"},
            {"体积转换", VolumeActivity.class, "立方米（m）"},
            {"质量转换", WeightActivity.class, "千克（kg）"},
            {"时间转换", TimeActivity.class, "周（week）"},
            {"温度转换", TempActivity.class, "华氏(°F)"},
            {"速度转换", SpeedActivity.class, "千米/秒"},
            {"功率转换", PowerActivity.class, "千瓦(kW)"},
            {"压力转换", PressureActivity.class, "帕斯卡（Pa）"},
            {"能量转换", EnergyActivity.class, "焦耳（J）"},
            {"密度转换", DensityActivity.class, "千克/立方分米（kg/dm³）"},
            {"力转换", LActivity.class, "牛(N)"},
    };

    /**
     * The cast is unchecked because SCREENS rows are Object arrays; each table row holds an
     * Activity class in its second cell.
     */
    @SuppressWarnings("unchecked")
    private Activity open(Object[] screen) {
        return open((String) screen[0], (Class<? extends Activity>) screen[1]);
    }

    private Activity open(String title, Class<? extends Activity> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView tools = main.findViewById(R.id.lv_tools);
        for (int i = 0; i < tools.getCount(); i++) {
            // Every row whose item equals the title is clicked, so the last match decides the
            // started intent.
            if (title.equals(tools.getItemAtPosition(i))) {
                tools.performItemClick(null, i, i);
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails early if the row opened some other screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the real intent, so it sees whatever MainActivity put there.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void type(Activity a, String text) {
        ((EditText) a.findViewById(R.id.edinput)).setText(text);
    }

    /** Clicks the label, then the popup's row with the given text. */
    private void pick(Activity a, int label, String unit) {
        a.findViewById(label).performClick();
        // The label's click leaves a popup window whose content is a ListView, taken as the app's
        // latest popup.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // populateItems creates the adapter's child views, so item clicks work on a list that was
        // never laid out.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getCount(); i++) {
            if (unit.equals(list.getItemAtPosition(i).toString())) {
                shadowOf(list).performItemClick(i);
            }
        }
        // The label must show the chosen unit afterwards, so a unit with no row in the popup fails
        // here.
        assertEquals(unit, ((TextView) a.findViewById(label)).getText().toString());
    }

    /** The rows on screen, label to value. */
    private Map<String, Double> rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv);
        // Idle before measuring so posted adapter changes apply.
        shadowOf(Looper.getMainLooper()).idle();
        // The 1000 by 5000 px size lets the longest list fit; rows past the height would not be
        // children and would be missing from the map.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        Map<String, Double> rows = new LinkedHashMap<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Labels are keys, so a repeated label keeps only its last value; LinkedHashMap keeps
            // screen order, and parseDouble throws if a value is not a plain number.
            rows.put(((TextView) row.findViewById(R.id.tv_name)).getText().toString(),
                    Double.parseDouble(((TextView) row.findViewById(R.id.tv_value)).getText().toString()));
        }
        return rows;
    }

    private static void near(double expected, Double actual) {
        // The tolerance scales with the expected value: 3280.839895 may be off by about 0.0033,
        // while an expected 0 allows no error at all.
        assertEquals(expected, actual, Math.abs(expected) * 1e-6);
    }

    /** Narrows the rows to one unit; it must be the only row, with the given value. */
    private void only(Activity a, String unit, double expected) {
        pick(a, R.id.tv_mb, unit);
        Map<String, Double> rows = rows(a);
        // After narrowing, exactly one row must remain.
        assertEquals(1, rows.size());
        near(expected, rows.get(unit));
    }

    @Test
    public void length() {
        Activity a = open("长度转换", LghsActivity.class);
        type(a, "1");
        pick(a, R.id.tv_dqdw, "千米（km）");
        Map<String, Double> rows = rows(a);
        // Nine rows: every length unit, including the source km itself.
        assertEquals(9, rows.size());
        near(1000, rows.get("米（m）"));
        // 1000 m / 0.3048 = 3280.839895 ft.
        near(3280.839895, rows.get("英尺（ft）"));
        near(1e12, rows.get("纳米（nm）"));
        // 1000 m / 0.0254 = 39370.07874 in.
        only(a, "英寸（inch）", 39370.07874);
        // Clearing the field shows 0 rather than an empty list, with the inch filter still
        // applied.
        type(a, "");
        near(0, rows(a).get("英寸（inch）"));
    }

    @Test
    public void area() {
        Activity a = open("面积转换", MjdwhsActivity.class);
        type(a, "1");
        pick(a, R.id.tv_dqdw, "顷（ha）");
        Map<String, Double> rows = rows(a);
        near(10000, rows.get("平方米（㎡）"));
        near(100, rows.get("亩（公亩）"));
        // 1e4 m² / 4046.8564224 = 2.471053815 acres.
        near(2.471053815, rows.get("英亩（acre）"));
        // 1e4 m² / 1e6 = 0.01 km².
        only(a, "平方千米（k㎡）", 0.01);
    }

    @Test
    public void volume() {
        Activity a = open("体积转换", VolumeActivity.class);
        type(a, "1");
        pick(a, R.id.tv_dqdw, "升（l）");
        Map<String, Double> rows = rows(a);
        near(0.001, rows.get("立方米（m）"));
        near(1000, rows.get("立方厘米（cm）"));
        near(0.2641720524, rows.get("美制加仑（us gal）"));
        // 1e-3 m³ / 4.54609e-3 = 0.2199692483 UK gallons.
        only(a, "英制加仑（uk gal）", 0.2199692483);
    }

    @Test
    public void weight() {
        Activity a = open("质量转换", WeightActivity.class);
        type(a, "1");
        pick(a, R.id.tv_dqdw, "千克（kg）");
        Map<String, Double> rows = rows(a);
        near(1000, rows.get("克（g）"));
        near(2.204622622, rows.get("磅（lbs）"));
        near(35.27396195, rows.get("盎司（oz）"));
        // 1 kg / 2e-4 = 5000 carats.
        only(a, "克拉（ct）", 5000);
    }

    @Test
    public void time() {
        Activity a = open("时间转换", TimeActivity.class);
        type(a, "1");
        pick(a, R.id.tv_dqdw, "周（week）");
        Map<String, Double> rows = rows(a);
        near(7, rows.get("天（day）"));
        near(168, rows.get("时（h）"));
        near(604800, rows.get("秒（s）"));
        // 604800 s / 31536000 = 7/365 year.
        only(a, "年（yr）", 7.0 / 365);
    }

    @Test
    public void temperature() {
        Activity a = open("温度转换", TempActivity.class);
        // Temperatures have offsets, so 100 °C is used as the input: 212 °F, 373.15 K, 671.67 °R
        // and 80 °Re.
        type(a, "100");
        pick(a, R.id.tv_dqdw, "摄氏(°C)");
        Map<String, Double> rows = rows(a);
        near(212, rows.get("华氏(°F)"));
        near(373.15, rows.get("开氏(°K)"));
        near(671.67, rows.get("兰氏(°R)"));
        near(80, rows.get("列氏(°Re)"));
        // Switching the source keeps the typed 100, and 100 °F is (100 - 32) * 5/9 = 37.78 °C.
        pick(a, R.id.tv_dqdw, "华氏(°F)");
        only(a, "摄氏(°C)", 37.77777778);
    }

    @Test
    public void speed() {
        Activity a = open("速度转换", SpeedActivity.class);
        type(a, "36");
        pick(a, R.id.tv_dqdw, "千米/时");
        Map<String, Double> rows = rows(a);
        near(10, rows.get("米/秒"));
        near(22.36936292, rows.get("英里/时"));
        near(393.7007874, rows.get("英寸/秒"));
        // 36 km/h is 10 m/s, which is divided by 340.3 for Mach.
        only(a, "马赫", 10 / 340.3);
    }

    @Test
    public void power() {
        Activity a = open("功率转换", PowerActivity.class);
        type(a, "1");
        pick(a, R.id.tv_dqdw, "英制马力(hp)");
        Map<String, Double> rows = rows(a);
        // Six power units, so every row is listed before narrowing.
        assertEquals(6, rows.size());
        near(745.6998716, rows.get("瓦(W)"));
        near(0.7456998716, rows.get("千瓦(kW)"));
        near(1.013869665, rows.get("米制马力(ps)"));
        // Changing the source unit recomputes the rows: 1 Btu/s = 1055.055853 W.
        pick(a, R.id.tv_dqdw, "英热单位/秒(Btu/s)");
        near(1055.055853, rows(a).get("瓦(W)"));
        only(a, "英热单位/秒(Btu/s)", 1);
    }

    @Test
    public void pressure() {
        Activity a = open("压力转换", PressureActivity.class);
        type(a, "1");
        pick(a, R.id.tv_dqdw, "标准大气压（atm）");
        Map<String, Double> rows = rows(a);
        near(101325, rows.get("帕斯卡（Pa）"));
        near(101.325, rows.get("千帕（kpa）"));
        near(1.01325, rows.get("巴（bar）"));
        // 101325 Pa / 133.322387415 = 760 mmHg.
        only(a, "毫米汞柱（mmHg）", 760);
    }

    @Test
    public void energy() {
        Activity a = open("能量转换", EnergyActivity.class);
        type(a, "1");
        pick(a, R.id.tv_dqdw, "千瓦·时（kW·h）");
        Map<String, Double> rows = rows(a);
        near(3600000, rows.get("焦耳（J）"));
        near(859.8452279, rows.get("千卡（kcal）"));
        // Both kW·h labels share one size, so 度 shows 1.
        near(1, rows.get("度（kW·h）"));
        only(a, "英热单位（btu）", 3412.141633);
    }

    @Test
    public void density() {
        Activity a = open("密度转换", DensityActivity.class);
        type(a, "1");
        pick(a, R.id.tv_dqdw, "千克/立方厘米（kg/cm³）");
        Map<String, Double> rows = rows(a);
        near(1000, rows.get("千克/立方分米（kg/dm³）"));
        near(1e6, rows.get("千克/立方米（kg/m³）"));
        only(a, "千克/立方分米（kg/dm³）", 1000);
    }

    @Test
    public void force() {
        Activity a = open("力转换", LActivity.class);
        type(a, "1");
        pick(a, R.id.tv_dqdw, "千克力(kgf)");
        Map<String, Double> rows = rows(a);
        near(9.80665, rows.get("牛(N)"));
        near(0.00980665, rows.get("千牛(kN)"));
        // 9.80665 N / 9.80665e-3 = 1000 gf.
        near(1000, rows.get("克力(gf)"));
        // 9.80665 N / 9806.65 = 0.001 tf.
        only(a, "公吨力(tf)", 0.001);
    }

    /** A lone "." (or "-" where the field takes a sign) is not a number yet; the screen stays up. */
    @Test
    public void partialInput() {
        // There is no assertion: the loop passes as long as typing a lone "." or "-" into each
        // screen throws nothing.
        for (Object[] screen : SCREENS) {
            Activity a = open(screen);
            type(a, ".");
            // A minus is typed only where the field's input type carries the signed flag.
            if ((((EditText) a.findViewById(R.id.edinput)).getInputType() & InputType.TYPE_NUMBER_FLAG_SIGNED) != 0) {
                type(a, "-");
            }
        }
    }

    /** With the field empty, narrowing to one unit shows that unit's row only. */
    @Test
    public void filterWithEmptyInput() {
        for (Object[] screen : SCREENS) {
            Activity a = open(screen);
            type(a, "1");
            // Typing and then clearing leaves each screen in its empty-input state before the
            // filter is chosen.
            type(a, "");
            rows(a);
            pick(a, R.id.tv_mb, (String) screen[2]);
            // The label set must be exactly the chosen unit.
            assertEquals(Collections.singleton(screen[2]), rows(a).keySet());
        }
    }
}
