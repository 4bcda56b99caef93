package cn.com.elrotor.mobile.wxhn.welcome.api;

import cn.com.elrotor.mobile.wxhn.welcome.bean.WelcomeBean;
import cn.com.elrotor.mobile.wxhn.welcome.bean.cloud.CloudWelcomeBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Declares the Retrofit GET calls for the two welcome backends. Every query parameter comes from
 * the caller's map, and each path resolves against the base URL of whichever service WelcomeApi
 * builds it with.
 */
public interface WelcomeApiInterface {
    @GET("wxhnpush.php")
    Observable<WelcomeBean> fetchWelcome(@QueryMap Map<String, String> paramsMap);

    @GET("app/getstart")
    Observable<CloudWelcomeBean> fetchCloudWelcome(@QueryMap Map<String, String> paramsMap);

}
