/*
 * Shows short toasts; the one-argument form uses the application context, so it works without an
 * activity at hand.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/** Short toasts. */
public class MyToast {
    public static void show(String msg) {
        show(BaseApplication.INSTANCE, msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
