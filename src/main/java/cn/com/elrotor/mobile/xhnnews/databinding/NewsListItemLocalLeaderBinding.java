/*
 * Base binding of the local leader row. It holds the row's one bindable variable, a
 * LocalLeaderItemViewModel, which the Impl subclass accepts through setViewModel and writes into
 * the row's text views.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.itemview.LocalLeaderItemViewModel;

/** Binding for layout news_list_item_local_leader: shows the item's title, subtitle and source. */
public abstract class NewsListItemLocalLeaderBinding extends ViewDataBinding {
  @Bindable
  protected LocalLeaderItemViewModel mViewModel;

  protected NewsListItemLocalLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LocalLeaderItemViewModel viewModel);
}
