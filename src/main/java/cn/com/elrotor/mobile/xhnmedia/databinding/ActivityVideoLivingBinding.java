package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The activity_video_living layout; its views are looked up by id. */
public abstract class ActivityVideoLivingBinding extends ViewDataBinding {
    protected ActivityVideoLivingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
