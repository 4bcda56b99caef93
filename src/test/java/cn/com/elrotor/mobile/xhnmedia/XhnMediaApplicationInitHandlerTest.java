/*
 * Checks that the video player's global config, VideoViewManager's static sConfig read and cleared
 * by reflection, is set only once privacy consent exists. Consent comes either from
 * handleApplicationInitWithPrivacyAgreed or from onCreate with the stored flag. The
 * auto_play_video_set preference decides whether playback on a mobile network is allowed.
 */
package cn.com.elrotor.mobile.xhnmedia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

@RunWith(RobolectricTestRunner.class)
public class XhnMediaApplicationInitHandlerTest {
    private static VideoViewConfig storedConfig() throws Exception {
        Field f = VideoViewManager.class.getDeclaredField("sConfig");
        f.setAccessible(true);
        return (VideoViewConfig) f.get(null);
    }

    private static void clearConfig() throws Exception {
        Field f = VideoViewManager.class.getDeclaredField("sConfig"); // dkplayer keeps the first config it is given
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * commit writes synchronously, unlike apply, so the init that follows reads the new value.
     */
    private static void setAutoPlay(String value) {
        BaseApplication.INSTANCE.getSharedPreferences("common_data", Context.MODE_PRIVATE).edit().putString("auto_play_video_set", value).commit();
    }

    @Test
    public void playerIsConfiguredOnlyAfterConsent() throws Exception {
        clearConfig();
        // Without the stored privacy flag, onCreate must leave the config unset.
        BaseApplication.INSTANCE.onCreate(); // a launch without the stored privacy flag
        assertNull(storedConfig());

        // "0" allows playing on a mobile network and "1" forbids it, as the assertions below show.
        setAutoPlay("0");
        BaseApplication.INSTANCE.handleApplicationInitWithPrivacyAgreed();
        assertTrue(storedConfig().mPlayerFactory instanceof IjkPlayerFactory);
        assertTrue(storedConfig().mPlayOnMobileNetwork);

        // Cleared again so the second init, with "1", installs its own config.
        clearConfig();
        setAutoPlay("1");
        BaseApplication.INSTANCE.handleApplicationInitWithPrivacyAgreed();
        assertFalse(storedConfig().mPlayOnMobileNetwork);
    }

    @Test
    public void launchWithStoredConsentConfiguresThePlayer() throws Exception {
        clearConfig();
        BaseApplication.INSTANCE.getSharedPreferences("common_data", Context.MODE_PRIVATE).edit().putBoolean(BaseApplication.PRIVACY_AGREED_KEY, true).commit();
        BaseApplication.INSTANCE.onCreate();
        assertTrue(storedConfig().mPlayerFactory instanceof IjkPlayerFactory);
        // No auto_play_video_set is written in this test, and mobile-network playback comes out
        // off.
        assertFalse(storedConfig().mPlayOnMobileNetwork);
    }
}
