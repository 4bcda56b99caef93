/*
 * Abstract data-binding type for the news_list_local_leader layout. It holds the
 * ScrollDisabledRecyclerView found in that layout and the bindable LocalLeaderListViewModel
 * variable, and leaves setViewModel to the concrete subclass. Every inflate and bind factory
 * routes to ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's
 * default component when none is passed.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.LocalLeaderListViewModel;

public abstract class NewsListLocalLeaderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ScrollDisabledRecyclerView localLeaderRecyclerView;

  @Bindable
  protected LocalLeaderListViewModel mViewModel;

  protected NewsListLocalLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollDisabledRecyclerView localLeaderRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.localLeaderRecyclerView = localLeaderRecyclerView;
  }

  public abstract void setViewModel(@Nullable LocalLeaderListViewModel viewModel);

  @Nullable
  public LocalLeaderListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsListLocalLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsListLocalLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListLocalLeaderBinding>inflateInternal(inflater, R.layout.news_list_local_leader, root, attachToRoot, component);
  }

  @NonNull
  public static NewsListLocalLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsListLocalLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<NewsListLocalLeaderBinding>inflateInternal(inflater, R.layout.news_list_local_leader, null, false, component);
  }

  public static NewsListLocalLeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListLocalLeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from news_list_local_leader.
    return (NewsListLocalLeaderBinding)bind(component, view, R.layout.news_list_local_leader);
  }
}
