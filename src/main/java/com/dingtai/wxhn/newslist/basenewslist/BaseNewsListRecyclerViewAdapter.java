/*
 * RecyclerView adapter with two view types. Type 1 is a VideoViewModel row, inflated from the
 * video item layout and bound with title and picture. Type 0 covers everything else: it gets an
 * empty View and is never bound. setItems swaps the list and redraws every row. Subclasses
 * override type, create and bind, and fall back to this class for items they don't handle.
 */
package com.dingtai.wxhn.newslist.basenewslist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import com.dingtai.wxhn.activity.R;
import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import java.util.ArrayList;

/** Shows a news list's video entries as picture + title cells; other entries take no space. */
public class BaseNewsListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BaseViewModel> items;

    public BaseNewsListRecyclerViewAdapter(ArrayList<BaseViewModel> items) {
        this.items = items;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(ArrayList<BaseViewModel> items) {
        // Null is ignored: the current list stays and nothing is redrawn.
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, because it is read here directly.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof VideoViewModel ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty placeholder View gives non-video items no visible content.
        View view = viewType == 1 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item_video, parent, false)
                : new View(parent.getContext());
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type-0 views have no title or picture views, so binding stops for them here.
        if (!(items.get(position) instanceof VideoViewModel)) return;
        VideoViewModel video = (VideoViewModel) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.news_item_title)).setText(video.title);
        // default_pic is passed for both image arguments of the loader.
        CommonTools.loadImage(holder.itemView.getContext(), video.pic, holder.itemView.findViewById(R.id.news_item_pic),
                R.drawable.default_pic, R.drawable.default_pic);
    }
}
