/*
 * Typed view holder for the activity_ben_mine_baoliao layout, exposing an icon, a RecyclerView, a
 * root LinearLayout and a SmartRefreshLayout as final fields, with no bindable variables. Each
 * static factory ends in ViewDataBinding.inflateInternal or bind with this layout id. When the
 * caller gives no component, it fills in DataBindingUtil's default one, and a subclass passes the
 * located views to the constructor.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnmedia.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityBenMineBaoliaoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each field is set once from the view the subclass passes in and never changes afterwards.
   */
  protected ActivityBenMineBaoliaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RecyclerView recyclerView, LinearLayout rootLayout,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityBenMineBaoliaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBenMineBaoliaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBenMineBaoliaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; when it is false, root only
    // supplies layout parameters.
    return (ActivityBenMineBaoliaoBinding)ViewDataBinding.<ActivityBenMineBaoliaoBinding>inflateInternal(inflater, R.layout.activity_ben_mine_baoliao, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBenMineBaoliaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view stays detached until the caller adds it.
    return (ActivityBenMineBaoliaoBinding)ViewDataBinding.<ActivityBenMineBaoliaoBinding>inflateInternal(inflater, R.layout.activity_ben_mine_baoliao, null, false, component);
  }

  public static ActivityBenMineBaoliaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBenMineBaoliaoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityBenMineBaoliaoBinding)bind(component, view, R.layout.activity_ben_mine_baoliao);
  }
}
