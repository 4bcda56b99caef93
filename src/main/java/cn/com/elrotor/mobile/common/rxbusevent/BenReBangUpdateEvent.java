package cn.com.elrotor.mobile.common.rxbusevent;

/** Posted when the hot list has loaded its first page. */
public class BenReBangUpdateEvent {
}
