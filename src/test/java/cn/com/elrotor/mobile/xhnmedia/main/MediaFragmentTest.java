/*
 * Drives the media tab inside a fully set-up MainActivity under Robolectric, with a stub HTTP
 * server on port 8090 started before and stopped after each test. Each test opens the activity and
 * pumps the main looper through settle so replies and posted work land. It then takes the first
 * fragment the activity's fragment manager lists as the MediaFragment. The flavour flag
 * BaseApplication.sIsXinhunan is static shared state: two tests set it false, and the teardown
 * sets it back to true. The tests check the tab layout, pager pages and web-page arguments each
 * flavour yields, and that bus events move the pager or restore the personal icon.
 */
package cn.com.elrotor.mobile.xhnmedia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.router.xhnmedia.JumpToMediaTabIndexEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.wxhn.MainActivity;
import cn.com.elrotor.mobile.wxhn.widget.ConfigTools;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.VideoLiveHomeFragment;
import cn.com.elrotor.mobile.xhnmedia.video.VideoFragment;
import cn.com.elrotor.mobile.xhnmedia.witness.home.MediaWebPageFragment;
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeFragment;

import com.angcyo.tablayout.DslTabLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import testsupport.Screen;

/** The media tab as MainActivity hosts it, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class MediaFragmentTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Started before the activity is built so requests made while it opens get the stub
        // replies; the port is fixed, and a second server binding it at the same time would fail.
        server = StubServer.start(8090);
    }

    @After
    public void stop() {
        server.stop();
        // Without this reset, a test that switched to the cloud flavour would leave every later
        // test in the same JVM running that flavour too.
        BaseApplication.sIsXinhunan = true;
    }

    /**
     * Thirty rounds of idling the main looper by 100 ms plus a 20 ms real sleep: about 3 s of
     * looper time and 0.6 s of wall time. The real sleep gives background threads time to post
     * results, which the next idle round then delivers.
     */
    private static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
    }

    private static MediaFragment open() {
        // setup() takes the activity through create, start and resume; the cast below holds only
        // while the media fragment is the first one the manager lists.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return (MediaFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void xinhunanTabsSwitchPagesJumpAndPassTheHiddenHint() {
        MediaFragment media = open();
        // In the default flavour this id is a DslTabLayout whose children are the tab TextViews
        // themselves, so child index equals tab index.
        DslTabLayout tabs = (DslTabLayout) media.requireView().findViewById(R.id.smartLayout);
        assertEquals(3, tabs.getChildCount());
        assertEquals("直播", ((TextView) tabs.getChildAt(0)).getText());
        assertEquals("目击者", ((TextView) tabs.getChildAt(1)).getText());
        assertEquals("视频", ((TextView) tabs.getChildAt(2)).getText());
        ViewPager pager = media.requireView().findViewById(R.id.mViewPager);
        MediaPagerAdapter adapter = (MediaPagerAdapter) pager.getAdapter();
        assertTrue(adapter.getFragment(pager, 0) instanceof VideoLiveHomeFragment);
        assertTrue(adapter.getFragment(pager, 1) instanceof WitnessHomeFragment);
        assertTrue(adapter.getFragment(pager, 2) instanceof VideoFragment);
        // The text Screen.all returns must hold an item from each of the three pages, not only
        // from the page now shown.
        String shown = Screen.all();
        assertTrue(shown.contains("湘江新区发布会"));
        assertTrue(shown.contains("目击者：橘子洲烟花"));
        assertTrue(shown.contains("视频：张家界云海"));

        // A click on a tab child must both switch the pager and mark that child selected.
        tabs.getChildAt(1).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());

        // The bus event alone moves the pager to index 2, with no tab click; settle delivers it on
        // the main thread.
        RxBus.getDefault().post(new JumpToMediaTabIndexEvent(2));
        settle();
        assertEquals(2, pager.getCurrentItem());

        // commitNow hides the fragment synchronously, so the check right after sees the current
        // page, index 2, told it is not user-visible.
        media.getParentFragmentManager().beginTransaction().hide(media).commitNow();
        assertFalse(adapter.getFragment(pager, 2).getUserVisibleHint());
    }

    @Test
    public void cloudTabsComeFromTheCachedConfigAndLoginReloadsTheIcon() {
        // The flag is set before fetchAppConfig so the config fetched from the stub server is
        // cached for the cloud flavour, and the fragment built afterwards reads its tabs from that
        // cache.
        BaseApplication.sIsXinhunan = false;
        ConfigTools.fetchAppConfig();
        settle();
        MediaFragment media = open();
        // Same id, but in this flavour it is a SmartTabLayout with custom tab views, so each title
        // is read from the custom_tab_title inside its tab.
        SmartTabLayout tabs = media.requireView().findViewById(R.id.smartLayout);
        ViewPager pager = media.requireView().findViewById(R.id.mViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("目击者", ((TextView) tabs.getTabAt(0).findViewById(R.id.custom_tab_title)).getText());
        assertEquals("专题", ((TextView) tabs.getTabAt(2).findViewById(R.id.custom_tab_title)).getText());
        MediaPagerAdapter adapter = (MediaPagerAdapter) pager.getAdapter();
        assertTrue(adapter.getFragment(pager, 0) instanceof WitnessHomeFragment);
        // type 2 is the Ben live tab only where isBenShiPin is set; here it is a web page like any other type
        assertTrue(adapter.getFragment(pager, 1) instanceof MediaWebPageFragment);
        // The web page gets its address through the fragment's arguments under the key "url".
        Fragment web = adapter.getFragment(pager, 2);
        assertTrue(web instanceof MediaWebPageFragment);
        assertEquals("https://hunan.example.com/special", web.requireArguments().getString("url"));

        ImageView personal = media.requireView().findViewById(R.id.personalCenter);
        assertNotNull(personal.getDrawable());
        // The drawable is cleared by hand, so the non-null check after the LoginEvent proves the
        // login handler set it again and the first image did not simply stay.
        personal.setImageDrawable(null);
        RxBus.getDefault().post(new LoginEvent());
        settle();
        assertNotNull(personal.getDrawable());
    }

    @Test
    public void cloudWithoutNavListHasNoTabs() {
        // fetchAppConfig is not called here, so no nav list is cached; the fragment then leaves
        // the pager without an adapter and the tab layout without tabs.
        BaseApplication.sIsXinhunan = false;
        MediaFragment media = open();
        ViewPager pager = media.requireView().findViewById(R.id.mViewPager);
        assertNull(pager.getAdapter());
        assertNull(((SmartTabLayout) media.requireView().findViewById(R.id.smartLayout)).getTabAt(0));
    }
}
