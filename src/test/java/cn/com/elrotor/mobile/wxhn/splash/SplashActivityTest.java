/*
 * Drives SplashActivity under Robolectric through its startup paths. These are a failed signature
 * check ending in an exit dialog, declining the privacy agreement, and agreeing, which stores the
 * agreement, runs the init handlers and shows the guide once before MainActivity. The last test
 * covers the agreement links, which open WebActivity with each flavour's URL. Tests read the
 * screen through Screen and read launched activities from the application shadow.
 */
package cn.com.elrotor.mobile.wxhn.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.splashactivity.SplashViewModel;
import cn.com.elrotor.mobile.wxhn.MainActivity;

import com.dingtai.wxhn.activity.R;
import com.voc.xhn.social_sdk_library.WebActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import testsupport.Screen;
import testsupport.ShadowTextLayout;
import xyz.doikki.videoplayer.player.VideoViewManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowTextLayout.class, ShadowTextLayout.Static.class}) // taps on the agreement links
public class SplashActivityTest {
    /** Launches the splash as a device does; behindCheck starts it at the task after the signature check. */
    private static ActivityController<SplashActivity> launch(boolean behindCheck) {
        // The view model's next task is advanced after create but before start, so the activity
        // resumes already past the signature check.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).create();
        if (behindCheck) new ViewModelProvider(c.get()).get(SplashViewModel.class).findNextTask();
        c.start().resume().visible();
        Screen.idle();
        return c;
    }

    // Each call removes one recorded intent, so a later call sees the next launch or null.
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // Reads the flag that agreeing stores; it is false when never written.
    private static boolean agreed() {
        return SharedPreferencesTools.getCommonDataBoolean("privacy_policy_pref_key_v2", false);
    }

    @Test
    public void plainStartFailsTheSignatureCheckAndExits() {
        SplashActivity splash = launch(false).get();
        // Without findNextTask the splash stops at the signature dialog, whose title, message and
        // single button are the only texts shown.
        assertEquals(Arrays.asList("提示", "应用签名校验失败", "退出"), Screen.texts());
        Screen.click("退出");
        assertTrue(splash.isFinishing());
        assertFalse(Screen.all().contains("同意并继续"));
        assertFalse(agreed());
        assertNull(started());
    }

    @Test
    public void declineExitsWithoutStoringTheAgreement() {
        SplashActivity splash = launch(true).get();
        String shown = Screen.all();
        assertTrue(shown, shown.contains("欢迎使用") && shown.contains("新湖南！") && shown.contains("如您同意《隐私政策》和《用户协议》"));
        Screen.click("不同意");
        assertTrue(splash.isFinishing());
        assertFalse(agreed());
    }

    @Test
    public void agreeRunsInitShowsTheGuideOnceThenMain() throws Exception {
        // sConfig is cleared first, so a non-null value afterwards proves the init handlers
        // configured the player during this test.
        Field config = VideoViewManager.class.getDeclaredField("sConfig");
        config.setAccessible(true);
        config.set(null, null);
        ActivityController<SplashActivity> first = launch(true);
        Screen.click("同意并继续");
        assertTrue(agreed());
        assertNotNull(config.get(null)); // the init handlers ran
        // Null means the activity went on to the guide in place instead of launching another
        // screen.
        assertNull(started()); // the permission step passed on to the guide
        // Index 2 is the guide's third page, whose button has empty text, hence the click on "".
        Screen.scrollTo(2);
        Screen.click(""); // the last page's button
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(first.get().isFinishing());
        first.destroy();

        // A second launch with both the agreement and the guide stored skips both and launches
        // MainActivity directly.
        ActivityController<SplashActivity> again = launch(true); // agreed, guide seen: straight to MainActivity
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(again.get().isFinishing());
        again.destroy();
        Robolectric.buildActivity(MainActivity.class).setup(); // no media tab yet: shows nothing
    }

    @Test
    public void agreementLinksOpenTheFlavoursWebPages() throws Exception {
        launch(true);
        Screen.tapLink("《用户协议》");
        Intent web = started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.portal.example/app/agreement.html", web.getStringExtra("url"));
        assertEquals("用户协议", web.getStringExtra("title"));

        // Setting sIsXinhunan to false picks the other flavour, whose privacy link is built from
        // the cloud API host and the appid string resource.
        BaseApplication.sIsXinhunan = false;
        Screen.tapLink("《隐私政策》");
        web = started();
        String appid = BaseApplication.INSTANCE.getString(R.string.appid);
        assertEquals("http://api.cloud.example/api/agreement/policy?ph=and&appid=" + appid, web.getStringExtra("url"));
        // Opening the captured intent shows the title extra in the bar and loads the url extra
        // into the WebView.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.web_title)).getText().toString());
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
