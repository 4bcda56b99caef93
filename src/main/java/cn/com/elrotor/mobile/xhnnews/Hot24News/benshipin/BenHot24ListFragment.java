/*
 * Shows the ranked hot list in a vertical RecyclerView inside a pull-to-refresh layout that has
 * load-more turned off. Pulling down, or the callback handed to initTips, asks the view model to
 * refresh. Results come back through onNetworkResponded, which stops the refresh animations. For a
 * first page it also shows the content, posts a BenReBangUpdateEvent so the host activity can
 * stamp the update date, and hands the list to the adapter.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.BenReBangUpdateEvent;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentBenHot24LayoutBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class BenHot24ListFragment extends MvvmFragment<FragmentBenHot24LayoutBinding, BenHot24ViewModel, BaseViewModel> {

    /**
     * Created along with the fragment and attached in onViewCreated; onNetworkResponded replaces
     * its items on each first-page result.
     */
    BenHot24RecyclerViewAdapter adapter = new BenHot24RecyclerViewAdapter();

    /**
     * Method-reference target for initTips; it does the same thing as the pull-down handler.
     */
    private void refreshData() {
        viewModel.refresh();
    }

    @Override
    public BenHot24ViewModel createViewModel() {
        return new BenHot24ViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ben_hot24_layout;
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    public void onNetworkResponded(ArrayList<BaseViewModel> data, boolean isFirstPage) {
        // Both animations are ended on every response, first page or not, so the header never
        // stays spinning; finishRefresh(0) ends it with no delay.
        viewDataBinding.refreshLayout.finishLoadMore();
        viewDataBinding.refreshLayout.finishRefresh(0);
        // Only first-page data reaches the adapter; data for other pages is dropped here.
        if (isFirstPage) {
            showSuccess();
            RxBus.getDefault().post(new BenReBangUpdateEvent());
            adapter.setItems(data);
        }

    }

    @Override
    protected void onViewCreated() {

        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recyclerView.setAdapter(adapter);
        // With load-more off, a pull-down or the tips callback is the only way this fragment
        // starts a load.
        viewDataBinding.refreshLayout.setEnableLoadMore(false);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // 下拉刷新
        viewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.refresh();
            }
        });

        initTips(viewDataBinding.refreshLayout, this::refreshData, false);
    }

}
