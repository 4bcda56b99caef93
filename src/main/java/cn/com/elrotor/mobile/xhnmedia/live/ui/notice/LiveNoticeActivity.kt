/*
 * Shows a paged list built by VideoNoticeViewModel for the module id taken from the launching
 * intent, and reuses LiveRvAdapter from the living screen. The id is stored in onCreate before
 * super runs, so createViewModel has it. Pull-to-refresh and load-more in smartLayout call the
 * view model's refresh and loadNextPage. onNetworkResponded stops both spinners and swaps in the
 * new items when the data changed. Unlike the living screen, this activity does not pause or
 * release the video player.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.notice

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityLiveNoticeBinding
import cn.com.elrotor.mobile.xhnmedia.live.ui.living.LiveRvAdapter
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlinx.android.synthetic.main.activity_live_notice.*

class LiveNoticeActivity :
    MvvmActivity<ActivityLiveNoticeBinding, VideoNoticeViewModel, BaseViewModel>(), View.OnClickListener {
    private var moduleId: String = ""
    // Starts empty; its contents are replaced only in onNetworkResponded.
    private var adapter = LiveRvAdapter(arrayListOf())
    override fun getLayoutId(): Int {
        return R.layout.activity_live_notice
    }

    override fun getImmersedTopView(): View {
        return this.root_ll
    }

    override fun createViewModel(): VideoNoticeViewModel {
        return VideoNoticeViewModel(moduleId)
    }

    override fun onClick(v: View?) {
        // Only the title bar's back button is handled; other ids fall through with no action.
        when (v?.id) {
            R.id.common_left -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so the view model never gets a null id.
        intent.getStringExtra("module_id").also {
            moduleId = it ?: ""
        }
        super.onCreate(savedInstanceState)
    }


    override fun onNetworkResponded(sender: List<BaseViewModel>?, isDataUpdated: Boolean) {
        // Both spinners stop on every response, even when nothing changed, so neither a refresh
        // nor a load-more stays stuck.
        smartLayout.finishLoadMore()
        smartLayout.finishRefresh()
        if (isDataUpdated) {
            showSuccess()
            adapter.setItems(sender)
        }
    }

    override fun onViewCreated() {
        initCommonTitleBar("直播预告", this)
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        smartLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        smartLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        smartLayout.setRefreshHeader(ClassicsHeader(mContext))
        // The tips view's retry action triggers the same refresh as pulling down.
        initTips(smartLayout, {
            viewModel.refresh()
        }, false)
    }

    override fun getFragmentTag(): String {
        return "VideoLivingActivity"
    }
}
