package cn.com.elrotor.mobile.base.config;

/** App-wide state set from the start-up config. */
public class Global {
    /** Set when the server requires the user to update before going on. */
    public static boolean isMustUpdate;
}
