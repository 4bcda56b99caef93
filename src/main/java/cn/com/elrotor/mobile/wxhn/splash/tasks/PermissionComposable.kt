/*
 * Registers the permission step as a splash task through AutoService, with index 2, and supplies
 * permissionComposable as the content drawn with the splash view model.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks

import androidx.compose.runtime.Composable
import cn.com.elrotor.mobile.base.splashactivity.ISplashComposableTask
import cn.com.elrotor.mobile.base.splashactivity.SplashViewModel
import com.google.auto.service.AutoService

@AutoService(ISplashComposableTask::class)
class PermissionComposable : ISplashComposableTask {
    override val index: Int
        get() = 2
    override val content = @Composable { model: SplashViewModel ->
        permissionComposable(model)
    }
}
