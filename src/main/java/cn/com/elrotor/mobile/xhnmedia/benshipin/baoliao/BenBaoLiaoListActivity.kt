/*
 * Shows a pull-to-refresh, pageable list in a RecyclerView. Pull-down calls the view model's
 * refresh, and load-more calls its loadNextPage. The reply comes back through onNetworkResponded,
 * which stops both indicators and replaces the adapter's whole list. The back button closes the
 * screen.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityBenMineBaoliaoBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/witness/ben_personal_home_page")
class BenBaoLiaoListActivity : MvvmActivity<ActivityBenMineBaoliaoBinding, BenBaoLiaoListViewModel, BaseViewModel>(), View.OnClickListener {
    val adapter = BenBaoLiaoListAdapter()

    override fun getFragmentTag(): String {
        return "BenBaoLiaoListActivity"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ben_mine_baoliao
    }

    override fun createViewModel(): BenBaoLiaoListViewModel {
        return BenBaoLiaoListViewModel()
    }

    override fun onViewCreated() {
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        viewDataBinding.recyclerView.adapter = adapter
        viewDataBinding.refreshLayout.setOnRefreshListener { layout: RefreshLayout ->
            viewModel.refresh()
        }
        viewDataBinding.refreshLayout.setOnLoadMoreListener { layout: RefreshLayout ->
            viewModel.loadNextPage()
        }

        // Retry from the tips view on refreshLayout runs the same refresh as a pull-down.
        initTips(viewDataBinding.refreshLayout, {
            viewModel.refresh()
        }, false)
    }

    /**
     * Both indicators stop even when isDataUpdated is false, so an unchanged load leaves no
     * spinner running. A null sender keeps the adapter's previous list.
     */
    override fun onNetworkResponded(sender: List<BaseViewModel>?, isDataUpdated: Boolean) {
        viewDataBinding.refreshLayout.finishLoadMore()
        viewDataBinding.refreshLayout.finishRefresh()
        if (isDataUpdated) {
            showSuccess()
            adapter.setItems(sender)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> {
                finish()
            }
        }
    }
}
