/*
 * Typed view holder for the activity_ben_video_detail layout, exposing back and share buttons, a
 * RecyclerView and a VerticalViewPager as final fields, with no bindable variables. All four
 * inflate overloads and both bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_ben_video_detail. The shorter forms fill in DataBindingUtil's default
 * component, and a subclass supplies the views to the constructor.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.VerticalViewPager;
import cn.com.elrotor.mobile.xhnmedia.R;

@SuppressWarnings("unchecked")
public abstract class ActivityBenVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalViewPager verticalViewPager;

  /**
   * The subclass locates the four views and passes them in this order; each is stored once.
   */
  protected ActivityBenVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView shareButton, RecyclerView recyclerView,
      VerticalViewPager verticalViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.recyclerView = recyclerView;
    this.verticalViewPager = verticalViewPager;
  }

  @NonNull
  public static ActivityBenVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBenVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBenVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only shapes its
    // layout parameters.
    return (ActivityBenVideoDetailBinding)ViewDataBinding.<ActivityBenVideoDetailBinding>inflateInternal(inflater, R.layout.activity_ben_video_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBenVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new view has no parent, so the caller must add it to a container.
    return (ActivityBenVideoDetailBinding)ViewDataBinding.<ActivityBenVideoDetailBinding>inflateInternal(inflater, R.layout.activity_ben_video_detail, null, false, component);
  }

  public static ActivityBenVideoDetailBinding bind(@NonNull View view) {
    // Binds an existing view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBenVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout rather than inflating again.
    return (ActivityBenVideoDetailBinding)bind(component, view, R.layout.activity_ben_video_detail);
  }
}
