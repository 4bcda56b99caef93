/*
 * Plays a compilation of short videos as a vertical swipe pager with a slide-up playlist. The JSON
 * parameters in the intent supply the first videos and the start position, and a paging model then
 * fetches the rest of the compilation and appends it to both lists. Swipes and playlist taps both
 * go through playVideoAt, which hands the matching pager child to the shared BenVideoPlayer and
 * updates currentPosition; preloading, the counter and poster sharing all read that field.
 * Favoriting sends requests whose Handler replies write shoucangStatus. Posters are built on an io
 * thread and shared once the current video's cover has loaded.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.db.tables.Shoucang
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPlayStatusEvent
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.x5webview.LongPicUtil
import cn.com.elrotor.mobile.video.util.cache.PreloadManager
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnmedia.R

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dingtai.wxhn.newslist.newslistfragment.adapter.BenCompilationAdapter
import com.dingtai.wxhn.newslist.newslistfragment.adapter.BenTiktok2Adapter
import com.dingtai.wxhn.newslist.newslistfragment.model.apimodels.BenCompilationModel
import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel
import com.dingtai.wxhn.newslist.newslistfragment.views.video.benshipin.BenVideoDetailParams
import com.dingtai.wxhn.newslist.newslistfragment.views.video.zan.VideoZanUtil
import com.like.LikeButton
import com.like.OnLikeListener
import com.umeng.socialize.utils.DeviceConfigInternal
import com.voc.xhn.social_sdk_library.CustomShare
import com.voc.xhn.social_sdk_library.CustomSharePic
import com.voc.xhn.social_sdk_library.SharePopupViewInterface

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_ben_compilation_video.*

import java.lang.ref.WeakReference
import java.util.ArrayList

@Route(path = "/video/ben/compilation")
class BenCompilationVideoActivity : BaseSlideBackActivity(), LifecycleOwner, SharePopupViewInterface, IBaseModelListener<List<BaseViewModel>> {
    private var isLoading = false               // 分页请求是否正在请求接口
    private var isLastPage = false              // 当前页面是否为当前分类下的最后一页
    private var totalCount = 0
    private var topicModel: VideoViewModel? = null   // 合集的分享信息
    private lateinit var videoDetailParams: BenVideoDetailParams      // 视频详情传参
    private lateinit var tiktokAdapter: BenTiktok2Adapter       // 竖向视频翻页适配器
    private lateinit var preloadManager: PreloadManager         // 视频预加载工具
    private lateinit var newsListModel: BenCompilationModel        // 分页请求
    /**
     * Only playVideoAt changes this, and only when it finds an attached pager child for the
     * requested index; onPageSelected compares against it to avoid restarting the video that is
     * already playing.
     */
    private var currentPosition = 0             // 当前第几个视频（从0开始）
    /**
     * Starts as the list passed in the parameters; onLoadFinish appends fetched videos to it
     * before notifying the pager adapter, which was built from it.
     */
    private var videoList: ArrayList<VideoViewModel> = arrayListOf()
    /**
     * Playlist data. The playlist click handler passes an item position straight to playVideoAt
     * and the pager, treating it as a pager index.
     */
    private var compilationList: ArrayList<BaseViewModel> = arrayListOf()
    private var compilationId = ""
    private var compilationTitle = ""
    private var sourceTag = ""
    private lateinit var compilationAdapter: BenCompilationAdapter     //合集播放列表

    /**
     * Set by refreshShoucangStatus and by the two Handler classes; toggleFavorite reads it to
     * choose between adding and deleting.
     */
    val shoucangStatus = MutableLiveData<Boolean>()
    /**
     * 当前收藏状态
     */
    override val shoucangStatusLiveData: MutableLiveData<Boolean>
        get() = shoucangStatus

    /**
     * The audio player is resolved by its route path; onCreate observes its playState so that
     * video and audio don't play together.
     */
    private val audioPlayerService: IAudioPlayerService = RouteServiceManager.provide(IAudioPlayerService::class.java, "/audio/audioplayerservice")

    /**
     * Parses the intent extra. An empty video list shows a toast and finishes, which leaves
     * topicModel null; initViews checks for that before doing anything that depends on it.
     */
    private fun initParams() {
        preloadManager = PreloadManager.getInstance(mContext) // 自动预加载工具
        videoDetailParams = GsonUtils.fromLocalJson(intent.getStringExtra("benVideoParams"), BenVideoDetailParams::class.java)
        compilationId = videoDetailParams.compilationId
        compilationTitle = videoDetailParams.compilationTitle
        totalCount = videoDetailParams.totalCount.toInt()
        currentPosition = videoDetailParams.currentPosition.toInt()
        if (videoDetailParams.videoList.isEmpty()) {
            Toast.makeText(mContext, "数据错误", Toast.LENGTH_SHORT).show()
            (mContext as Activity).finish()
        } else {
            videoList = videoDetailParams.videoList
            if (videoList.isNotEmpty()) {
                // The first video stands in for the whole compilation: share info, the favorite
                // target and the topic fields copied onto fetched items all come from it.
                topicModel = videoList[0]
            }
        }
        // Created on the error path too, but it is only registered and refreshed after initViews'
        // null check passes.
        newsListModel = BenCompilationModel(compilationId)
    }

    private fun initViews() {
        initParams()
        // 参数错误时页面已关闭，不再继续初始化
        if (topicModel == null) {
            return
        }
        // Safe to dereference topicModel inside because the early return above has already
        // excluded null.
        refreshShoucangStatus()
        btnBack.setOnClickListener { onBackPressed() }
        // The compilation bar toggles the playlist panel. Visibility is switched before the
        // animation starts, so hiding plays the slide-out on a view that is already gone.
        ll_compilation.setOnClickListener {
            if (rv_layout.visibility == View.VISIBLE) {
                rv_layout.visibility = View.GONE
                rv_layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out))
            } else {
                rv_layout.visibility = View.VISIBLE
                rv_layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in))
            }
        }

        im_close.setOnClickListener {
            rv_layout.visibility = View.GONE
            rv_layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out))
        }

        share_layout.setOnClickListener { shareTopic() }

        // 合集点赞状态
        if (SharedPreferencesTools.isCompilationZan(videoDetailParams.compilationId)) {
            val count = try {
                tv_comilation_zan.text.toString().toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }
            iv_compilation_zan.isEnabled = false
            iv_compilation_zan.isLiked = true
            tv_comilation_zan.text = "${count + 1}"
        } else {
            iv_compilation_zan.isEnabled = true
            iv_compilation_zan.isLiked = false
            tv_comilation_zan.text = "0"
        }

        // A like sends VideoZanUtil.zan, bumps the displayed count and disables the button.
        // Because of that, unLiked has nothing to handle.
        iv_compilation_zan.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton?) {
                VideoZanUtil.zan(videoDetailParams.compilationId)
                var count = try {
                    tv_comilation_zan.text.toString().toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    0
                }
                iv_compilation_zan.isEnabled = false
                tv_comilation_zan.text = "${++count}"
            }

            override fun unLiked(likeButton: LikeButton?) {
            }
        })

        tv_compilation_title.text = compilationTitle

        initAdapters()
        // The pager item is set first. Playback is posted so it runs after the pager has laid out
        // its children; before layout, playVideoAt finds no child and plays nothing.
        mViewPager.currentItem = videoDetailParams.currentPosition.toInt()
        mViewPager.post {
            playVideoAt(videoDetailParams.currentPosition.toInt())
        }
        // The listener is registered before refresh so the first page reaches onLoadFinish.
        newsListModel.register(this)
        newsListModel.refresh()
    }

    private fun initAdapters() {
        tiktokAdapter = BenTiktok2Adapter(videoList, videoDetailParams.isCompilation)
        compilationAdapter = BenCompilationAdapter(R.layout.item_compilation_layout, compilationList)
        // Tapping the current item is ignored. Otherwise the video plays first and the pager
        // scrolls after, so onPageSelected sees position == currentPosition and returns. If the
        // target is more than four pages away it has no child yet, playVideoAt does nothing, and
        // onPageSelected plays it when the page arrives.
        compilationAdapter.setOnItemClickListener { _, _, position ->
            if (position != currentPosition) {
                playVideoAt(position)
                mViewPager.setCurrentItem(position, true)
                rv_layout.visibility = View.GONE
                rv_layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out))
            }
        }

        tiktokAdapter.setOnCompilationClickListener {
            rv_layout.visibility = View.VISIBLE
            rv_layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in))
        }

        mViewPager?.apply {
            // Keeps up to four pages on each side attached as children, which is the range in
            // which playVideoAt can find a holder.
            offscreenPageLimit = 4
            adapter = tiktokAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

                private var previousPage = 0
                private var movingBackward = false // 判断是向上滑动还是向下滑动

                @SuppressLint("RestrictedApi")
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // The page at the start of a drag is the reference that onPageScrolled uses to
                    // work out the direction.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) { // 保存已滑动到的position
                        previousPage = mViewPager.currentItem
                    }
                    // Preloading runs only while the pager is idle and is paused while it is
                    // dragging or settling, both around currentPosition in the last detected
                    // direction.
                    if (state == ViewPager.SCROLL_STATE_IDLE) { // 触发预加载
                        // 触发预加载
                        preloadManager.resumePreload(currentPosition, movingBackward)
                    } else {
                        preloadManager.pausePreload(currentPosition, movingBackward)
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // 若未移动到新的页面，则return
                    if (position == previousPage) {
                        return
                    }
                    // 判断是向上滑动还是向下滑动
                    movingBackward = position < previousPage
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position == currentPosition) {
                        return
                    }
                    playVideoAt(position)
                }

            })
        }

        rv_compilation.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mContext)
            adapter = compilationAdapter
        }
    }

    // 刷新收藏按钮状态
    private fun refreshShoucangStatus() {
        // A result of 1 from checkShoucang counts as favorited; any other value counts as not
        // favorited.
        topicModel!!.apply {
            if (ShoucangUtil.checkShoucang(DeviceConfigInternal.context, news_id, ClassID, "0", "") == 1) {
                shoucangStatus.setValue(true)
            } else {
                shoucangStatus.setValue(false)
            }
        }
    }

    /**
     * 添加收藏
     */
    @SuppressLint("HandlerLeak")
    private class AddShoucangHandler(activity: BenCompilationVideoActivity?) : Handler() {
        var activityRef = WeakReference<BenCompilationVideoActivity>(activity)
        /**
         * Holds the activity through a WeakReference, so a late reply after the activity is gone
         * is dropped. arg1 1 marks it favorited and shows msg.obj; -1 and -99 only show msg.obj;
         * other codes are ignored.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activityRef.get()?.run {
                when (msg.arg1) {
                    1 -> {
                        shoucangStatus.setValue(true)
                        MyToast.show(msg.obj as String)
                    }
                    -1, -99 -> MyToast.show(msg.obj as String)
                }
            }
        }
    }

    /**
     * 取消收藏
     */
    @SuppressLint("HandlerLeak")
    private class DelShoucangHandler(activity: BenCompilationVideoActivity?) : Handler() {
        var activityRef = WeakReference<BenCompilationVideoActivity>(activity)
        /**
         * Mirror of AddShoucangHandler: arg1 1 clears the favorite state and shows msg.obj; -1 and
         * -99 only show msg.obj.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activityRef.get()?.run {
                when (msg.arg1) {
                    1 -> {
                        shoucangStatus.setValue(false)
                        MyToast.show(msg.obj as String)
                    }
                    -1, -99 -> MyToast.show(msg.obj as String)
                }
            }
        }
    }


    private fun shareTopic() {
        topicModel!!.let {
            // Shares the compilation's topic fields. Passing this lets the share popup reach
            // favoriting through the activity's onShoucangClick and shoucangStatusLiveData
            // overrides.
            CustomShare.share(this, it.topic_title, "", it.topic_url, it.topic_pic,
                    false, true, false, true, this)
        }
    }

    /**
     * 播放第position个视频
     */
    private fun playVideoAt(position: Int) {
        // Only attached children are searched, each matched by the position stored in its tagged
        // holder. Example: tapping playlist item 3 finds the child whose holder position is 3,
        // plays videoList[3], and the counter shows "4".
        val childCount = mViewPager.childCount
        (0 until childCount).forEach { index ->
            // 是第position个item
            val viewHolder = mViewPager.getChildAt(index).tag as BenTiktok2Adapter.ViewHolder
            if (viewHolder.position == position) {
                // 播放视频
                val videoModel = videoList[position]
                BenVideoPlayer.getInstance().play(viewHolder, videoModel)
                currentPosition = position
                tv_cur_num.text = (currentPosition + 1).toString()
                return
            }
        }
    }

    @Subscribe
    fun onSharePosterEvent(event: SharePosterEvent?) {
        // Null events are ignored, and posters are refused while the screen is in landscape.
        if (event == null) {
            return
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MyToast.show("生成海报请先退出全屏")
            return
        }
        showCustomDialog(R.string.please_wait)
        // The poster view is built on an io thread; the result is handled on the main thread,
        // where text, QR code and the cover bitmap are filled in.
        Observable.create<View> {
            it.onNext(LongPicUtil.createPosterView(this))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            it?.apply {
                // The item is taken now, so a swipe before the image arrives does not change the poster.
                val video = videoList[currentPosition]
                Glide.with(mContext).asBitmap().load(video.pic).into(object : SimpleTarget<Bitmap>() {

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Inside apply these lookups search the poster view, not the activity
                        // layout.
                        findViewById<TextView>(R.id.tv_title)
                                .text = video.title
                        findViewById<TextView>(R.id.tv_time)
                                .text = DateUtil.formatTime(video.PublishTime, "yyyy-MM-dd HH:mm")
                        findViewById<TextView>(R.id.tv_qrcode)
                                .text = "分享自@" + BaseApplication.INSTANCE.resources.getString(R.string.application_name) + "客户端"
                        findViewById<ImageView>(R.id.im_qrcode)
                                .setImageBitmap(Tools.createQRCode(video.url))
                        // this@apply is the filled poster view, shared together with the loaded
                        // cover bitmap.
                        CustomSharePic.share(mContext, this@apply, resource, video.url, video.title.toString())
                    }
                })
            } ?: MyToast.show("海报生产失败")
            // The dialog closes as soon as the Glide request has started; the share itself happens
            // later, in onResourceReady.
            dismissCustomDialog()
        }, {
            MyToast.show("海报生产失败")
            dismissCustomDialog()
        })
    }

    override fun finish() {
        super.finish()
        // Runs on every finish, including the one triggered by bad parameters in initParams.
        RxBus.getDefault().post(WitnessPlayStatusEvent(true))
    }

    override fun onShoucangClick() {
        toggleFavorite()
    }

    private fun toggleFavorite() {
        // The favorite target is the topic model's newsListString parsed as News_list; if nothing
        // is parsed, a toast is shown instead.
        val news_data = GsonUtils.fromLocalJson(topicModel!!.newsListString, News_list::class.java)
        if (news_data != null) {
            // The current state decides add versus delete; the state itself changes only when a
            // handler receives code 1.
            if (!shoucangStatus.value!!) {
                ShoucangUtil.addShoucang(DeviceConfigInternal.context, SharedPreferencesTools.getUserInfo("oauth_token"),
                        news_data.newsID, news_data.ClassID, news_data.zt.toString(), Messenger(AddShoucangHandler(this)))
            } else {
                // Deletion sends a full Shoucang record built from the parsed item. video is
                // copied only when non-empty; otherwise the record keeps its default.
                val shoucang = Shoucang().apply {
                    newsID = news_data.newsID
                    ClassID = news_data.ClassID
                    zt = news_data.zt
                    ClassCn = news_data.ClassCn
                    flag = news_data.flag
                    IsAtlas = news_data.IsAtlas
                    IsPic = news_data.IsPic
                    pic = news_data.pic
                    PublishTime = news_data.PublishTime
                    title = news_data.title
                    Url = news_data.Url
                    IsBigPic = news_data.IsBigPic
                    BigPic = news_data.BigPic
                    from = news_data.from
                    itemType = News_list.getFavItemType(IsAtlas, IsBigPic, IsPic)
                    if (!TextUtils.isEmpty(news_data.video)) {
                        video = news_data.video
                    }
                    livePackage = news_data.livePackage
                }
                ShoucangUtil.delShoucang(DeviceConfigInternal.context, SharedPreferencesTools.getUserInfo("oauth_token"), shoucang, Messenger(DelShoucangHandler(this)))
            }

            // The analytics event fires for both adding and removing, as long as newsID is not
            // empty.
            if (!TextUtils.isEmpty(news_data.newsID)) {
                Monitor.getInstance().onEvent("video_list_fav", Monitor.buildParams(Pair("class_id", news_data.ClassID), Pair("news_id", news_data.newsID)))
            }
        } else {
            MyToast.show(DeviceConfigInternal.context, "无内容收藏")
        }
    }

    /**
     * 列表请求成功回调
     */
    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
        // Items other than the video the user opened are tagged as compilation videos, take the
        // topic fields of topicModel and are appended to videoList. Non-video items are skipped
        // but still count toward data.size.
        if (data != null) {
            if (data.isNotEmpty()) {
                data.forEach {
                    if (it is VideoViewModel) {
                        // 跳过当前视频，其余视频标记为合集视频
                        if (it.news_id != videoDetailParams.newsId) {
                            it.is_video_topic = 1
                            it.topic_title = topicModel!!.topic_title
                            it.topic_num = topicModel!!.topic_num
                            it.topic_pic = topicModel!!.topic_pic
                            it.topic_url = topicModel!!.topic_url
                            videoList.add(it)
                        }
                    }
                }
                // Example: one video in the parameters and a page of 10 that includes it gives 10
                // entries here, the text "/10个视频", and isLastPage stays false because 10 is not
                // below 10.
                compilationList.addAll(videoList)
                tiktokAdapter.notifyDataSetChanged()
                compilationAdapter.notifyDataSetChanged()
                tv_total_num.text = "/" + compilationList.size + "个视频"
                if (data.size < 10) {
                    isLastPage = true // 数据小于10条，判定为最后一页
                }
            } else {
                isLastPage = true // 返回空数据，判定当前为最后一页
            }
        }
        isLoading = false
    }

    /**
     * 列表请求失败回调
     */
    override fun onLoadFail(model: MvvmBaseModel<*, *>?, prompt: String?, vararg pageResult: PagingResult) {
        // A failure only clears the flag; nothing is shown to the user.
        isLoading = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ben_compilation_video)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ImmersedStatusbarUtils.initAfterSetContentView(this, false)
        // Registers this activity's @Subscribe handlers such as onSharePosterEvent; onDestroy
        // undoes it with unBindRxBus.
        bindRxBus()
        initViews()
        // Only the value 1 pauses the video; other audio states leave playback as it is.
        audioPlayerService.playState.observe(this) {
            // 音频播放时视频要暂停
            if (audioPlayerService.playState.value == 1) {
                BenVideoPlayer.getInstance().pause()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unBindRxBus()
    }

    override fun onPause() {
        super.onPause()
        // Video playback is paused whenever the activity leaves the foreground.
        BenVideoPlayer.getInstance().pause()
    }

}
