/*
 * Stands in for the backend's news lists: CGI news_list, zhuanti_list and push_list, cloud news/list,
 * news/zhuanti, news/push, news/leader and poi/search, over stubs/data/news.json, five items a page. Pages
 * count from 1 as the shipped app_type sends them, the push list's from 0.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class NewsRoutes {
    static final int PAGE = 5;

    public static void register(StubServer s) {
        s.route("/cgi/news_list", p -> column(p, p.containsKey("ID") ? p.get("ID") : p.get("classid"), 1));
        s.route("/cgi/zhuanti_list", p -> column(p, p.get("classid"), 1));
        s.route("/cloud/news/list", p -> column(p, p.get("classid"), 1));
        s.route("/cloud/news/zhuanti", p -> column(p, p.get("classid"), 1));
        s.route("/cgi/push_list", p -> page(StubServer.data("news").getAsJsonArray("push"), p, 0, null));
        s.route("/cloud/news/push", p -> page(StubServer.data("news").getAsJsonArray("push"), p, 0, null));
        s.route("/cloud/news/leader", p -> page(select("leader", p.get("leader_id"), null), p, 1, null));
        s.route("/cloud/poi/search", NewsRoutes::poi);
    }

    /** A column's items; with "from" only those of that source; the column's menu if it has one. */
    private static String column(Map<String, String> p, String classId, int firstPage) {
        if (classId == null || !classId.matches("\\d+")) {
            return StubServer.error("bad classid " + classId);
        }
        String from = p.get("from");
        JsonElement menu = StubServer.data("news").getAsJsonObject("menus").get(classId);
        return page(select("ClassID", classId, from == null || from.isEmpty() ? null : from), p, firstPage, menu);
    }

    /** The places whose name holds the keyword. */
    private static String poi(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubServer.data("news").getAsJsonArray("pois")) {
            if (e.getAsJsonObject().get("title").getAsString().contains(String.valueOf(p.get("keywords")))) {
                out.add(e);
            }
        }
        return page(out, p, 1, null);
    }

    private static JsonArray select(String key, String value, String from) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubServer.data("news").getAsJsonArray("news")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)
                    && (from == null || o.has("from") && o.get("from").getAsString().equals(from))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The requested page under both "value" and "data"; lasttime is the newest PublishTime. */
    private static String page(JsonArray all, Map<String, String> p, int firstPage, JsonElement menu) {
        String pg = p.get("page");
        if (pg == null || !pg.matches("\\d+")) {
            return StubServer.error("bad page " + pg);
        }
        int from = (Integer.parseInt(pg) - firstPage) * PAGE;
        JsonArray items = new JsonArray();
        long last = 0;
        for (int i = 0; i < all.size(); i++) {
            long t = all.get(i).getAsJsonObject().get("PublishTime").getAsLong();
            last = Math.max(last, t);
            if (i >= from && i < from + PAGE) {
                items.add(all.get(i));
            }
        }
        JsonObject data = new JsonObject();
        data.add("value", items);
        data.add("data", items);
        data.add("menu", menu == null ? new JsonArray() : menu);
        data.addProperty("lasttime", String.valueOf(last));
        JsonObject o = new JsonObject();
        o.addProperty("statecode", 1);
        o.add("data", data);
        return o.toString();
    }
}
