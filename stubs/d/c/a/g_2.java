package d.c.a;

import android.app.Activity;

import java.util.List;

/**
 * Stand-in for the permission library's request interceptor: a() starts a request, b() gets the
 * granted permissions, d() the denied ones, c() is called when the request has ended.
 */
public interface g_2 {
    void a(Activity activity, List<String> allPermissions, k callback);

    void b(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, k callback);

    void c(Activity activity, List<String> allPermissions, boolean skipRequest, k callback);

    void d(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, k callback);
}
