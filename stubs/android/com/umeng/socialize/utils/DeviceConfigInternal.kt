/* Stand-in for Umeng share's DeviceConfigInternal (not served): the application context it holds. */
package com.umeng.socialize.utils

import android.content.Context
import cn.com.elrotor.mobile.base.application.BaseApplication

object DeviceConfigInternal {
    val context: Context
        get() = BaseApplication.INSTANCE
}
