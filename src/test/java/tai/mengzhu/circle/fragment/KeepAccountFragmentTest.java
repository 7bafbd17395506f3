/*
 * Drives the 记账 tab of MainActivity through its on-screen keypad. category taps a cell in the
 * pager's grids, type presses the digit, point and delete keys, and keep confirms, which starts
 * Activity_detail for the kept record. bill opens ActivityBill, and shown reads its expense and
 * income totals, then one row per category. Clicks idle the main looper so posted work finishes
 * before views are read. Within a test the bill sums every record kept so far.
 */
package tai.mengzhu.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.triangle.calculator.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.ActivityBill;
import tai.mengzhu.circle.activty.Activity_detail;
import tai.mengzhu.circle.activty.MainActivity;

/** Keeping accounts from MainActivity's 记账 tab, then the record's detail and the month's bill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class KeepAccountFragmentTest {
    /**
     * Indexed by digit value, so DIGITS[k − '0'] maps a typed character to its key.
     */
    private static final int[] DIGITS = {R.id.btnNum0, R.id.btnNum1, R.id.btnNum2, R.id.btnNum3, R.id.btnNum4,
            R.id.btnNum5, R.id.btnNum6, R.id.btnNum7, R.id.btnNum8, R.id.btnNum9};
    /**
     * Built fresh before each test, with the 记账 tab already selected.
     */
    private MainActivity main;

    @Before
    public void openAccountTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.tab_account);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Idling after each click runs work posted to the main thread before the next step reads
        // any view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Digits, '.' for the point and '<' for 删除. */
    private void type(String keys) {
        // Any character other than a digit, '.' or '<' would index outside DIGITS and throw.
        for (char k : keys.toCharArray()) click(k == '.' ? R.id.btnPoint : k == '<' ? R.id.btnDel : DIGITS[k - '0']);
    }

    /** Taps the category's cell in the pager's grids. */
    private void category(String name) {
        // Each child of the pager is a grid, and the pages are searched in order.
        ViewGroup pager = main.findViewById(R.id.keepAccountViewpage);
        for (int p = 0; p < pager.getChildCount(); p++) {
            ViewGroup grid = (ViewGroup) pager.getChildAt(p);
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (name.equals(text(grid.getChildAt(i), R.id.textView))) {
                    grid.getChildAt(i).performClick();
                    return;
                }
            }
        }
        // Fails with the category name when no cell shows it.
        fail(name);
    }

    private Activity_detail keep(String name, String keys) {
        category(name);
        type(keys);
        click(R.id.btnOK);
        // btnOK both keeps the record and starts the detail screen, which is built here from that
        // intent.
        return Robolectric.buildActivity(Activity_detail.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private ActivityBill bill() {
        click(R.id.qib_bill);
        return Robolectric.buildActivity(ActivityBill.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(Object in, int id) {
        // Accepts an activity or a view, so the same lookup serves the main screen, the detail
        // screen and bill rows.
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The bill's totals, then a row per category: name, share, count, money. */
    private static List<String> shown(ActivityBill bill) {
        // Idles first so the bill's list is filled before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>(List.of(text(bill, R.id.label_out), text(bill, R.id.label_in)));
        RecyclerView list = bill.findViewById(R.id.mainlist);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Fields are joined with spaces, for example 餐饮 75% 2笔 30.
            shown.add(text(row, R.id.property) + " " + text(row, R.id.itempercent) + " " + text(row, R.id.count)
                    + " " + text(row, R.id.money));
        }
        return shown;
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 0 is January; the positive button confirms as a user
        // would.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anExpenseShowsInItsDetailAndThisMonthsBill() {
        category("餐饮");
        // Keys 1, 2, point, point, 5, 6, delete: the second point is ignored and delete drops the
        // 6, which leaves 12.5.
        type("12..56<");
        assertEquals("12.5", text(main, R.id.moneyShow));
        click(R.id.btnPayMode);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        click(R.id.btnOK);
        Activity_detail detail = Robolectric.buildActivity(Activity_detail.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Calendar now = Calendar.getInstance();
        // The record's date defaults to today, written year-month-day with zero padding; Locale.US
        // keeps the digits ASCII.
        String today = String.format(Locale.US, "%d-%02d-%02d", now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        assertEquals(List.of("餐饮", "12.5", "微信", today), List.of(text(detail, R.id.propertytext),
                text(detail, R.id.moneytext), text(detail, R.id.remarktext), text(detail, R.id.datetext)));
        ActivityBill bill = bill();
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月",
                text(bill, R.id.label_year) + text(bill, R.id.label_month));
        // A single expense holds 100% of the month's spending, and income shows 0.
        assertEquals(List.of("支出：12.5", "收入：0", "餐饮 100% 1笔 12.5"), shown(bill));
    }

    @Test
    public void sharesSplitByCategoryAndIncomeCountsApart() {
        keep("餐饮", "20");
        keep("购物", "10");
        keep("餐饮", "10");
        // tv_in switches to income, whose category shown first is 工资.
        click(R.id.tv_in);
        assertEquals("工资", text(main, R.id.tvShow));
        keep("兼职", "100");
        // Expense shares: 餐饮 is 30 of 40 = 75% over 2 records and 购物 10 of 40 = 25%; income gets
        // its own 100%, so shares are worked out within each kind.
        assertEquals(List.of("支出：40", "收入：100", "餐饮 75% 2笔 30", "购物 25% 1笔 10", "兼职 100% 1笔 100"),
                shown(bill()));
    }

    @Test
    public void noAmountShowsTheTipAndAPickedDateFilesUnderItsMonth() {
        type("0.");
        click(R.id.btnOK);
        // "0." is no amount, so btnOK shows the tip and starts nothing.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(R.id.btnDate);
        pickDate(2023, 0, 15);
        // The record keeps the picked date rather than today.
        assertEquals("2023-01-15", text(keep("学习", "<8"), R.id.datetext));
        ActivityBill bill = bill();
        // The bill opens on the current month, which holds nothing kept in this test.
        assertEquals(List.of("支出：0", "收入：0"), shown(bill));
        bill.findViewById(R.id.choose_date).performClick();
        pickDate(2023, 0, 1);
        assertEquals("2023年1月", text(bill, R.id.label_year) + text(bill, R.id.label_month));
        // Picking 2023-01-01 moves the bill to January 2023, where the 8 spent on 学习 is listed.
        assertEquals(List.of("支出：8", "收入：0", "学习 100% 1笔 8"), shown(bill));
    }
}
