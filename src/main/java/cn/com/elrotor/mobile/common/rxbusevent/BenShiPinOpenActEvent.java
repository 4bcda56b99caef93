package cn.com.elrotor.mobile.common.rxbusevent;

/** Asks the BenShiPin tab to open the submissions page. */
public class BenShiPinOpenActEvent {
}
