package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

/**
 * The cloud app config (cloud app/config).
 */
public class XhnCloudAppConfigBean extends BaseBean {
    public AppConfigData data;

    public XhnCloudAppConfigBean(BaseBean bean) {
        super(bean);
    }

    public static class AppConfigData {
        public List<NavItem> short_video_nav;
    }

    /** One tab of the cloud media section: type "1" witness list, "2" live list, else a web page. */
    public static class NavItem {
        public String type;
        public String title;
        public String url;
    }
}
