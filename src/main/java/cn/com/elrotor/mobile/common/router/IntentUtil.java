package cn.com.elrotor.mobile.common.router;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.router.BaseRouter;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens where a list item's router leads: its page in the in-app browser. */
public class IntentUtil {
    public static void navigate(Context context, BaseRouter router) {
        if (router == null || TextUtils.isEmpty(router.url)) {
            return;
        }
        ARouter.getInstance().build("/social_sdk_library/web").withString("url", router.url).navigation(context);
    }
}
