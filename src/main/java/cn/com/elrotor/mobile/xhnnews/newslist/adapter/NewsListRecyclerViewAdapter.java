/*
 * Extends the base video adapter with two more row kinds: a local-leader row bound through a
 * BaseViewHolder, and a plain news row whose view is a single TextView. getItemViewType picks
 * these two types first and leaves every other item to the base class, and create and bind follow
 * the same split. The adapter keeps its own reference to the item list next to the base class's
 * copy, and setItems keeps the two in step. It can also warm the image cache for the video rows at
 * the top.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.LocalLeaderListView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.LocalLeaderListViewModel;

import com.bumptech.glide.Glide;
import com.dingtai.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter;
import com.dingtai.wxhn.newslist.newslistfragment.views.news.NewsViewModel;
import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import java.util.ArrayList;

/** A news column's rows: the video cells of the news-list library, plain news titles and the local-leader row. */
public class NewsListRecyclerViewAdapter extends BaseNewsListRecyclerViewAdapter {
    /**
     * Starting at 1000 keeps these types clear of the base adapter's types 0 and 1.
     */
    private static final int TYPE_NEWS = 1000;
    private static final int TYPE_LOCAL_LEADER = 1001;
    /**
     * The base class keeps its list private, so this reference is what getItemViewType, binding
     * and preloading read.
     */
    private ArrayList<BaseViewModel> items;
    private int preloadCount;

    public NewsListRecyclerViewAdapter(ArrayList<BaseViewModel> items) {
        super(items);
        this.items = items;
    }

    @Override
    public void setItems(ArrayList<BaseViewModel> items) {
        // Null keeps the old list here, matching the base class, which also ignores null.
        if (items != null) this.items = items;
        super.setItems(items);
    }

    @Override
    public int getItemViewType(int position) {
        BaseViewModel item = items.get(position);
        // A VideoViewModel matches neither check, so it falls through to the base class and gets
        // type 1.
        return item instanceof LocalLeaderListViewModel ? TYPE_LOCAL_LEADER : item instanceof NewsViewModel ? TYPE_NEWS
                : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOCAL_LEADER) return new BaseViewHolder(new LocalLeaderListView(parent.getContext(), false));
        // The layout's root must be a TextView, because onBindViewHolder casts itemView to
        // TextView for news rows.
        if (viewType == TYPE_NEWS) return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_list_item_news, parent, false)) {
        };
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewModel item = items.get(position);
        // Only the local-leader type creates a BaseViewHolder, so this branch handles exactly
        // those rows.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bind(item);
        } else if (item instanceof NewsViewModel) {
            ((TextView) holder.itemView).setText(((NewsViewModel) item).title);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /** How many rows from the top preloadPictures fetches ahead. */
    public void setPreloadCount(int count) {
        // Left at 0, preloadPictures fetches nothing.
        preloadCount = count;
    }

    /** Fetches the video pictures of the first preloadCount rows into the image cache. */
    public void preloadPictures() {
        // The bound is capped by the list size: preloadCount 10 with 4 items checks only 4 rows,
        // and only the video rows among them are fetched.
        for (int i = 0; i < Math.min(preloadCount, items.size()); i++) {
            if (items.get(i) instanceof VideoViewModel) Glide.with(BaseApplication.INSTANCE).load(((VideoViewModel) items.get(i)).pic).preload();
        }
    }
}
