/*
 * Declares what other modules may call on the sign-in module through ARouter's IProvider lookup.
 */
package cn.com.elrotor.mobile.common.router.loginutil;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The sign-in module's service, at route /user_service/login_util. */
public interface LoginService extends IProvider {
    void loadPersonalCenterIcon(Context context, ImageView imageView, int bgColor, int iconResId);
}
