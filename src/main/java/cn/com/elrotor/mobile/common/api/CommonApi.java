/*
 * Requests the cloud app config with the common parameters and hands the call to the shared
 * scheduler setup along with the caller's observer, which receives the result.
 */
package cn.com.elrotor.mobile.common.api;

import cn.com.elrotor.mobile.common.beans.XhnCloudAppConfigBean;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

public class CommonApi {

    public static void loadAppConfig(NetworkObserver<XhnCloudAppConfigBean> observer) {
        ApixhncloudApi.getService(CommonApiInterface.class).getAppConfig(ApixhncloudApi.getCommonParams())
                .compose(BaseNetworkApi.applySchedulers(observer));
    }
}
