/*
 * Retrofit service for the cloud host's app config; the query map carries the common request
 * parameters.
 */
package cn.com.elrotor.mobile.common.api;

import cn.com.elrotor.mobile.common.beans.XhnCloudAppConfigBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CommonApiInterface {
    @GET("app/config")
    Observable<XhnCloudAppConfigBean> getAppConfig(@QueryMap Map<String, String> params);
}
