/*
 * Checks NetworkUtil's network-type label and Wi-Fi SSID under Robolectric by setting the active
 * network through shadows of the system services. Wi-Fi gives "WiFi" and the quoted SSID. An LTE
 * mobile network gives "4G" only once READ_PHONE_STATE is granted. No active network gives
 * "NotReachable" and an empty SSID.
 */
package cn.com.elrotor.mobile.wxhn.push.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {
    private final ConnectivityManager cm = (ConnectivityManager) BaseApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * Installs a connected, available NetworkInfo of the given ConnectivityManager type as the
     * active network that NetworkUtil sees.
     */
    private void activeNetwork(int type) {
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void wifiGivesTypeAndSsid() {
        activeNetwork(ConnectivityManager.TYPE_WIFI);
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("newsroom");
        shadowOf((WifiManager) BaseApplication.INSTANCE.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("WiFi", NetworkUtil.getNetworkType());
        // The expected value carries quotes around the name set above.
        assertEquals("\"newsroom\"", NetworkUtil.getWifiSsid());
    }

    @Test
    public void mobileLteNeedsPhoneStatePermission() {
        activeNetwork(ConnectivityManager.TYPE_MOBILE);
        shadowOf((TelephonyManager) BaseApplication.INSTANCE.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // Without READ_PHONE_STATE the same LTE network yields "NotReachable", not "4G".
        assertEquals("NotReachable", NetworkUtil.getNetworkType());
        shadowOf(BaseApplication.INSTANCE).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("4G", NetworkUtil.getNetworkType());
        // A mobile network gives an empty SSID rather than null.
        assertEquals("", NetworkUtil.getWifiSsid());
    }

    @Test
    public void noNetworkIsNotReachable() {
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("NotReachable", NetworkUtil.getNetworkType());
        assertEquals("", NetworkUtil.getWifiSsid());
    }
}
