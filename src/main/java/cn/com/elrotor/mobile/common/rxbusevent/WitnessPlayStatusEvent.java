package cn.com.elrotor.mobile.common.rxbusevent;

/** Tells the video screens to resume (true) or pause (false) their player. */
public class WitnessPlayStatusEvent {
    public final boolean isPlay;

    public WitnessPlayStatusEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
