/*
 * Shows a paged list of live items from VideoLivingViewModel, built for the module id read from
 * the launching intent. onCreate stores that id before calling super, so createViewModel sees it
 * if the base class builds the view model during its own onCreate. The refresh and load-more
 * gestures in smartLayout call the view model's refresh and loadNextPage. Results come back
 * through onNetworkResponded, which fills the adapter. The shared VideoPlayer singleton is paused
 * in onPause and released in onDestroy.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.living

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityVideoLivingBindingImpl
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlinx.android.synthetic.main.activity_video_living.*

class VideoLivingActivity :
    MvvmActivity<ActivityVideoLivingBindingImpl, VideoLivingViewModel, BaseViewModel>(), View.OnClickListener {
    private var moduleId: String = ""
    private var layoutManager: LinearLayoutManager? = null
    // Starts with an empty list and lasts as long as the activity; only onNetworkResponded changes
    // its items.
    private var adapter = LiveRvAdapter(arrayListOf())
    override fun getLayoutId(): Int {
        return R.layout.activity_video_living
    }

    override fun getImmersedTopView(): View {
        return this.root_ll
    }

    override fun createViewModel(): VideoLivingViewModel {
        return VideoLivingViewModel(moduleId)
    }

    override fun onClick(v: View?) {
        // Only the title bar's back button, registered through initCommonTitleBar in
        // onViewCreated, is handled; any other id is ignored.
        when (v?.id) {
            R.id.common_left -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so moduleId is never null when the view model
        // is built.
        intent.getStringExtra("module_id").also {
            moduleId = it ?: ""
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoPlayer.getInstance().release()
    }

    override fun onNetworkResponded(sender: List<BaseViewModel>?, isDataUpdated: Boolean) {
        // Both spinners are stopped on every response, whichever gesture started it and whether or
        // not data changed, so neither indicator is left running.
        smartLayout.finishLoadMore()
        smartLayout.finishRefresh()
        if (isDataUpdated) {
            showSuccess()
            // The list is replaced only when the view model reports new data; an unchanged
            // response keeps the current items.
            adapter.setItems(sender)
        }
    }

    override fun onPause() {
        super.onPause()
        VideoPlayer.getInstance().pause()
    }

    override fun onViewCreated() {
        initCommonTitleBar("正在直播", this)
        layoutManager = LinearLayoutManager(this)
        recyclerview.layoutManager = layoutManager
        recyclerview.adapter = adapter
        smartLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        smartLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        smartLayout.setRefreshHeader(ClassicsHeader(mContext))
        // The retry action given to the tips view reruns the same refresh as the pull gesture.
        initTips(smartLayout, {
            viewModel.refresh()
        }, false)
    }

    override fun getFragmentTag(): String {
        return "VideoLivingActivity"
    }
}
