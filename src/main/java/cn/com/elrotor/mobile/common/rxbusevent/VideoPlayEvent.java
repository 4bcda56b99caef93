package cn.com.elrotor.mobile.common.rxbusevent;

/** Asks the list's video to play (true) or stop (false). */
public class VideoPlayEvent {
    public final boolean play;

    public VideoPlayEvent(boolean play) {
        this.play = play;
    }
}
