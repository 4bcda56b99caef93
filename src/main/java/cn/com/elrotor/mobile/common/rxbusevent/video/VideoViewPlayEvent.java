package cn.com.elrotor.mobile.common.rxbusevent.video;

/** A list video started playing at this adapter position. */
public class VideoViewPlayEvent {
    public int position;
}
