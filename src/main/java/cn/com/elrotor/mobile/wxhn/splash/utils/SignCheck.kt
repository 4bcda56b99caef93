/*
 * Reads the first signing certificate the package manager reports for this app, hashes its DER
 * encoding with SHA-1 and compares the result with the expected text; when no signature is
 * reported, check returns false.
 */
package cn.com.elrotor.mobile.wxhn.splash.utils

import android.content.Context
import android.content.pm.PackageManager
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory

/** Compares the SHA-1 of the app's signing certificate with [cerPrint] (colon hex, e.g. "15:81:..."). */
class SignCheck(private val context: Context, private val cerPrint: String) {
    fun check(): Boolean {
        @Suppress("DEPRECATION")
        val sig = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            .signatures?.firstOrNull() ?: return false
        val cert = CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(sig.toByteArray()))
        // Bytes 0x0A and 0xFF become "0A:FF"; the match ignores case and any spaces around the
        // expected value.
        val print = MessageDigest.getInstance("SHA1").digest(cert.encoded).joinToString(":") { "%02X".format(it) }
        return print.equals(cerPrint.trim(), true)
    }
}
