/*
 * Service proxies for the xhnapi host, plus the query parameters its requests share.
 */
package cn.com.elrotor.mobile.network.xhn;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import com.xiangxue.network.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The xhnapi host (xhnapi_base_url).
 */
public class XhnapiApi extends BaseNetworkApi {

    public static <T> T getService(Class<T> service) {
        return getService(R.string.xhnapi_base_url, service);
    }

    /**
     * Each call builds a new map holding appid and the module name, so callers can add their own
     * keys.
     */
    public static Map<String, String> getCommonParams(String module) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", APP_ID);
        params.put("module", module);
        return params;
    }
}
