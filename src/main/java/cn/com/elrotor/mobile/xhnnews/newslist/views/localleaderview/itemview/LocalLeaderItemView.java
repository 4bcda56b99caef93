/*
 * Shows one LocalLeaderItemViewModel by data binding on news_list_item_local_leader and opens the
 * model's router target when the row is tapped.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.itemview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsListItemLocalLeaderBinding;

@SuppressLint("ViewConstructor")
public class LocalLeaderItemView extends BaseNewsListItemView<NewsListItemLocalLeaderBinding, LocalLeaderItemViewModel> {

    public LocalLeaderItemView(Context context, boolean isForHomePageRefresh) {
        super(context, isForHomePageRefresh);
    }

    @Override
    public void onRootClick(View v) {
        // The target comes from the view model held by this view, so a tap before any bind depends
        // on what the base class returns.
        IntentUtil.navigate(v.getContext(), getViewModel().router);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_local_leader;
    }

    @Override
    public void setDataToView(LocalLeaderItemViewModel viewModel) {
        getDataBinding().setViewModel(viewModel);
        // Applying the bindings at once gives the row its content before the RecyclerView measures
        // it, instead of on a later frame.
        getDataBinding().executePendingBindings();
    }

}
