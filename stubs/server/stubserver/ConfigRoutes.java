/*
 * Stands in for the backend's cloud app config endpoint (cloud app/config), per appid over
 * stubs/data/config.json.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

public class ConfigRoutes {

    public static void register(StubServer s) {
        s.route("/cloud/app/config", ConfigRoutes::config);
    }

    private static String config(Map<String, String> p) {
        JsonObject apps = StubServer.data("config").getAsJsonObject("apps");
        if (!apps.has(String.valueOf(p.get("appid")))) {
            return StubServer.error("unknown appid " + p.get("appid"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("statecode", 1);
        o.add("data", apps.get(p.get("appid")));
        return o.toString();
    }
}
