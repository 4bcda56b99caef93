/*
 * Hosts the media section: a header with a tab strip sits above mViewPager, and
 * BaseApplication.sIsXinhunan decides which pages it holds. onViewCreated runs the steps in a
 * fixed order. setupActionBar adds the header and picks the tab layout, initTabItems fills
 * pagerItems, and initViewPager builds the adapter and links it to that layout. It then loads the
 * personal-center icon and binds RxBus. With sIsXinhunan the pages are three fixed tabs in a
 * DslTabLayout. Otherwise they come from the app config's short-video nav list, shown in a skinned
 * MySmartTabLayout. Bus events can switch tabs or reload the icon after login.
 */
package cn.com.elrotor.mobile.xhnmedia.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager
import cn.com.elrotor.mobile.common.router.loginutil.LoginService
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import cn.com.elrotor.mobile.common.router.newslist.NewsListType
import cn.com.elrotor.mobile.common.router.xhnmedia.JumpToMediaTabIndexEvent
import cn.com.elrotor.mobile.common.router.xhnmedia.XhnmediaRouter
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.VideoLiveHomeFragment
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.benshipin.BenVideoLiveHomeFragment
import cn.com.elrotor.mobile.xhnmedia.video.VideoFragment
import cn.com.elrotor.mobile.xhnmedia.witness.home.MediaWebPageFragment
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import kotlinx.android.synthetic.main.fragment_media.*

@Route(path = "/xhnmedia//mediafragment")
class MediaFragment : BaseFragment() {
    // Exactly one of these two is set in setupActionBar, depending on sIsXinhunan; the other stays
    // null, which is why uses go through safe calls.
    private var smartTabLayout: MySmartTabLayout? = null
    private var dslTabLayout: DslTabLayout? = null
    // Assigned in setupActionBar, which must run before anything reads it.
    private lateinit var headerView: FragmentHeaderView
    // Filled by initTabItems; initViewPager reads it, so the two must run in that order.
    private lateinit var pagerItems: FragmentPagerItems
    // Stays null when pagerItems is empty, and onHiddenChanged then does nothing.
    private var pagerAdapter: MediaPagerAdapter? = null
    private val loginService: LoginService =
        RouteServiceManager.provide(LoginService::class.java, "/user_service/login_util")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_media, container, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        unBindRxBus()
    }

    // When this fragment is shown or hidden, only the current page's userVisibleHint is flipped to
    // match. Other pages kept alive by the offscreen limit keep their previous hint.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        pagerAdapter?.also { adapter ->
            if (mViewPager != null) {
                if (adapter.getFragment(mViewPager, mViewPager.currentItem) != null)
                    adapter.getFragment(mViewPager, mViewPager.currentItem)!!.userVisibleHint = !hidden
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        initTabItems()
        initViewPager()
        refreshPersonalCenter()
        bindRxBus()
    }

    // Runs only when sIsXinhunan is false, once from onViewCreated and again on every LoginEvent.
    // The icon goes into the personalCenter view with a light grey background, and the view lookup
    // is passed on as is.
    private fun refreshPersonalCenter() {
        if (!BaseApplication.sIsXinhunan) {
            val backgroundColor = Color.parseColor("#f3f3f3")
            loginService.loadPersonalCenterIcon(
                BaseApplication.INSTANCE,
                view?.findViewById<ImageView>(R.id.personalCenter),
                backgroundColor,
                0
            )
        }
    }

    // The header config array depends on sIsXinhunan. The title comes from this fragment's
    // arguments, and arguments!! throws if the fragment was created without any.
    private fun setupActionBar() {
        val model = FragmentHeaderViewModel().apply {
            hasBackIcon = false
            tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None
            if (BaseApplication.sIsXinhunan) {
                titleBarConfig.titleBarConfigId = R.array.action_bar_config_for_media_tabs
            } else {
                titleBarConfig.titleBarConfigId = R.array.action_bar_config_for_media_tabs_xhncloud
            }
            titleBarConfig.title = arguments!!.getString("title")
            titleBarConfig.isShowBg = !BaseApplication.INSTANCE.resources.getBoolean(R.bool.is_only_homepage_show_topbar_bg)

            if (resources.getBoolean(R.bool.is_show_other_topbar_bg)) {
                titleBarConfig.bgResId = R.drawable.other_topbar_bg
            }
        }
        headerView = FragmentHeaderView(context, model)
        // Index 0 puts the header before the pager and the other children already in root_view.
        root_view.addView(headerView, 0)

        if (BaseApplication.sIsXinhunan) {
            // The header's smartLayout is cast to the type expected for the chosen config; a
            // different type would throw ClassCastException here.
            dslTabLayout = headerView.smartLayout as DslTabLayout
        } else {
            smartTabLayout = (headerView.smartLayout as MySmartTabLayout).apply {
                setCustomTabView(R.layout.media_tab_layout_cloud, R.id.custom_tab_title)
                // Title style changes on tab selection are turned off when the isBenShiPin
                // resource is true.
                setChangeTitleStyleEnable(!BaseApplication.INSTANCE.resources.getBoolean(R.bool.isBenShiPin))
            }
        }
        // Runs after the header is added, so a top_bar inside the header can be found through
        // root_view.
        ImmersedStatusbarUtils.initAfterSetContentViewForFragment(
            activity,
            root_view.findViewById(R.id.top_bar)
        )
    }

    private fun initTabItems() {
        pagerItems = FragmentPagerItems(mContext)
        if (BaseApplication.sIsXinhunan) {
            pagerItems.add(FragmentPagerItem.of("直播", VideoLiveHomeFragment::class.java, arguments))
            pagerItems.add(FragmentPagerItem.of("目击者", WitnessHomeFragment::class.java, arguments))
            pagerItems.add(FragmentPagerItem.of("视频", VideoFragment::class.java, arguments))
        } else {
            // Each nav entry becomes one tab, in list order. Type "1" opens WitnessHomeFragment
            // with this fragment's arguments. Type "2" opens BenVideoLiveHomeFragment only when
            // isBenShiPin is true. Every other case opens a web page at the entry's url. For
            // example, types "1","2","3" with isBenShiPin false give a witness tab and two web
            // tabs.
            AppConfigInstance.getShortVideoNavList().run {
                forEach {
                    if ("1" == it.type) {
                        pagerItems.add(FragmentPagerItem.of(it.title, WitnessHomeFragment::class.java, arguments))
                    } else if ("2" == it.type && BaseApplication.INSTANCE.resources.getBoolean(R.bool.isBenShiPin)) {
                        val livequeryParams = NewsListParams().apply {
                            columnName = it.title
                            moduleId = NewsListType.BEN_LIVING_LIST.value
                        }
                        val args = Bundle()
                        // NewsListParams is passed to the page as a JSON string under this key.
                        args.putString("NewsListFragmentParams", GsonUtils.toJson(livequeryParams))
                        args.putString("url", "1111")

                        pagerItems.add(FragmentPagerItem.of(it.title, BenVideoLiveHomeFragment::class.java, args))
                    } else {
                        val args = Bundle()
                        args.putString("url", it.url)
                        pagerItems.add(FragmentPagerItem.of(it.title, MediaWebPageFragment::class.java, args))
                    }
                }
            }
        }
    }

    private fun initViewPager() {
        // With no tabs, nothing is set up: the pager keeps no adapter, the tab strip is never
        // bound and pagerAdapter stays null.
        if (pagerItems.size > 0) {
            pagerAdapter = MediaPagerAdapter(childFragmentManager, pagerItems)
            mViewPager.adapter = pagerAdapter
            mViewPager.addOnPageChangeListener(ViewPagerChangeListener())
            // Keeps up to three pages on each side alive. With the three fixed sIsXinhunan tabs,
            // every page stays in memory.
            mViewPager.offscreenPageLimit = 3
            if (BaseApplication.sIsXinhunan) {
                bindTabLayoutDelegate()
            } else {
                smartTabLayout?.setViewPager(mViewPager)
            }
            // Restores the tab stored in XhnmediaRouter after the adapter and tab layout are
            // attached. ViewPager clamps an index past the last page to the last page.
            mViewPager.currentItem = XhnmediaRouter.currentTabIndex

            //换肤
            if (!BaseApplication.sIsXinhunan) {
                // Skinning applies only to the MySmartTabLayout path; the DslTabLayout path is
                // left unthemed.
                ThemeManager.getInstance().changeTabSkin(this, smartTabLayout, pagerAdapter, mViewPager, true)
            }
        }
    }

    private fun bindTabLayoutDelegate() {
        dslTabLayout?.also { tabLayout ->
            for (item in pagerItems) {
                // One TextView is inflated per pager item, in the same order, so tab i carries the
                // title of page i.
                val textView = View.inflate(mContext, R.layout.item_media_tablayout_view, null) as TextView
                textView.text = item.title
                tabLayout.addView(textView)
            }
            // Installed after all tab views are added, so the tab strip and pager start with
            // matching counts.
            ViewPager1Delegate.install(mViewPager, tabLayout)
        }
    }

    /**
     * ViewPager 滑动监听
     */
    inner class ViewPagerChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {

        }
    }

    @Subscribe
    fun onJumpToMediaTabIndex(event: JumpToMediaTabIndexEvent) {
        mViewPager.currentItem = event.tabIndex
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent?) {
        refreshPersonalCenter()
    }
}
