/*
 * Makes the status bar transparent with the content drawn beneath it. It then pads a chosen top
 * view down by the bar's height so that view stays clear of the bar.
 */
package cn.com.elrotor.mobile.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** Draws content under a transparent status bar and pads the given top view by the bar's height. */
public class ImmersedStatusbarUtils {
    public static void initAfterSetContentView(Activity activity, boolean lightStatusBar) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // The layout extends under the status bar and stays stable when bars show or hide; the
        // light flag turns the bar's icons dark.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (lightStatusBar) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void initAfterSetContentViewForFragment(Activity activity, View topView) {
        initAfterSetContentViewForActivity(activity, true, true, topView);
    }

    public static void initAfterSetContentViewForActivity(Activity activity, boolean immersed, boolean lightStatusBar, View topView) {
        if (activity == null || !immersed) return;
        initAfterSetContentView(activity, lightStatusBar);
        if (topView != null) {
            // Adds to the existing top padding, so each call pushes the view down by another bar
            // height.
            topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + statusBarHeight(activity),
                    topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the system dimension is missing, which leaves the padding
        // unchanged.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
