package cn.com.elrotor.mobile.common.rxbusevent;

/** Asks the BenShiPin tab to start publishing a video. */
public class BenShiPinSubmitEvent {
}
