package cn.com.elrotor.mobile.common.rxbusevent.video;

/** The playing list video scrolled out of sight (true) or is visible (false). */
public class VideoHideEvent {
    public final boolean hide;

    public VideoHideEvent(boolean hide) {
        this.hide = hide;
    }
}
