/*
 * Permission step content that draws nothing and asks the splash view model for the next task
 * during composition.
 */
@file:JvmName("PermissionComposableKt")

package cn.com.elrotor.mobile.wxhn.splash.tasks

import androidx.compose.runtime.Composable
import cn.com.elrotor.mobile.base.splashactivity.SplashViewModel

const val checkAllPermissionKey = "check_all_permission_key"

@Composable
fun permissionComposable(
    viewModel: SplashViewModel
) {
    viewModel.findNextTask()
}
