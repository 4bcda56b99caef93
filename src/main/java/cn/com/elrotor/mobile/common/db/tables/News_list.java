package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

/** One news entry as stored in the news database (column ColId holds its list's column). */
@DatabaseTable(tableName = "News_list")
public class News_list {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String ColId, newsID, ClassID, ClassCn, title, pic, Url, PublishTime, video, IsAtlas, IsPic, IsBigPic, BigPic, from, flag, zt, livePackage;
    @DatabaseField
    public int Arttype;
    public NewsListBean.Media media;

    /** Each entry becomes a News_list with the same field values. */
    public static List<News_list> parseNewsList(List<NewsListBean.NewsItem> items) {
        List<News_list> list = new ArrayList<>();
        if (items == null) return list;
        for (NewsListBean.NewsItem item : items) list.add(GsonUtils.fromLocalJson(GsonUtils.toJson(item), News_list.class));
        return list;
    }

    /** The list style of a favourite: 2 atlas, 3 big picture, 1 picture, 0 text. */
    public static int getFavItemType(String isAtlas, String isBigPic, String isPic) {
        return "1".equals(isAtlas) ? 2 : "1".equals(isBigPic) ? 3 : "1".equals(isPic) ? 1 : 0;
    }
}
