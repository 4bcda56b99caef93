/*
 * Opens the hot list by its router path against the stub server on port 8090. The activity is
 * built from the intent the router started, so its class and extras are the real ones. The h1000dp
 * qualifier makes the screen tall enough that the first five rows are laid out together and can be
 * read through row(). The tests cover the date header, rank badges and colours, a refresh
 * returning an empty data array, and which intent a tap on a video row or a plain row starts.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.commonview.endview.EndView;
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle.BenHot24ItemView;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.BenHot24ItemLayoutBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dingtai.wxhn.newslist.newslistfragment.views.video.benshipin.BenVideoDetailParams;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import testsupport.Screen;

/** The hot list opened by its route against the stub server: what it shows, and where taps lead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BenHot24NewsListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private BenHot24NewsListActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        server = StubServer.start(8090);
        // Under Robolectric, navigation only records the started intent; the next line takes that
        // intent and builds the activity from it.
        ARouter.getInstance().build("/xhnnews/channel_ben").navigation(app);
        activity = Robolectric.buildActivity(BenHot24NewsListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // Waits until the first page from the stub server has produced child views; every test
        // reads rows from that state.
        Screen.await(() -> list.getChildCount() > 0, 0);
    }

    @After
    public void close() {
        server.stop();
    }

    /**
     * Reads only rows now laid out: getChildAt returns null for an index past the visible
     * children, and getDataBinding would then throw.
     */
    private BenHot24ItemLayoutBinding row(int i) {
        return ((BenHot24ItemView) list.getChildAt(i)).getDataBinding();
    }

    @Test
    public void listsRankedItemsWithBadgesIconsAndDate() {
        // The expected text is built from today's date in the same pattern, so it matches unless
        // the day changes between binding and this check.
        assertEquals("更新日期：" + new SimpleDateFormat("MM月dd日").format(new Date()),
                ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        int white = app.getResources().getColor(R.color.white), red = app.getResources().getColor(R.color.pay_red);
        // Ranks 1 to 3 (i 0 to 2) show switcher child i + 1, the badge, with white rank text; from
        // rank 4 on the switcher shows child 0 and the text is pay_red. For example i = 3 gives
        // text "4", child 0, red.
        for (int i = 0; i < 5; i++) {
            assertEquals(String.valueOf(i + 1), row(i).rankText.getText().toString());
            assertEquals(i < 3 ? i + 1 : 0, row(i).rankSwitcher.getDisplayedChild());
            assertEquals(i < 3 ? white : red, row(i).rankText.getCurrentTextColor());
        }
        assertEquals("省政府常务会议部署防汛工作", row(0).titleText.getText().toString());
        assertEquals("时政", row(0).classText.getText().toString());
        // Row 0 carries only the hot icon, row 1 only the video icon, and row 3 neither, following
        // the stub data for those items.
        assertEquals(View.VISIBLE, row(0).hotIcon.getVisibility());
        assertEquals(View.GONE, row(0).videoIcon.getVisibility());
        assertEquals(View.VISIBLE, row(1).videoIcon.getVisibility());
        assertEquals(View.GONE, row(1).hotIcon.getVisibility());
        assertEquals("烟花大会", row(2).titleText.getText().toString());
        assertEquals(View.GONE, row(3).hotIcon.getVisibility());
        assertEquals(View.GONE, row(3).videoIcon.getVisibility());
    }

    @Test
    public void aRefreshThatBringsNothingMoreEndsTheListWithTheEndMarker() throws Exception {
        int rows = list.getAdapter().getItemCount();
        // The route now answers statecode 1 with an empty data array, so the refresh brings no new
        // items.
        server.route("/cloud/benshipin/hot24", p -> "{\"statecode\":1,\"data\":[]}");
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        Screen.await(() -> list.getAdapter().getItemCount() != rows, 100);
        // Rows already shown are kept and exactly one position is added, the end marker; row 0 is
        // still an ordinary item view.
        assertEquals(rows + 1, list.getAdapter().getItemCount());
        assertEquals(BenHot24ItemView.class, list.findViewHolderForAdapterPosition(0).itemView.getClass());
        // The end row may be off screen, and findViewHolderForAdapterPosition returns null for
        // positions not laid out, so it is scrolled in and the looper idled first.
        list.scrollToPosition(rows);
        shadowOf(getMainLooper()).idle();
        assertTrue(list.findViewHolderForAdapterPosition(rows).itemView instanceof EndView);
    }

    /**
     * Clicks the whole row and returns the intent the click started, or null if none was recorded.
     */
    private Intent tap(int i) {
        row(i).getRoot().performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tapsOpenTheVideoOrTheRouter() {
        // Row 1 is a video: its tap opens the video detail activity with JSON params under
        // benVideoParams holding just that one video, positions "0" and load-more disabled.
        Intent video = tap(1);
        assertEquals("cn.com.elrotor.mobile.xhnmedia.benshipin.BenVideoDetailActivity", video.getComponent().getClassName());
        BenVideoDetailParams params = GsonUtils.fromLocalJson(video.getStringExtra("benVideoParams"), BenVideoDetailParams.class);
        assertEquals(1, params.getVideoList().size());
        assertEquals("h202", params.getVideoList().get(0).news_id);
        assertEquals("0", params.getCurrentPosition());
        assertEquals("0", params.getListPosition());
        assertTrue(params.isDisableLoadMore());
        // Row 3 is not a video, so its tap carries the item's news address as the url extra.
        assertEquals("https://hunan.example.com/news/h204", tap(3).getStringExtra("url"));
    }
}
