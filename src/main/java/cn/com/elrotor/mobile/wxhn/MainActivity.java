package cn.com.elrotor.mobile.wxhn;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/** The host the splash opens: shows the media tab, got by its route. */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Fragment media = (Fragment) ARouter.getInstance().build("/xhnmedia//mediafragment")
                .withString("title", getString(com.dingtai.wxhn.activity.R.string.main_media_title)).navigation(this);
        if (media != null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, media).commit();
        }
    }
}
