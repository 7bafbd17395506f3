package d.c.a;

import java.util.List;

/**
 * Stand-in for the permission library's result callback, under its shrunk name: a() gets the denied
 * permissions and whether the system will no longer ask, b() the granted ones and whether all were.
 */
public interface k {
    void a(List<String> permissions, boolean doNotAskAgain);

    void b(List<String> permissions, boolean all);
}
