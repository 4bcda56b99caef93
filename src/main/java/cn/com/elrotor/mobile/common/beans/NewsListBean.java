package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

/** A news list answer; NewsItem is one entry, with the field names of News_list. */
public class NewsListBean extends BaseBean {
    public Data data;

    /** A page: its entries (under value or data, as the list type has it), the column's menu, its time. */
    public static class Data {
        public List<NewsItem> value, data;
        public List<Menu> menu;
        public String lasttime;
    }

    /** A menu entry of a column: another column (or a leader's page) with its address. */
    public static class Menu {
        public String ClassID, ClassCn, url;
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
