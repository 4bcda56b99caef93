/*
 * Runs the news lists against a stub server on port 8090, then waits on the main looper for the
 * rows each stub reply yields. open() hosts XZZNewsListFragment in a bare FragmentActivity with a
 * list kind and class id. launch() follows a router path to the recorded intent and builds that
 * activity. rows() and texts() read back the visible text. Tests cover paging to the end, a
 * failing first load and retry, favourites paged from the local database, the find-new bar, the
 * push and channel screens, the town list header and the service model's page sizes. The static
 * flavour flag is reset after each test.
 */
package cn.com.elrotor.mobile.xhnnews.newslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.INewsListModelFactory;
import cn.com.elrotor.mobile.common.rxbusevent.XZZRefreshEvent;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import testsupport.Screen;

/** The news lists against the stub server, opened the way the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class NewsListsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = start();
    }

    /** Port 8090 may still be held by another test run on this machine: wait for it. */
    private static StubServer start() throws Exception {
        // Tries again every 200 ms; once i reaches 600, about 120 s of waiting, the BindException
        // is rethrown.
        for (int i = 0; ; i++) {
            try {
                return StubServer.start(8090);
            } catch (java.net.BindException e) {
                if (i == 600) throw e;
                Thread.sleep(200);
            }
        }
    }

    @After
    public void stopServer() {
        // The null check covers a setup whose server start threw, since the teardown still runs
        // then.
        if (server != null) server.stop();
        BaseApplication.sIsXinhunan = true;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        Screen.await(done, 100);
    }

    /**
     * Moves the main looper clock on one second so delayed posts, such as the end of a refresh,
     * run before text is read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Depth-first, in view order: adds the non-empty text of each visible TextView and skips a
     * whole subtree once its root is not VISIBLE, so a visible child of a hidden parent is left
     * out.
     */
    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    /** The titles the list shows, once it shows count rows (a header row counts as one). */
    private static List<String> rows(View root, int count) throws InterruptedException {
        // Both the adapter count and the laid-out child count must equal count, so the text read
        // afterwards covers the whole finished page.
        RecyclerView list = root.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        idle();
        return texts(list);
    }

    private static View open(int what, String classId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fourth argument picks the list kind as the tests use it: 0 a column, 1 the town
        // list, 2 favourites.
        XZZNewsListFragment fragment = XZZNewsListFragment.newInstance("要闻", classId, "", what, "", false, false, 0, false, "", "");
        // commitNow attaches the fragment synchronously, and the idle runs the posts from its
        // start-up so getView is non-null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    @Test
    public void columnListPagesRefreshesAndEnds() throws Exception {
        View root = open(0, "1");
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh_layout);
        // The first page has five rows; one load-more adds two (seven in all); the next brings
        // nothing and shows the no_more_data toast; a refresh returns to the five-row first page.
        assertEquals(List.of("长沙地铁新线开通", "湘江新区发布新规", "岳麓山迎来赏枫季", "湖南高铁里程再创新高", "洞庭湖候鸟越冬"), rows(root, 5));
        refresh.autoLoadMore();
        assertTrue(rows(root, 7).containsAll(List.of("张家界旅游人数攀升", "湘菜文化节开幕")));
        refresh.autoLoadMore();
        await(() -> root.getContext().getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        idle();
        refresh.autoRefresh();
        assertEquals("长沙地铁新线开通", rows(root, 5).get(0));
    }

    @Test
    public void failingFirstLoadShowsErrorAndRetryReloads() throws Exception {
        // With the server stopped the first load fails and the tips show the retry text; the
        // server is back on the same port before the click, so the retry loads five rows and hides
        // the tips.
        server.stop();
        View root = open(0, "1");
        await(() -> texts(root).stream().anyMatch(t -> t.contains("点击重试")));
        server = start();
        View tips = ((ViewGroup) root.findViewById(R.id.tips_layout)).getChildAt(0);
        tips.performClick();
        assertEquals(5, rows(root, 5).size());
        assertFalse(tips.isShown());
    }

    @Test
    public void favouritesPageFromTheLocalTableNewestFirst() throws Exception {
        // Twelve favourites inserted with ids 1 to 12. The first page shows 10 with the last
        // inserted on top; load-more adds the remaining two, ending with item 1.
        for (int i = 1; i <= 12; i++) {
            Shoucang s = new Shoucang();
            s.newsID = String.valueOf(i);
            s.title = "收藏" + i;
            s.Url = "https://hunan.example.com/news/" + i;
            NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(Shoucang.class).create(s);
        }
        View root = open(2, "");
        RecyclerView list = root.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 10);
        idle();
        assertEquals("收藏12", texts(list).get(0));
        ((SmartRefreshLayout) root.findViewById(R.id.refresh_layout)).autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 12);
        // Row 11 is below the fold, so it is scrolled to and the looper idled before its text is
        // read.
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(list);
        assertEquals("收藏1", shown.get(shown.size() - 1));
    }

    @Test
    @Config(qualifiers = "h160dp")
    public void findNewBarScrollsToTheTopAndRefreshes() throws Exception {
        View root = open(0, "1");
        RecyclerView list = root.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 5);
        list.smoothScrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With the list scrolled down, this event makes the find-new bar show. A click must bring
        // position 0 back to the top, and the refresh it starts then hides the bar.
        RxBus.getDefault().post(new XZZRefreshEvent());
        View bar = root.findViewById(R.id.linear_find_new);
        await(bar::isShown);
        bar.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertFalse("the refresh hid the bar", bar.isShown());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(String path, String key, String value) throws Exception {
        ARouter.getInstance().build(path).withString(key, value).navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    @Test
    public void pushListShowsItsTitleAndThePushItemsAndBackCloses() throws Exception {
        Activity push = launch("/xhnnews/pushlist", "title", "我的推送");
        assertEquals("我的推送", ((TextView) push.findViewById(R.id.common_center)).getText().toString());
        assertEquals(List.of("推送：寒潮预警发布", "推送：春运购票提醒", "推送：湖南两会开幕"), rows(push.getWindow().getDecorView(), 3));
        push.findViewById(R.id.common_left).performClick();
        assertTrue(push.isFinishing());

        // In the cloud flavour, with no title extra, the header falls back to a fixed title and
        // the list still shows three rows.
        BaseApplication.sIsXinhunan = false;
        push = launch("/xhnnews/pushlist", "other", "");
        assertEquals("24小时要闻", ((TextView) push.findViewById(R.id.common_center)).getText().toString());
        assertEquals(3, rows(push.getWindow().getDecorView(), 3).size());
    }

    @Test
    public void channelLogoAndItemsFollowTheKeyword() throws Exception {
        // The keyword extra selects the featured logo and that channel's items; a title extra
        // instead selects the 24-hour logo.
        Activity channel = launch("/xhnnews/channel", "keyword", "hncity");
        assertEquals(R.drawable.ic_list_featured_logo, shadowOf(((ImageView) channel.findViewById(R.id.logo_im)).getDrawable()).getCreatedFromResId());
        assertEquals(List.of("城市精选：株洲老街焕新", "城市精选：衡阳南岳云海"), rows(channel.getWindow().getDecorView(), 2));
        channel = launch("/xhnnews/channel", "title", "24小时");
        assertEquals(R.drawable.ic_list_24h_logo, shadowOf(((ImageView) channel.findViewById(R.id.logo_im)).getDrawable()).getCreatedFromResId());
        assertEquals("24小时：全省经济运行平稳", rows(channel.getWindow().getDecorView(), 3).get(0));
    }

    @Test
    public void townListHeadsWithItsLocalLeadersAndATapOpensTheLeadersPage() throws Exception {
        View root = open(1, "2");
        // The header is a single adapter item holding the leader list, so three rows show four
        // texts: two leader names, then two news titles.
        assertEquals(List.of("花垣县委书记", "汝城县长", "乡镇快讯：花垣十八洞村新貌", "乡镇快讯：汝城沙洲村红色游"), rows(root, 3));
        RecyclerView leaders = root.findViewById(R.id.local_leader_recyclerview);
        ((ViewGroup) leaders.getChildAt(1)).getChildAt(0).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://hunan.example.com/leader/32", web.getStringExtra("url"));
    }

    @Test
    public void serviceModelPagesAColumnForTheVideoScreen() throws Exception {
        List<Integer> pages = new ArrayList<>();
        // The model comes from the route service with no view attached; the listener records each
        // page's size, or -1 on failure.
        INewsListModelFactory model = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service")
                .createNewsListModel(0, "1", "", "0", new IBaseModelListener<List<BaseViewModel>>() {
                    @Override
                    public void onLoadFinish(MvvmBaseModel<?, ?> m, List<BaseViewModel> data, PagingResult... r) {
                        pages.add(data.size());
                    }

                    @Override
                    public void onLoadFail(MvvmBaseModel<?, ?> m, String prompt, PagingResult... r) {
                        pages.add(-1);
                    }
                });
        model.refresh();
        // Each await holds the next call until the previous callback has landed, so the recorded
        // sizes 5, 2, 0 are in load order.
        await(() -> pages.size() == 1);
        model.loadNextPage();
        await(() -> pages.size() == 2);
        model.loadNextPage();
        await(() -> pages.size() == 3);
        assertEquals(List.of(5, 2, 0), pages);
    }
}
