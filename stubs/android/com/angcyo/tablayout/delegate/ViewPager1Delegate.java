/* Stand-in for DslTabLayout's ViewPager1Delegate (com.angcyo.tablayout, not served): keeps a ViewPager and the tab strip in step. */
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

/**
 * Stand-in for DslTabLayout's ViewPager1Delegate (com.github.angcyo:DslTabLayout, not served by a
 * registry): links a ViewPager and a DslTabLayout so a tab tap shows its page and a page change
 * selects its tab.
 */
public class ViewPager1Delegate {
    public static void install(ViewPager viewPager, DslTabLayout tabLayout) {
        tabLayout.setOnTabSelectedListener(viewPager::setCurrentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentItem(position);
            }
        });
        tabLayout.setCurrentItem(viewPager.getCurrentItem());
    }
}
