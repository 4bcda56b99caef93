/*
 * Stands in for the backend's short-video calls on the cloud live host: a compilation's videos (ten a
 * page, from 1), zan counts and the favourites of each user token, over stubs/data/video.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class VideoRoutes {
    static final int PAGE = 10;
    private static final Map<String, Integer> zans = new HashMap<>();
    private static final Set<String> favourites = new HashSet<>();

    public static void register(StubServer s) {
        s.route("/live/benshipin/compilation", VideoRoutes::compilation);
        s.route("/live/benshipin/zan", p -> answer(1, "点赞成功", count(p.get("id"))));
        s.route("/live/shoucang/add", p -> favourites.add(p.get("token") + "/" + p.get("news_id"))
                ? answer(1, "收藏成功", video(p.get("news_id"), p.get("zt"))) : answer(0, "已收藏", null));
        s.route("/live/shoucang/del", p -> favourites.remove(p.get("token") + "/" + p.get("news_id"))
                ? answer(1, "取消收藏成功", null) : answer(0, "未收藏", null));
    }

    private static String compilation(Map<String, String> p) {
        JsonArray ids = StubServer.data("video").getAsJsonObject("compilations").getAsJsonArray(p.get("compilation_id"));
        String pg = p.get("page");
        if (ids == null || pg == null || !pg.matches("\\d+")) {
            return StubServer.error("bad compilation_id or page");
        }
        JsonArray items = new JsonArray();
        int from = (Integer.parseInt(pg) - 1) * PAGE;
        for (int i = from; i < Math.min(ids.size(), from + PAGE); i++) {
            items.add(video(ids.get(i).getAsString(), null));
        }
        JsonObject data = new JsonObject();
        data.add("data", items);
        return answer(1, "", data);
    }

    private static JsonObject count(String id) {
        zans.merge(id, 1, Integer::sum);
        JsonObject o = new JsonObject();
        o.addProperty("count", zans.get(id));
        return o;
    }

    /** The video entry of that newsID (with zt when given). */
    private static JsonObject video(String newsId, String zt) {
        for (JsonElement e : StubServer.data("video").getAsJsonArray("videos")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("newsID").getAsString().equals(newsId)) {
                if (zt != null) o.addProperty("zt", zt);
                return o;
            }
        }
        throw new IllegalArgumentException("no video " + newsId);
    }

    private static String answer(int statecode, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("statecode", statecode);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o.toString();
    }
}
