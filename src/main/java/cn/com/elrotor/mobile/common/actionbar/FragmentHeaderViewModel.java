package cn.com.elrotor.mobile.common.actionbar;

/** Settings of a tab's header bar (FragmentHeaderView). */
public class FragmentHeaderViewModel {
    public enum TabLayoutType { None }

    public boolean isFitsSystemWindows;
    public boolean hasBackIcon;
    public TabLayoutType tabLayoutType = TabLayoutType.None;
    public final TitleBarConfig titleBarConfig = new TitleBarConfig();

    public static class TitleBarConfig {
        /** String-array resource naming the parts the bar shows: "title", "tab", "personal_center". */
        public int titleBarConfigId;
        public String title;
        public boolean isShowBg;
        public int bgResId;
    }
}
