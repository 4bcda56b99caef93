/*
 * Opens the short-video pager through its ARouter route with a JSON parameter string, and checks
 * paging, playback, the share poster and bad input against a stub server on port 8090. Each test
 * builds entries with video, then open routes them, builds the activity from the recorded intent
 * and waits for the adapter to hold more than two pages. page, player and title find a page by the
 * position in its view holder tag, so they only reach pages the ViewPager currently keeps as
 * children. Every media source reports a 60-second length, so a VideoView can prepare and report
 * playing.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import static android.os.Looper.getMainLooper;
import static cn.com.elrotor.mobile.xhnmedia.benshipin.BenCompilationVideoActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dingtai.wxhn.activity.R;
import com.dingtai.wxhn.newslist.newslistfragment.adapter.BenTiktok2Adapter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;
import xyz.doikki.videoplayer.player.VideoView;

/** The short-video pager opened through /video/ben/detail; more videos come from the stub's BenKe data (stubs/data/live.json). */
@RunWith(RobolectricTestRunner.class)
public class BenVideoDetailActivityTest {
    /**
     * A data URI used as each video's picture, so loading the image needs no network.
     */
    static final String PIC = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";
    private StubServer server;
    private ActivityController<BenVideoDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        // A fresh stub server for each test, stopped in tearDown; unlike the other classes, there
        // is no retry if the port is held.
        server = StubServer.start(8090);
        // Without media info the shadow media player cannot prepare a source; here any source
        // reports 60000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The id fills news_id, the video file name and the url. The title is pasted in unescaped, so
     * it must not contain quotes. The PublishTime value is what the poster test formats back.
     */
    private static String video(String id, String title) {
        return "{\"news_id\":\"" + id + "\",\"title\":\"" + title + "\",\"video\":\"" + id + ".mp4\",\"url\":\"https://hunan.example.com/v/" + id
                + "\",\"PublishTime\":\"1700000301\",\"pic\":\"" + PIC + "\",\"media\":{\"account_id\":1}}";
    }

    /**
     * Navigating with the application context only records the start intent, so the activity is
     * built from it by hand. Waiting for more than two pages means the extra videos from the
     * server have arrived; the tests give at most two themselves.
     */
    private ViewPager open(String params) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/video/ben/detail").withString("benVideoParams", params).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(BenVideoDetailActivity.class, intent).setup();
        ViewPager pager = controller.get().findViewById(R.id.mViewPager);
        await(() -> pager.getAdapter().getCount() > 2);
        return pager;
    }

    /**
     * Returns null when no child holds that position, for example a page the pager has not created
     * yet.
     */
    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((BenTiktok2Adapter.ViewHolder) pager.getChildAt(i).getTag()).position == position) return pager.getChildAt(i);
        }
        return null;
    }

    /**
     * The container's first child is a VideoView only on the page that currently owns the player;
     * on other pages this returns null.
     */
    private static VideoView player(ViewPager pager, int position) {
        View player = ((FrameLayout) page(pager, position).findViewById(R.id.player_container)).getChildAt(0);
        return player instanceof VideoView ? (VideoView) player : null;
    }

    private static String title(ViewPager pager, int position) {
        return ((TextView) page(pager, position).findViewById(R.id.tv_video_title)).getText().toString();
    }

    /**
     * Jumping without animation settles the position at once; the wait for expectedCount then
     * covers the load-more triggered by the new position.
     */
    private static void swipeTo(ViewPager pager, int position, int expectedCount) throws InterruptedException {
        pager.setCurrentItem(position, false);
        await(() -> pager.getAdapter().getCount() == expectedCount);
    }

    @Test
    public void playsTheOpeningVideoPagesOnAndPausesWithTheScreen() throws Exception {
        ViewPager pager = open("{\"benKeHome\":true,\"currentPosition\":\"1\",\"videoList\":[" + video("v1", "一") + "," + video("v2", "二") + "]}");
        // currentPosition "1" opens on the second given video, so its title and player are read at
        // position 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(12, pager.getAdapter().getCount()); // the two given, then BenKe home's first page
        assertEquals("二", title(pager, 1));
        assertEquals("橘子洲头的清晨", title(pager, 2));
        // The opening page plays as soon as the pager is shown.
        assertTrue(player(pager, 1).isPlaying());
        swipeTo(pager, 10, 19); // the second-to-last page asks for home's second page (7 more)
        assertTrue(player(pager, 10).isPlaying());
        // Pausing the screen must pause the player on the current page.
        controller.pause();
        assertFalse(player(pager, 10).isPlaying());
    }

    @Test
    public void moreVideosComeFromTheAccountOrNotAtAll() throws Exception {
        ViewPager personal = open("{\"benKePersonal\":true,\"videoList\":[" + video("1000", "橘子洲头的清晨") + "]}");
        assertEquals(10, personal.getAdapter().getCount()); // account 1's ten Arttype-3 works, the opening one not twice
        assertEquals("张家界云海", title(personal, 3));
        // Fully tears down the first screen before a second one is opened in the same test.
        controller.pause().stop().destroy();
        // disableLoadMore with one given video plus the home feed's first 10 gives 11 pages.
        ViewPager noMore = open("{\"benKeHome\":true,\"disableLoadMore\":true,\"videoList\":[" + video("v1", "一") + "]}");
        noMore.setCurrentItem(9, false);
        // The sleep gives any background request time to answer before the idle; the count staying
        // at 11 after jumping to page 9 shows no further page was fetched.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(11, noMore.getAdapter().getCount());
    }

    @Test
    public void aColumnVideoRefreshesFromItsNewsListWithoutRepeatingTheOpeningVideo() throws Exception {
        ViewPager column = open("{\"classId\":\"31\",\"needRefresh\":true,\"videoList\":[" + video("v1", "一") + "]}");
        assertEquals(3, column.getAdapter().getCount()); // column 31's two other videos
        // Idling after the jump makes the pager create the page at position 2, so its title can be
        // read.
        column.setCurrentItem(2, false);
        shadowOf(getMainLooper()).idle();
        assertEquals("南岳云雾", title(column, 2));
    }

    @Test
    public void posterShowsTheCurrentVideoInPortraitOnly() throws Exception {
        open("{\"benKeHome\":true,\"videoList\":[" + video("v1", "湘江夜景延时摄影") + "]}");
        // Posted while in portrait, the poster dialog must show the current video's title, time
        // and share line.
        RxBus.getDefault().post(new SharePosterEvent());
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog poster = ShadowDialog.getLatestDialog();
        assertEquals("湘江夜景延时摄影", ((TextView) poster.findViewById(R.id.tv_title)).getText().toString());
        // The expected time is produced by the same DateUtil call, so the check does not depend on
        // the test machine's time zone.
        assertEquals(cn.com.elrotor.mobile.common.utils.DateUtil.formatTime("1700000301", "yyyy-MM-dd HH:mm"),
                ((TextView) poster.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("分享自@新湖南客户端", ((TextView) poster.findViewById(R.id.tv_qrcode)).getText().toString());
        assertNotNull(((ImageView) poster.findViewById(R.id.im_qrcode)).getDrawable());

        // In landscape a second request must show a toast and no poster.
        RuntimeEnvironment.setQualifiers("+land");
        RxBus.getDefault().post(new SharePosterEvent());
        shadowOf(getMainLooper()).idle();
        assertEquals("生成海报请先退出全屏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyParamsShowDataErrorAndFinish() {
        Application app = RuntimeEnvironment.getApplication();
        // Both an empty object and a personal-mode request without a videoList count as bad data,
        // so each must toast and finish.
        for (String params : new String[]{"{}", "{\"benKePersonal\":true}"}) {
            ARouter.getInstance().build("/video/ben/detail").withString("benVideoParams", params).navigation(app);
            controller = Robolectric.buildActivity(BenVideoDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
            assertTrue(controller.get().isFinishing());
        }
    }
}
