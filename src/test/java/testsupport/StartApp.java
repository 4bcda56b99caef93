/*
 * Launches an app entry point chosen by system properties, with the stub backend on port 8090
 * running, then follows the activities it starts and reports what the screen shows. After setup it
 * loops for about two seconds, idling the main looper and building any activity the app asked to
 * start. It then prints Screen.all() and writes the PNG. The server is stopped in finally even
 * when startup throws.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The start command (README; not a test: surefire runs it only when named): runs the stub backend,
 * starts the LAUNCHER activity, or -Dstart=/arouter/path or an activity or fragment class, with string
 * extras -Dextras=k=v,k2=v2, follows the activities it opens, prints the screen's texts and saves
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        StubServer server = StubServer.start(8090);
        try {
            Application app = RuntimeEnvironment.getApplication();
            String start = System.getProperty("start", "");
            Intent intent = new Intent();
            Class<?> target;
            // No start property means the manifest's launcher activity, reusing its launch intent.
            if (start.isEmpty()) {
                intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                target = Class.forName(intent.getComponent().getClassName());
            } else if (start.startsWith("/")) {
                Postcard postcard = ARouter.getInstance().build(start);
                // Fills the postcard's destination from ARouter's route table, which TestApp seeds
                // before ARouter starts.
                LogisticsCenter.completion(postcard);
                target = postcard.getDestination();
            } else {
                target = Class.forName(start);
            }
            Bundle extras = new Bundle();
            // Splits at the first '=', so "id=7,q=a=b" gives id "7" and q "a=b"; parts without
            // '=', including the single "" of an empty property, are skipped.
            for (String kv : System.getProperty("extras", "").split(",")) {
                if (kv.contains("=")) extras.putString(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
            if (Fragment.class.isAssignableFrom(target)) {
                FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                // The fragment needs a public no-argument constructor.
                Fragment fragment = (Fragment) target.getDeclaredConstructor().newInstance();
                fragment.setArguments(extras);
                // commitNow attaches the fragment before the loop below starts idling.
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            } else {
                // setClass replaces any component the intent carried, so the launcher intent and a
                // blank one both point at target.
                Robolectric.buildActivity((Class<Activity>) target, intent.setClass(app, target).putExtras(extras)).setup();
            }
            for (int i = 0; i < 20; i++) { // network answers arrive on other threads
                Thread.sleep(100);
                Screen.idle();
                // Robolectric only records startActivity calls; each round builds at most one
                // recorded activity, and taking it removes it from the record.
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
            }
            System.out.println("---- screen texts ----\n" + Screen.all() + "\n----------------------");
            File png = new File("target/screen.png");
            Screen.savePng(png);
            System.out.println("saved " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
