package cn.com.elrotor.mobile.wxhn;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.xhnmedia.benshipin.BenShiPinFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dingtai.wxhn.activity.R;

/** The host the splash opens: shows the media tab got by its route, or the BenShiPin tab where that is the app's tab. */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        String title = getString(R.string.main_media_title);
        Fragment media;
        if (getResources().getBoolean(R.bool.isBenShiPin)) {
            media = new BenShiPinFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            media.setArguments(args);
        } else {
            media = (Fragment) ARouter.getInstance().build("/xhnmedia//mediafragment").withString("title", title).navigation(this);
        }
        if (media != null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, media).commit();
        }
    }
}
