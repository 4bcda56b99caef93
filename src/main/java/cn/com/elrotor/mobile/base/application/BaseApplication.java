package cn.com.elrotor.mobile.base.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import cn.com.elrotor.mobile.base.autoservice.application.IApplicationInitHandler;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dingtai.wxhn.activity.R;

import java.util.ServiceLoader;

/**
 * The application: sets the flavour flag, starts ARouter and runs every IApplicationInitHandler found
 * through ServiceLoader, the privacy-agreed part only once the user has agreed.
 */
public class BaseApplication extends Application {
    /** Stored by the privacy agreement step once the user agrees. */
    public static final String PRIVACY_AGREED_KEY = "privacy_policy_pref_key_v2";

    public static BaseApplication INSTANCE;
    /** True for the Xinhunan flavour, false for the cloud flavour. */
    public static boolean sIsXinhunan;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        sIsXinhunan = getResources().getBoolean(R.bool.is_xinhunan);
        ARouter.init(this);
        for (IApplicationInitHandler handler : ServiceLoader.load(IApplicationInitHandler.class)) {
            handler.onApplicationInitWhetherPrivacyAgreedOrNot(this);
        }
        if (SharedPreferencesTools.getCommonDataBoolean(PRIVACY_AGREED_KEY, false)) {
            handleApplicationInitWithPrivacyAgreed();
        }
    }

    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void handleApplicationInitWithPrivacyAgreed() {
        for (IApplicationInitHandler handler : ServiceLoader.load(IApplicationInitHandler.class)) {
            handler.onApplicationInitWithPrivacyAgreed(this, true);
        }
    }
}
