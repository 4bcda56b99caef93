package cn.com.elrotor.mobile.base.autoservice.application;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/** Start-up hook of a module, registered with @AutoService and run by BaseApplication. */
public interface IApplicationInitHandler {
    void onApplicationInitWhetherPrivacyAgreedOrNot(BaseApplication application);

    void onApplicationInitWithPrivacyAgreed(BaseApplication application, boolean agreed);

    void onApplicationInitWithPrivacyDenied(BaseApplication application, boolean denied);
}
