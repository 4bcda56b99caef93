/*
 * Gson model for one start image in the welcome data list, holding its image URL, link target,
 * title, type and banner strings.
 */
package cn.com.elrotor.mobile.wxhn.welcome.bean;

import cn.com.elrotor.mobile.base.util.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@NotProguard
public class WelcomeImage {

    @Expose
    @SerializedName("direct")
    public String direct;
    /**
     * Width and height arrive as strings, while publishTime is an Integer, so size arithmetic
     * needs parsing first.
     */
    @Expose
    @SerializedName("height")
    public String height;
    @Expose
    @SerializedName("ID")
    public String iD;
    @Expose
    @SerializedName("ImageUrl")
    public String imageUrl;
    @Expose
    @SerializedName("PublishTime")
    public Integer publishTime;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("url")
    public String url;
    @Expose
    @SerializedName("width")
    public String width;
    @Expose
    @SerializedName("banner")
    public String banner;
}
