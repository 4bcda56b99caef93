/*
 * Gson model for the news_bottom object, holding a pair of icon strings, normal and selected, for
 * each of the five bottom entries: news, newspaper, media, service and found. A key missing from
 * the JSON leaves its field null, so code that shows these icons needs its own fallback for either
 * state.
 */
package cn.com.elrotor.mobile.wxhn.welcome.bean;

import cn.com.elrotor.mobile.base.util.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@NotProguard
public class NewsBottom {

    @Expose
    @SerializedName("icon_news_normal")
    public String iconNewsNormal;
    @Expose
    @SerializedName("icon_news_selected")
    public String iconNewsSelected;
    @Expose
    @SerializedName("icon_newspaper_normal")
    public String iconNewspaperNormal;
    @Expose
    @SerializedName("icon_newspaper_selected")
    public String iconNewspaperSelected;
    @Expose
    @SerializedName("icon_media_normal")
    public String iconMediaNormal;
    @Expose
    @SerializedName("icon_media_selected")
    public String iconMediaSelected;
    @Expose
    @SerializedName("icon_service_normal")
    public String iconServiceNormal;
    @Expose
    @SerializedName("icon_service_selected")
    public String iconServiceSelected;
    @Expose
    @SerializedName("icon_found_normal")
    public String iconFoundNormal;
    @Expose
    @SerializedName("icon_found_selected")
    public String iconFoundSelected;
}
