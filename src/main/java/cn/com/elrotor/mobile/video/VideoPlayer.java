/*
 * A single shared object whose pause and release act on the VideoView registered under PLAYER_TAG,
 * the same player VideoManagerService controls.
 */
package cn.com.elrotor.mobile.video;

import static cn.com.elrotor.mobile.common.router.video.IVideoManagerService.PLAYER_TAG;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/** The shared player: dkplayer's VideoView registered with VideoViewManager under PLAYER_TAG. */
public class VideoPlayer {
    /**
     * Created eagerly at class load; getInstance always returns this object.
     */
    private static final VideoPlayer INSTANCE = new VideoPlayer();

    public static VideoPlayer getInstance() {
        return INSTANCE;
    }

    public void pause() {
        VideoView player = VideoViewManager.instance().get(PLAYER_TAG);
        if (player != null) player.pause();
    }

    public void release() {
        VideoViewManager.instance().releaseByTag(PLAYER_TAG);
    }
}
