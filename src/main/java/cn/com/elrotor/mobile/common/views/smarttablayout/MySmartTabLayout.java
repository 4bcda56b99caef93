/*
 * Extends SmartTabLayout to show the selected tab title in bold and the other titles in normal
 * weight. setCustomTabView records the id of the title view. setViewPager adds a page listener and
 * styles the current page at once, and styleTitles walks every tab. Nothing is restyled while
 * setChangeTitleStyleEnable has left the flag off.
 */
package cn.com.elrotor.mobile.common.views.smarttablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/** SmartTabLayout whose selected tab title can be shown bold (setChangeTitleStyleEnable). */
public class MySmartTabLayout extends SmartTabLayout {
    private boolean changeTitleStyleEnable;
    /**
     * Zero means no custom tab view was set, so each tab is taken to be a TextView itself.
     */
    private int tabTitleId;

    public MySmartTabLayout(Context context) {
        super(context);
    }

    public void setChangeTitleStyleEnable(boolean enable) {
        changeTitleStyleEnable = enable;
    }

    @Override
    public void setCustomTabView(int layoutResId, int textViewId) {
        super.setCustomTabView(layoutResId, textViewId);
        tabTitleId = textViewId;
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
        if (viewPager == null) return;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                styleTitles(position);
            }
        });
        styleTitles(viewPager.getCurrentItem());
    }

    private void styleTitles(int selected) {
        if (!changeTitleStyleEnable) return;
        View tab;
        // Walks indexes from 0 until getTabAt returns null, so the tabs are counted without a size
        // call.
        for (int i = 0; (tab = getTabAt(i)) != null; i++) {
            TextView title = tabTitleId != 0 ? tab.findViewById(tabTitleId) : (TextView) tab;
            if (title != null) title.setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
