package cn.com.elrotor.mobile.common.rxbusevent;

/** Posted when the user signs in or out. */
public class LoginEvent {
}
