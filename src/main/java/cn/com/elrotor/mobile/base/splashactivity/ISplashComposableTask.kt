package cn.com.elrotor.mobile.base.splashactivity

import androidx.compose.runtime.Composable

/** One step of the splash flow, found by ServiceLoader; the host shows the steps in [index] order. */
interface ISplashComposableTask {
    val index: Int
    val content: @Composable SplashViewModel.() -> Unit
}
