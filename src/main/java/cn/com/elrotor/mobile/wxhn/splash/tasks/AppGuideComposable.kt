/*
 * Registers the app guide pages as a splash task through AutoService so a service loader can find
 * it. Index 3 ranks it behind tasks with lower indexes.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks

import androidx.compose.runtime.Composable

import cn.com.elrotor.mobile.base.splashactivity.ISplashComposableTask
import cn.com.elrotor.mobile.base.splashactivity.SplashViewModel

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.auto.service.AutoService

@AutoService(ISplashComposableTask::class)
class AppGuideComposable : ISplashComposableTask {
    // 第四优先级引导页
    override val index: Int = 3

    @ExperimentalPagerApi
    override val content: @Composable SplashViewModel.() -> Unit = { AppGuideComposableSection(this) }
}
