/*
 * Opens BenCompilationVideoActivity through ARouter on compilation c1 starting at v101, with data
 * served by StubServer on port 8090. It checks the header counts, the compilation panel and
 * jumping to an entry, and a zan that counts once and persists across a reopen. It also adds and
 * then removes 收藏 through the share sheet. On finish the activity is expected to post a
 * WitnessPlayStatusEvent with isPlay true. ShadowMediaPlayer reports a 60-second duration for any
 * source.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.db.ShoucangUtil;
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPlayStatusEvent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dingtai.wxhn.activity.R;
import com.like.LikeButton;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;
import testsupport.Screen;

/** The compilation player opened on video v101 of compilation c1 (stubs/data/video.json: 3 videos). */
@RunWith(RobolectricTestRunner.class)
public class BenCompilationVideoActivityTest {
    /**
     * The single preloaded entry; newsListString nests a JSON object as an escaped string, whose
     * newsID, ClassID and zt match the arguments later passed to checkShoucang.
     */
    static final String V101 = "{\"news_id\":\"v101\",\"ClassID\":\"77\",\"title\":\"湘江夜景延时摄影\",\"video\":\"v101.mp4\","
            + "\"is_video_topic\":1,\"topic_title\":\"湖南风光\",\"topic_url\":\"https://hunan.example.com/c1\","
            + "\"newsListString\":\"{\\\"newsID\\\":\\\"v101\\\",\\\"ClassID\\\":\\\"77\\\",\\\"zt\\\":\\\"0\\\"}\"}";
    private StubServer server;
    private ActivityController<BenCompilationVideoActivity> controller;
    /**
     * Set by onPlayStatus; null until an event arrives.
     */
    private Boolean played;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8090);
        // Every source reports a 60000 ms duration and no preparation delay, so playback can
        // prepare under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Subscribe
    public void onPlayStatus(WitnessPlayStatusEvent event) {
        played = event.isPlay;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        Screen.await(done, 20);
    }

    private BenCompilationVideoActivity open() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Under Robolectric, navigation only records the intent, so the started intent is captured
        // below and used to build the activity.
        ARouter.getInstance().build("/video/ben/compilation").withString("benVideoParams", "{\"compilationId\":\"c1\","
                + "\"compilationTitle\":\"湖南风光\",\"totalCount\":\"3\",\"newsId\":\"v101\",\"compilation\":true,\"videoList\":[" + V101 + "]}")
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(BenCompilationVideoActivity.class, intent).setup();
        BenCompilationVideoActivity activity = controller.get();
        // Waits until the total label is filled, which marks the compilation data as loaded.
        await(() -> text(activity, R.id.tv_total_num).length() > 0);
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCompilationAndPlaysTheChosenEntry() throws Exception {
        BenCompilationVideoActivity activity = open();
        assertEquals("湖南风光", text(activity, R.id.tv_compilation_title));
        assertEquals("1", text(activity, R.id.tv_cur_num));
        assertEquals("/3个视频", text(activity, R.id.tv_total_num));
        View panel = activity.findViewById(R.id.rv_layout);
        activity.findViewById(R.id.ll_compilation).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.findViewById(R.id.im_close).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        activity.findViewById(R.id.ll_compilation).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_compilation);
        // An explicit 480 by 800 measure and layout creates the view holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("岳麓山云海", ((TextView) third.findViewById(R.id.tv_compilation_item_title)).getText().toString());
        third.performClick();
        // Runs posted main-looper work so the page switch and the panel close take effect before
        // the checks.
        shadowOf(getMainLooper()).idle();
        // Adapter position 2 shows as 3 because the label is one-based, while the pager index
        // stays 2.
        assertEquals("3", text(activity, R.id.tv_cur_num));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.mViewPager)).getCurrentItem());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void zanCountsOnceAndIsRemembered() throws Exception {
        LikeButton zan = open().findViewById(R.id.iv_compilation_zan);
        zan.performClick();
        // The second click must not count again: the count stays 1 and the button is disabled.
        zan.performClick();
        assertEquals("1", text(controller.get(), R.id.tv_comilation_zan));
        assertFalse(zan.isEnabled());
        // Tearing down the whole lifecycle before reopening shows the zan state comes from
        // storage, not from this instance.
        controller.pause().stop().destroy();
        BenCompilationVideoActivity again = open();
        LikeButton zanAgain = again.findViewById(R.id.iv_compilation_zan);
        assertTrue(zanAgain.isLiked() && !zanAgain.isEnabled());
        assertEquals("1", text(again, R.id.tv_comilation_zan));
    }

    @Test
    public void favouriteAddAndRemoveThroughShareSheetThenCloseResumesOthers() throws Exception {
        BenCompilationVideoActivity activity = open();
        for (String[] step : new String[][]{{"收藏", "收藏成功"}, {"取消收藏", "取消收藏成功"}}) {
            activity.findViewById(R.id.share_layout).performClick();
            ShadowAlertDialog sheet = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            int item = 0;
            while (!sheet.getItems()[item].toString().equals(step[0])) item++;
            sheet.clickOnItem(item);
            await(() -> step[1].equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
            // getShoucangStatus follows each step, true after 收藏 and false after 取消收藏, matching
            // the row count from checkShoucang.
            assertEquals(step[0].equals("收藏"), activity.getShoucangStatus().getValue());
            assertEquals(step[0].equals("收藏") ? 1 : 0, ShoucangUtil.checkShoucang(activity, "v101", "77", "0", ""));
        }
        // Registers only around finish, so only the event posted on close is captured.
        RxBus.getDefault().register(this);
        activity.finish();
        shadowOf(getMainLooper()).idle();
        RxBus.getDefault().unRegister(this);
        assertEquals(Boolean.TRUE, played);
    }
}
