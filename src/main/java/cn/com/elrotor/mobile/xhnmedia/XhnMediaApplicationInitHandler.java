/*
 * Registered through @AutoService as an IApplicationInitHandler, so it runs as part of app
 * startup. Only the privacy-agreed callback does any work: it installs a global IjkPlayer-based
 * video config, with logging tied to the app's debug flag.
 */
package cn.com.elrotor.mobile.xhnmedia;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.application.IApplicationInitHandler;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import com.google.auto.service.AutoService;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

@AutoService(IApplicationInitHandler.class)
public class XhnMediaApplicationInitHandler implements IApplicationInitHandler {
    @Override
    public void onApplicationInitWhetherPrivacyAgreedOrNot(BaseApplication application) {

    }

    @Override
    public void onApplicationInitWithPrivacyAgreed(BaseApplication application, boolean agreed) {
        // When agreed is false, nothing is set and the VideoViewManager config is left as it was.
        if (agreed) {
            // 移动网络下是否播放由 shouldPlayOnMobileNetwork() 获得
            VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                    .setLogEnabled(BaseApplication.INSTANCE.isDebug())
                    .setPlayerFactory(IjkPlayerFactory.create())
                    .setPlayOnMobileNetwork(shouldPlayOnMobileNetwork())
                    .build());
        }
    }

    @Override
    public void onApplicationInitWithPrivacyDenied(BaseApplication application, boolean denied) {

    }

    /**
     * True only when the stored auto-play setting is exactly "0". Any other value, including null,
     * gives false. The setting is read at the moment the config is built.
     */
    private Boolean shouldPlayOnMobileNetwork() {
        return "0".equals(SharedPreferencesTools.getAutoPlayVideoSet());
    }
}
