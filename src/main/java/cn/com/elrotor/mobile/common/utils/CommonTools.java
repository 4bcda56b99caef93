/*
 * Loads an image URL into a view with Glide, showing placeholderRes while it loads and errorRes if
 * loading fails.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class CommonTools {
    public static void loadImage(Context context, String url, ImageView view, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(view);
    }
}
