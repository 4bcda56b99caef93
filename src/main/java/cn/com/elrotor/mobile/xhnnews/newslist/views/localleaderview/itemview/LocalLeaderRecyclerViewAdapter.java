/*
 * Adapts a list of view models to rows of LocalLeaderItemView. Only LocalLeaderItemViewModel
 * entries receive a view type, and each holder shows its entry through BaseViewHolder.bind.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.itemview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import java.util.List;

public class LocalLeaderRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final static int VIEW_TYPE_ITEM = 1;
    private List<BaseViewModel> items;

    public LocalLeaderRecyclerViewAdapter(List<BaseViewModel> items) {
        this.items = items;
    }

    /**
     * Replacing the list does not notify the RecyclerView, so the caller must request a refresh
     * itself.
     */
    public void setItems(List<BaseViewModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof LocalLeaderItemViewModel) {
            return VIEW_TYPE_ITEM;
        }
        // Any other model type gets INVALID_TYPE, for which onCreateViewHolder creates no holder.
        return RecyclerView.INVALID_TYPE;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (items != null && position < items.size()) {
            holder.bind(items.get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows fill the width of the parent and wrap their own height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (items != null && items.size() > 0) {
            if (viewType == VIEW_TYPE_ITEM) {
                LocalLeaderItemView view = new LocalLeaderItemView(parent.getContext(), false);
                view.setLayoutParams(layoutParams);
                return new BaseViewHolder(view);
            }
        }
        // Reached for an empty list or an unknown view type; RecyclerView needs a holder here, so
        // the list should hold only LocalLeaderItemViewModel entries.
        return null;
    }
}
