package tai.mengzhu.circle.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Adds showBanner on top of BaseActivity's layout, binding and initViews.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * Stand-in for the ad service, which this build does not include: the banner containers stay
     * empty.
     */
    protected void showBanner(FrameLayout container, ViewGroup banner) {
    }
}
