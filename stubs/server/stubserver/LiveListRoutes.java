/*
 * Stands in for the backend's live lists (live live_list, ben_live_list): a module's lives, or one
 * type of them (1 live, 2 upcoming, 3 replay), over stubs/data/live.json, six a page from page 1.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class LiveListRoutes {
    static final int PAGE = 6;

    public static void register(StubServer s) {
        s.route("/live/live_list", p -> list(p.get("module_id"), p));
        s.route("/live/ben_live_list", p -> list("ben", p));
    }

    private static String list(String moduleId, Map<String, String> p) {
        JsonObject d = StubServer.data("livelist");
        // the media tab's live page names no module: it gets the app's default live module
        if (moduleId == null || moduleId.isEmpty()) moduleId = d.get("default_module").getAsString();
        JsonElement items = d.getAsJsonObject("modules").get(moduleId);
        String type = p.get("type");
        JsonArray selected = new JsonArray();
        if (items != null) for (JsonElement e : items.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (type == null || type.equals(o.get("type").getAsString())) selected.add(o);
        }
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(page * PAGE, selected.size()); i++) {
            JsonObject o = selected.get(i).getAsJsonObject().deepCopy();
            o.addProperty("pic", "http://127.0.0.1:8090/img/live" + o.get("id").getAsString() + ".jpg");
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("statecode", 1);
        o.add("data", data);
        return o.toString();
    }
}
