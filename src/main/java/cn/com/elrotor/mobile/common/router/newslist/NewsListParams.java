package cn.com.elrotor.mobile.common.router.newslist;

/** What a news list shows: its column title, its list type (NewsListType value) and a keyword. */
public class NewsListParams {
    public String columnName;
    public String moduleId;
    public String keyword;
}
