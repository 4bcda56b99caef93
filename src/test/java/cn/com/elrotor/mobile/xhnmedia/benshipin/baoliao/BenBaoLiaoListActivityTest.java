/*
 * Tests the tip-off list screen against the stub server, and also provides helpers that other test
 * classes import statically. bind retries a server start while port 8090 is taken, await waits for
 * a condition and then runs the main looper, tips finds a shown tip text, and texts collects shown
 * text. The first test pages through 12 tip-offs with load-more and refresh. The second starts
 * with a server that answers 500, then swaps in the stub server on the same port and retries from
 * the tip.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import cn.com.elrotor.mobile.xhnmedia.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.sun.net.httpserver.HttpServer;

import java.net.BindException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.Screen;

/** The tip-off list, opened by its ARouter path, against the stub server (12 tip-offs, 10 a page). */
@RunWith(RobolectricTestRunner.class)
public class BenBaoLiaoListActivityTest {
    /**
     * Stays null when bind gives up, which is why tearDown checks it; the failing server in the
     * second test is stopped by that test itself.
     */
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** Binds port 8090, waiting while another test run holds it. */
    public static <T> T bind(Callable<T> start) throws Exception {
        // Retries every 100 ms and rethrows the BindException once attempt 1200 fails, which is
        // 1201 attempts over about 120 s. Any other exception passes straight out.
        for (int i = 0; ; i++) {
            try {
                return start.call();
            } catch (BindException e) {
                if (i == 1200) throw e;
                Thread.sleep(100);
            }
        }
    }

    /**
     * After the condition holds, advancing the main looper by 500 ms runs delayed UI work that has
     * fallen due, such as the refresh layout settling.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        Screen.await(done, 100);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private BenBaoLiaoListActivity open() {
        // Without a context the route only records the start intent on the application, so the
        // activity is built from it by hand.
        ARouter.getInstance().build("/witness/ben_personal_home_page").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(BenBaoLiaoListActivity.class, intent).setup().get();
    }

    /**
     * Returns the tip text only while it is shown, so null means the tip layer is hidden.
     */
    public static TextView tips(View root) {
        return root.findViewById(R.id.tips_text).isShown() ? root.findViewById(R.id.tips_text) : null;
    }

    /**
     * Depth-first. Each shown TextView adds its text and a newline and is not descended into, a
     * hidden one adds nothing, and any other non-group view adds an empty string.
     */
    public static String texts(View view) {
        if (view instanceof TextView && view.isShown()) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void pagesThroughTipOffsAndBackCloses() throws Exception {
        server = bind(() -> StubServer.start(8090));
        BenBaoLiaoListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> activity.getAdapter().getItemCount() > 0);
        assertEquals(10, activity.getAdapter().getItemCount());
        assertNull(tips(activity.getWindow().getDecorView()));
        // The first row's inner group; its first child holds the title.
        ViewGroup first = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals("雨后路面积水严重", ((TextView) first.getChildAt(0)).getText().toString());
        ViewGroup images = first.findViewById(R.id.imagesLayout);
        // The first tip-off has three loaded images; the second row's first image slot has none.
        for (int i = 0; i < 3; i++) assertNotNull(((ImageView) images.getChildAt(i)).getDrawable());
        ViewGroup noImages = ((ViewGroup) list.getChildAt(1)).findViewById(R.id.imagesLayout);
        assertNull(((ImageView) noImages.getChildAt(0)).getDrawable());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // The second page adds the last 2 of 12.
        refresh.autoLoadMore();
        await(() -> activity.getAdapter().getItemCount() == 12);
        assertEquals(12, activity.getAdapter().getItemCount());
        // A further load-more finds nothing: the layout returns to None and the count stays at 12.
        refresh.autoLoadMore();
        await(() -> refresh.getState() == RefreshState.None);
        assertEquals(12, activity.getAdapter().getItemCount());
        // A refresh starts again from the first page, leaving 10.
        refresh.autoRefresh();
        await(() -> activity.getAdapter().getItemCount() == 10);
        assertEquals(10, activity.getAdapter().getItemCount());

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failureShowsTipsAndRetryLoads() throws Exception {
        // A plain JDK server on the same port that answers 500 with no body on every path, so the
        // first load fails.
        HttpServer failing = bind(() -> HttpServer.create(new InetSocketAddress("127.0.0.1", 8090), 0));
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        BenBaoLiaoListActivity activity = open();
        await(() -> tips(activity.getWindow().getDecorView()) != null
                && tips(activity.getWindow().getDecorView()).getText().toString().contains("点击重试"));
        TextView tips = tips(activity.getWindow().getDecorView());
        assertTrue(tips.getText().toString().contains("点击重试"));
        assertEquals(0, activity.getAdapter().getItemCount());

        // stop(0) frees the port at once; bind then retries until the stub server can take it.
        failing.stop(0);
        server = bind(() -> StubServer.start(8090));
        ((View) tips.getParent()).performClick();
        await(() -> activity.getAdapter().getItemCount() == 10);
        assertEquals(10, activity.getAdapter().getItemCount());
        assertFalse(tips.isShown());
    }
}
