/*
 * Shows one account's news items in a refreshable list, with a single column when type is 0 and
 * two columns otherwise. The account id and type live in the fragment arguments and are read each
 * time they are needed, so createViewModel builds BenKePersonalListViewModel from them.
 * Pull-to-refresh and the tips retry call viewModel.refresh(), and load-more calls
 * viewModel.loadNextPage(). Each network response stops both refresh indicators, and only an
 * updated response hands the new list to the adapter.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list

import android.annotation.SuppressLint

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentBenkePersonalListBinding

import com.dingtai.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter

@SuppressLint("UseRequireInsteadOfGet")
class BenKePersonalListFragment(): MvvmFragment<FragmentBenkePersonalListBinding, BenKePersonalListViewModel, BaseViewModel>() {
    // Kept in the arguments, so a fragment the system re-creates with no arguments to its
    // constructor lists the same account and type.
    constructor(accountId: Int, type: Int) : this() {
        arguments = bundleOf("accountId" to accountId, "type" to type)
    }
    /**
     * requireArguments() throws if no arguments were set, and a missing key reads as 0.
     */
    private val accountId: Int get() = requireArguments().getInt("accountId")
    private val type: Int get() = requireArguments().getInt("type")
    val adapter: BaseNewsListRecyclerViewAdapter = BaseNewsListRecyclerViewAdapter(arrayListOf())
    override fun getLayoutId(): Int {
        return R.layout.fragment_benke_personal_list
    }

    override fun createViewModel(): BenKePersonalListViewModel {
        // The arguments must be in place before the base class asks for the view model, since both
        // values come from them here.
        return BenKePersonalListViewModel(accountId, type)
    }

    override fun onNetworkResponded(sender: ArrayList<BaseViewModel>?,  isDataUpdated: Boolean) {
        // Both indicators stop even when nothing changed, so an unchanged or failed load does not
        // leave a spinner running.
        viewDataBinding.refreshLayout.finishLoadMore()
        viewDataBinding.refreshLayout.finishRefresh()
        if (isDataUpdated) {
            showSuccess()
            // The whole sender list goes to the adapter at once, and only when isDataUpdated is
            // true.
            adapter?.setItems(sender)
        }
    }

    override fun onViewCreated() {
        // For example, type 0 gives a vertical single-column list, while type 1 or any other value
        // gives a two-column grid.
        if(type == 0) {
            viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        }
        else{
            viewDataBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        }
        viewDataBinding.recyclerView.adapter = adapter

        viewDataBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.refresh()
        }
        viewDataBinding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        // The tips retry goes through the same refresh() call as the pull gesture.
        initTips(viewDataBinding.refreshLayout, {viewModel.refresh()}, false)
    }

    override fun getFragmentTag(): String = "BenKePersonalListFragment"
    override fun releaseResources() {

    }
}
