/*
 * Shows the agreement dialog on a bare Activity and checks its text and that its two links open
 * WebActivity with the agreement and privacy URLs. It also checks that 同意 and 暂不同意 each dismiss
 * the dialog and post an ArgumentAgreeEvent, carrying true and then false. The test registers
 * itself on RxBus for the duration and collects the answers in a list.
 */
package cn.com.elrotor.mobile.wxhn.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.rxbusevent.ArgumentAgreeEvent;

import com.voc.xhn.social_sdk_library.WebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Screen;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {
    /**
     * Answers in posting order; the test expects true, then false.
     */
    private final List<Boolean> answers = new ArrayList<>();

    @Subscribe
    public void onAnswer(ArgumentAgreeEvent event) {
        answers.add(event.agree);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void agreementDialogPostsTheAnswerAndOpensItsLinks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registration happens just before the try, so the finally block always unregisters and
        // keeps this instance off the bus for later tests.
        RxBus.getDefault().register(this);
        try {
            CustomDialog.showAgreementDialog(activity, "agreement_dialog");
            Screen.idle();
            assertTrue(Screen.all(), Screen.all().contains("请您先认真阅读《用户协议》和《隐私条款》的全部条款"));
            Screen.tapLink("《用户协议》");
            Intent web = started();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("http://m.portal.example/app/agreement.html", web.getStringExtra("url"));
            assertEquals("用户协议", web.getStringExtra("title"));
            Screen.tapLink("《隐私条款》");
            // The privacy link uses https, unlike the agreement link's http.
            assertEquals("https://m.portal.example/app/policy.html", started().getStringExtra("url"));

            Screen.click("同意");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // A second dialog is needed because 同意 dismissed the first.
            CustomDialog.showAgreementDialog(activity, "agreement_dialog");
            Screen.click("暂不同意");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(Arrays.asList(true, false), answers);
        } finally {
            RxBus.getDefault().unRegister(this);
        }
    }
}
