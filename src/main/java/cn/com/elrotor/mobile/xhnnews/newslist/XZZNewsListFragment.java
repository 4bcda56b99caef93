/*
 * Shows one news channel as a RecyclerView inside a pull-to-refresh layout, driven by
 * NewsListPresenter. newInstance stores all settings in the arguments bundle, onAttach reads them
 * back into fields, and createPresenter builds the presenter from those fields, so onAttach must
 * come first. Loading starts either in createPresenter or on first visibility, depending on the
 * lazy-loading preference. The presenter reports back through the INewsListView callbacks, which
 * update the adapter, tips overlay and refresh animations. A scroll listener shares state with the
 * scroll helpers to finish two-step scrolls, drive the go-top header and decide whether a playing
 * video is on screen. RxBus delivers refresh, video-position and item-removal events.
 */
package cn.com.elrotor.mobile.xhnnews.newslist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.animation.ViewVisibleGoneAnimation;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.RemoveRecyclerviewItemEvent;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.video.IVideoManagerService;
import cn.com.elrotor.mobile.common.rxbusevent.VideoPlayEvent;
import cn.com.elrotor.mobile.common.rxbusevent.XZZRefreshEvent;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoHideEvent;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoViewPlayEvent;
import cn.com.elrotor.mobile.common.views.NewsGoTopView;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.XzzFragmentMvpNewsListBinding;
import cn.com.elrotor.mobile.xhnnews.newslist.adapter.NewsListRecyclerViewAdapter;
import cn.com.elrotor.mobile.xhnnews.newslist.presenter.NewsListPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class XZZNewsListFragment extends BaseMvpFragment<NewsListPresenter> implements NewsListPresenter.INewsListView,
        View.OnClickListener {

    private boolean isFromNewsTab = false;
    private String classId;
    private String lbo;
    private String title;
    /**
     * Mode number passed to the presenter. A value of 2 also makes onEmptyData show a dedicated
     * empty image.
     */
    private int what;
    private String topPic;
    private String keyword;
    private String from;

    /**
     * Chooses which of two page names setUserVisibleHint reports. It defaults to true when the
     * argument is missing.
     */
    private boolean isColumnActivity;

    /**
     * These keys are shared by newInstance and onAttach, so renaming one on only one side makes
     * onAttach fall back to its default.
     */
    public static final String KEY_CLASS_ID = "classId";
    public static final String KEY_LBO = "lbo";
    public static final String KEY_TITLE = "title";
    public static final String KEY_WHAT = "what";
    public static final String KEY_TOP_PIC = "toppic";
    public static final String KEY_IS_COLUMN_ACTIVITY = "isColumnActivity";
    public static final String KEY_IS_LOCAL = "isLocal";
    public static final String KEY_TIPS_PADDING_BOTTOM = "tipsPaddingBottom";
    public static final String KEY_IS_FROM_NEWS_TAB = "is_from_news_tab";
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_FROM = "from";

    private boolean isLocal;

    private TipsHelper tipsHelper;
    private NewsListRecyclerViewAdapter adapter;
    private XzzFragmentMvpNewsListBinding binding;
    private LinearLayoutManager layoutManager;
    private int tipsPaddingBottom;

    /**
     * Looked up once when the fragment object is built. onResume, onPause and onDestroy check it
     * for null before use.
     */
    private IVideoManagerService videoService = RouteServiceManager.provide(IVideoManagerService.class, "/video_manager/service");

    @Override
    public boolean isUserDataBinding() {
        return true;
    }

    @Override
    protected int setContentView() {
        // Returns no layout id; with isUserDataBinding returning true the view is built in
        // getDataBindingView instead.
        return 0;
    }

    @Override
    public void init() {
        // Registers the @Subscribe handlers below. The matching unRegister is in onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onFirstFragmentVisible() {
        // Lazy-loading path: the first request waits until the fragment is first shown, while
        // createPresenter skips it under the same preference.
        if (presenter != null && SharedPreferencesTools.isLazyLoadingEnabled()) {
            presenter.loadData();
            isFirstNetworkRequestRunned = true;
        }
    }

    @Override
    protected NewsListPresenter createPresenter() {
        // Reads fields filled in onAttach, so the presenter is only correct once arguments have
        // been read.
        presenter = new NewsListPresenter(what, classId, lbo, isLocal, topPic,
                isFromNewsTab, keyword, from);
        if (!SharedPreferencesTools.isLazyLoadingEnabled()) {
            presenter.loadData();
        }
        // When the view already exists, the adapter is pointed at the presenter's own list so
        // later loads show through notifyDataSetChanged.
        if (adapter != null) {
            adapter.setItems(presenter.getAdapterData());
        }
        return presenter;
    }

    @Override
    public View getDataBindingView(ViewGroup container) {
        binding = DataBindingUtil.inflate((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.xzz_fragment_mvp_news_list, container, false);
        // Builds without the flag get a fixed white background. With the flag, the scroll listener
        // switches between red and white instead.
        if (!BaseApplication.sIsXinhunan) {
            binding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上拉加载
                presenter.loadMore();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                ViewVisibleGoneAnimation.gone(binding.linearFindNew);
                presenter.refresh();
                presenter.setFindNewEnabled(true);
            }
        });
        binding.linearFindNew.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new NewsListRecyclerViewAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerViewListener());

        // The tips overlay's retry action refreshes through the presenter. It shows a loading
        // state until onDataLoaded hides it.
        tipsHelper = new DefaultTipsHelper(mContext,
                binding.tipsLayout, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                presenter.refresh();
            }
        }, true);
        tipsHelper.setPaddingBottom(tipsPaddingBottom);
        tipsHelper.showLoading(true);

        setUmPageTitle("新闻" + "-" + title);

        return binding.getRoot();
    }

    /**
     * NO_POSITION means no playing video is tracked.
     */
    public int playingPosition = RecyclerView.NO_POSITION;
    /**
     * Does nothing while no video position is tracked. When visible, it posts VideoHideEvent(true)
     * if the playing item lies outside the visible range: with items 3 to 8 visible, position 10
     * gives true and position 5 gives false. When the fragment is hidden, it posts
     * VideoPlayEvent(false).
     */
    public synchronized void updateVideoVisibility() {
        if (playingPosition < 0) {
            return;
        }

        if (getUserVisibleHint()) {
            RxBus.getDefault().post(new VideoHideEvent( playingPosition > layoutManager.findLastVisibleItemPosition() || playingPosition < layoutManager.findFirstVisibleItemPosition() ? true : false));
        } else {
            RxBus.getDefault().post(new VideoPlayEvent(false));
        }
    }

    public void scrollToTop() {
        // Only the RecyclerView is checked, so binding itself must already exist when this is
        // called.
        if (binding.recyclerView == null) {
            return;
        }
        scrollToPositionSmooth(0);
    }

    public void updateGoTopButton() {
        if (goTopListener == null) {
            return;
        }
        // The header shows while the first visible item is 0 to 5 and hides from item 6 on.
        if (layoutManager.findFirstVisibleItemPosition() < 6) {
            goTopListener.onShowHeader();
        } else {
            goTopListener.onHideHeader();
        }
    }

    /**
     * Target kept for the second correction step, which runs from the scroll listener after
     * pendingScroll is set.
     */
    private int targetPosition = 0;
    /**
     * Written by the scroll listener. onScrolled updates the go-top button only while this is not
     * idle.
     */
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    @Override
    public void onRefreshFailed(String message) {
        // Only the refresh animation is stopped and the message toasted when present; the list
        // keeps its current items.
        binding.refreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(message)) {
            MyToast.show(getContext(), message);
        }
    }

    @Override
    public void onLoadError(String msg) {
        // Unlike onRefreshFailed, this shows the error in the tips overlay, whose retry refreshes
        // again.
        binding.refreshLayout.finishRefresh();
        tipsHelper.showError(true, msg);
    }

    @Override
    public void onEmptyData() {
        if (what == 2) {
            tipsHelper.showEmpty(R.mipmap.no_shoucang);
        } else {
            tipsHelper.showEmpty();
        }

    }

    @Override
    public void onNoMoreData() {
        // Reported as a successful load-more end, followed by the no-more-data toast.
        binding.refreshLayout.finishLoadMore(true);
        MyToast.show(getContext(), getString(R.string.no_more_data));
    }

    @Override
    public void onLoadMoreFailed(String message) {
        // false marks the load-more as failed before the optional toast.
        binding.refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(message)) {
            MyToast.show(getContext(), message);
        }
    }

    @Override
    public void onDataLoaded() {
        // Both refresh and load-more animations are ended because either one may have led to this
        // callback.
        adapter.setPreloadCount(5);
        adapter.notifyDataSetChanged();
        adapter.preloadPictures();
        tipsHelper.hideLoading();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore(true);

        // Posts VideoPlayEvent(false) only when the presenter reports a playing video, a position
        // is tracked and the fragment is visible.
        if (presenter.hasPlayingVideo() && playingPosition >= 0 && getUserVisibleHint()) {
            RxBus.getDefault().post(new VideoPlayEvent(false));
        }
        // Tells the presenter whether the channel is on screen after each load, matching what
        // setUserVisibleHint reports.
        if (getUserVisibleHint()) {
            presenter.onChannelVisible();
        } else {
            presenter.onChannelInvisible();
        }
    }

    // 目标项未显示时先滚动到附近，滚动后需再次校正位置
    private boolean pendingScroll = false;

    /**
     * All settings go into the arguments bundle rather than fields, and onAttach reads them back.
     * A null string argument reads back as "" because getString then uses its default.
     */
    public static XZZNewsListFragment newInstance(String title, String classId, String lbo, int what, String topPic,
                                                  boolean isColumnActivity, boolean isLocal, int tipsPaddingBottom,
                                                  boolean isFromNewsTab, String keyword, String from) {
        XZZNewsListFragment newsFragment = new XZZNewsListFragment();

        //传值过去
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_CLASS_ID, classId);
        bundle.putString(KEY_LBO, lbo);
        bundle.putInt(KEY_WHAT, what);
        bundle.putString(KEY_TOP_PIC, topPic);
        bundle.putBoolean(KEY_IS_COLUMN_ACTIVITY, isColumnActivity);
        bundle.putBoolean(KEY_IS_LOCAL, isLocal);
        bundle.putInt(KEY_TIPS_PADDING_BOTTOM, tipsPaddingBottom);
        bundle.putBoolean(KEY_IS_FROM_NEWS_TAB, isFromNewsTab);
        bundle.putString(KEY_KEYWORD, keyword);
        bundle.putString(KEY_FROM, from);

        newsFragment.setArguments(bundle);

        return newsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        // Defaults when a key is missing: empty strings, what 0, isColumnActivity true, isLocal
        // false and padding 0. isFromNewsTab uses the plain getBoolean, so it is false.
        classId = args.getString(KEY_CLASS_ID, "");
        lbo = args.getString(KEY_LBO, "");
        title = args.getString(KEY_TITLE, "");
        what = args.getInt(KEY_WHAT, 0);
        topPic = args.getString(KEY_TOP_PIC, "");
        isColumnActivity = args.getBoolean(KEY_IS_COLUMN_ACTIVITY, true);
        isLocal = args.getBoolean(KEY_IS_LOCAL, false);
        tipsPaddingBottom = args.getInt(KEY_TIPS_PADDING_BOTTOM, 0);
        isFromNewsTab = args.getBoolean(KEY_IS_FROM_NEWS_TAB);
        // A go-top listener exists only when this fragment sits two levels below a GoTopInterface
        // and isFromNewsTab is true. Otherwise it stays null and header updates are skipped.
        if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof NewsGoTopView.GoTopInterface && isFromNewsTab) {
            goTopListener = (NewsGoTopView.GoTopInterface) getParentFragment().getParentFragment();
        }
        keyword = args.getString(KEY_KEYWORD, "");
        from = args.getString(KEY_FROM, "");
        // Paired with unBindRxBus in onDestroy.
        bindRxBus();
    }

    private NewsGoTopView.GoTopInterface goTopListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown mirrors setup: the RxBus binding from onAttach, the video service, then the
        // registration from init.
        unBindRxBus();
        if (videoService != null) {
            videoService.release(getContext());
        }
        RxBus.getDefault().unRegister(this);
    }

    public class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            scrollState = newState;

            // Second step of a pending scroll, run once scrolling settles. offset is the target's
            // index among the visible children. For example, with target 12, first visible 10 and
            // five children, child 2 is used and the list scrolls by its top so the target sits at
            // the top. A target above the screen gives a negative offset and no correction.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false;

                // 获取targetPosition在屏幕中的位置
                int offset = targetPosition - layoutManager.findFirstVisibleItemPosition();
                if (offset >= 0 && offset < binding.recyclerView.getChildCount()) {

                    // 获取目标位置View的高度
                    View targetView = binding.recyclerView.getChildAt(offset);
                    int topHeight = targetView.getTop();
                    // 滚动到距离目标位置偏移topHeight的位置
                    binding.recyclerView.smoothScrollBy(0, topHeight);
                }
            }

            // Marks the list as scrolled once the first item is no longer the first visible one.
            // The flag is never reset here.
            if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                presenter.setListScrolled(true);
            }
        }

        /**
         * Tracks whether item 0 has left the screen so the white background is set once per
         * departure.
         */
        boolean pastTop = false;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Same correction as onScrollStateChanged but with an instant scrollBy. Whichever
            // callback sees the flag first clears it, so the correction runs once.
            if (pendingScroll) {
                pendingScroll = false;

                // 获取targetPosition在屏幕中的位置
                int offset = targetPosition - layoutManager.findFirstVisibleItemPosition();
                if (offset >= 0 && offset < binding.recyclerView.getChildCount()) {

                    // 获取目标位置View的高度
                    View targetView = binding.recyclerView.getChildAt(offset);
                    int topHeight = targetView.getTop();
                    // 滚动到距离目标位置偏移topHeight的位置
                    binding.recyclerView.scrollBy(0, topHeight);
                }
            }

            if (goTopListener != null) {
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    updateGoTopButton();
                }
            }

            // With the flag set, the background is red while item 0 is visible.
            if (BaseApplication.sIsXinhunan) {
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    binding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.red));
                    pastTop = false;
                } else {
                    // pastTop becomes true once item 0 leaves the screen, so white is set once per
                    // departure, not on every scroll frame.
                    if (!pastTop) {
                        binding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    pastTop = true;
                }
            }

            // The video check runs on every scroll callback, so a playing item is reported as soon
            // as it leaves the visible range.
            updateVideoVisibility();
        }
    }

    /**
     * Kept so that a click on the bar can cancel the pending automatic hide.
     */
    private Runnable hideButtonRunnable;

    @Override
    public void showGoTopButton() {
        // Shows the find-new bar at the x33 dimension. After 20000 ms (20 s) it hides again and
        // the presenter's find-new prompt is turned off.
        ViewVisibleGoneAnimation.visible(binding.linearFindNew, getResources().getDimensionPixelSize(R.dimen.x33));
        hideButtonRunnable = new Runnable() {
            @Override
            public void run() {
                ViewVisibleGoneAnimation.gone(binding.linearFindNew);
                if (presenter != null) {
                    presenter.setFindNewEnabled(false);
                }
            }
        };
        binding.linearFindNew.postDelayed(hideButtonRunnable, 20000);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.linear_find_new) {
            // A click cancels the automatic hide, jumps to the top and starts a refresh. The
            // refresh listener then hides the bar.
            binding.linearFindNew.removeCallbacks(hideButtonRunnable);
            scrollToTop();
            if (binding.refreshLayout != null) {
                binding.refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 滚动到targetPosition，分三种情况
     *
     * @param targetPosition 目标位置
     */
    private void scrollToPositionSmooth(int targetPosition) {
        // Targets outside the adapter range are ignored, so an empty list does nothing. Any fling
        // is stopped first so it does not fight the new scroll.
        if (targetPosition >= 0 && targetPosition < adapter.getItemCount()) {
            this.targetPosition = targetPosition;
            binding.recyclerView.stopScroll();
            // A list scrolled down 30 items or more jumps instantly instead of animating. For
            // example, first visible 45 uses the far path and 10 uses the near path.
            if (layoutManager.findFirstVisibleItemPosition() >= 30) {
                scrollToPositionFar(targetPosition);
            } else {
                scrollToPositionNear(targetPosition);
            }
        }
    }

    /**
     * 当前可见位置距离较远时使用
     *
     * @param targetPosition 目标位置
     */
    private void scrollToPositionFar(int targetPosition) {

        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();

        // A target at or above the first visible item is jumped to directly, with no correction
        // step.
        if (targetPosition <= firstItemPosition) {
            binding.recyclerView.scrollToPosition(targetPosition);
        } else if (targetPosition <= lastItemPosition) {
            // 如果目标项已经显示在屏幕上，可以直接获取View并滑动到指定位置
            int offset = targetPosition - firstItemPosition;
            // 获取目标位置View的高度
            View targetView = binding.recyclerView.getChildAt(offset);
            // A target already on screen is brought to the top by scrolling exactly its view's top
            // offset.
            int topHeight = targetView.getTop();
            // 滚动到距离目标位置偏移topHeight的位置
            binding.recyclerView.scrollBy(0, topHeight);
        } else {

            // 如果目标项还没有显示在屏幕上，可以先快速滚动到接近目标项的位置
            binding.recyclerView.scrollToPosition(targetPosition);
            // 然后，设置一个标志以在RecyclerView滚动完成后再执行下一次滚动
            pendingScroll = true;
        }
        // The header is shown after a far jump regardless of branch, since scrollFar skips the
        // per-frame header update while idle.
        if (goTopListener != null) {
            goTopListener.onShowHeader();
        }
    }

    /**
     * 当前可见位置距离较近时使用
     *
     * @param targetPosition 目标位置
     */
    private void scrollToPositionNear(int targetPosition) {
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();

        if (targetPosition <= firstItemPosition) {
            // Same three cases as scrollToPositionFar, but animated. The last case sets
            // pendingScroll because smoothScrollToPosition may stop with the target not at the
            // top.
            binding.recyclerView.smoothScrollToPosition(targetPosition);
        } else if (targetPosition <= lastItemPosition) {
            // 如果目标项已经显示在屏幕上，可以直接获取View并滑动到指定位置
            int offset = targetPosition - firstItemPosition;
            // 获取目标位置View的高度
            View targetView = binding.recyclerView.getChildAt(offset);
            int topHeight = targetView.getTop();
            // 滚动到距离目标位置偏移topHeight的位置
            binding.recyclerView.smoothScrollBy(0, topHeight);
        } else {
            // 如果目标项还没有显示在屏幕上，可以先快速滚动到接近目标项的位置
            binding.recyclerView.smoothScrollToPosition(targetPosition);
            // 然后，设置一个标志以在RecyclerView滚动完成后再执行下一次滚动
            pendingScroll = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter and picture preloading resume only when the fragment is the visible page.
        // The video service resumes regardless.
        if (getUserVisibleHint() && presenter != null) {
            presenter.resume();
        }

        if (getUserVisibleHint()) {
            adapter.setPreloadCount(5);
            adapter.notifyDataSetChanged();
            adapter.preloadPictures();
        }
        if (videoService != null) {
            videoService.resume(getContext());
        }
    }

    @Subscribe
    public void onRefreshEvent(XZZRefreshEvent event) {
        // Any XZZRefreshEvent refreshes this list, whether or not it is visible.
        presenter.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // Pausing always reaches the presenter and video service, unlike onResume, which
            // checks visibility first.
            presenter.pause();
        }
        if (videoService != null) {
            videoService.pause(getContext());
        }
    }

    @Override
    public boolean interceptBackPressed() {
        // Back handling is left to the presenter, so the presenter must exist by the time back is
        // pressed.
        return presenter.handleBackPressed();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logcat.D(videoService.getLogTag(), "setUserVisibleHint:" + getArguments().getString(KEY_TITLE, "") + "Visible:" + isVisibleToUser + this);

        // Visibility changes resume or pause the presenter first, then re-check whether a tracked
        // video is still on screen.
        if (isVisibleToUser && presenter != null) {
            presenter.resume();
        }

        if (!isVisibleToUser && presenter != null) {
            presenter.pause();
        }
        updateVideoVisibility();
        //当Fragment可见或不可见.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(classId)) {
            return;
        }
        if (isVisibleToUser) {
            Map<String, String> map = new HashMap<>();
            map.put("channel_title", title);
            map.put("channel_id", classId);
            // The same page name is used for start and end, so each onPageStart is closed by its
            // matching onPageEnd.
            if (isColumnActivity) {
                Monitor.getInstance().onPageStart("news_channel_second", map);
            } else {
                Monitor.getInstance().onPageStart("news_channel_listview", map);
            }
            presenter.onChannelVisible();
        } else {
            if (isColumnActivity) {
                Monitor.getInstance().onPageEnd("news_channel_second");
            } else {
                Monitor.getInstance().onPageEnd("news_channel_listview");
            }
            presenter.onChannelInvisible();
        }
    }

    @Subscribe
    public void onVideoViewPlay(VideoViewPlayEvent event) {
        // A position is recorded only while the fragment is visible. Otherwise tracking is
        // cleared, so updateVideoVisibility returns early.
        if (getUserVisibleHint()) {
            playingPosition = event.position;
        } else {
            playingPosition = RecyclerView.NO_POSITION;
        }
        Logcat.D(videoService.getLogTag(), title + " - Visible:" + getUserVisibleHint() + " - Received video view play event " + event.position + ":::" + this);
    }

    @Subscribe
    public void onRemoveItem(RemoveRecyclerviewItemEvent event) {
        // Removal is delegated to the presenter, which owns the adapter's list.
        presenter.removeItem(event.baseViewModel);
    }
}
