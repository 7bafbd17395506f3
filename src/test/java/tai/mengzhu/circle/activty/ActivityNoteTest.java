/*
 * Opens the memo screen the way a user would, through MainActivity's tools list, then drives the
 * editor as a separate activity built from the intents the memo screen started. After each save
 * the memo screen is paused and resumed, and shown reads the cards it then lists.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.triangle.calculator.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The memo book, opened from MainActivity's 工具 entry 备忘录. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNoteTest {
    private ActivityController<ActivityNote> note;

    @Before
    public void openFromTools() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView tools = main.findViewById(R.id.lv_tools);
        for (int i = 0; i < tools.getCount(); i++) {
            // Every row whose item equals the title is clicked, and getNextStartedActivity then
            // gives the intent that click started.
            if ("备忘录".equals(tools.getItemAtPosition(i))) tools.performItemClick(null, i, i);
        }
        note = Robolectric.buildActivity(ActivityNote.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private AddBwlActivity write(Intent intent, String title, String content) {
        AddBwlActivity editor = Robolectric.buildActivity(AddBwlActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.ed_to_text)).setText(title);
        ((EditText) editor.findViewById(R.id.ed_content)).setText(content);
        editor.findViewById(R.id.tv_save).performClick();
        // The memo screen is cycled through pause and resume after each save, so whatever it does
        // on resume has run before the list is read.
        note.pause().resume();
        return editor;
    }

    private Intent add() {
        note.get().findViewById(R.id.topbar_right_btn).performClick();
        return shadowOf(note.get()).getNextStartedActivity();
    }

    /** Each card's texts joined by "/", in list order. */
    private List<String> shown() {
        // Idle first, so pending adapter updates are laid out as children.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = note.get().findViewById(R.id.list);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            TextView title = card.findViewById(R.id.tv_title);
            // A child without tv_title is taken as the empty view, a bare TextView whose text
            // stands alone.
            cards.add(title == null ? ((TextView) card).getText().toString()
                    : title.getText() + "/" + ((TextView) card.findViewById(R.id.tv_content)).getText());
        }
        return cards;
    }

    @Test
    public void addsNotesNewestFirst() {
        // A valid save finishes the editor.
        assertTrue(write(add(), "购物", "牛奶 面包").isFinishing());
        write(add(), "会议", "周一九点");
        // Newest first: the second memo heads the list.
        assertEquals(List.of("会议/周一九点", "购物/牛奶 面包"), shown());
    }

    @Test
    public void editsTheTappedNote() {
        write(add(), "购物", "牛奶");
        write(add(), "会议", "周一");
        // Lays out the list so that child 1, the older memo 购物, exists to be tapped.
        shown();
        ((RecyclerView) note.get().findViewById(R.id.list)).getChildAt(1).performClick();
        Intent edit = shadowOf(note.get()).getNextStartedActivity();
        AddBwlActivity editor = Robolectric.buildActivity(AddBwlActivity.class, edit).setup().get();
        assertEquals("牛奶", ((EditText) editor.findViewById(R.id.ed_content)).getText().toString());
        // Saving through the same edit intent changes that memo in place; two cards remain, in the
        // same order.
        write(edit, "购物", "牛奶 鸡蛋");
        assertEquals(List.of("会议/周一", "购物/牛奶 鸡蛋"), shown());
    }

    @Test
    public void refusesHiddenKeywordsAndShowsTheEmptyView() {
        assertEquals(List.of("暂无数据"), shown());
        AddBwlActivity editor = write(add(), "赌博", "今晚");
        assertEquals("输入有误", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the editor open.
        assertFalse(editor.isFinishing());
        // The reset makes the next assertion see only the second refusal's toast.
        ShadowToast.reset();
        write(add(), "今晚", "去诈骗");
        assertEquals("输入有误", ShadowToast.getTextOfLatestToast());
        // Neither refused memo was stored.
        assertEquals(List.of("暂无数据"), shown());
    }
}
