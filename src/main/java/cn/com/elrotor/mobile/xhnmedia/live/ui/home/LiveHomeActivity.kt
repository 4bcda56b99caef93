/*
 * Opens the live home screen: it sets the layout, applies the immersive status bar to content_ll
 * and sets up the title bar with this activity as click handler. It then reads module_id from the
 * intent and places VideoLiveHomeFragment into content_fl with that id. loadModuleId must run
 * before showVideoLiveHome, or the fragment would receive the empty default.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home

import android.os.Bundle
import android.view.View

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.xhnmedia.R

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/live/home")
class LiveHomeActivity: BaseSlideBackActivity(), View.OnClickListener {
    private var moduleId = ""
    private fun loadModuleId(){
        // A missing extra becomes an empty string rather than null.
        moduleId = intent.getStringExtra("module_id")?:""
    }
    private fun showVideoLiveHome(){
        val fragment = VideoLiveHomeFragment()
        val bundle = Bundle()
        bundle.putString("module_id",moduleId)
        // The fragment is only attached when mContext is non-null. Otherwise the content area
        // stays empty.
        if(mContext!=null){
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_fl, fragment)
                .commit()
        }
    }
    override fun onClick(v: View?) {
        when(v?.id) {
            // The title bar's left button closes the screen.
            R.id.common_left -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comment_activity)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
            this,
            true,
            false,
            findViewById(R.id.content_ll)
        )
        initCommonTitleBar("直播", this)
        loadModuleId()
        showVideoLiveHome()
    }
}
