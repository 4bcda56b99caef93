/*
 * Loads the app configuration from the network and keeps the last received configuration as JSON
 * in shared preferences, so a failed load can still hand the caller the previous configuration.
 * loadConfig passes a NetworkObserver to CommonApi.loadAppConfig and forwards the success, failure
 * and finish events to the caller's callback. On success the data is saved before the callback
 * runs, so a getCachedConfig call made inside that callback already sees the new values.
 * getCachedConfig is static and returns null until some load has succeeded with non-null data.
 */
package cn.com.elrotor.mobile.common.model;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.api.CommonApi;
import cn.com.elrotor.mobile.common.beans.XhnCloudAppConfigBean;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

/**
 * 描述：app配置
 */
public class XhnCloudAppConfigModel extends BaseModel {

    //app配置本地缓存的key
    private static final String CONFIG_CACHE_KEY  = "XHN_CLOUD_APP_CONFIG";

    //加载app配置
    public void loadConfig(BaseCallbackInterface<XhnCloudAppConfigBean> callback){
        CommonApi.loadAppConfig(new NetworkObserver<XhnCloudAppConfigBean>(this) {
            @Override
            public void onSuccess(XhnCloudAppConfigBean response) {
                // Saving first means the cache holds the newest data by the time the caller is
                // told about success.
                saveConfig(response.data);
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(BaseBean bean) {
                // The error bean is wrapped so the caller gets the failure status and, in data,
                // the last cached configuration, which is null if nothing was ever saved.
                XhnCloudAppConfigBean configBean = new XhnCloudAppConfigBean(bean);
                configBean.data = getCachedConfig();
                callback.onFailure(configBean);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }

    //获取最近加载的app配置
    public static XhnCloudAppConfigBean.AppConfigData getCachedConfig(){
        String appConfigCache = SharedPreferencesTools.getNetworkApiDataString(CONFIG_CACHE_KEY);
        // TextUtils.isEmpty treats both a missing value and an empty string as no cache.
        if(!TextUtils.isEmpty(appConfigCache)){
            return GsonUtils.fromLocalJson(appConfigCache,
                    XhnCloudAppConfigBean.AppConfigData.class);
        }
        return null;
    }

    //保存app配置
    private static void saveConfig(XhnCloudAppConfigBean.AppConfigData data){
        // A null data object is not written, so a successful response without data keeps the
        // earlier cached configuration.
        if(data != null) {
            SharedPreferencesTools.setNetworkApiDataString(CONFIG_CACHE_KEY, GsonUtils.toJson(data));
        }
    }
}
