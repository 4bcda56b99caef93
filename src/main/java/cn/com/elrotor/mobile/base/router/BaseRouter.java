package cn.com.elrotor.mobile.base.router;

/** Where a list item leads: a news id in a column, an atlas, or a url. */
public class BaseRouter {
    public int isAtlas;
    public String newsId;
    public String classId;
    public String url;
}
