package cn.com.elrotor.mobile.xhnnews.dingyue.model;

import android.content.Context;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;

/** The user's subscribed columns, stored locally. */
public class DingyueListModel {
    public static Dingyue_list getDingyueById(Context context, int id) {
        return NewsDBHelper.getInstance(context).getDBDao(Dingyue_list.class).queryForId(id);
    }

    /** The push advice id the push service stored for this device ("" before it has one). */
    public static String getAdviceId() {
        return SharedPreferencesTools.getCommonDataString("adviceid", "");
    }
}
