package cn.com.elrotor.mobile.xhnmedia.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/** The media tab's pages. */
public class MediaPagerAdapter extends FragmentPagerItemAdapter {
    public MediaPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    /** The fragment shown for a page, or null while it has not been created. */
    public Fragment getFragment(ViewPager pager, int position) {
        return getPage(position);
    }
}
