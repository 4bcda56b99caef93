/*
 * Opens one SQLite database through ORMLite and hands out DAOs. A bean's table is created the
 * first time its DAO is asked for.
 */
package cn.com.elrotor.mobile.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's news database; each table is created on its first use.
 */
public class NewsDBHelper extends OrmLiteSqliteOpenHelper {
    private static NewsDBHelper instance;
    private final Context app;

    private NewsDBHelper(Context app) {
        // Schema version 1. onCreate and onUpgrade do nothing because tables are created on
        // demand.
        super(app, "news.db", null, 1);
        this.app = app;
    }

    public static synchronized NewsDBHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Only one helper is kept; a call with a different application context replaces it.
        if (instance == null || instance.app != app) {
            instance = new NewsDBHelper(app);
        }
        return instance;
    }

    public <T> RuntimeExceptionDao<T, Integer> getDBDao(Class<T> table) {
        try {
            // Runs on every request and does nothing once the table exists; SQL errors are
            // rethrown unchecked.
            TableUtils.createTableIfNotExists(getConnectionSource(), table);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return getRuntimeExceptionDao(table);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
