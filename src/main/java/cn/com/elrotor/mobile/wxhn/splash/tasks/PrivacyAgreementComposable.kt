package cn.com.elrotor.mobile.wxhn.splash.tasks

import androidx.compose.runtime.Composable
import cn.com.elrotor.mobile.base.splashactivity.ISplashComposableTask
import cn.com.elrotor.mobile.base.splashactivity.SplashViewModel
import com.google.auto.service.AutoService

/**
 * Registered through AutoService so ServiceLoader can find it. Index 1; the permission task uses
 * 2.
 */
@AutoService(ISplashComposableTask::class)
class PrivacyAgreementComposable : ISplashComposableTask {
    override val index: Int
        get() = 1
    override val content = @Composable { model: SplashViewModel ->
        privacyAgreementComposable(model)
    }
}
