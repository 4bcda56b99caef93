/*
 * Hosts a short-video screen: it inflates a layout, puts a configured header at the top of the
 * root view, and wires taps to a personal works page, a publish flow and a phone dialer.
 * Publishing and dialing go through DexterExt.checkPermissions and act only in its onGranted
 * callback. Two RxBus subscribers let other code open the works page on a given tab or start
 * publishing. Those subscribers are bound in onViewCreated and unbound in onDestroy.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel
import cn.com.elrotor.mobile.common.router.benshipin.BenShiPinService
import cn.com.elrotor.mobile.common.router.loginutil.LoginService
import cn.com.elrotor.mobile.common.rxbusevent.BenShiPinOpenActEvent
import cn.com.elrotor.mobile.common.rxbusevent.BenShiPinSubmitEvent
import cn.com.elrotor.mobile.common.utils.DexterExt
import cn.com.elrotor.mobile.xhnmedia.R

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter

class BenShiPinFragment : BaseFragment() {
    var headerView: FragmentHeaderView? = null
    /**
     * Compared in onRequestPermissionsResult, where a match whose first result is not denied calls
     * callPhone again.
     */
    val permissionRequestCode = 10111

    /**
     * Resolved once, when the fragment is constructed, through a route path instead of the service
     * loader.
     */
    private val loginService = RouteServiceManager.provide(
        LoginService::class.java,
        "/user_service/login_util"
    )
    /**
     * Resolved once at construction and used by onSubmitEvent; a null result makes publishing a
     * no-op there through the safe call.
     */
    private val benShiPinService = VocServiceLoader.load(BenShiPinService::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_ben_media, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps call requireView, which only works once onCreateView has returned a view, so
        // they run here.
        initHeader()
        setupClickListeners()

        // The @Subscribe methods below receive events only after this binding.
        bindRxBus()
    }
    
    /**
     * 初始化头部视图
     */
    private fun initHeader() {
        createHeaderView()
    }
    
    /**
     * 设置点击监听器
     */
    private fun setupClickListeners() {
        requireView().findViewById<TextView>(R.id.personal_tougao_tv).setOnClickListener { 
            openPersonalHomePage(it) 
        }
        
        // 播放发布按钮动画
        val flashView = requireView().findViewById<LottieAnimationView>(R.id.lottie_publish)
        // Playback starts each time the view is created.
        flashView.playAnimation()
        
        requireView().findViewById<LinearLayout>(R.id.fab).setOnClickListener {
            requestPublishPermission(this, it)
        }
        
        requireView().findViewById<LinearLayout>(R.id.layout_call_phone).setOnClickListener {
            onCallPhoneClicked(this, it)
        }
    }
    
    /**
     * 打开个人主页
     */
    private fun openPersonalHomePage(view: View) {
        ARouter.getInstance().build("/witness/ben_personal_home_page")
            .withString("title", "个人作品集")
            .withBoolean("isShowPersonalLayout", true)
            .navigation()
    }
    
    /**
     * 请求发布权限
     */
    private fun requestPublishPermission(fragment: BenShiPinFragment, view: View) {
        // Storage, audio and camera are requested together, and the callback has no denial branch,
        // so publishing starts only when the grant comes.
        DexterExt.checkPermissions(
            fragment.mContext,
            DexterExt.permissionsOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, 
                Manifest.permission.RECORD_AUDIO, 
                Manifest.permission.CAMERA
            ),
            object : DexterExt.CheckPermissionCallback {
                override fun onGranted() {
                    // The service is loaded again on each grant instead of reusing
                    // benShiPinService, and a null result skips publishing.
                    VocServiceLoader.load(BenShiPinService::class.java)?.startPublish(fragment.mContext)
                }
            }
        )
    }
    
    /**
     * 拨打电话点击事件
     */
    private fun onCallPhoneClicked(fragment: BenShiPinFragment, view: View) {
        fragment.callPhone()
    }

    private fun callPhone() {
        DexterExt.checkPermissions(
            mContext,
            DexterExt.permissionsOf(Manifest.permission.CALL_PHONE, ),
            object : DexterExt.CheckPermissionCallback {
                override fun onGranted() {
                    // ACTION_DIAL opens the dialer with the number filled in, so the user still
                    // places the call.
                    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-0000000"))
                    // If the fragment has left its activity by the time the grant arrives,
                    // activity is null and no dialer opens.
                    activity?.startActivity(dialIntent)
                }
            }
        )
    }

    @Subscribe
    fun onOpenActEvent(event: BenShiPinOpenActEvent) {
        // Opens the same page as the personal_tougao_tv tap, but also passes jumpTab=1 for the
        // destination to read.
        ARouter.getInstance().build("/witness/ben_personal_home_page").withString("title", "个人作品集")
                .withBoolean("isShowPersonalLayout", true)
                .withInt("jumpTab",1)
                .navigation()
    }
    @Subscribe
    fun onSubmitEvent(event: BenShiPinSubmitEvent) {
        DexterExt.checkPermissions(
            mContext,
            DexterExt.permissionsOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
            object : DexterExt.CheckPermissionCallback {
                override fun onGranted() {
                   benShiPinService?.startPublish(mContext)
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding made in onViewCreated so events stop reaching this fragment.
        unBindRxBus()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; for example, grantResults of [PERMISSION_GRANTED] with
        // a matching code leads to callPhone.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_DENIED) {
            callPhone()
        }
    }

    private fun createHeaderView() {
        val actionBarModel = FragmentHeaderViewModel()
        actionBarModel.isFitsSystemWindows = false
        actionBarModel.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None //取消滑动标题
        actionBarModel.titleBarConfig.titleBarConfigId= R.array.action_bar_config_for_other_tabs_xhn //actionBar配置
        // requireArguments throws if the fragment was created without arguments, and a missing
        // "title" key gives a null title.
        actionBarModel.titleBarConfig.title = requireArguments().getString("title")
        // When the app flag is true, the background is hidden on this tab, for example flag true
        // gives isShowBg false.
        actionBarModel.titleBarConfig.isShowBg = !BaseApplication.INSTANCE.resources.getBoolean(R.bool.is_only_homepage_show_topbar_bg)
        if (resources.getBoolean(R.bool.is_show_other_topbar_bg)) {
            actionBarModel.titleBarConfig.bgResId = R.drawable.other_topbar_bg
        }
        headerView = FragmentHeaderView(context, actionBarModel)
        // Index 0 puts the header above every child already in the layout.
        requireView().findViewById<LinearLayout>(R.id.root_view).addView(headerView, 0)
        // This runs after addView, so top_bar is searched in a tree that already holds the
        // header's views.
        ImmersedStatusbarUtils.initAfterSetContentViewForFragment(activity, requireView().findViewById<LinearLayout>(R.id.root_view).findViewById(R.id.top_bar))
    }
}
