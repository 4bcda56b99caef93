/*
 * Opens three named SharedPreferences files in MODE_PRIVATE and offers typed getters and setters
 * for them. Every setter uses apply(), so a value is visible in memory at once and is written to
 * disk in the background. Methods without a Context use BaseApplication.INSTANCE, so they work
 * only after the application's onCreate has run. Missing keys fall back to defaults: an empty
 * string for most strings, true for guides and lazy loading, and "1" for auto-play.
 */
package cn.com.elrotor.mobile.base.preferencefile;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/** The app's stored settings, one SharedPreferences file each for common data, network cache and user. */
public class SharedPreferencesTools {
    private static final String COMMON = "common_data";
    private static final String NETWORK_API = "network_api_data";
    private static final String USER = "user_info";

    private static SharedPreferences prefs(Context context, String name) {
        // Android caches each file's SharedPreferences object, so looking it up on every call
        // returns the same instance.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences common() {
        return prefs(BaseApplication.INSTANCE, COMMON);
    }

    public static boolean isShowGuide(Context context, String key) {
        // The default is true, so a guide shows until cancelGuide stores false under its key.
        return prefs(context, COMMON).getBoolean(key, true);
    }

    public static void cancelGuide(Context context, String key) {
        prefs(context, COMMON).edit().putBoolean(key, false).apply();
    }

    /**
     * BaseApplication reads the privacy agreement flag through here; it stays false until stored.
     */
    public static boolean getCommonDataBoolean(String key, boolean defValue) {
        return common().getBoolean(key, defValue);
    }

    public static void setCommonDataBoolean(String key, boolean value) {
        common().edit().putBoolean(key, value).apply();
    }

    public static String getCommonDataString(String key, String defValue) {
        return common().getString(key, defValue);
    }

    public static void setCommonDataString(String key, String value) {
        common().edit().putString(key, value).apply();
    }

    public static String getNetworkApiDataString(String key) {
        // Returns an empty string when nothing is cached, so callers must test for "" rather than
        // null.
        return prefs(BaseApplication.INSTANCE, NETWORK_API).getString(key, "");
    }

    public static void setNetworkApiDataString(String key, String value) {
        prefs(BaseApplication.INSTANCE, NETWORK_API).edit().putString(key, value).apply();
    }

    public static String getHuodong(Context context) {
        return prefs(context, COMMON).getString("huodong", "");
    }

    public static void setHuodong(Context context, String json) {
        prefs(context, COMMON).edit().putString("huodong", json).apply();
    }

    public static String getNewsTopbg(Context context) {
        return prefs(context, COMMON).getString("news_top_bg", "");
    }

    public static void setNewsTopbg(Context context, String json) {
        prefs(context, COMMON).edit().putString("news_top_bg", json).apply();
    }

    public static void setMainTab(Context context, String json) {
        prefs(context, COMMON).edit().putString("main_tab", json).apply();
    }

    public static void setRefreshText(Context context, String json) {
        prefs(context, COMMON).edit().putString("refresh_text", json).apply();
    }

    public static void setUuidToken(Context context, String token) {
        prefs(context, USER).edit().putString("uuid_token", token).apply();
    }

    public static void setVVip(Context context, String json) {
        prefs(context, USER).edit().putString("vvip", json).apply();
    }

    public static void setAllowScheme(Context context, String json) {
        prefs(context, COMMON).edit().putString("allow_scheme", json).apply();
    }

    public static void setRecordMaxDuration(Context context, int seconds) {
        prefs(context, COMMON).edit().putInt("record_max_duration", seconds).apply();
    }

    /** The video auto-play setting: "0" plays on mobile networks too. */
    public static String getAutoPlayVideoSet() {
        // The value is "1" when no setting has been stored.
        return common().getString("auto_play_video_set", "1");
    }

    public static boolean isCompilationZan(String compilationId) {
        // Each compilation id gets its own key; id 42 reads "compilation_zan_42", and a null id
        // reads "compilation_zan_null".
        return common().getBoolean("compilation_zan_" + compilationId, false);
    }

    public static void setCompilationZan(String compilationId) {
        // Only true is ever written; nothing here clears the mark.
        common().edit().putBoolean("compilation_zan_" + compilationId, true).apply();
    }

    public static String getUserInfo(String key) {
        // This is the two-argument form with the application as the context.
        return getUserInfo(BaseApplication.INSTANCE, key);
    }

    public static String getUserInfo(Context context, String key) {
        // Reads from the user file, returning "" when the key is unset.
        return prefs(context, USER).getString(key, "");
    }

    public static String getPushDeviceToken() {
        return prefs(BaseApplication.INSTANCE, USER).getString("push_device_token", "");
    }

    public static boolean isLazyLoadingEnabled() {
        // Lazy loading is on unless false has been stored.
        return common().getBoolean("lazy_loading_enabled", true);
    }
}
