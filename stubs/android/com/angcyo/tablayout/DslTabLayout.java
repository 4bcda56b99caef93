/* Stand-in for angcyo's DslTabLayout (com.angcyo.tablayout, not served): a row of tab views. */
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for angcyo's DslTabLayout (com.github.angcyo:DslTabLayout, not served by a registry):
 * a row of tab child views; a tap selects a tab and tells the listener. Only what the app calls.
 */
public class DslTabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private OnTabSelectedListener listener;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            setCurrentItem(indexOfChild(v));
            if (listener != null) listener.onTabSelected(indexOfChild(v));
        });
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
    }
}
