/*
 * Stands in for the backend's start-screen endpoints: CGI wxhnpush.php (action get_index_lbo) and
 * cloud app/getstart, over stubs/data/welcome.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public class WelcomeRoutes {

    public static void register(StubServer s) {
        s.route("/cgi/wxhnpush.php", WelcomeRoutes::cgi);
        s.route("/cloud/app/getstart", WelcomeRoutes::cloud);
    }

    private static String cgi(Map<String, String> p) {
        if (!"get_index_lbo".equals(p.get("action"))) {
            return StubServer.error("unknown action " + p.get("action"));
        }
        JsonObject d = StubServer.data("welcome");
        JsonObject o = new JsonObject();
        o.addProperty("statecode", 1);
        o.add("data", d.get("pics"));
        for (String key : new String[]{"huodong", "news_top_bg", "news_bottom", "refresh_bg", "allow_scheme", "uid_comemt", "record_max_duration"}) {
            o.add(key, d.get(key));
        }
        o.addProperty("update", update(d, "cgi", p));
        String udid = p.get("udid");
        if (udid != null && !udid.isEmpty()) {
            o.addProperty("uuid_token", UUID.nameUUIDFromBytes(udid.getBytes(StandardCharsets.UTF_8)).toString());
        }
        return o.toString();
    }

    private static String cloud(Map<String, String> p) {
        if (!"android".equals(p.get("os"))) {
            return StubServer.error("unknown os " + p.get("os"));
        }
        JsonObject d = StubServer.data("welcome");
        JsonObject data = new JsonObject();
        for (String key : new String[]{"pics", "news_top_bg", "check", "share"}) {
            data.add(key, d.get(key));
        }
        data.addProperty("update", update(d, "cloud", p));
        JsonObject o = new JsonObject();
        o.addProperty("statecode", 1);
        o.addProperty("time", System.currentTimeMillis() / 1000);
        o.add("data", data);
        return o.toString();
    }

    /** 1 when the client's version code is below the host's minimum. */
    private static int update(JsonObject d, String host, Map<String, String> p) {
        JsonElement min = d.getAsJsonObject("min_version").get(host);
        String version = p.get("version");
        return version != null && version.matches("\\d+") && Integer.parseInt(version) < min.getAsInt() ? 1 : 0;
    }
}
