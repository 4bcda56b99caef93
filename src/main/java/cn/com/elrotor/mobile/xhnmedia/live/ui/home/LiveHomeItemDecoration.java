package cn.com.elrotor.mobile.xhnmedia.live.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the live home grid: the first liveItemCount items (lives, upcoming lives, the replay
 * head) are whole rows; the replays after them sit in two columns, half a space apart.
 */
public class LiveHomeItemDecoration extends RecyclerView.ItemDecoration {
    private int liveItemCount;

    public void setLiveItemCount(int liveItemCount) {
        this.liveItemCount = liveItemCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int space = (int) (8 * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        outRect.set(space, 0, space, space);
        if (position < liveItemCount) return;
        if ((position - liveItemCount) % 2 == 0) outRect.right = space / 2;
        else outRect.left = space / 2;
    }
}
