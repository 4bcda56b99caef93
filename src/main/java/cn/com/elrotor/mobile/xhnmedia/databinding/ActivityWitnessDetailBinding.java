/*
 * Typed view holder for the activity_witness_detail layout, exposing an icon, a ViewPager and a
 * root FrameLayout as final fields, with no bindable variables. Each static factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. Callers that pass no component get
 * DataBindingUtil's default one.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xhnmedia.R;

@SuppressWarnings("unchecked")
public abstract class ActivityWitnessDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The three views arrive from the subclass in this order and are assigned once.
   */
  protected ActivityWitnessDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ViewPager viewPager, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.viewPager = viewPager;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityWitnessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and a detached result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWitnessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWitnessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return (ActivityWitnessDetailBinding)ViewDataBinding.<ActivityWitnessDetailBinding>inflateInternal(inflater, R.layout.activity_witness_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWitnessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is not attached.
    return (ActivityWitnessDetailBinding)ViewDataBinding.<ActivityWitnessDetailBinding>inflateInternal(inflater, R.layout.activity_witness_detail, null, false, component);
  }

  public static ActivityWitnessDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitnessDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (ActivityWitnessDetailBinding)bind(component, view, R.layout.activity_witness_detail);
  }
}
