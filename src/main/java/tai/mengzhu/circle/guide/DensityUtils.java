package tai.mengzhu.circle.guide;

import android.content.Context;

/**
 * dp to pixels for the screen's density.
 */
public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds before the cast truncates: 1 dp at density 1.5 gives 2 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
