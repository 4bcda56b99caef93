package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

/**
 * Stand-in for com.angcyo.tablayout.delegate.ViewPager1Delegate (JitPack DslTablayout:ViewPager1Delegate,
 * served by no registry): keeps a DslTabLayout's selected tab and a ViewPager's page in step.
 */
public class ViewPager1Delegate {
    public static void install(ViewPager viewPager, DslTabLayout tabLayout) {
        tabLayout.setupViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentItem(position);
            }
        });
        tabLayout.setCurrentItem(viewPager.getCurrentItem());
    }
}
