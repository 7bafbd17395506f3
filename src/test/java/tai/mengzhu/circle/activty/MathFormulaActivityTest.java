/*
 * Opens MathFormulaActivity the way the tools list does, waits for its loading dialog to close,
 * then checks which of its two views holds the formula. Plain content goes to a text view inside a
 * scroll view. Content made of comma-separated http addresses goes to the recycler, one row per
 * part. An intent missing the grade or the title makes the screen finish at once. open clicks the
 * list entry, builds the activity from the started intent, and polls the main looper until the
 * loading dialog is dismissed.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.triangle.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.guide.CalculatorGuides;
import tai.mengzhu.circle.guide.FormulaDatabase;

/** Formulas from data.db: opened from MainActivity's 工具 list, shown as text or as rows. */
@RunWith(RobolectricTestRunner.class)
public class MathFormulaActivityTest {

    @Test
    public void tappingAFormulaShowsItsContent() throws Exception {
        // Tools entries read as grade, a space, then title.
        MathFormulaActivity screen = open("八年级 勾股定理");
        assertTrue(((TextView) screen.findViewById(R.id.tv_math_formula)).getText().toString().contains("a² + b² = c²"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sv_math_formula).getVisibility());
        // Text content shows the scroll view and hides the recycler.
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_math_formula).getVisibility());
    }

    @Test
    public void httpContentShowsItsPartsAsRows() throws Exception {
        // The row is inserted into the formula table before the screen is opened, so the screen
        // finds it when it reads data.db.
        new FormulaDatabase().openDatabase(App.getInstance()).execSQL("insert into formula (title, content, grade) values (?, ?, ?)",
                new Object[]{"图解", "http://a/1.png,http://a/2.png", "七年级"});
        RecyclerView rows = open("七年级 图解").findViewById(R.id.recycler_math_formula);
        // Rows exist as children only after the recycler is measured and laid out; the 480×800 box
        // leaves room for both.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(2, rows.getChildCount());
        // Parts keep their order, and each row is itself a TextView.
        assertEquals("http://a/2.png", ((TextView) rows.getChildAt(1)).getText().toString());
    }

    @Test
    public void closesWhenGradeOrTitleIsMissing() {
        // Going by the values given, resultKey carries the grade and modelKey the title; each
        // intent omits one of them.
        Intent noTitle = new Intent(RuntimeEnvironment.getApplication(), MathFormulaActivity.class)
                .putExtra(CalculatorGuides.resultKey, "八年级");
        Intent noGrade = new Intent(RuntimeEnvironment.getApplication(), MathFormulaActivity.class)
                .putExtra(CalculatorGuides.modelKey, "勾股定理");
        assertTrue(Robolectric.buildActivity(MathFormulaActivity.class, noTitle).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(MathFormulaActivity.class, noGrade).setup().get().isFinishing());
    }

    /** Taps the entry in MainActivity's list, starts the screen it asks for and waits out the load. */
    private static MathFormulaActivity open(String entry) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView tools = main.findViewById(R.id.lv_tools);
        // getPosition matches by equals and returns −1 when the entry is absent.
        int position = ((ArrayAdapter<String>) tools.getAdapter()).getPosition(entry);
        tools.performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        MathFormulaActivity screen = Robolectric.buildActivity(MathFormulaActivity.class, intent).setup().get();
        // Idling lets the activity show its loading dialog before the wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog(); // shown while the thread reads data.db
        // The read runs off the main thread, so the loop sleeps 50 ms and drains the main looper,
        // at most 100 times (about five seconds), until the dialog closes.
        for (int i = 0; i < 100 && loading.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the dialog is still showing once that cap is reached.
        assertFalse(loading.isShowing());
        return screen;
    }
}
