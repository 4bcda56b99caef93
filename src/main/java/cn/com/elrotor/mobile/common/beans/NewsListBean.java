package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.network.beans.BaseBean;

/** A news list answer; NewsItem is one entry, with the field names of News_list. */
public class NewsListBean extends BaseBean {
    public Data data;

    public static class Data {
        public java.util.List<NewsItem> data;
    }

    public static class NewsItem {
        public String newsID, ClassID, ClassCn, title, pic, Url, PublishTime, video, IsAtlas, IsPic, IsBigPic, BigPic, from, flag;
        public int Arttype;
        public Media media;
    }

    public static class Media {
        public int account_id;
    }
}
