/*
 * Declares Retrofit GET calls under the cloud host's "news/" paths. Each takes its query as a map
 * and returns an RxJava Observable of the parsed answer.
 */
package cn.com.elrotor.mobile.xhnnews.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.beans.subcolumn.SubColumnPackage;
import cn.com.elrotor.mobile.xhnnews.api.beans.DingyueListBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** The cloud host's news lists. */
public interface QxrmtApiInterface {
    @GET("news/zhuanti")
    Observable<NewsListBean> getZhuantiList(@QueryMap Map<String, String> params);

    @GET("news/list")
    Observable<NewsListBean> getNewsList(@QueryMap Map<String, String> params);

    /**
     * This answer is parsed as a DingyueListBean rather than a news list.
     */
    @GET("news/dingyue")
    Observable<DingyueListBean> getDingyueList(@QueryMap Map<String, String> params);

    @GET("news/push")
    Observable<NewsListBean> getPushList(@QueryMap Map<String, String> params);

    /**
     * This answer is parsed as a SubColumnPackage rather than a news list.
     */
    @GET("news/subcolumns")
    Observable<SubColumnPackage> getSubColumns(@QueryMap Map<String, String> params);

    @GET("news/leader")
    Observable<NewsListBean> getLeaderNewsList(@QueryMap Map<String, String> params);
}
