package butterknife.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Stand-in for butterknife's click listener under the shrunk name the bindings subclass: a gets the
 * click; hands on to butterknife's DebouncingOnClickListener.
 */
public abstract class b extends DebouncingOnClickListener {
    public abstract void a(View v);

    @Override
    public final void doClick(View v) {
        a(v);
    }
}
