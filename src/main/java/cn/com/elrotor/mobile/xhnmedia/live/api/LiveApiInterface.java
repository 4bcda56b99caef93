package cn.com.elrotor.mobile.xhnmedia.live.api;

import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListBean;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeHomeBean;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKePersonalBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** Calls of the live / BenKe backend (live_base_url). */
public interface LiveApiInterface {
    @GET("benke/home")
    Observable<BenKeHomeBean> getBenKeHome(@QueryMap Map<String, String> map);

    @GET("benke/account")
    Observable<BenKePersonalBean> getBenKePersonal(@QueryMap Map<String, String> map);

    @GET("benke/works")
    Observable<BenKePersonalBean> getBenKePersonalList(@QueryMap Map<String, String> map);

    @GET("baoliao/list")
    Observable<BenBaoLiaoListBean> getBaoLiaoList(@QueryMap Map<String, String> map);
}
