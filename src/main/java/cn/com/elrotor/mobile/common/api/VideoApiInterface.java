/*
 * Retrofit turns each method into an HTTP call that returns an RxJava Observable. The read call
 * sends its map as query parameters, and the write calls send theirs as a form-encoded body.
 */
package cn.com.elrotor.mobile.common.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/** Short-video calls on the cloud live host: a compilation's videos, zan, favourites. */
public interface VideoApiInterface {
    @GET("benshipin/compilation")
    Observable<NewsListBean> getCompilationVideos(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("benshipin/zan")
    Observable<BaseBean> zan(@FieldMap Map<String, String> params);

    /**
     * This answer is raw JSON, so ShoucangUtil can read both the header and the saved row from one
     * object.
     */
    @FormUrlEncoded
    @POST("shoucang/add")
    Observable<JsonObject> addShoucang(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shoucang/del")
    Observable<BaseBean> delShoucang(@FieldMap Map<String, String> params);
}
