package d.c.a;

/**
 * Stand-in for the permission library's settings-page callback: on return from the page, a() when
 * a permission is still denied, onGranted() when all are granted.
 */
public interface l {
    void a();

    void onGranted();
}
