package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The fragment_video_live layout; its views are looked up by id. */
public abstract class FragmentVideoLiveBinding extends ViewDataBinding {
    protected FragmentVideoLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
