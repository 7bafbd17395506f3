package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.triangle.calculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CalcActivityTest {
    private static final int[] DIGITS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
            R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
    /**
     * A character's index in OPS picks the id at the same index in OP_IDS. C clears and D deletes
     * one character; a character in neither string throws.
     */
    private static final String OPS = ".%÷×-+=CD";
    private static final int[] OP_IDS = {R.id.btnPoint, R.id.btnBFB, R.id.btnDiv, R.id.btnMulti,
            R.id.btnSubtract, R.id.btnPlus, R.id.btnEq, R.id.btnC, R.id.btnDel};
    private CalcActivity calc;

    @Before
    public void openFromToolsList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView tools = main.findViewById(R.id.lv_tools);
        for (int i = 0; i < tools.getCount(); i++) {
            if ("计算器".equals(tools.getItemAtPosition(i))) {
                tools.performItemClick(null, i, i);
            }
        }
        calc = Robolectric.buildActivity(CalcActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Presses the keys: digits, the operators, C for clear and D for delete; returns the display. */
    private String press(String keys) {
        // Within a test, each press goes on from the display the previous one left.
        for (char c : keys.toCharArray()) {
            int id = Character.isDigit(c) ? DIGITS[c - '0'] : OP_IDS[OPS.indexOf(c)];
            calc.findViewById(id).performClick();
        }
        return ((TextView) calc.findViewById(R.id.tv_calc)).getText().toString();
    }

    @Test
    public void computesThroughTheKeysAndGoesBack() {
        assertEquals("4.0", press("8÷2="));
        // An operator after a full expression computes it first: 3+4 then × gives 7.0×.
        assertEquals("7.0×", press("C3+4×"));
        assertEquals("14.0", press("2="));
        // Percent computes the display, then divides by 100: 50+50 gives 100, shown as 1.0.
        assertEquals("1.0", press("C50+50%"));
        assertEquals("-2.0", press("C3-5="));

        ArrayList<View> back = new ArrayList<>();
        // The back button is found by its content description, not its text.
        calc.findViewById(R.id.topbar).findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(calc.isFinishing());
    }

    @Test
    public void pointRules() {
        assertEquals("0.", press("."));
        // A second point in one number is dropped, and so is a point right after an operator.
        assertEquals("1.23", press("C1.2.3"));
        assertEquals("1.5+", press("C1.5+."));
        assertEquals("1.5+2.3", press("2.3."));
        assertEquals("3.8", press("="));
    }

    @Test
    public void deleteAndClear() {
        assertEquals("12+", press("12+3D"));
        assertEquals("1", press("DD"));
        assertEquals("", press("DD"));
        assertEquals("", press("45C"));
    }

    @Test
    public void malformedDisplay() {
        // nothing to work on: operators, percent and = leave an empty display alone
        assertEquals("", press("×%="));
        // an operator pressed twice, or replaced, keeps one; = drops a trailing operator
        assertEquals("3+", press("3++"));
        assertEquals("3×", press("+×"));
        assertEquals("3", press("="));
    }

    @Test
    public void goesOnFromANegativeResult() {
        // the leading minus is the sign: the sum goes on, a trailing minus goes alone, a point joins the second number
        assertEquals("-1.0", press("3-5=+1="));
        assertEquals("-2.0", press("C3-5=-="));
        assertEquals("-2.0-1.5", press("C3-5=-1.5."));
        // -2.0+1 computes to -1.0, and percent gives -0.01. Below, DDD strips "2.0" and leaves a
        // bare minus.
        assertEquals("-0.01", press("C3-5=+1%"));
        // percent on a display that is still not a number leaves it, with the tip
        assertEquals("-", press("C3-5=DDD%"));
        assertEquals("操作异常", ShadowToast.getTextOfLatestToast());
    }
}
