/*
 * Keeps four views of the news list screen as final fields: the find-new bar, the recycler view,
 * the refresh layout and the tips area. The Impl subclass looks them up and passes them to the
 * constructor, so code holding the binding uses them directly.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for layout xzz_fragment_mvp_news_list: the refreshable list, the find-new bar and the tips area. */
public abstract class XzzFragmentMvpNewsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearFindNew;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout tipsLayout;

  /**
   * Arguments are stored as given, so the subclass must pass the views in exactly this parameter
   * order.
   */
  protected XzzFragmentMvpNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearFindNew, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      FrameLayout tipsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearFindNew = linearFindNew;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tipsLayout = tipsLayout;
  }
}
