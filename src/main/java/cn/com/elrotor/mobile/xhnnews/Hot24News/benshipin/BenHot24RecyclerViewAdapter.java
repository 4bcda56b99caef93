/*
 * Shows the hot list with two view types: an EndViewModel gets an EndView, and any other model
 * gets a BenHot24ItemView. Only item rows are bound; the end view is shown as it was created. The
 * list object passed to setItems is kept as given, not copied.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.commonview.endview.EndView;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle.BenHot24ItemView;

import java.util.ArrayList;

/** The hot list's rows (BenHot24ItemViewModel) and the end marker (EndViewModel). */
public class BenHot24RecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_END = 2;
    private ArrayList<BaseViewModel> items = new ArrayList<>();

    /**
     * Null is accepted and shows zero rows, since getItemCount treats a null list as empty.
     */
    public void setItems(ArrayList<BaseViewModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof EndViewModel ? VIEW_TYPE_END : VIEW_TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(viewType == VIEW_TYPE_END ? new EndView(parent.getContext()) : new BenHot24ItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // End rows get no bind call, so an EndView's content comes only from its construction.
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            holder.bind(items.get(position));
        }
    }
}
