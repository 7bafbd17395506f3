package butterknife.b;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Stand-in for butterknife's view finders under the shrunk names the bindings call: a casts a view,
 * b finds a required view, c finds it as a type; hands on to butterknife's Utils.
 */
public final class c {
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
