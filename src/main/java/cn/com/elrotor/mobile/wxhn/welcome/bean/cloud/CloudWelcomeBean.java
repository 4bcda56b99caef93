/*
 * Gson-mapped welcome response from the cloud service. BaseBean holds the status fields, and
 * WelcomeModel reads only data from it: the images, the top bar style and the update flag.
 */
package cn.com.elrotor.mobile.wxhn.welcome.bean.cloud;

import cn.com.elrotor.mobile.base.util.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 欢迎界面的数据，包含了欢迎界面的一些配置信息
 */
@NotProguard
public class CloudWelcomeBean extends BaseBean {

    @SerializedName("time")
    @Expose
    public Integer time;
    /**
     * Cloud responses nest their payload here. WelcomeModel dereferences it without a null check.
     */
    @SerializedName("data")
    @Expose
    public CloudWelcomeData data;

    public CloudWelcomeBean(int statecode, int errcode, String message) {
        super(statecode, errcode, message);
    }

    public CloudWelcomeBean(BaseBean bean) {
        super(bean);
    }
}
