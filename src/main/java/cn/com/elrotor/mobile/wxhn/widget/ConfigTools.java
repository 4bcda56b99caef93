/*
 * Loads the cloud app configuration and, on success, posts XhnCloudAppConfigEvent on RxBus for
 * subscribers. A failure schedules another attempt 3 seconds later through a Handler, and the
 * static retryCount caps the total attempts.
 */
package cn.com.elrotor.mobile.wxhn.widget;

import android.os.Handler;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.beans.XhnCloudAppConfigBean;
import cn.com.elrotor.mobile.common.model.XhnCloudAppConfigModel;
import cn.com.elrotor.mobile.common.rxbusevent.XhnCloudAppConfigEvent;

public class ConfigTools {
    // 加载云端app配置的重试次数
    static int retryCount = 3;


    public static void fetchAppConfig() {
        // Trace from 3: attempts run at 3, 2 and 1. The third failure drops the count to 0, and
        // the next call returns here, so at most three loads run.
        if (retryCount < 1) {
            return;
        }

        new XhnCloudAppConfigModel().loadConfig(new BaseCallbackInterface<XhnCloudAppConfigBean>() {
            @Override
            public void onSuccess(XhnCloudAppConfigBean bean) {
                Logcat.D("云平台获取app配置成功");
                RxBus.getDefault().post(new XhnCloudAppConfigEvent());
            }

            @Override
            public void onFailure(XhnCloudAppConfigBean bean) {
                Logcat.D("云平台获取app配置失败！3秒后重试...");
                // new Handler() binds to the Looper of the thread running onFailure.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryCount--;
                        fetchAppConfig();
                    }
                }, 3000);
            }

            @Override
            public void onFinish() {

            }

        });
    }

}
