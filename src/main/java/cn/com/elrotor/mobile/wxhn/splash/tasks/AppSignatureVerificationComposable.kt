/*
 * Registers signature verification as a splash task through AutoService. Index 0 gives it the top
 * priority.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks

import androidx.compose.runtime.Composable

import cn.com.elrotor.mobile.base.splashactivity.ISplashComposableTask
import cn.com.elrotor.mobile.base.splashactivity.SplashViewModel

import com.google.auto.service.AutoService

@AutoService(ISplashComposableTask::class)
class AppSignatureVerificationComposable : ISplashComposableTask {
    // 最高优先级 签名验证
    override val index: Int = 0
    /**
     * The SplashViewModel receiver is passed on so the section can either advance the splash flow
     * or exit the app.
     */
    override val content: @Composable SplashViewModel.() -> Unit = { AppSignatureVerificationComposableSection(this) }
}
