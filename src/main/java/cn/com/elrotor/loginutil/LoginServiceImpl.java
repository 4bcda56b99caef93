package cn.com.elrotor.loginutil;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.com.elrotor.mobile.common.router.loginutil.LoginService;

/** The sign-in service. Sign-in itself is not part of this program: the personal centre shows a plain icon. */
@Route(path = "/user_service/login_util")
public class LoginServiceImpl implements LoginService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void loadPersonalCenterIcon(Context context, ImageView imageView, int bgColor, int iconResId) {
        if (imageView == null) return;
        imageView.setBackgroundColor(bgColor);
        imageView.setImageResource(iconResId != 0 ? iconResId : R.drawable.ic_personal_center);
    }
}
