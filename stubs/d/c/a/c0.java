package d.c.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the permission library's request starter, under its shrunk name. A headless
 * fragment asks for the permissions not yet granted (each special one on its settings page, the
 * others through the system's request) and hands the outcome to the interceptor.
 */
public class c0 {
    static final String TAG = "d.c.a.c0";
    private static final int SPECIAL = 1;
    private static final int REQUEST = 2;
    private static final int PAGE = 3;

    public static void c(Activity activity, ArrayList<String> permissions, g_2 interceptor, k callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Opens the page where the first permission is granted by hand; on return the callback hears
     * whether all of them are granted.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions, l callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.pageCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        ArrayList<String> permissions;
        g_2 interceptor;
        k callback;
        l pageCallback;
        private final Set<String> specialAsked = new HashSet<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (pageCallback != null) {
                startActivityForResult(j0.settingsIntent(getActivity(), permissions.get(0)), PAGE);
            } else {
                requestNext();
            }
        }

        private void requestNext() {
            List<String> normal = new ArrayList<>();
            for (String permission : j0.a(getActivity(), permissions)) {
                if (!j0.g(permission)) {
                    normal.add(permission);
                } else if (specialAsked.add(permission)) {
                    startActivityForResult(j0.settingsIntent(getActivity(), permission), SPECIAL);
                    return;
                }
            }
            if (normal.isEmpty()) {
                finish();
            } else {
                requestPermissions(normal.toArray(new String[0]), REQUEST);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == SPECIAL) {
                requestNext();
            } else if (requestCode == PAGE) {
                Activity activity = getActivity();
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                if (j0.a(activity, permissions).isEmpty()) {
                    pageCallback.onGranted();
                } else {
                    pageCallback.a();
                }
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
            if (requestCode == REQUEST) {
                finish();
            }
        }

        private void finish() {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> denied = j0.a(activity, permissions);
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            if (!granted.isEmpty()) {
                interceptor.b(activity, permissions, granted, denied.isEmpty(), callback);
            }
            if (!denied.isEmpty()) {
                boolean doNotAskAgain = false;
                for (String permission : denied) {
                    // After a denial the system stops offering its dialog once it shows no rationale.
                    doNotAskAgain |= j0.g(permission) || !activity.shouldShowRequestPermissionRationale(permission);
                }
                interceptor.d(activity, permissions, denied, doNotAskAgain, callback);
            }
            interceptor.c(activity, permissions, false, callback);
        }
    }
}
