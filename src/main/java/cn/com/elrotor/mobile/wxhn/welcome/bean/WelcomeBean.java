/*
 * Response model for the CGI welcome call. It extends BaseBean with the start images, the campaign
 * block, top and bottom styling, and assorted settings.
 */
package cn.com.elrotor.mobile.wxhn.welcome.bean;

import cn.com.elrotor.mobile.base.util.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页底部各个程序的入口图标
 */
@NotProguard
public class WelcomeBean extends BaseBean {

    /**
     * Copies the status of an existing BaseBean, so an error response can travel as this type.
     */
    public WelcomeBean(BaseBean baseBean) {
        super(baseBean);
    }

    /**
     * Builds the bean directly from the three status values BaseBean takes.
     */
    public WelcomeBean(int rc, int errcode, String errmsg) {
        super(rc, errcode, errmsg);
    }

    @Expose
    @SerializedName("uuid_token")
    public String uuidToken;
    @Expose
    @SerializedName("refresh_bg")
    public List<RefreshBg> refreshBg = null;
    @Expose
    @SerializedName("HdUrl")
    public String hdUrl;
    @Expose
    @SerializedName("ID")
    public String ID;
    @Expose
    @SerializedName("huodong")
    public Huodong huodong;
    /**
     * Boxed Integer, so it is null when the key is absent, and comparing it as an int would then
     * throw.
     */
    @Expose
    @SerializedName("Ishuodong")
    public Integer ishuodong;
    @Expose
    @SerializedName("news_top_bg")
    public NewsTopBg newsTopBg;
    /**
     * The start images; set to null when the key is missing, not to an empty list.
     */
    @Expose
    @SerializedName("data")
    public List<WelcomeImage> data = null;
    @Expose
    @SerializedName("news_bottom")
    public NewsBottom newsBottom;
    @Expose
    @SerializedName("PublishTime")
    public Integer publishTime;
    @Expose
    @SerializedName("update")
    public Integer update;
    /**
     * The field name has to stay this exact snake_case key, because it has no camel-case alias.
     */
    @Expose
    @SerializedName("record_max_duration")
    public Integer record_max_duration;
    /**
     * The key string must match the server's spelling exactly; changing it leaves the field null.
     */
    @Expose
    @SerializedName("uid_comemt")
    public List<Integer> uidComemt = null;

    @Expose
    @SerializedName("allow_scheme")
    public List<String> allowScheme = null;

}
