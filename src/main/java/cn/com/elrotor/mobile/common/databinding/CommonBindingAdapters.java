/*
 * Lets layouts set imageUrl on an ImageView; Glide loads the url into the view, tied to the view's
 * context.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

public class CommonBindingAdapters {
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }
}
