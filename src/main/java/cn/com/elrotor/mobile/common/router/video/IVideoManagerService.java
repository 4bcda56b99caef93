package cn.com.elrotor.mobile.common.router.video;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Controls the shared video player from screens of other modules. */
public interface IVideoManagerService extends IProvider {
    void pause(Context context);

    void resume(Context context);

    void release(Context context);

    /** The dkplayer VideoViewManager tag the shared list player is registered under. */
    String PLAYER_TAG = "news_list_player";

    String getLogTag();
}
