package cn.com.elrotor.mobile.xhnnews.api;

import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.bean.BenHot24Bean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** The short-video app's calls on the cloud host: the 24-hour hot list. */
public interface BenShiPinApiInterface {
    @GET("benshipin/hot24")
    Observable<BenHot24Bean> getHot24List(@QueryMap Map<String, String> params);
}
