/*
 * Drives the permission requester under Robolectric against one plain activity and records each
 * callback as a line in heard, so tests compare the list's text. Each test starts with request and
 * then plays the system's reply with answer, which takes the intent the requester started and
 * feeds a result back to it. popup and the dialog helpers inspect what was put on screen between
 * those steps. The cases cover the grant path with its delayed popup, a plain denial,
 * do-not-ask-again leading to the settings page, a special permission, and landscape.
 */
package com.melrivel.pickmedialib.permission;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.MANAGE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melrivel.pickmedialib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import d.c.a.k;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity and an empty
     * heard.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();
    /**
     * a records denials and b records grants; each line holds the list and the flag, so one string
     * comparison checks all three.
     */
    private final k callback = new k() {
        @Override
        public void a(List<String> permissions, boolean doNotAskAgain) {
            heard.add("denied " + permissions + " " + doNotAskAgain);
        }

        @Override
        public void b(List<String> permissions, boolean all) {
            heard.add("granted " + permissions + " " + all);
        }
    };

    private void request(String permission) {
        new PermissionRequester("相机权限", "用于拍摄图形").a(activity, Arrays.asList(permission), callback);
        // idle runs only the tasks due now, so the request's first step has happened but delayed
        // work, such as the popup, has not.
        shadowOf(getMainLooper()).idle();
    }

    /** The system's request or the settings page that the requester started answers, having granted or not. */
    private Intent answer(boolean grant) {
        // getNextStartedActivity pops the queue, and that same intent must be handed back to
        // receiveResult so the result is matched to it.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        if (grant) {
            // The grant is made on the shadow application before the result arrives, so the
            // permission state the app can read matches the result array.
            shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        }
        // 0 and -1 are PackageManager's granted and denied codes, laid out the way the system
        // request returns them.
        Intent result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{grant ? 0 : -1});
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, result);
        shadowOf(getMainLooper()).idle();
        return asked;
    }

    /** The popup's text view, or null while no popup is up. */
    private TextView popup(int id) {
        // Every root view the shadow window manager holds is searched, and the first one that has
        // a view with this id supplies it.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (window.findViewById(id) != null) {
                return window.findViewById(id);
            }
        }
        return null;
    }

    private static List<View> find(String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case.
        // With no dialog yet, getLatestDialog is null and this throws.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Whether the latest dialog is showing and holds every text. */
    private static boolean dialogShows(String... texts) {
        for (String text : texts) {
            if (find(text).isEmpty()) {
                return false;
            }
        }
        // The texts are checked first and isShowing last, so a dismissed dialog that still holds
        // the texts yields false.
        return ShadowDialog.getLatestDialog().isShowing();
    }

    /** Clicks the latest dialog's button, returning the dialog. */
    private static Dialog click(String button) {
        // The dialog is taken before the click because a click may make a new dialog the latest,
        // and callers check that this one closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (View view : find(button)) {
            // Only a Button whose text equals the label is clicked, since the contains-search also
            // hits messages holding the same words.
            if (view instanceof Button && ((Button) view).getText().toString().equals(button)) {
                view.performClick();
            }
        }
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void popupShowsWhileTheRequestRunsAndTheGrantReachesTheCallback() {
        request(CAMERA);
        // There is no popup right after the request; it appears once 300 ms of main-looper time
        // pass.
        assertNull(popup(R.id.q));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("相机权限", popup(R.id.q).getText().toString());
        assertEquals("用于拍摄图形", popup(R.id.p).getText().toString());

        // answer(true) returns the system request intent, whose names must be exactly CAMERA; the
        // popup is gone once the reply is handled.
        Intent asked = answer(true);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        assertEquals(Arrays.asList(CAMERA), Arrays.asList(asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        assertNull(popup(R.id.q));
        assertEquals("[granted [android.permission.CAMERA] true]", heard.toString());

        // Granted already: the request ends at once, asks nothing and shows no popup.
        request(CAMERA);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // With the permission already granted, no intent is started, and heard grows by one more
        // grant line.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(popup(R.id.q));
        assertEquals(2, heard.size());
    }

    @Test
    public void aDenialReachesTheCallbackAndShowsTheToast() {
        // With the rationale flag set, the denial is an ordinary one and doNotAskAgain is false;
        // the next test leaves the flag unset, and the same denial reads as do-not-ask-again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        request(CAMERA);
        answer(false);
        assertEquals("[denied [android.permission.CAMERA] false]", heard.toString());
        assertEquals("获取权限失败！", ShadowToast.getTextOfLatestToast());
        // ShadowDialog is reset between tests, so null here means this request never made a
        // dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void doNotAskAgainLeadsToTheSettingsPageUntilGranted() {
        request(CAMERA);
        answer(false);
        assertEquals("[denied [android.permission.CAMERA] true]", heard.toString());
        // No toast on this path; the settings dialog is shown instead.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(dialogShows("相机权限", "请手动授予权限。\n用于拍摄图形", "前往授权"));

        Dialog first = click("前往授权");
        assertFalse(first.isShowing());
        Intent page = answer(false);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        // The settings page is opened on the app's own details, addressed by its package URI.
        assertEquals(Uri.parse("package:com.triangle.calculator"), page.getData());
        // Back from the page still denied: the dialog again.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(dialogShows("前往授权"));
        // Still one entry: coming back from settings still denied neither calls back nor ends the
        // request.
        assertEquals(1, heard.size());

        click("前往授权");
        answer(true);
        // After the grant from settings, the callback gets a full grant and the last dialog is
        // left closed.
        assertEquals("granted [android.permission.CAMERA] true", heard.get(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMissingSpecialPermissionBringsTheExplanationDialogFirst() {
        // As on a device: an external storage, and all-files access that follows its permission.
        ShadowEnvironment.addExternalDir("sdcard");
        // Under MODE_DEFAULT, all-files access follows the manifest permission, which is not
        // granted here, so the permission counts as missing.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_DEFAULT);
        request(MANAGE_EXTERNAL_STORAGE);
        assertTrue(dialogShows("相机权限", "用于拍摄图形", "取消", "授权"));
        // Nothing has been started yet, because the explanation dialog comes before any page.
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertFalse(click("取消").isShowing());
        // Cancel ends in a denial with doNotAskAgain false, and no page is started.
        assertEquals("[denied [android.permission.MANAGE_EXTERNAL_STORAGE] false]", heard.toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheDialogsGrantStartsTheRequestWithoutPopup() {
        // In landscape the request first shows the dialog; the system request starts only after 授权
        // is clicked.
        request(CAMERA);
        assertNull(shadowOf(activity).getNextStartedActivity());
        click("授权");
        // Even after the popup's 300 ms delay, no popup is up in landscape.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(popup(R.id.q));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, answer(true).getAction());
        assertEquals("[granted [android.permission.CAMERA] true]", heard.toString());
    }
}
