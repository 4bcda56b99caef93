/*
 * Shows a LocalLeaderListViewModel as a vertical list. The view inflates news_list_local_leader,
 * and each bind hands the model's items to a new LocalLeaderRecyclerViewAdapter inside that
 * layout's RecyclerView. Clicks on the root do nothing, and taps on single rows are handled by
 * each LocalLeaderItemView.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsListLocalLeaderBinding;
import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.itemview.LocalLeaderRecyclerViewAdapter;

@SuppressLint("ViewConstructor")
public class LocalLeaderListView extends BaseNewsListItemView<NewsListLocalLeaderBinding, LocalLeaderListViewModel> {

    public LocalLeaderListView(Context context, boolean isForHomePageRefresh) {
        super(context, isForHomePageRefresh);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_local_leader;
    }

    @Override
    public void setDataToView(LocalLeaderListViewModel viewModel) {
        // A new adapter and layout manager are set on every bind, so a reused view shows only the
        // newest model's items and keeps none of the previous adapter's state.
        getDataBinding().localLeaderRecyclerView.setAdapter(new LocalLeaderRecyclerViewAdapter(viewModel.items));
        getDataBinding().localLeaderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onRootClick(View v) {

    }
}
