/*
 * Stores the menu entries of each column's list answer as NewsMenu rows through the news
 * database's ORMLite DAO. saveNewsMenu deletes every row of the column first and then inserts one
 * row per menu, so an empty list leaves the column with none.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.List;

/** The "more" entries a column's answer lists, stored per column. */
@DatabaseTable(tableName = "NewsMenu")
public class NewsMenu {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = "ColId")
    public String ColId;
    @DatabaseField
    public String ClassID;
    @DatabaseField
    public String ClassCn;
    @DatabaseField
    public String url;

    /** Replaces the column's stored entries with these. */
    public static void saveNewsMenu(List<NewsListBean.Menu> menus, String colId) {
        RuntimeExceptionDao<NewsMenu, Integer> dao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(NewsMenu.class);
        try {
            DeleteBuilder<NewsMenu, Integer> delete = dao.deleteBuilder();
            // Filters on the ColId column named in the annotation above.
            delete.where().eq("ColId", colId);
            delete.delete();
        } catch (SQLException e) {
            // A failed delete ends the call as an unchecked exception, before any new row is
            // written.
            throw new RuntimeException(e);
        }
        for (NewsListBean.Menu menu : menus) {
            NewsMenu row = new NewsMenu();
            row.ColId = colId;
            row.ClassID = menu.ClassID;
            row.ClassCn = menu.ClassCn;
            row.url = menu.url;
            // The id stays zero until create fills it from the database.
            dao.create(row);
        }
    }
}
