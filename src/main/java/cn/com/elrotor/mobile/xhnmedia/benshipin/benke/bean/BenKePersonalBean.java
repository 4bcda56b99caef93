/*
 * Answer shared by the BenKe account and works calls: data holds the account itself as media and
 * its news items as data, each with a plain getter.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean;

import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

public class BenKePersonalBean extends BaseBean {
    public PersonalData data;

    public PersonalData getData() {
        return data;
    }

    public static class PersonalData {
        public BenKeRecItem media;
        public List<NewsListBean.NewsItem> data;

        public BenKeRecItem getMedia() {
            return media;
        }

        public List<NewsListBean.NewsItem> getData() {
            return data;
        }
    }
}
