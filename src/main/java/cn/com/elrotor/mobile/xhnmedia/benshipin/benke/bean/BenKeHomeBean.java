/*
 * Answer of the BenKe home call: under data, the recommended accounts come in media_rec and the
 * news items in data, each with a plain getter.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean;

import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

public class BenKeHomeBean extends BaseBean {
    public HomeData data;

    public HomeData getData() {
        return data;
    }

    public static class HomeData {
        public List<BenKeRecItem> media_rec;
        public List<NewsListBean.NewsItem> data;

        public List<BenKeRecItem> getMedia_rec() {
            return media_rec;
        }

        public List<NewsListBean.NewsItem> getData() {
            return data;
        }
    }
}
