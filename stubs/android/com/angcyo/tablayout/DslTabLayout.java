package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for com.angcyo.tablayout.DslTabLayout (JitPack com.github.angcyo.DslTablayout:TabLayout, served
 * by no registry): a horizontal strip of the tab views added to it; tapping a tab selects it, marks its
 * view selected and shows that page of the ViewPager bound by ViewPager1Delegate.
 */
public class DslTabLayout extends LinearLayout {
    private ViewPager viewPager;
    private int currentItem = -1;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v)));
        child.setSelected(indexOfChild(child) == currentItem);
    }

    public void setupViewPager(ViewPager pager) {
        viewPager = pager;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
        if (viewPager != null && viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index);
    }
}
