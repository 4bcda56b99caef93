/*
 * Declares one Retrofit call: the column id fills the {columnId} path segment and the map supplies
 * the query string.
 */
package cn.com.elrotor.mobile.xhnnews.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/** The xhnapi host: a topic's news list. */
public interface XhnapiInterface {
    @GET("huati/{columnId}")
    Observable<NewsListBean> getHuatiList(@Path("columnId") String columnId, @QueryMap Map<String, String> params);
}
