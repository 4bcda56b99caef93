/*
 * Declares Retrofit GET calls on relative paths of the CGI host. Each takes its whole query as a
 * map, so the caller supplies the parameters, and each returns an RxJava Observable of the parsed
 * body.
 */
package cn.com.elrotor.mobile.xhnnews.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.xhnnews.api.beans.DingyueListBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** The CGI host's news lists; the "action" parameter names the list. */
public interface CgiNewsListApiInterface {
    @GET("news_list")
    Observable<NewsListBean> getNewsList(@QueryMap Map<String, String> params);

    @GET("zhuanti_list")
    Observable<NewsListBean> getZhuantiList(@QueryMap Map<String, String> params);

    /**
     * Unlike the other calls here, this one is parsed as a DingyueListBean.
     */
    @GET("dingyue_list")
    Observable<DingyueListBean> getDingyueList(@QueryMap Map<String, String> params);

    @GET("push_list")
    Observable<NewsListBean> getPushList(@QueryMap Map<String, String> params);

    @GET("editor_list")
    Observable<NewsListBean> getEditorNewsList(@QueryMap Map<String, String> params);
}
