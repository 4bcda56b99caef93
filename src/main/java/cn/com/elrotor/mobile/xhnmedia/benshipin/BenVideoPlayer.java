/*
 * Keeps at most one VideoView alive: each play call tears down the previous view, builds a new one
 * in the holder's container as its first child, and starts it.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import android.view.ViewGroup;

import com.dingtai.wxhn.newslist.newslistfragment.adapter.BenTiktok2Adapter;
import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The one player of the short-video screens: a dkplayer VideoView in the page being played;
 * playing another page releases the one before.
 */
public class BenVideoPlayer {
    public static final BenVideoPlayer instance = new BenVideoPlayer();
    private VideoView videoView;

    public static BenVideoPlayer getInstance() {
        return instance;
    }

    public void play(BenTiktok2Adapter.ViewHolder holder, VideoViewModel video) {
        release();
        videoView = new VideoView(holder.playerContainer.getContext().getApplicationContext());
        videoView.setUrl(video.video);
        // Index 0 places the player below the container's other children, which are drawn after it
        // and so stay on top.
        holder.playerContainer.addView(videoView, 0);
        videoView.start();
    }

    public void pause() {
        if (videoView != null) videoView.pause();
    }

    public void release() {
        if (videoView == null) return;
        videoView.release();
        // Detaching from whichever container holds it keeps the old view out of its page once the
        // next play adds a fresh one elsewhere.
        if (videoView.getParent() != null) ((ViewGroup) videoView.getParent()).removeView(videoView);
    }
}
