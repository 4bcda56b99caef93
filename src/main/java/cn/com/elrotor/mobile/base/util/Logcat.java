/*
 * Debug logging, under a fixed tag unless one is given.
 */
package cn.com.elrotor.mobile.base.util;

import android.util.Log;

/** Debug logging under the app's tag. */
public class Logcat {
    private static final String TAG = "wxhn";

    public static void D(String msg) {
        D(TAG, msg);
    }

    public static void D(String tag, String msg) {
        // A null message is logged as the text null.
        Log.d(tag, String.valueOf(msg));
    }
}
