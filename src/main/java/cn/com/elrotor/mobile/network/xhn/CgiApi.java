/*
 * Service proxies for the CGI host, plus the query parameters its requests share.
 */
package cn.com.elrotor.mobile.network.xhn;

import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import com.xiangxue.network.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The CGI host (cgi_base_url).
 */
public class CgiApi extends BaseNetworkApi {
    /**
     * Read once, at class load, from the app's version code.
     */
    public static final String VERSION = String.valueOf(Tools.getVersionCode());

    public static <T> T getService(Class<T> service) {
        return getService(R.string.cgi_base_url, service);
    }

    public static Map<String, String> getBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appid", APP_ID);
        params.put("version", VERSION);
        return params;
    }

    public static Map<String, String> getCommonParams() {
        // Same as getBaseParams: each call returns a new map with appid and version, so callers
        // may add keys.
        return getBaseParams();
    }
}
