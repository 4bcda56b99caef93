/*
 * Reports the device's current connection as strings: a connection-type label, the Wi-Fi SSID and
 * a device id. Each public method looks up system services through BaseApplication.INSTANCE on
 * every call, so nothing is cached and the class holds no state. The active NetworkInfo from
 * ConnectivityManager picks the branch in both getNetworkType and getWifiSsid. For mobile links,
 * TelephonyManager supplies the radio generation. A private helper formats the wlan0 hardware
 * address as colon-separated hex.
 */
package cn.com.elrotor.mobile.wxhn.push.api;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

public final class NetworkUtil {

    /**
     * The private constructor limits the class to its static methods.
     */
    private NetworkUtil() {
        //no instance
    }

    /**
     * 获取wlan0的Mac地址，获取失败返回null
     */
    private static String getWifiMacAddress() {
        try {
            // Walks every interface the JVM reports and builds a MAC string for each one that has
            // a hardware address. Only the one named wlan0 is returned, so if no interface has
            // that name the loop ends and the method falls through to null.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface
                    .getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                byte[] mac = intf.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    // Each byte becomes two uppercase hex digits and a colon. Formatter treats a
                    // negative byte as unsigned, so (byte) 0xAB prints as AB, and six bytes give
                    // AA:BB:CC:DD:EE:FF: before the trailing colon is removed.
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                String wifiMac = buf.toString();
                if (intf.getName().equals("wlan0")) {
                    return wifiMac;
                }
            }
        } catch (SocketException ignored) {
        }
        // Reached when no interface is named wlan0 or when enumerating the interfaces throws
        // SocketException.
        return null;
    }

    /**
     * 获取网络类型
     * @return WiFi、BlueTooth、Ethernet、WiMAX、5G、4G、3G、2G、GSM、Unknown，移动网络无权限或无网络时为NotReachable
     */
    public static String getNetworkType() {
        // This default is kept when there is no active network, when the type matches none of the
        // branches below, or when a mobile link lacks READ_PHONE_STATE on API 23+.
        String nettype = "NotReachable";
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            //WIFI
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                nettype = "WiFi";
            }
            //蓝牙
            else if (networkInfo.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
                nettype = "BlueTooth";
            }
            //以太网
            else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                nettype = "Ethernet";
            }
            //WiMAX
            else if (networkInfo.getType() == ConnectivityManager.TYPE_WIMAX) {
                nettype = "WiMAX";
            }
            //MOBILE
            else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The condition reads as (API 23+ and READ_PHONE_STATE granted) or below API 23,
                // where there is no runtime permission check. If neither holds, the block is
                // skipped and NotReachable is returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        (BaseApplication.INSTANCE.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                        || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.INSTANCE.getSystemService(Context.TELEPHONY_SERVICE);
                    // A null TelephonyManager is mapped to NETWORK_TYPE_UNKNOWN, so it yields
                    // Unknown. Each case returns directly and does not set nettype.
                    switch (telephonyManager != null ? telephonyManager.getNetworkType() : TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            return "2G";
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            return "3G";
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                            return "4G";
                        case TelephonyManager.NETWORK_TYPE_NR:
                            return "5G";
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            return "GSM";

                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                            return "Unknown";
                        // Any radio type code not listed above yields an empty string rather than
                        // Unknown.
                        default:
                            return "";
                    }

                }
            }

        }

        return nettype;
    }

    /**
     * 获取连接的wifiSsid，若不可用则返回空
     */
    public static String getWifiSsid() {
        // Stays empty unless the active network is Wi-Fi and both WifiManager and its connection
        // info are available. The getSSID value is passed through unchanged, and Android normally
        // wraps it in double quotes.
        String ssid = "";
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                final WifiManager wifiManager = (WifiManager) BaseApplication.INSTANCE.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo != null) {
                        ssid = connectionInfo.getSSID();
                    }
                }
            }
        }
        return ssid;
    }

    /**
     * Returns null on every call.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId() {
        return null;
    }
}
