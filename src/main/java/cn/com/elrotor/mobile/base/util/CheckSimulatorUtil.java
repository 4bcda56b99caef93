package cn.com.elrotor.mobile.base.util;

import android.content.Context;
import android.os.Build;

/** True when the app runs on a real device, false on an emulator. */
public class CheckSimulatorUtil {
    public static boolean CheckSimulator(Context context) {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        return !(fingerprint.startsWith("generic") || fingerprint.contains("emulator") || fingerprint.contains("sdk_gphone")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk"));
    }
}
