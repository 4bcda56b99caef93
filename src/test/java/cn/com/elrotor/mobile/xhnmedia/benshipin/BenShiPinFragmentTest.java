/*
 * Drives the video-section fragment inside a bare FragmentActivity and checks where its buttons
 * and bus events lead, by reading the next activity start that the shadow application recorded.
 * Each test first calls show, which grants the requested permissions before the fragment is
 * attached and sets the controller and activity fields that click, nextStarted and close rely on.
 * nextStarted drains the main looper before reading, so work posted from clicks or bus events has
 * run by then.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.BenShiPinOpenActEvent;
import cn.com.elrotor.mobile.common.rxbusevent.BenShiPinSubmitEvent;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.BenBaoLiaoListActivity;

import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BenShiPinFragmentTest {
    /**
     * The three permissions the publish button needs; when all are granted the capture intent
     * starts directly instead of a permission screen.
     */
    private static final String[] PUBLISH = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    /**
     * Grants first, so the fragment sees the permissions once attached; with no arguments nothing
     * is granted. commitNow adds the fragment synchronously, so its views can be found as soon as
     * this returns. The title argument is what the header test reads back.
     */
    private BenShiPinFragment show(String... granted) {
        shadowOf(app).grantPermissions(granted);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        BenShiPinFragment fragment = new BenShiPinFragment();
        Bundle args = new Bundle();
        args.putString("title", "奔视频");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Needs show to have run in the test, since controller is only assigned there.
     */
    @After
    public void close() {
        controller.destroy(); // the fragment leaves the event bus
    }

    /**
     * Returns null once no further start is recorded, which the denial test uses to drain every
     * start.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void showsHeaderWithTitleAndNoTabs() {
        BenShiPinFragment fragment = show();
        assertEquals("奔视频", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
        // No smart-refresh layout in the header, matching a header shown without tabs.
        assertNull(fragment.getHeaderView().getSmartLayout());
    }

    @Test
    public void personalLinkAndOpenActEventOpenSubmissions() {
        show();
        click(R.id.personal_tougao_tv);
        assertEquals(BenBaoLiaoListActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Posting the event must open the same list screen as the link, this time with jumpTab 1;
        // a missing extra would read as the default 0 and fail.
        RxBus.getDefault().post(new BenShiPinOpenActEvent());
        Intent intent = nextStarted();
        assertEquals(BenBaoLiaoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("jumpTab", 0));
    }

    @Test
    public void publishWithPermissionsStartsVideoCapture() {
        show(PUBLISH);
        click(R.id.fab);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, nextStarted().getAction());
        RxBus.getDefault().post(new BenShiPinSubmitEvent());
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, nextStarted().getAction());
    }

    /**
     * Nothing is granted, so the click must open Dexter's own activity to ask for the permissions.
     */
    @Test
    public void publishDeniedStartsNothing() {
        show();
        click(R.id.fab);
        Intent ask = nextStarted();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        // Builds Dexter's screen from the recorded intent and answers every permission it
        // requested with DENIED; the screen must then finish.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertTrue(dexter.isFinishing());
        // Drains every remaining start until nextStarted returns null and checks that none of them
        // is the video capture.
        for (Intent started; (started = nextStarted()) != null; ) assertNotEquals(MediaStore.ACTION_VIDEO_CAPTURE, started.getAction());
    }

    @Test
    public void callButtonDialsHotline() {
        // With CALL_PHONE granted, the call layout must start ACTION_DIAL with a tel: URI rather
        // than placing the call.
        show(Manifest.permission.CALL_PHONE);
        click(R.id.layout_call_phone);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-0000000", dial.getDataString());
    }
}
