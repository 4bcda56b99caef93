package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;

import cn.com.elrotor.mobile.common.db.NewsDBHelper;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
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

    /** The entries of column colId; zt is "1" for a topic (zhuanti) list. */
    public static List<News_list> parseNewsList(List<NewsListBean.NewsItem> items, String colId, boolean isZhuanti) {
        List<News_list> list = parseNewsList(items);
        for (News_list news : list) {
            news.ColId = colId;
            news.zt = isZhuanti ? "1" : "0";
        }
        return list;
    }

    /** Replaces the stored entries of column colId with these. */
    public static void saveData(List<News_list> list, String colId) {
        RuntimeExceptionDao<News_list, Integer> dao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(News_list.class);
        try {
            DeleteBuilder<News_list, Integer> delete = dao.deleteBuilder();
            delete.where().eq("ColId", colId);
            delete.delete();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        for (News_list news : list) dao.create(news);
    }

    /** A favourite's row type: 3 atlas, 2 big picture, 1 picture, 0 text. */
    public static int getFavItemType(String isAtlas, String isBigPic, String isPic) {
        return "1".equals(isAtlas) ? 3 : "1".equals(isBigPic) ? 2 : "1".equals(isPic) ? 1 : 0;
    }
}
