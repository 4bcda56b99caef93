/*
 * Serves other modules' video requests by acting on the VideoView that dkplayer's VideoViewManager
 * holds under PLAYER_TAG, looked up again on each call.
 */
package cn.com.elrotor.mobile.video;

import android.content.Context;

import cn.com.elrotor.mobile.common.router.video.IVideoManagerService;

import com.alibaba.android.arouter.facade.annotation.Route;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/** Pauses, resumes and releases the shared list player (dkplayer's VideoViewManager, PLAYER_TAG). */
@Route(path = "/video_manager/service")
public class VideoManagerService implements IVideoManagerService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void pause(Context context) {
        VideoView player = VideoViewManager.instance().get(PLAYER_TAG);
        // If no player is registered, pause does nothing, and so does resume below.
        if (player != null) player.pause();
    }

    @Override
    public void resume(Context context) {
        VideoView player = VideoViewManager.instance().get(PLAYER_TAG);
        if (player != null) player.resume();
    }

    @Override
    public void release(Context context) {
        // Hands release to the manager by tag instead of to a looked-up view.
        VideoViewManager.instance().releaseByTag(PLAYER_TAG);
    }

    @Override
    public String getLogTag() {
        // A fixed tag string for callers' log lines.
        return "VideoManager";
    }
}
