/*
 * Checks the live home grid, the Ben live grid fragment and the living and upcoming list screens
 * against a stub server started on port 8090 for each test. list waits for the adapter to reach an
 * exact item count, then measures and lays out the RecyclerView so that rows exist as children and
 * can be read by position. openList runs the same sequence for both list screens: a first page of
 * 6, load-more up to a screen-specific total, and refresh back to 6. The living-list test also
 * checks that the shared player leaves VideoViewManager once the screen is destroyed.
 */
package cn.com.elrotor.mobile.xhnmedia.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.router.video.IVideoManagerService;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.LiveHomeActivity;
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.benshipin.BenVideoLiveHomeFragment;
import cn.com.elrotor.mobile.xhnmedia.live.ui.living.VideoLivingActivity;
import cn.com.elrotor.mobile.xhnmedia.live.ui.notice.LiveNoticeActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import testsupport.Screen;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/** The live home grid, the Ben live grid and the living / upcoming lists against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LiveListsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8090);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Unlike the tip-off helper, this does not idle the main looper afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        Screen.await(done, 50);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * An exact count also marks a load-more or refresh as finished. The layout is 480 by 4000
     * pixels, so the rows within that height become children, and getChildAt(i) matches adapter
     * position i while nothing is scrolled.
     */
    private static RecyclerView list(Activity activity, int count) throws InterruptedException {
        RecyclerView rv = activity.findViewById(R.id.recyclerview);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /**
     * Routes with the module id and builds the home activity from the recorded start intent.
     */
    private static ActivityController<? extends Activity> openHome(String moduleId) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/live/home").withString("module_id", moduleId).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(LiveHomeActivity.class, intent).setup();
    }

    @Test
    public void liveHomeShowsPagesRefreshesAndCloses() throws Exception {
        Activity activity = openHome("101").get();
        assertEquals("直播", text(activity.getWindow().getDecorView(), R.id.common_center));
        RecyclerView rv = list(activity, 7); // 2 lives, 2 upcoming, the replay head, 2 replays
        assertEquals("湘江新区发布会", text(rv.getChildAt(0), R.id.live_title));
        assertEquals("直播中", text(rv.getChildAt(0), R.id.live_label));
        // The third row is an upcoming live, labelled with its start time.
        assertEquals("05-22 08:00 开播", text(rv.getChildAt(2), R.id.live_label));
        assertEquals("直播回顾", text(rv.getChildAt(4), R.id.live_title));
        assertEquals("回放", text(rv.getChildAt(5), R.id.live_label));
        GridLayoutManager grid = (GridLayoutManager) rv.getLayoutManager();
        // The replay head spans both columns of the grid, while a replay row takes one.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(4));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(5));
        // Reads the decoration's private count by reflection. 5 matches the rows ahead of the
        // replays: 2 lives, 2 upcoming and the head.
        Field count = rv.getItemDecorationAt(0).getClass().getDeclaredField("liveItemCount");
        count.setAccessible(true);
        assertEquals(5, count.get(rv.getItemDecorationAt(0)));
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartLayout);
        refresh.autoLoadMore();
        list(activity, 10);
        // Waits for the layout to go idle after load-more, so the refresh starts from a settled
        // state.
        await(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        list(activity, 7);
        activity.findViewById(R.id.common_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyModuleShowsEmptyTip() throws Exception {
        // Module 999 has no data on the stub, so the empty tip must appear.
        Activity activity = openHome("999").get();
        await(() -> activity.findViewById(R.id.tips_text) != null && "暂无内容".equals(text(activity.getWindow().getDecorView(), R.id.tips_text)));
    }

    @Test
    public void benLiveGridListsBenLives() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment is hosted alone in a bare activity; commitNow makes its list exist before
        // list is called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BenVideoLiveHomeFragment()).commitNow();
        RecyclerView rv = list(activity, 4);
        assertEquals("奔视频街拍", text(rv.getChildAt(0), R.id.live_title));
        assertEquals("奔视频早餐", text(rv.getChildAt(3), R.id.live_title));
    }

    /**
     * Both list screens use module 102. The header title is checked first, then the first page,
     * load-more to afterMore, and refresh back to 6.
     */
    private static ActivityController<? extends Activity> openList(Class<? extends Activity> type, String title, int afterMore) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("module_id", "102");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        assertEquals(title, text(activity.getWindow().getDecorView(), R.id.common_center));
        list(activity, 6);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartLayout);
        refresh.autoLoadMore();
        list(activity, afterMore);
        await(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        list(activity, 6);
        return controller;
    }

    @Test
    public void livingListPagesAndReleasesThePlayerOnLeaving() throws Exception {
        ActivityController<? extends Activity> controller = openList(VideoLivingActivity.class, "正在直播", 8);
        Activity activity = controller.get();
        assertEquals("县域直播1", text(((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(0), R.id.live_title));
        // Registers a player under the shared tag, as if a row had started playing; leaving the
        // screen must release it.
        VideoViewManager.instance().add(new VideoView(activity), IVideoManagerService.PLAYER_TAG);
        activity.findViewById(R.id.common_left).performClick();
        assertTrue(activity.isFinishing());
        // Runs the lifecycle through to destroy, after which the shared tag must no longer resolve
        // to a player.
        controller.pause().stop().destroy();
        assertNull(VideoViewManager.instance().get(IVideoManagerService.PLAYER_TAG));
    }

    @Test
    public void noticeListPagesAndCloses() throws Exception {
        Activity activity = openList(LiveNoticeActivity.class, "直播预告", 7).get();
        assertEquals("06-01 10:00 开播", text(((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(0), R.id.live_label));
        activity.findViewById(R.id.common_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
