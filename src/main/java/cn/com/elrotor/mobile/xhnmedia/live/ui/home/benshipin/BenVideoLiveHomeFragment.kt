/*
 * Shows a live home grid of two columns with pull-to-refresh and load-more, backed by
 * BenVideoLiveViewModel and BenVideoLiveHomeRvAdapter. createViewModel builds the view model with
 * no arguments. Each non-empty response recounts the items that are live notice, live or
 * review-head models and passes the count to LiveHomeItemDecoration. It then stops both refresh
 * indicators, and only an updated response hands the list to the adapter. Pull-to-refresh and the
 * tips retry both call refreshList, which re-enables load-more before asking the view model to
 * refresh.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home.benshipin

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment
import cn.com.elrotor.mobile.common.router.newslist.INewsListModelFactory
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentVideoLiveBinding
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.LiveHomeItemDecoration
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewHeadModel

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * @Description 视频直播首页
 */
class BenVideoLiveHomeFragment :
    MvvmFragment<FragmentVideoLiveBinding, BenVideoLiveViewModel, BaseViewModel>() {
    private  var newsListFactory: INewsListModelFactory? = null
    /**
     * This count is reset and recomputed on each non-empty response. A null or empty response
     * leaves the last count in the decoration.
     */
    private var liveItemCount = 0
    private var moduleId = ""
    private var adapter: BenVideoLiveHomeRvAdapter = BenVideoLiveHomeRvAdapter()
    private var itemDecoration: LiveHomeItemDecoration =LiveHomeItemDecoration()
    override fun getFragmentTag(): String = "BenLiveFragment"
    override fun getLayoutId(): Int = R.layout.fragment_video_live
    override fun createViewModel(): BenVideoLiveViewModel =  BenVideoLiveViewModel()
    override fun releaseResources() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments or a missing module_id key leave an empty string.
        moduleId = arguments?.getString("module_id")?:""
    }

    override fun onNetworkResponded(
        sender: ArrayList<BaseViewModel>?,
        isDataUpdated: Boolean
    ) {
        // For example, three items of which one is a LiveReviewHeadModel and two are other models
        // give a count of 1.
        if (sender!=null&&sender.size>0){
            liveItemCount = 0
            sender?.forEach {
                if (it.isLiveItem()){
                    liveItemCount++
                }
            }
            itemDecoration.setLiveItemCount(liveItemCount)

        }
        // Both indicators stop whether or not the data changed. The !! throws if the view is
        // already gone.
        view?.findViewById<SmartRefreshLayout>(R.id.smartLayout)!!.finishLoadMore()
        view?.findViewById<SmartRefreshLayout>(R.id.smartLayout)!!.finishRefresh()
        if (isDataUpdated) {
            // The adapter is only updated when isDataUpdated is true. The live count above may
            // still change even when it is false.
            showSuccess()
            adapter?.setItems(sender)
        }
    }

    override fun onViewCreated() {
        context?.apply {
            // apply makes this the non-null Context for the grid, so none of this setup runs
            // without a context.
            view?.findViewById<RecyclerView>(R.id.recyclerview)!!.layoutManager = GridLayoutManager(this,2)
            // One decoration instance is shared across responses, and its count is updated in
            // onNetworkResponded.
            view?.findViewById<RecyclerView>(R.id.recyclerview)!!.addItemDecoration(itemDecoration)
            view?.findViewById<RecyclerView>(R.id.recyclerview)!!.adapter = adapter
            view?.findViewById<SmartRefreshLayout>(R.id.smartLayout)!!.setOnLoadMoreListener {
                // Load-more only asks the view model for the next page. The list arrives later
                // through onNetworkResponded.
                viewModel.loadNextPage()
            }
            view?.findViewById<SmartRefreshLayout>(R.id.smartLayout)!!.setRefreshHeader(ClassicsHeader(activity))
            view?.findViewById<SmartRefreshLayout>(R.id.smartLayout)!!.setOnRefreshListener { refreshLayout ->
                refreshList()
            }
            initTips(view?.findViewById<View>(R.id.smartLayout),
                    {refreshList()}, false)
        }
    }
    /**
     * The pull gesture and the tips retry both route here, so setEnableLoadMore(true) always runs before
     * viewModel.refresh().
     */
    private fun refreshList(){
        view?.findViewById<SmartRefreshLayout>(R.id.smartLayout)!!.setEnableLoadMore(true)
        viewModel.refresh()
    }
    // Live items are counted for the item decoration
    private fun BaseViewModel?.isLiveItem():Boolean{
        // A null receiver matches no type and counts as not live.
        return when(this){
            is LiveNoticeViewModel->true
            is LiveViewModel->true
            is LiveReviewHeadModel->true
            else->false
        }
    }
}
