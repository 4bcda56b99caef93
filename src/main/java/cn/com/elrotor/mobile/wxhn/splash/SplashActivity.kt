/*
 * Splash screen activity that sets up an immersed status bar before the base splash flow starts,
 * then begins fetching the app config.
 */
package cn.com.elrotor.mobile.wxhn.splash

import android.os.Bundle

import cn.com.elrotor.mobile.base.splashactivity.BaseSplashActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.wxhn.widget.ConfigTools

class SplashActivity : BaseSplashActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersedStatusbarUtils.initAfterSetContentView(this, true)
        super.onCreate(savedInstanceState)
        // The cloud media tabs read the cached app config.
        ConfigTools.fetchAppConfig()
    }

}
