/*
 * Stands in for the backend's live / BenKe endpoints (live_base_url): the BenKe home list, an
 * account's page and works, and the tip-off (baoliao) list, paged 10 a page over stubs/data/live.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Predicate;

public class LiveRoutes {
    static final int PAGE_SIZE = 10;

    public static void register(StubServer s) {
        s.route("/live/benke/home", LiveRoutes::home);
        s.route("/live/benke/account", LiveRoutes::account);
        s.route("/live/benke/works", LiveRoutes::account);
        s.route("/live/baoliao/list", LiveRoutes::baoliao);
    }

    private static String home(Map<String, String> p) {
        JsonObject d = StubServer.data("live"), data = new JsonObject();
        if (page(p) == 1) data.add("media_rec", d.get("accounts"));
        data.add("data", works(d, p, w -> true));
        return ok(data);
    }

    /** The account (media) and its works of the asked Arttype (0 = all). */
    private static String account(Map<String, String> p) {
        JsonObject d = StubServer.data("live"), data = new JsonObject();
        int id = Integer.parseInt(p.getOrDefault("account_id", "-1")), type = Integer.parseInt(p.getOrDefault("Arttype", "0"));
        for (JsonElement a : d.getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("account_id").getAsInt() == id) data.add("media", a);
        }
        if (!data.has("media")) return StubServer.error("no account " + id);
        data.add("data", works(d, p, w -> w.get(0).getAsInt() == id && (type == 0 || w.get(1).getAsInt() == type)));
        return ok(data);
    }

    private static JsonArray works(JsonObject d, Map<String, String> p, Predicate<JsonArray> filter) {
        JsonArray all = new JsonArray();
        JsonArray works = d.getAsJsonArray("works");
        for (int i = 0; i < works.size(); i++) {
            JsonArray w = works.get(i).getAsJsonArray();
            if (!filter.test(w)) continue;
            JsonObject item = new JsonObject(), media = new JsonObject();
            String id = String.valueOf(1000 + i);
            item.addProperty("newsID", id);
            item.addProperty("ClassID", "benke");
            item.addProperty("title", w.get(2).getAsString());
            item.addProperty("Arttype", w.get(1).getAsInt());
            item.addProperty("pic", "http://127.0.0.1:8090/live/pic/" + id + ".jpg");
            item.addProperty("video", "http://127.0.0.1:8090/live/video/" + id + ".mp4");
            item.addProperty("Url", "http://127.0.0.1:8090/live/page/" + id);
            item.addProperty("PublishTime", String.valueOf(1700000000L + i * 3600L));
            media.addProperty("account_id", w.get(0).getAsInt());
            item.add("media", media);
            all.add(item);
        }
        return page(all, page(p));
    }

    private static String baoliao(Map<String, String> p) {
        JsonArray all = new JsonArray();
        for (JsonElement e : StubServer.data("live").getAsJsonArray("baoliao")) {
            JsonArray b = e.getAsJsonArray();
            JsonObject item = new JsonObject(), content = new JsonObject();
            JsonArray images = new JsonArray();
            item.addProperty("type", b.get(0).getAsInt());
            item.addProperty("title", b.get(1).getAsString());
            for (int i = 0; b.size() > 2 && i < b.get(2).getAsInt(); i++) images.add(image(all.size(), i));
            content.add("images", images);
            item.add("content", content);
            all.add(item);
        }
        JsonObject list = new JsonObject(), data = new JsonObject();
        list.add("data", page(all, page(p)));
        data.add("list", list);
        return ok(data);
    }

    private static JsonObject image(int item, int i) {
        JsonObject o = new JsonObject();
        o.addProperty("url", "http://127.0.0.1:8090/live/pic/baoliao" + item + "_" + i + ".jpg");
        return o;
    }

    private static int page(Map<String, String> p) {
        return Integer.parseInt(p.getOrDefault("page", "1"));
    }

    private static JsonArray page(JsonArray all, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) out.add(all.get(i));
        return out;
    }

    private static String ok(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("statecode", 1);
        o.add("data", data);
        return o.toString();
    }
}
