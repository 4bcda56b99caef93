package cn.com.elrotor.mobile.common.rxbusevent;

/** Asks the shown news lists to reload. */
public class XZZRefreshEvent {
}
