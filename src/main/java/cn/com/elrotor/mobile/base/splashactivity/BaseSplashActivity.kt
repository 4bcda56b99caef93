/*
 * The splash tasks come from ServiceLoader entries sorted by index. The ViewModel holds the
 * current position, so composition runs again whenever a task moves the flow on or asks to exit.
 */
package cn.com.elrotor.mobile.base.splashactivity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.mobile.wxhn.MainActivity
import java.util.ServiceLoader

/** Shows the splash tasks one after another, then opens MainActivity. */
open class BaseSplashActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tasks = ServiceLoader.load(ISplashComposableTask::class.java).sortedBy { it.index }
        val model = ViewModelProvider(this)[SplashViewModel::class.java]
        setContent {
            val i = model.current.value
            if (model.exit.value) LaunchedEffect(Unit) { finish() }
            else if (i < tasks.size) key(i) {
                model.showing = i
                tasks[i].content(model)
            } else LaunchedEffect(Unit) {
                startActivity(Intent(this@BaseSplashActivity, MainActivity::class.java))
                finish()
            }
        }
    }
}
