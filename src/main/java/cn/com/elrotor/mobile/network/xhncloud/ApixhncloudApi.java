/*
 * Service proxies for the cloud host, plus the appid parameter its requests share.
 */
package cn.com.elrotor.mobile.network.xhncloud;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import com.xiangxue.network.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The cloud host (cloud_base_url).
 */
public class ApixhncloudApi extends BaseNetworkApi {

    public static <T> T getService(Class<T> service) {
        return getService(R.string.cloud_base_url, service);
    }

    /**
     * Another name for getService, backed by the same cached Retrofit.
     */
    public static <T> T createApi(Class<T> service) {
        return getService(service);
    }

    public static Map<String, String> getBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appid", APP_ID);
        return params;
    }

    /**
     * Each call returns a new map holding only appid. GaodeMapSearchService adds keywords and page
     * to it.
     */
    public static Map<String, String> getCommonParams() {
        return getBaseParams();
    }
}
