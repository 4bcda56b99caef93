/*
 * Stands in for the backend's 24-hour hot list on the cloud host (benshipin/hot24): the entries of
 * stubs/data/hot24.json ranked by their hits, most first, each with its rank from 1.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Hot24Routes {
    public static void register(StubServer s) {
        s.route("/cloud/benshipin/hot24", Hot24Routes::hot24);
    }

    private static String hot24(Map<String, String> p) {
        if (p.get("appid") == null || p.get("appid").isEmpty()) {
            return StubServer.error("no appid");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : StubServer.data("hot24").getAsJsonArray("items")) {
            items.add(e.getAsJsonObject());
        }
        items.sort(Comparator.comparingInt((JsonObject o) -> o.get("hits").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject o : items) {
            o.addProperty("rank", data.size() + 1);
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("statecode", 1);
        o.add("data", data);
        return o.toString();
    }
}
