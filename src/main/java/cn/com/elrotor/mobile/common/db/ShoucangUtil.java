/*
 * Each backend call sends the token, news_id and class_id built by params. The local table changes
 * only after the backend answers with statecode 1. The Messenger gets one reply per call either
 * way.
 */
package cn.com.elrotor.mobile.common.db;

import android.content.Context;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import cn.com.elrotor.mobile.common.api.VideoApiInterface;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.live.XhnCloudLiveApi;

import com.google.gson.Gson;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.HashMap;
import java.util.Map;

/**
 * Favourites: the backend keeps them per user token, the local Shoucang table what this device has
 * favourited. add and del answer through the Messenger: arg1 1 done, -1 refused by the backend, -99 no
 * answer; obj is the message to show.
 */
public class ShoucangUtil {
    /**
     * Answers 1 when a local row matches both newsID and ClassID, else 0; the backend is not
     * asked.
     */
    public static int checkShoucang(Context context, String newsId, String classId, String zt, String from) {
        Map<String, Object> where = new HashMap<>();
        where.put("newsID", newsId);
        where.put("ClassID", classId);
        return dao(context).queryForFieldValuesArgs(where).isEmpty() ? 0 : 1;
    }

    public static void addShoucang(Context context, String token, String newsId, String classId, String zt, Messenger messenger) {
        Map<String, String> params = params(token, newsId, classId);
        params.put("zt", zt);
        // The answer is read twice: once as the common header and, on success, its data object as
        // the Shoucang row to store.
        XhnCloudLiveApi.getService(VideoApiInterface.class).addShoucang(params).subscribe(answer -> {
            Gson gson = new Gson();
            BaseBean head = gson.fromJson(answer, BaseBean.class);
            if (head.statecode == 1) dao(context).create(gson.fromJson(answer.get("data"), Shoucang.class));
            // Any other statecode gives -1 with the backend's message; a failed request gives -99
            // with a fixed message.
            reply(messenger, head.statecode == 1 ? 1 : -1, head.message);
        }, e -> reply(messenger, -99, "网络不给力，请稍后再试"));
    }

    public static void delShoucang(Context context, String token, Shoucang shoucang, Messenger messenger) {
        XhnCloudLiveApi.getService(VideoApiInterface.class).delShoucang(params(token, shoucang.newsID, shoucang.ClassID)).subscribe(head -> {
            // Removes every local row with this newsID, whatever its ClassID.
            if (head.statecode == 1) dao(context).delete(dao(context).queryForEq("newsID", shoucang.newsID));
            reply(messenger, head.statecode == 1 ? 1 : -1, head.message);
        }, e -> reply(messenger, -99, "网络不给力，请稍后再试"));
    }

    /**
     * Goes through getDBDao, which first creates the Shoucang table if it does not exist yet.
     */
    private static RuntimeExceptionDao<Shoucang, Integer> dao(Context context) {
        return NewsDBHelper.getInstance(context).getDBDao(Shoucang.class);
    }

    private static Map<String, String> params(String token, String newsId, String classId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("news_id", newsId);
        params.put("class_id", classId);
        return params;
    }

    private static void reply(Messenger messenger, int code, String message) {
        Message msg = Message.obtain();
        msg.arg1 = code;
        msg.obj = message;
        try {
            // If the receiving side is gone, the reply is dropped without notice.
            messenger.send(msg);
        } catch (RemoteException ignored) {
        }
    }
}
