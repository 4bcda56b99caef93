/*
 * Shows the live home list on a grid that starts with an empty list. Once attached, it tells the
 * grid manager that each replay item fills one column and every other item spans the whole row.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnmedia.live.ui.living.LiveRvAdapter;
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewViewModel;

import java.util.ArrayList;

/** The live home grid: a replay takes one of the grid's columns, every other item a whole row. */
public class VideoLiveHomeRvAdapter extends LiveRvAdapter {
    public VideoLiveHomeRvAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The cast needs a GridLayoutManager set on the RecyclerView before this adapter is
        // attached, or it throws.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 2, a LiveReviewViewModel gets 1, so two replays share a
                // row, while a live, an upcoming live or the replay head gets 2.
                return items.get(position) instanceof LiveReviewViewModel ? 1 : layoutManager.getSpanCount();
            }
        });
    }
}
