/*
 * PagerAdapter for the vertical short-video pager. instantiateItem inflates a page and wraps it in
 * a ViewHolder, which records its position and stores itself as the root's tag. It then fills the
 * title and compilation bar, registers the video's url as a PreloadManager task keyed by position,
 * and adds the page to the container. destroyItem removes both the page and its preload task. Each
 * page is identified by its root View, and code outside finds the page's player container through
 * that root's tag.
 */
package com.dingtai.wxhn.newslist.newslistfragment.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.mobile.video.util.cache.PreloadManager;

import com.dingtai.wxhn.activity.R;
import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import java.util.List;

/**
 * Pages of the vertical short-video pager: each page holds a player container and the video's title;
 * a video of a compilation shows the compilation bar when isCompilation. The page root's tag is its
 * ViewHolder, and each page's url is a preload task.
 */
public class BenTiktok2Adapter extends PagerAdapter {
    private final List<VideoViewModel> videos;
    private final boolean isCompilation;
    /**
     * Read inside each bar's click lambda, so it can be set after pages already exist.
     */
    private View.OnClickListener compilationClickListener;

    public BenTiktok2Adapter(List<VideoViewModel> videos, boolean isCompilation) {
        this.videos = videos;
        this.isCompilation = isCompilation;
    }

    public void setOnCompilationClickListener(View.OnClickListener listener) {
        compilationClickListener = listener;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page root itself, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_ben_tiktok2, container, false);
        ViewHolder holder = new ViewHolder(view, position);
        VideoViewModel video = videos.get(position);
        holder.title.setText(video.title);
        // The bar shows only in compilation mode for a topic video (is_video_topic 1) with a
        // non-empty topic_title; is_video_topic 1 with an empty title stays GONE.
        boolean inCompilation = isCompilation && video.is_video_topic == 1 && !TextUtils.isEmpty(video.topic_title);
        holder.compilation.setVisibility(inCompilation ? View.VISIBLE : View.GONE);
        // The text is filled even when the bar is hidden.
        holder.compilation.setText(container.getContext().getString(R.string.ben_compilation_bar, video.topic_title));
        holder.compilation.setOnClickListener(v -> {
            if (compilationClickListener != null) compilationClickListener.onClick(v);
        });
        // The task is keyed by page position, the same key destroyItem removes.
        PreloadManager.getInstance(container.getContext()).addPreloadTask(video.video, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Removing by position pairs with the add in instantiateItem.
        PreloadManager.getInstance(container.getContext()).removePreloadTask(position);
    }

    /**
     * Reached through the page root's tag, which the constructor sets.
     */
    public static class ViewHolder {
        public final int position;
        public final FrameLayout playerContainer;
        final TextView title, compilation;

        ViewHolder(View view, int position) {
            // Fixed at creation, so it is the page's index in videos when the page was made.
            this.position = position;
            playerContainer = view.findViewById(R.id.player_container);
            title = view.findViewById(R.id.tv_video_title);
            compilation = view.findViewById(R.id.tv_compilation);
            view.setTag(this);
        }
    }
}
