/*
 * Adapter for a compilation's play list, where every row uses one layout supplied by the caller.
 * Each bind writes a 1-based row number and the item's title, and sets a click handler. The
 * handler reports the holder's current adapter position to whatever listener
 * setOnItemClickListener has stored.
 */
package com.dingtai.wxhn.newslist.newslistfragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.dingtai.wxhn.activity.R;
import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import java.util.List;

/** The compilation's play list: one row per video (number and title); a tap goes to the listener. */
public class BenCompilationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The layout must contain tv_compilation_num and tv_compilation_item_title, since both are
     * looked up on every bind.
     */
    private final int layoutResId;
    private final List<BaseViewModel> data;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(BenCompilationAdapter adapter, View view, int position);
    }

    public BenCompilationAdapter(int layoutResId, List<BaseViewModel> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_compilation_num)).setText(String.valueOf(position + 1));
        BaseViewModel item = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_compilation_item_title))
                .setText(item instanceof VideoViewModel ? ((VideoViewModel) item).title : null);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a row that has moved since its last bind
            // reports where it is now; the listener is also read at click time, so one set later
            // still applies.
            if (listener != null) listener.onItemClick(this, v, holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // The list is fixed at construction, so changes to its contents must be made to that same
        // list and then notified.
        return data.size();
    }
}
