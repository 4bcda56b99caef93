/*
 * One shared instance colours a tab strip's selected-item indicator with the theme colour, or
 * hides it.
 */
package cn.com.elrotor.mobile.common.basicdata.theme;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;

import com.dingtai.wxhn.activity.R;

/** Applies the app's theme colours to a tab strip. */
public class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public void changeTabSkin(Fragment fragment, MySmartTabLayout tabLayout, PagerAdapter adapter, ViewPager viewPager, boolean showIndicator) {
        // Skipped when there is no tab strip or the fragment has no context, since the colour
        // needs a context.
        if (tabLayout == null || fragment.getContext() == null) return;
        int color = ContextCompat.getColor(fragment.getContext(), R.color.theme_color);
        // Colour 0 is fully transparent, so with showIndicator false the indicator is drawn
        // invisible.
        tabLayout.setSelectedIndicatorColors(showIndicator ? color : 0);
    }
}
