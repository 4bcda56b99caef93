package cn.com.elrotor.mobile.common.rxbusevent;

/** Posted by the agreement dialog: whether the user agreed. */
public class ArgumentAgreeEvent {
    public final boolean agree;

    public ArgumentAgreeEvent(boolean agree) {
        this.agree = agree;
    }
}
