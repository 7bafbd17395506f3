package d.c.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permission library's checks, under its shrunk name. Special permissions are
 * granted on a settings page of their own instead of the system's request dialog.
 */
public class j0 {
    static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
    static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";
    static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";

    /** The permissions of the list that are not granted. */
    public static List<String> a(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!f(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static boolean f(Context context, String permission) {
        switch (permission) {
            case MANAGE_EXTERNAL_STORAGE:
                // Below Android 11 this counts all-files access as granted outright, whereas the
                // library checks the ordinary storage permissions instead.
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
            case SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            case REQUEST_INSTALL_PACKAGES:
                return context.getPackageManager().canRequestPackageInstalls();
            default:
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Only four permissions count as special here, whereas the library sends more of them, such as
     * usage access, to their own settings pages.
     */
    public static boolean g(String permission) {
        switch (permission) {
            case MANAGE_EXTERNAL_STORAGE:
            case SYSTEM_ALERT_WINDOW:
            case WRITE_SETTINGS:
            case REQUEST_INSTALL_PACKAGES:
                return true;
            default:
                return false;
        }
    }

    /** The settings page where the permission is granted: its own page if special, else the app's. */
    static Intent settingsIntent(Context context, String permission) {
        Uri app = Uri.parse("package:" + context.getPackageName());
        switch (permission) {
            case MANAGE_EXTERNAL_STORAGE:
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, app);
            case SYSTEM_ALERT_WINDOW:
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app);
            case WRITE_SETTINGS:
                return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, app);
            case REQUEST_INSTALL_PACKAGES:
                return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, app);
            default:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app);
        }
    }
}
