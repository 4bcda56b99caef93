/*
 * Shows a full-screen vertical pager of short videos and plays whichever page is selected.
 * initParams decodes a JSON parameter bundle from the intent, takes its video list and picks one
 * of three list models to fetch more items. That list feeds BenTiktok2Adapter. Load results are
 * appended to the same list and clear isLoading, so a further page can be requested. Page changes
 * drive playback through the BenVideoPlayer singleton, pause or resume preloading, and trigger
 * next-page loads near the end. RxBus events start poster sharing and play or pause the video, and
 * lifecycle callbacks pause or release the player.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.VerticalViewPager
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.common.router.newslist.INewsListModelFactory
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPlayStatusEvent
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.x5webview.LongPicUtil
import cn.com.elrotor.mobile.video.util.cache.PreloadManager
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home.BenKeHomeModel
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list.BenKePersonalListModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dingtai.wxhn.newslist.newslistfragment.adapter.BenTiktok2Adapter
import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel
import com.dingtai.wxhn.newslist.newslistfragment.views.video.benshipin.BenVideoDetailParams
import com.voc.xhn.social_sdk_library.CustomSharePic

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.find

/**
 * 奔视频F页面
 */
@Route(path = "/video/ben/detail")
class BenVideoDetailActivity : BaseSlideBackActivity(), LifecycleOwner, IBaseModelListener<List<BaseViewModel>> {

    /**
     * 视频列表
     */
    private lateinit var mTiktok2Adapter: BenTiktok2Adapter
    /**
     * Replaced by the passed-in list in initParams before initPager hands it to the adapter. Load
     * callbacks append to it and then call notifyDataSetChanged, and positions in the pager index
     * straight into it.
     */
    private var videoList = arrayListOf<VideoViewModel>()

    /**
     * 首条数据的id
     */
    private var firstNewsId: String = ""

    /**
     * 列表位置
     */
    private var listPosition = 0

    /**
     * 当前位置
     */
    private var currentPosition = 0

    /**
     * 数据请求
     */
    private lateinit var newsListModel: INewsListModelFactory

    /**
     * Assigned only when isBenKePersonal is true, and every later use sits behind that same flag
     * check.
     */
    private lateinit var benKePersonalListModel: BenKePersonalListModel

    /**
     * Assigned only when isBenKeHome is true and isBenKePersonal is false. Later uses follow the
     * same if/else-if order, so this field is never read when unassigned.
     */
    private lateinit var benKeHomeModel: BenKeHomeModel

    /**
     * 是否是加载中
     */
    private var isLoading = false

    /**
     * 是否没有更多数据
     */
    private var noMoreData = false

    /**
     * 页面参数传递载体
     */
    private lateinit var videoDetailParams: BenVideoDetailParams

    /**
     * Preloading is paused while the pager is dragged or settling and resumed once it is idle,
     * always around currentPosition.
     */
    private lateinit var mPreloadManager: PreloadManager

    /**
     * Must run before initPager, because it replaces videoList and creates the model that feeds
     * it. An empty passed list shows a toast, finishes the activity and returns before any model
     * exists; initViews then stops by checking isFinishing.
     */
    private fun initParams() {
        mPreloadManager = PreloadManager.getInstance(mContext)
        videoDetailParams = GsonUtils.fromLocalJson(intent.getStringExtra("benVideoParams"), BenVideoDetailParams::class.java)
        listPosition = videoDetailParams.listPosition.toInt()
        currentPosition = videoDetailParams.currentPosition.toInt()
        if (videoDetailParams.videoList.isEmpty()) {
            Toast.makeText(mContext, "数据错误", Toast.LENGTH_SHORT).show()
            (mContext as Activity).finish()
            return
        } else {
            videoList = videoDetailParams.videoList
            // The news-list model's pages may contain this item again, so the activity's
            // onLoadFinish skips any item with this id.
            firstNewsId = videoList[0].news_id
        }

        //如果是个人号
        if (videoDetailParams.isBenKePersonal) {
            // The personal model is keyed by the account of the first passed video, so every video
            // loaded later comes from that one account.
            val accountId = videoDetailParams.videoList[0].media.account_id
            benKePersonalListModel = BenKePersonalListModel(accountId, 3)
            benKePersonalListModel.register(modelListener)
        } else if(videoDetailParams.isBenKeHome) {
            benKeHomeModel = BenKeHomeModel()
            benKeHomeModel.register(modelListener)
        } else {
            // Only this path passes the activity itself as listener, so its results arrive in the
            // activity's onLoadFinish rather than in modelListener.
            val service = RouteServiceManager.provide(INewsListFragmentService::class.java, "/newslist/news_list_fragment_service")
            //创建数据
            newsListModel = service.createNewsListModel(0, videoDetailParams.classId, "", "0", this)
        }
    }

    private val audioPlayerService: IAudioPlayerService = RouteServiceManager.provide(IAudioPlayerService::class.java, "/audio/audioplayerservice")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ben_video_detail)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ImmersedStatusbarUtils.initAfterSetContentView(this, false)
        // Bound before the views are built, and unbound in onDestroy.
        bindRxBus()

        initViews()
        // The LiveData is observed with this activity as owner. Whenever its value is 1 the video
        // player is paused; other values leave playback alone.
        audioPlayerService.getPlayState().observe(this, Observer {
            if (audioPlayerService.getPlayState().value == 1) {
                BenVideoPlayer.instance.pause()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is a shared singleton, so it is released here rather than only paused.
        BenVideoPlayer.instance.release()
        unBindRxBus()

    }

    /**
     * 请求下一页数据
     */
    private fun requestNextPage() {
        // Three guards each block a load: load-more disabled, a request already in flight, or an
        // earlier page that came back with fewer than 10 items. isLoading is cleared only by the
        // success and failure callbacks.
        if (!videoDetailParams.isDisableLoadMore && !isLoading && !noMoreData) {
            isLoading = true
            if(videoDetailParams.isBenKePersonal){
                benKePersonalListModel.loadNextPage()
            }else if(videoDetailParams.isBenKeHome) {
                benKeHomeModel.loadNextPage()
            }else{
                newsListModel.loadNextPage()
            }
        }
    }

    private fun initViews() {
        initParams()
        // initParams may already have called finish; returning here avoids building a pager over
        // an empty list.
        if (isFinishing) return
        find<ImageView>(R.id.btnBack).setOnClickListener { onBackPressed() }
        initPager()
        // Setting the item before the posted play means onPageSelected sees position ==
        // currentPosition and returns. The posted call is therefore what starts the first video,
        // once the pager's children exist.
        find<VerticalViewPager>(R.id.mViewPager).currentItem = videoDetailParams.currentPosition.toInt()
        // 等待ViewPager布局完成后再播放
        find<VerticalViewPager>(R.id.mViewPager).post {
            playVideoAt(videoDetailParams.currentPosition.toInt())
        }
        // 刷新数据
        if(videoDetailParams.isBenKePersonal) {
            benKePersonalListModel.refresh()
        }else if(videoDetailParams.isBenKeHome){
            benKeHomeModel.refresh()
        }else if (videoDetailParams.isNeedRefresh) {
            newsListModel.refresh()
        }
    }

    /**
     * 初始化ViewPager
     */
    private fun initPager() {
        mTiktok2Adapter = BenTiktok2Adapter(videoList, videoDetailParams.isNeedRefresh)
        find<VerticalViewPager>(R.id.mViewPager)?.run {
            // Keeps up to four pages on each side attached, so playVideoAt can find a page's
            // ViewHolder among the pager's children.
            offscreenPageLimit = 4
            adapter = mTiktok2Adapter
            overScrollMode = View.OVER_SCROLL_NEVER // 去掉滑动到第一页和最后一页的阴影
            setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                private var lastPosition = 0
                private var isScrollingBackward = false

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        // Records the page the drag started from; onPageScrolled compares against
                        // it to work out direction.
                        lastPosition = this@BenVideoDetailActivity.find<VerticalViewPager>(R.id.mViewPager).currentItem

                    }
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        mPreloadManager.resumePreload(currentPosition, isScrollingBackward)
                    } else {
                        mPreloadManager.pausePreload(currentPosition, isScrollingBackward)
                    }
                }

                // During a drag, position is the upper of the two visible pages. Example: dragging
                // from page 5 toward page 6 reports 5, so the scroll is forward. Dragging toward
                // page 4 reports 4, and 4 < 5 marks it backward.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                    //重复触发
                    if (position == lastPosition) {
                        isScrollingBackward = false
                        return
                    }
                    isScrollingBackward = position < lastPosition

                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Ignores reselection of the page already playing, including the one set in
                    // initViews.
                    if (position == currentPosition) return

                    playVideoAt(position)

                    // 最后一个可见时预读下一页
                    if (position >= videoList.size - 2) {
                        requestNextPage()
                    }
                }
            })
        }
    }

    /**
     * The personal-account and BenKe home models report here. Their refresh returns the first
     * page again, so a VideoViewModel whose news_id is already listed is not added twice.
     */
    var modelListener: IBaseModelListener<*> = object : IBaseModelListener<List<BaseViewModel>> {
        // Null data leaves noMoreData unchanged but still clears isLoading. The under-10 check
        // counts the raw page before duplicates are dropped, so a full page of already-listed
        // items still allows another request.
        override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
            data?.let {
                if (data.isNotEmpty()) {
                    // 添加到列表中
                    data.forEach {
                        if (it is VideoViewModel && videoList.none { shown -> TextUtils.equals(shown.news_id, it.news_id) })
                            videoList.add(it)
                    }
                    mTiktok2Adapter.notifyDataSetChanged()
                    // 加载出来的数据不足设定值，认为是没有更多数据了
                    if (data.size < 10) {
                        noMoreData = true
                    }
                } else {
                    // 加载无数据，认为是没有更多数据了
                    noMoreData = true
                }
            }
            isLoading = false
        }

        // Failure only clears isLoading, so the next selection near the end tries again.
        override fun onLoadFail(model: MvvmBaseModel<*, *>?, prompt: String, vararg pageResult: PagingResult) {
            isLoading = false
        }
    }

    /**
     * 播放指定位置的视频
     */
    private fun playVideoAt(position: Int) {
        // Matches the target index against each attached child's ViewHolder, read from the view
        // tag. If no attached child holds that position, nothing plays and currentPosition keeps
        // its old value.
        val childCount = find<VerticalViewPager>(R.id.mViewPager).childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val vh = find<VerticalViewPager>(R.id.mViewPager).getChildAt(i).tag as BenTiktok2Adapter.ViewHolder
                if (vh.position == position) {
                    BenVideoPlayer.instance.play(vh, videoList[position])
                    currentPosition = position
                    return
                }
            }
        }
    }

    @Subscribe
    fun onSharePoster(event: SharePosterEvent?) {
        event?.run {

            // Poster generation is refused in landscape, before the wait dialog is shown.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                MyToast.show("生成海报请先退出全屏")
                return
            }
            // The wait dialog is dismissed in every branch: on error, on a null view, and right
            // after the cover image request is started.
            showCustomDialog(R.string.please_wait)
            // The poster view is built on an IO thread, and the subscriber receives it on the main
            // thread.
            Observable.create<View> { emitter ->
                emitter.onNext(LongPicUtil.createPosterView(this@BenVideoDetailActivity))
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        if (it == null) {
                            MyToast.show("海报生产失败")
                            dismissCustomDialog()
                            return@Consumer
                        }

                        // Title, time, QR code and link come from the item whose image is loaded,
                        // even if the user swipes on before it arrives.
                        val video = videoList[currentPosition]
                        // The cover is loaded as a bitmap. Only once it is ready are the text
                        // fields and QR code filled in and the view shared together with the
                        // bitmap.
                        Glide.with(mContext).asBitmap().load(video.pic).into(object : SimpleTarget<Bitmap>() {

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                val titleTv = it.findViewById<TextView>(R.id.tv_title)
                                titleTv.text = video.title
                                val timeTv = it.findViewById<TextView>(R.id.tv_time)
                                // For example, a publish time is shown as "2020-03-05 14:07" with
                                // this pattern.
                                timeTv.text = DateUtil.formatTime(video.PublishTime, "yyyy-MM-dd HH:mm")
                                val qrcodeTv = it.findViewById<TextView>(R.id.tv_qrcode)
                                qrcodeTv.text = "分享自@${BaseApplication.INSTANCE.resources.getString(R.string.application_name)}客户端"
                                val qrcodeIv = it.findViewById<ImageView>(R.id.im_qrcode)
                                // The QR code encodes the video's url, the same url passed to the
                                // share call.
                                qrcodeIv.setImageBitmap(Tools.createQRCode(video.url))

                                CustomSharePic.share(mContext, it, resource, video.url, video.title.toString())
                            }
                        })
                        dismissCustomDialog()
                    }, Consumer {
                        // A poster view that fails or comes back null ends here.
                        MyToast.show("海报生产失败")
                        dismissCustomDialog()
                    })
        }
    }

    @Subscribe
    fun onWitnessPlayStatus(playStatusEvent: WitnessPlayStatusEvent) {
        if (playStatusEvent.isPlay) {
            // Resuming replays the item at currentPosition from the player's point of view, by
            // looking up its ViewHolder again.
            playVideoAt(currentPosition)
        } else {
            BenVideoPlayer.instance.pause()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always pauses the shared player; nothing here resumes it
        // automatically.
        BenVideoPlayer.instance.pause()
    }

    /**
     * Serves the news-list model. Unlike modelListener, it drops only the item equal to
     * firstNewsId. Example: a refresh returning [first, B, C] appends B and C, and since 3 < 10 it
     * sets noMoreData.
     */
    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
        data?.let {
            if (data.isNotEmpty()) {
                // 添加到列表中
                data.forEach {
                    if (it is VideoViewModel && !TextUtils.equals(it.news_id,firstNewsId)) {
                        videoList.add(it)
                    }
                }
                mTiktok2Adapter.notifyDataSetChanged()
                // 加载出来的数据不足设定值，认为是没有更多数据了
                if (data.size < 10) {
                    noMoreData = true
                }
            } else {
                // 加载无数据，认为是没有更多数据了
                noMoreData = true
            }
        }
        isLoading = false
    }

    /**
     * Only clears isLoading, leaving noMoreData as it was so a later swipe can retry.
     */
    override fun onLoadFail(model: MvvmBaseModel<*, *>?, prompt: String?, vararg pageResult: PagingResult) {
        isLoading = false
    }
}
