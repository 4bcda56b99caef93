package cn.com.elrotor.mobile.common.router.xhnmedia;

/** The media tab's state shared with other modules. */
public class XhnmediaRouter {
    /** The page the media tab opens on. */
    public static int currentTabIndex;
}
