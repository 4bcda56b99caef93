/*
 * Builds a SignCheck with an expected certificate fingerprint, chosen by the sIsXinhunan flag and
 * then by appid. Its check() result decides the outcome. On success, viewModel.findNextTask()
 * hands control to the next splash task. On failure, a dialog whose only action is exitApp blocks
 * the flow.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.splashactivity.SplashViewModel
import cn.com.elrotor.mobile.wxhn.splash.utils.SignCheck

import com.xiangxue.network.R

/***
 * 签名安全校验
 */
@Composable
@SuppressLint("StringFormatInvalid")
fun AppSignatureVerificationComposableSection(viewModel: SplashViewModel) {
    val context = LocalContext.current

    // 按应用及渠道 appid 选择期望的签名指纹
    val check = if (BaseApplication.sIsXinhunan) {
        // When sIsXinhunan is true it wins outright, and the appid resource is never read.
        SignCheck(
            context = context,
            cerPrint = "15:81:0B:26:3E:8B:C1:BB:D7:F7:08:B5:BD:43:9E:CF:F9:97:5E:8D"
        )
    } else {
        // The comparison ignores case. Appids "91" and "115" each get their own fingerprint, and
        // every other appid falls through to the last branch.
        if ("91".equals(BaseApplication.INSTANCE.getString(R.string.appid), true)
        ) {
            SignCheck(
                context = context,
                cerPrint = "7C:23:C9:39:BD:BA:D0:15:19:F7:57:D7:60:3C:DF:FB:34:75:44:86"
            )
        } else if ("115".equals(BaseApplication.INSTANCE.getString(R.string.appid), true)
        ) {
            SignCheck(
                context = context,
                cerPrint = "76:67:48:90:00:D4:8E:BD:71:B3:19:0A:D3:E6:2B:72:9A:1F:92:CA"
            )
        } else {
            SignCheck(
                context = context,
                cerPrint = "0E:A3:AE:D0:8B:A5:90:E6:24:C4:10:2E:E0:7C:8D:EC:D7:CB:91:49"
            )
        }
    }
    // No remember wraps this call, so check() runs again on each recomposition of this section.
    if (check.check()) {
        viewModel.findNextTask()
    } else {
        // remember keeps the flag across recompositions, so once it is cleared the dialog stays
        // gone while exitApp runs.
        var showDialog by remember { mutableStateOf(true) }
        if (showDialog)
            // A tap outside the dialog, back, and the single button all lead to exitApp. With
            // dismissButton null there is no path that continues the splash flow.
            AlertDialog(
                modifier = Modifier.fillMaxSize(0.9f),
                onDismissRequest = {
                    showDialog = false
                    viewModel.exitApp()
                },
                confirmButton = {
                    Button(content = { Text(text = "退出") },
                        onClick = {
                            showDialog = false
                            viewModel.exitApp()
                        })
                },
                dismissButton = null,
                title = { Text(text = "提示") },
                text = { Text(text = "应用签名校验失败") }
            )
    }
}
