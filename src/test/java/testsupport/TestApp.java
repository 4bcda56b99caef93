package testsupport;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The application under Robolectric. ARouter finds its generated route classes by scanning dex files,
 * which do not exist here; as the arouter Gradle plugin would on a device, this fills ARouter's own route
 * cache with the generated classes before BaseApplication runs ARouter.init. ARouter keeps static state
 * across tests, so it is reset first.
 */
public class TestApp extends BaseApplication {
    @Override
    public void onCreate() {
        try {
            resetARouter();
            seedRoutes(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void resetARouter() throws Exception {
        Field subscribers = cn.com.elrotor.mobile.base.rxbus.RxBus.class.getDeclaredField("subscribers"); // the bus outlives a test's activities
        subscribers.setAccessible(true);
        ((java.util.Map<?, ?>) subscribers.get(cn.com.elrotor.mobile.base.rxbus.RxBus.getDefault())).clear();
        for (Class<?> c : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field f = c.getDeclaredField("hasInit");
            f.setAccessible(true);
            f.set(null, false);
        }
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    private static void seedRoutes(Context ctx) throws Exception {
        Set<String> names = new HashSet<>();
        Enumeration<URL> dirs = TestApp.class.getClassLoader().getResources("com/alibaba/android/arouter/routes");
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (!"file".equals(url.getProtocol())) continue;
            for (String f : new File(url.toURI()).list()) {
                if (f.endsWith(".class")) names.add("com.alibaba.android.arouter.routes." + f.substring(0, f.length() - 6));
            }
        }
        PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        ctx.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", names)
                .putString("LAST_VERSION_NAME", pi.versionName)
                .putInt("LAST_VERSION_CODE", pi.versionCode)
                .commit();
    }
}
