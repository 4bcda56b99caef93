/*
 * Gives service proxies for the live host through BaseNetworkApi's shared per-URL Retrofit cache.
 */
package cn.com.elrotor.mobile.network.live;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import com.xiangxue.network.R;

/**
 * The cloud live host (live_base_url).
 */
public class XhnCloudLiveApi extends BaseNetworkApi {

    public static <T> T getService(Class<T> service) {
        return getService(R.string.live_base_url, service);
    }
}
