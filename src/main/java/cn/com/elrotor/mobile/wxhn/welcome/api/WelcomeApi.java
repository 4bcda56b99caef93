/*
 * Fetches the welcome data from one of two backends, chosen by the BaseApplication.sIsXinhunan
 * flag. The CGI backend answers with a WelcomeBean and the cloud backend with a CloudWelcomeBean,
 * and both are delivered to the same observer. Each loader starts from its backend's base
 * parameter map, adds device and version fields, builds the call through WelcomeApiInterface and
 * passes the observable through BaseNetworkApi.applySchedulers with the observer.
 */
package cn.com.elrotor.mobile.wxhn.welcome.api;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.wxhn.welcome.bean.WelcomeBean;
import cn.com.elrotor.mobile.wxhn.welcome.bean.cloud.CloudWelcomeBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 类描述：获取首页底部参数的接口
 */
public class WelcomeApi {

    /**
     * 获得首页地步各个入口的图标
     *
     * @param observer
     */
    public static void loadWelcome(NetworkObserver observer) {
        // The flag is read on every call, so the backend follows its value at the time of the
        // request.
        if (BaseApplication.sIsXinhunan) {
            loadCgiWelcome(observer);
        } else {
            loadCloudWelcome(observer);
        }
    }

    /**
     * 获得首页地步各个入口的图标
     *
     * @param observer
     */
    public static void loadCloudWelcome(NetworkObserver observer) {
        Map<String, String> paramsMap = ApixhncloudApi.getBaseParams();
        paramsMap.put("phone", "android");
        paramsMap.put("os", "android");
        // Appending an empty string turns the version code into text, because the parameter map
        // holds only strings.
        paramsMap.put("version", Tools.getVersionCode() + "");
        Observable<CloudWelcomeBean> observable = ApixhncloudApi.getService(WelcomeApiInterface.class).fetchCloudWelcome(paramsMap);
        observable.compose(BaseNetworkApi.applySchedulers(observer));
    }

    /**
     * 获得首页地步各个入口的图标
     *
     * @param observer
     */
    public static void loadCgiWelcome(NetworkObserver observer) {
        Map<String, String> paramsMap = CgiApi.getBaseParams();
        // The action value selects the operation on the shared wxhnpush.php endpoint.
        paramsMap.put("action", "get_index_lbo");
        paramsMap.put("phone_title", "android");
        paramsMap.put("udid", Tools.getDeviceId());
        Observable<WelcomeBean> observable = CgiApi.getService(WelcomeApiInterface.class).fetchWelcome(paramsMap);
        observable.compose(BaseNetworkApi.applySchedulers(observer));
    }


}
