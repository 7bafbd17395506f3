/*
 * Drives each geometry calculator screen end to end under Robolectric. open starts MainActivity,
 * clicks a cell of the home grid and builds whichever activity the started intent names. type and
 * pick fill the inputs, and calc presses the calculate button, then rebuilds CalcResultActivity
 * from the intent it started and reads back its title and label-value rows. assertTip covers the
 * refusal path, where no activity starts and a toast carries the hint. Grid positions 0 to 3 lead
 * to the circle, triangle, regular polygon and arbitrary quadrilateral screens, and open asserts
 * this each time.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.triangle.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Each calculator opened from MainActivity's 首页 grid, typed into, and its results read on
 * CalcResultActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class GeometryCalculatorsTest {

    /** Taps the home grid's cell and starts the screen it sends. */
    private Activity open(int cell, Class<? extends Activity> screen) {
        // setup() takes the activity through to visible, so the grid has laid out its view
        // holders; findViewHolderForAdapterPosition returns null for a position that is not laid
        // out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid is only expected on the home tab, so that tab must be the one selected at
        // launch.
        assertTrue(((RadioButton) main.findViewById(R.id.tab_home)).isChecked());
        RecyclerView grid = main.findViewById(R.id.list);
        // A cell with no laid-out holder would end in a NullPointerException here rather than an
        // assertion failure.
        grid.findViewHolderForAdapterPosition(cell).itemView.performClick();
        // Robolectric records started intents instead of launching them, and this takes the oldest
        // recorded one off the queue.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The class name is compared before the screen is built from the same intent, so whatever
        // the grid put into the intent reaches the screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * setText replaces the field's whole content, so an empty string clears it, as the triangle
     * test does to drop a side.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Presses 计算 and returns the result screen's title and rows, or null when none started. */
    private static List<String> calc(Activity screen) {
        screen.findViewById(R.id.qib_calc).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // No started intent means the screen refused the input, and the caller then checks the
        // toast through assertTip.
        if (intent == null) {
            return null;
        }
        // The result screen is built from the intent the calculator sent, so it shows whatever the
        // calculator passed along.
        Activity result = Robolectric.buildActivity(CalcResultActivity.class, intent).setup().get();
        List<String> rows = new ArrayList<>();
        RecyclerView list = result.findViewById(R.id.recycler_geometry_calc_result);
        // Only laid-out children are read, not the adapter, so a row scrolled out of view would be
        // missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Label and value text are joined with nothing between them, giving strings such as
            // 直径=2米 in the expected lists.
            rows.add(((TextView) row.findViewById(R.id.tv_result_label)).getText() + ""
                    + ((TextView) row.findViewById(R.id.tv_result_value)).getText());
        }
        // The title goes first, so each expected list reads title, then rows.
        rows.add(0, title(result.findViewById(R.id.topbar)));
        return rows;
    }

    /** The top bar's title: its text that ends with 计算. */
    private static String title(View view) {
        // Depth-first search: the first TextView whose text ends with 计算 is returned, so other
        // TextViews in the bar are passed over.
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            return text.endsWith("计算") ? text : null;
        }
        ViewGroup group = (ViewGroup) view;
        // Children are searched in index order, so the first match in layout order wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = title(group.getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        // null when no TextView in this subtree matches; calc would then put null at the head of
        // its list.
        return null;
    }

    /** Opens the popup of the unit label and taps its entry. */
    private static void pick(Activity screen, int unitId, int position) {
        // Clicking the unit label shows a PopupWindow. The application shadow keeps the latest
        // one, and its content view is a ListView of units.
        screen.findViewById(unitId).performClick();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // With a null view, the position is passed as both position and id to the list's
        // item-click listener.
        list.performItemClick(null, position, position);
        // Idling the main looper runs anything the click posted, so the label text and field
        // visibility are current before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertTip(Activity screen, String tip) {
        // The refusal case: calc found no started activity and returned null.
        assertEquals(null, calc(screen));
        // Reads the latest toast of the whole test, so an earlier toast with the same hint would
        // also match.
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void circle() {
        // With no input the screen refuses and shows the hint asking for any one value.
        Activity screen = open(0, CircularActivity.class);
        assertTip(screen, "请输入任意一个数值进行计算");
        type(screen, R.id.et_input_value1, "2");
        // Diameter 2, so radius 1: area π·1² = 3.1416 and circumference 2π = 6.2832, rounded to
        // four places.
        assertEquals(List.of("圆计算", "直径=2米", "面积=3.1416平方米", "周长=6.2832米"), calc(screen));
        // 2 千米 is read as 2000 米.
        pick(screen, R.id.qtv_input_unit1, 1);
        // Position 1 of the length popup is 千米, and the label shows it at once.
        assertEquals("千米", ((TextView) screen.findViewById(R.id.qtv_input_unit1)).getText().toString());
        // The figures match the metre run, and only the unit names change to the picked unit.
        assertEquals(List.of("圆计算", "直径=2千米", "面积=3.1416平方千米", "周长=6.2832千米"), calc(screen));

        // 清除 empties the fields; the back arrow closes the screen.
        screen.findViewById(R.id.topbar_right_btn).performClick();
        // 清除 (topbar_right_btn) empties the input field.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_input_value1)).getText().toString());
        ArrayList<View> back = new ArrayList<>();
        // The back arrow is found by its content description 返回, not by id.
        screen.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        // isFinishing shows that the back arrow called finish on the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void toolsTabHidesTheGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching tabs toggles visibility between the fragment container and the tools list.
        main.findViewById(R.id.tab_tools).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.fl_fragment).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lv_tools).getVisibility());
        main.findViewById(R.id.tab_home).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_fragment).getVisibility());
        // Back on home, the grid still holds four cells, which matches positions 0 to 3 used by
        // open.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void triangle() {
        Activity screen = open(1, TriangleActivity.class);
        type(screen, R.id.et_input_value1, "3");
        type(screen, R.id.et_input_value2, "4");
        // Two sides are refused, because three values are needed and one must be a side.
        assertTip(screen, "请输入任意三个数值进行计算，必须有一条边的数值");
        type(screen, R.id.et_input_value3, "5");
        // 3-4-5 right triangle: area 3·4/2 = 6, perimeter 12, inradius (3+4−5)/2 = 1, circumradius
        // 5/2 = 2.5.
        assertEquals(List.of("三角形计算", "面积=6平方米", "周长=12米", "内圆半径r=1米", "外圆半径R=2.5米"), calc(screen));
        // The °'" entry shows the three part fields: 90°0'0" between a and b.
        type(screen, R.id.et_input_value3, "");
        // Position 2 of the angle-unit popup for field 6 is the °'" entry, which hides the single
        // field and shows three part fields.
        pick(screen, R.id.qtv_input_unit6, 2);
        assertEquals(View.GONE, screen.findViewById(R.id.et_input_value6).getVisibility());
        for (int id : new int[]{R.id.ll_input6_1, R.id.ll_input6_2, R.id.ll_input6_3}) {
            assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        }
        // 89°59'60" equals 90° because 60" is a full minute, so with a = 3 and b = 4 the third
        // side comes out as 5 and the results match.
        type(screen, R.id.et_input_value6_1, "89");
        type(screen, R.id.et_input_value6_2, "59");
        type(screen, R.id.et_input_value6_3, "60");
        assertEquals(List.of("三角形计算", "面积=6平方米", "周长=12米", "内圆半径r=1米", "外圆半径R=2.5米"), calc(screen));
        // 清除 empties the part fields too, so the old 90° does not join 3, 4, 5 typed afresh.
        screen.findViewById(R.id.topbar_right_btn).performClick();
        type(screen, R.id.et_input_value1, "3");
        type(screen, R.id.et_input_value2, "4");
        type(screen, R.id.et_input_value3, "5");
        // The same outcome as the first 3-4-5 run shows the cleared angle is not read.
        assertEquals(List.of("三角形计算", "面积=6平方米", "周长=12米", "内圆半径r=1米", "外圆半径R=2.5米"), calc(screen));
    }

    @Test
    public void loneDotShowsTheInputTip() {
        // A decimal field takes "." alone, which is no number: each screen asks for input again.
        Activity screen = open(0, CircularActivity.class);
        type(screen, R.id.et_input_value1, ".");
        assertTip(screen, "请输入任意一个数值进行计算");
        screen = open(1, TriangleActivity.class);
        type(screen, R.id.et_input_value4, ".");
        assertTip(screen, "请输入任意三个数值进行计算，必须有一条边的数值");
        screen = open(2, RegularPolygonActivity.class);
        type(screen, R.id.et_input_value2, ".");
        assertTip(screen, "请输入边数和其他任意一个数值进行计算");
        // The quadrilateral screen answers with its own shorter hint, 输入值不能为空.
        screen = open(3, ArbitraryQuadrilateralActivity.class);
        type(screen, R.id.et_input_value1, ".");
        assertTip(screen, "输入值不能为空");
    }

    @Test
    public void regularPolygon() {
        Activity screen = open(2, RegularPolygonActivity.class);
        type(screen, R.id.et_input_value1, "6");
        // The side count alone is refused; the hint asks for the count plus one other value.
        assertTip(screen, "请输入边数和其他任意一个数值进行计算");
        type(screen, R.id.et_input_value2, "1");
        // Hexagon with side 1: area 3√3/2 = 2.5981, perimeter 6, central angle 360/6 = 60°,
        // interior angle 180 − 60 = 120°.
        assertEquals(List.of("多边形计算", "面积=2.5981平方米", "周长=6米", "中心角θ=60°", "内角α=120°"), calc(screen));
    }

    @Test
    public void quadrilateralInBothModes() {
        Activity screen = open(3, ArbitraryQuadrilateralActivity.class);
        // The first mode also refuses when nothing is typed.
        assertTip(screen, "输入值不能为空");
        type(screen, R.id.et_input_value1, "10");
        type(screen, R.id.et_input_value2, "3");
        type(screen, R.id.et_input_value3, "5");
        // First mode: diagonal 10 with heights 3 and 5 onto it, so area 10·(3+5)/2 = 40.
        assertEquals(List.of("四边形计算", "面积=40平方米"), calc(screen));
        // The second mode shows its own fields and reads only them.
        screen.findViewById(R.id.rb_calc_type2).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_type_input1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_type_input2).getVisibility());
        // Values typed for the first mode do not count here, so the empty second mode refuses
        // again.
        assertTip(screen, "输入值不能为空");
        type(screen, R.id.et_input_value4, "4");
        type(screen, R.id.et_input_value5, "6");
        type(screen, R.id.et_input_value6, "30");
        // Second mode: diagonals 4 and 6 at 30°, so area 4·6·sin 30°/2 = 6.
        assertEquals(List.of("四边形计算", "面积=6平方米"), calc(screen));
    }
}
