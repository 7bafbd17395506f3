/*
 * Stores itself for getInstance(), which returns null until onCreate runs, and initializes LitePal
 * at process start.
 */
package tai.mengzhu.circle;

import android.app.Application;

import org.litepal.LitePal;

public class App extends Application {
    private static App app;

    public static App getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        LitePal.initialize(this);
    }
}
