package cn.com.elrotor.mobile.common.basicdata.appconfig;

import cn.com.elrotor.mobile.common.beans.XhnCloudAppConfigBean;
import cn.com.elrotor.mobile.common.model.XhnCloudAppConfigModel;

import java.util.ArrayList;
import java.util.List;

/** Reads the cached cloud app config. */
public class AppConfigInstance {
    /** The short-video tab entries (type, title, url); empty without a cached config. */
    public static List<XhnCloudAppConfigBean.NavItem> getShortVideoNavList() {
        XhnCloudAppConfigBean.AppConfigData config = XhnCloudAppConfigModel.getCachedConfig();
        return config == null || config.short_video_nav == null ? new ArrayList<>() : config.short_video_nav;
    }
}
