/*
 * Wraps Dexter's multi-permission request so callers pass a list of permissions and get one
 * callback. checkPermissions builds the request, and its listener calls onGranted only when the
 * report says every permission was granted. If any permission is denied, nothing is called.
 */
package cn.com.elrotor.mobile.common.utils

import android.content.Context
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/** Runtime permission requests through Dexter. */
object DexterExt {
    interface CheckPermissionCallback {
        fun onGranted()
    }

    /**
     * Turns the varargs into the List that checkPermissions expects.
     */
    fun permissionsOf(vararg permissions: String): List<String> = permissions.toList()

    /** Asks for the permissions not yet granted; the callback runs only when all of them are granted. */
    fun checkPermissions(context: Context?, permissions: List<String>, callback: CheckPermissionCallback) {
        Dexter.withContext(context).withPermissions(permissions).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) callback.onGranted()
            }

            override fun onPermissionRationaleShouldBeShown(requests: MutableList<PermissionRequest>, token: PermissionToken) {
                // Goes on with the request without showing any rationale, so the system prompt
                // appears straight away.
                token.continuePermissionRequest()
            }
        }).check()
    }
}
