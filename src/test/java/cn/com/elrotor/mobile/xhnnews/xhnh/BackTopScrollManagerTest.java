/*
 * Puts a RecyclerView, 400 px high with 50 rows of 100 px, in a plain Activity and hands it with a
 * recorder of header callbacks to BackTopScrollManager. Each test calls moveToPosition or
 * updateGoTopButton and runs the looper through settle. It then checks the first visible row, the
 * target row's top offset and the show or hide calls recorded in order in calls. The cases differ
 * by how far the target lies from the current first row and whether it is already on screen.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.elrotor.mobile.common.views.NewsGoTopView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Back-to-top on a real RecyclerView: 50 rows of 100 px in a 400 px list (4 rows visible). */
@RunWith(RobolectricTestRunner.class)
public class BackTopScrollManagerTest {
    private RecyclerView list;
    private LinearLayoutManager layoutManager;
    private final List<String> calls = new ArrayList<>();
    private BackTopScrollManager manager;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // A fixed 100 px height keeps the numbers exact: 400 / 100 gives four visible
                // rows, and every row top is a multiple of 100.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }
            @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }
            @Override public int getItemCount() { return 50; }
        });
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(root);
        // The list must be laid out before the manager is built, so its first visible position is
        // a real row.
        settle();
        manager = new BackTopScrollManager(list, new NewsGoTopView.GoTopInterface() {
            @Override public void onShowHeader() { calls.add("show"); }
            @Override public void onHideHeader() { calls.add("hide"); }
        });
    }

    /**
     * Twenty 100 ms rounds, then one 2 s round, give smooth scrolls that advance frame by frame
     * time to finish and any alignment done once idle time to run.
     */
    private void settle() {
        for (int i = 0; i < 20; i++) ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(Duration.ofSeconds(2).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private int first() { return layoutManager.findFirstVisibleItemPosition(); }

    private int topOf(int position) { return layoutManager.findViewByPosition(position).getTop(); }

    @Test
    public void nearTargetInViewScrollsSmoothlyToTopAndKeepsHeader() {
        // Rows 0 to 3 are on screen, so row 2 is already in view; it ends first with top 0, and
        // the header is shown and never hidden.
        manager.moveToPosition(2);
        settle();
        assertEquals(2, first());
        assertEquals(0, topOf(2));
        assertTrue(calls.contains("show"));
        assertTrue(!calls.contains("hide"));
    }

    @Test
    public void nearTargetBelowViewScrollsItToTopAndHidesHeader() {
        manager.moveToPosition(20);
        settle();
        // the smooth path brings the row in at the bottom edge, then aligns it to the top once idle
        assertEquals(20, first());
        assertEquals(0, topOf(20));
        assertEquals("hide", calls.get(calls.size() - 1));
    }

    @Test
    public void farFromTargetJumpsAndShowsHeader() {
        // scrollToPosition brings a lower row in at the bottom edge: row 40 lands last, so first
        // is 37, and the check needs only at least 30.
        list.scrollToPosition(40);
        settle();
        assertTrue(first() >= 30);
        calls.clear();
        manager.moveToPosition(0);
        settle();
        assertEquals(0, first());
        assertEquals(0, topOf(0));
        assertEquals("show", calls.get(0));
        assertTrue(!calls.contains("hide"));
    }

    @Test
    public void farJumpBelowViewAlignsTargetToTop() {
        // Same rule: row 33 at the bottom edge leaves rows 30 to 33 on screen, so first is exactly
        // 30.
        list.scrollToPosition(33);
        settle();
        assertEquals(30, first());
        calls.clear();
        manager.moveToPosition(40);
        settle();
        assertEquals(40, first());
        assertEquals(0, topOf(40));
        assertEquals("show", calls.get(0));
    }

    @Test
    public void headerFollowsFirstVisibleRowWhenAsked() {
        // At row 0 the first call reports show. scrollToPosition(12) puts row 12 at the bottom,
        // first row 12 - 3 = 9, and the second call reports hide: one callback per call.
        manager.updateGoTopButton();
        list.scrollToPosition(12);
        settle();
        manager.updateGoTopButton();
        assertEquals(List.of("show", "hide"), calls);
    }
}
