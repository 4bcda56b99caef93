/*
 * Opens the account page with an accountId extra against the stub server, and reads its header and
 * three tab lists. page reaches a tab's list through the pager adapter's getPageFragment and
 * requireView, so that fragment's view must already exist. Account 1 has 14 works. Account 3
 * yields an empty first tab and account 99 is unknown to the stub, which exercises the two tip
 * states. A further test rebuilds the screen and checks that the first list loads again.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke;

import static cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.BenBaoLiaoListActivityTest.await;
import static cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.BenBaoLiaoListActivityTest.bind;
import static cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.BenBaoLiaoListActivityTest.texts;
import static cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.BenBaoLiaoListActivityTest.tips;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.BenKePersonalActivity;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.BenKePersonalPageAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The account page, opened with its accountId extra, against the stub server (account 1: 14 works). */
@RunWith(RobolectricTestRunner.class)
public class BenKePersonalActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh stub server before each test, waiting while another run holds the port.
        server = bind(() -> StubServer.start(8090));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static BenKePersonalActivity open(int accountId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BenKePersonalActivity.class).putExtra("accountId", accountId);
        return Robolectric.buildActivity(BenKePersonalActivity.class, intent).setup().get();
    }

    /**
     * requireView throws if the fragment at that position has no view yet.
     */
    private static RecyclerView page(BenKePersonalActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        return ((BenKePersonalPageAdapter) pager.getAdapter()).getPageFragment(pager, position).requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void headerAndTabsShowTheAccountsWorks() throws Exception {
        BenKePersonalActivity activity = open(1);
        // Waits on tabs 0 and 2 because both are read below before any tab is clicked.
        await(() -> page(activity, 0).getAdapter().getItemCount() > 0 && page(activity, 2).getAdapter().getItemCount() > 0);
        String header = texts(activity.findViewById(R.id.root_view));
        // The header text is the failure message, so a miss shows what was actually on screen.
        for (String shown : new String[]{"湘江视界", "记录湖南的每一刻", "获赞 1.2万", "作品 14"}) assertTrue(header, header.contains(shown));

        // Tab 0 shows 10 in a grid, tab 1 holds 4, and tab 2 uses a non-grid layout.
        assertEquals(10, page(activity, 0).getAdapter().getItemCount());
        assertTrue(page(activity, 0).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(4, page(activity, 1).getAdapter().getItemCount());
        assertFalse(page(activity, 2).getLayoutManager() instanceof GridLayoutManager);

        ViewPager pager = activity.findViewById(R.id.mViewPager);
        ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(2).isSelected());
        RecyclerView all = page(activity, 2);
        assertEquals(10, all.getAdapter().getItemCount());
        // The list's parent is its refresh layout; loading more takes the tab from 10 to all 14
        // works.
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.getParent();
        refresh.autoLoadMore();
        await(() -> all.getAdapter().getItemCount() == 14);
        assertEquals(14, all.getAdapter().getItemCount());
        assertTrue(texts(all).contains("橘子洲头的清晨"));
    }

    @Test
    public void listsComeBackWhenTheScreenIsRecreated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BenKePersonalActivity.class).putExtra("accountId", 1);
        // recreate destroys and rebuilds the activity, and get returns the new instance, which
        // must still load its lists.
        BenKePersonalActivity activity = Robolectric.buildActivity(BenKePersonalActivity.class, intent).setup().recreate().get();
        await(() -> page(activity, 0).getAdapter().getItemCount() > 0);
        assertEquals(10, page(activity, 0).getAdapter().getItemCount());
    }

    @Test
    public void emptyListsAndUnknownAccountShowTips() throws Exception {
        // Account 3's first tab comes back empty and shows the empty tip inside that tab's page.
        BenKePersonalActivity empty = open(3);
        ViewPager pager = empty.findViewById(R.id.mViewPager);
        android.view.View list = ((BenKePersonalPageAdapter) pager.getAdapter()).getPageFragment(pager, 0).requireView();
        await(() -> tips(list) != null);
        assertEquals("暂无内容", tips(list).getText().toString());

        BenKePersonalActivity unknown = open(99);
        // An unknown account shows the tip over the whole screen, carrying the stub's error
        // message.
        await(() -> tips(unknown.findViewById(R.id.root_view)) != null);
        assertTrue(tips(unknown.findViewById(R.id.root_view)).getText().toString().contains("no account 99"));
    }
}
