package cn.com.elrotor.mobile.common.router.gaodemapservice;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** The cloud host's place search: a page of places for a keyword, as news items. */
public interface GaodePoiApiInterface {
    @GET("poi/search")
    Observable<NewsListBean> search(@QueryMap Map<String, String> params);
}
