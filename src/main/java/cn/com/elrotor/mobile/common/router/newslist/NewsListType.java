package cn.com.elrotor.mobile.common.router.newslist;

/** Kinds of news list another module can ask for, each with its string code. */
public enum NewsListType {
    NewChannelNews("11"),
    BEN_LIVING_LIST("12");

    private final String value;

    NewsListType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
