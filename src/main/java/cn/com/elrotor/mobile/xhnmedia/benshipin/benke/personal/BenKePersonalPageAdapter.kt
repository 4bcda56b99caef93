/*
 * Supplies the three pages of the profile pager. Each page is a BenKePersonalListFragment for the
 * same account with a different second argument: pages 0, 1 and 2 get 3, 2 and 0.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list.BenKePersonalListFragment

class BenKePersonalPageAdapter(private val accountId: Int, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> BenKePersonalListFragment(accountId, 3)
            1 -> BenKePersonalListFragment(accountId, 2)
            2 -> BenKePersonalListFragment(accountId, 0)
            else -> {
                // The pager never reaches this branch while getCount returns 3.
                BenKePersonalListFragment(accountId, 0)
            }
        }
    }

    /**
     * Returns the fragment held for the given page, creating it if needed.
     */
    fun getPageFragment(container: ViewPager?, pos: Int): Fragment {
        // The !! throws if container is null.
        return instantiateItem(container!!, pos) as Fragment
    }

    override fun getCount(): Int {
        return 3
    }
}
