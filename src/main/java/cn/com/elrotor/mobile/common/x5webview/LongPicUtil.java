package cn.com.elrotor.mobile.common.x5webview;

import android.app.Activity;
import android.view.View;

import com.dingtai.wxhn.activity.R;

/** Share posters: the poster view (cover, title, time, QR code and its caption) to be filled in. */
public class LongPicUtil {
    public static View createPosterView(Activity activity) {
        return activity.getLayoutInflater().inflate(R.layout.share_poster_layout, null);
    }
}
