/*
 * Offers one shared instance whose event and page calls each write a single debug line tagged
 * "Monitor", with any parameter map appended in its toString form.
 */
package cn.com.elrotor.mobile.wxhn.statistical;

import android.util.Pair;

import cn.com.elrotor.mobile.base.util.Logcat;

import java.util.HashMap;
import java.util.Map;

/** Analytics stand-in: events and page timings are written to the log. */
public class Monitor {
    private static final Monitor INSTANCE = new Monitor();

    public static Monitor getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public static Map<String, String> buildParams(Pair<String, String>... pairs) {
        Map<String, String> params = new HashMap<>();
        // A repeated key keeps the later value, and no pairs give an empty map.
        for (Pair<String, String> pair : pairs) params.put(pair.first, pair.second);
        return params;
    }

    public void onEvent(String event) {
        // Logs the event name alone, as a null map adds nothing to the line.
        onEvent(event, null);
    }

    public void onEvent(String event, Map<String, String> params) {
        Logcat.D("Monitor", "event " + event + (params == null ? "" : " " + params));
    }

    public void onPageStart(String page, Map<String, String> params) {
        Logcat.D("Monitor", "page start " + page + (params == null ? "" : " " + params));
    }

    public void onPageEnd(String page) {
        Logcat.D("Monitor", "page end " + page);
    }
}
