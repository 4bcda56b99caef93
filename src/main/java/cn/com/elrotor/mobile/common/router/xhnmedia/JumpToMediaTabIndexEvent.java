package cn.com.elrotor.mobile.common.router.xhnmedia;

/** Asks the media tab to show one of its pages. */
public class JumpToMediaTabIndexEvent {
    public int tabIndex;

    public JumpToMediaTabIndexEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
