package cn.com.elrotor.mobile.video;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import xyz.doikki.videoplayer.player.VideoView;

/** The one video view the screens share. */
public class VideoPlayer {
    private static VideoPlayer instance;
    private final VideoView videoView = new VideoView(BaseApplication.INSTANCE);

    public static synchronized VideoPlayer getInstance() {
        if (instance == null) instance = new VideoPlayer();
        return instance;
    }

    public void pause() {
        videoView.pause();
    }

    public void release() {
        videoView.release();
    }
}
