/*
 * Payload of the cloud welcome response, filled by Gson from the JSON keys. WelcomeModel turns
 * pics into stored ad rows and writes news_top_bg back out as one JSON string for preferences. It
 * treats update equal to 1 as a forced update; check and share are not read there.
 */
package cn.com.elrotor.mobile.wxhn.welcome.bean.cloud;

import cn.com.elrotor.mobile.base.util.NotProguard;
import cn.com.elrotor.mobile.wxhn.welcome.bean.WelcomeImage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@NotProguard
public class CloudWelcomeData {

    @SerializedName("pics")
    @Expose
    public List<WelcomeImage> pics = null;
    @SerializedName("update")
    @Expose
    public Integer update;
    public news_top_bg news_top_bg;
    @SerializedName("check")
    @Expose
    public Integer check;
    @SerializedName("share")
    @Expose
    public Integer share;

    @NotProguard
    public class news_top_bg {

        @SerializedName("bg_android")
        @Expose
        public String bg_android;
        @SerializedName("bg_android_nav")
        @Expose
        public String bg_android_nav;
        @SerializedName("color_column_text_normal")
        @Expose
        public String color_column_text_normal;
        @SerializedName("color_column_text_underline")
        @Expose
        public String color_column_text_underline;
        @SerializedName("color_column_text_selected")
        @Expose
        public String color_column_text_selected;
        @SerializedName("icon")
        @Expose
        public String icon;
        @SerializedName("icon_head_user")
        @Expose
        public String icon_head_user;
        @SerializedName("icon_head_search")
        @Expose
        public String icon_head_search;
        @SerializedName("icon_head_news_paper")
        @Expose
        public String icon_head_news_paper;
        @SerializedName("icon_head_column")
        @Expose
        public String icon_head_column;

    }
}
