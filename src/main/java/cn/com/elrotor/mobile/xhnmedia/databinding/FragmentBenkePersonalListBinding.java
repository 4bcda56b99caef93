/*
 * Typed view holder for the fragment_benke_personal_list layout, exposing a RecyclerView, an
 * empty-state LinearLayout and a SmartRefreshLayout as final fields, with no bindable variables.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_benke_personal_list. The shorter forms supply DataBindingUtil's default
 * component, and a subclass passes the views it located to the constructor.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnmedia.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentBenkePersonalListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The views are stored once in the order the subclass passes them.
   */
  protected FragmentBenkePersonalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, LinearLayout emptyLayout,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentBenkePersonalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBenkePersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBenkePersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view joins root; otherwise root only supplies layout
    // parameters, which suits a fragment that returns the view itself.
    return (FragmentBenkePersonalListBinding)ViewDataBinding.<FragmentBenkePersonalListBinding>inflateInternal(inflater, R.layout.fragment_benke_personal_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBenkePersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned unattached.
    return (FragmentBenkePersonalListBinding)ViewDataBinding.<FragmentBenkePersonalListBinding>inflateInternal(inflater, R.layout.fragment_benke_personal_list, null, false, component);
  }

  public static FragmentBenkePersonalListBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBenkePersonalListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one.
    return (FragmentBenkePersonalListBinding)bind(component, view, R.layout.fragment_benke_personal_list);
  }
}
