package cn.com.elrotor.mobile.common.rxbusevent;

/** Asks the video screen in front to make a share poster of its current video. */
public class SharePosterEvent {
}
