/*
 * Shows the video live home as a two-column grid with pull-to-refresh and load-more. The module_id
 * argument is read in onAttach and passed to VideoLiveViewModel by createViewModel. Each non-empty
 * response recounts the live-type items (notice, live and review-head models) and gives that count
 * to LiveHomeItemDecoration before the list is drawn. It then stops both refresh indicators and,
 * if the data changed, hands the list to the adapter. The pull gesture and the tips retry both go
 * through refreshList.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentVideoLiveBinding
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewHeadModel

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * @Description 视频直播首页
 */
class VideoLiveHomeFragment :
    MvvmFragment<FragmentVideoLiveBinding, VideoLiveViewModel, BaseViewModel>() {
    /**
     * This count is rebuilt from zero on each non-empty response. A null or empty response keeps
     * the previous count.
     */
    private var liveItemCount = 0
    private var moduleId = ""
    private var adapter: VideoLiveHomeRvAdapter = VideoLiveHomeRvAdapter()
    private var itemDecoration: LiveHomeItemDecoration =LiveHomeItemDecoration()
    override fun getFragmentTag(): String = "LiveFragment"
    override fun getLayoutId(): Int = R.layout.fragment_video_live
    override fun createViewModel(): VideoLiveViewModel = VideoLiveViewModel(moduleId)
    override fun releaseResources() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments or a missing key give an empty module id, which is what
        // createViewModel then passes on.
        moduleId = arguments?.getString("module_id")?:""
    }

    override fun onNetworkResponded(
        sender: ArrayList<BaseViewModel>?,
        isDataUpdated: Boolean
    ) {
        // For example, a response of [LiveViewModel, LiveNoticeViewModel, some other model] sets
        // the count to 2 before the adapter gets the items.
        if (sender!=null&&sender.size>0){
            liveItemCount = 0
            sender?.forEach {
                if (it.isLiveItem()){
                    liveItemCount++
                }
            }
            itemDecoration.setLiveItemCount(liveItemCount)

        }
        // The !! throws if the fragment has no view when the response arrives.
        view?.findViewById<SmartRefreshLayout>(R.id.smartLayout)!!.finishLoadMore()
        view?.findViewById<SmartRefreshLayout>(R.id.smartLayout)!!.finishRefresh()
        if (isDataUpdated) {
            showSuccess()
            adapter?.setItems(sender)
        }
    }

    override fun onViewCreated() {
        context?.apply {
            // Inside apply, this is the non-null Context, used to build the two-span grid.
            view?.findViewById<RecyclerView>(R.id.recyclerview)!!.layoutManager = GridLayoutManager(this,2)

            // The same decoration instance is kept, so later setLiveItemCount calls change how
            // this RecyclerView is decorated.
            view?.findViewById<RecyclerView>(R.id.recyclerview)!!.addItemDecoration(itemDecoration)
            view?.findViewById<RecyclerView>(R.id.recyclerview)!!.adapter = adapter
            view?.findViewById<SmartRefreshLayout>(R.id.smartLayout)!!.setOnLoadMoreListener {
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
     * Both the pull gesture and the tips retry come through here, so setEnableLoadMore(true) always precedes
     * viewModel.refresh().
     */
    private fun refreshList(){
        view?.findViewById<SmartRefreshLayout>(R.id.smartLayout)!!.setEnableLoadMore(true)
        viewModel.refresh()
    }
    // Live items are counted for the item decoration
    private fun BaseViewModel?.isLiveItem():Boolean{
        // A null element falls to else and is not counted.
        return when(this){
            is LiveNoticeViewModel->true
            is LiveViewModel->true
            is LiveReviewHeadModel->true
            else->false
        }
    }
}
