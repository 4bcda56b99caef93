/*
 * Gson model for the news_top_bg object. It carries background image strings for several screen
 * densities and platforms, icon strings for the header buttons, and color strings for the column
 * tabs and the audio play state. None of these values are parsed here, so colors stay raw text
 * until the caller converts them.
 */
package cn.com.elrotor.mobile.wxhn.welcome.bean;

import cn.com.elrotor.mobile.base.util.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@NotProguard
public class NewsTopBg {

    /**
     * The x, 2x and 3x keys carry separate values for each screen scale.
     */
    @Expose
    @SerializedName("bg_ios_x")
    public String bgIosX;
    @Expose
    @SerializedName("bg_ios_2x")
    public String bgIos2x;
    @Expose
    @SerializedName("bg_ios_3x")
    public String bgIos3x;
    /**
     * bg_android and icon_android are separate from the generic bg and icon keys, so both may need
     * checking.
     */
    @Expose
    @SerializedName("bg_android")
    public String bgAndroid;
    @Expose
    @SerializedName("bg")
    public String bg;
    @Expose
    @SerializedName("icon")
    public String icon;
    @Expose
    @SerializedName("icon_android")
    public String iconAndroid;
    /**
     * JSON keys that start with a digit cannot be Java field names, so these fields carry an
     * underscore prefix and map back through SerializedName.
     */
    @Expose
    @SerializedName("2x")
    public String _2x;
    @Expose
    @SerializedName("3x")
    public String _3x;
    /**
     * Column tab colors for the selected, normal and underline states, kept as unparsed strings.
     */
    @Expose
    @SerializedName("color_column_text_selected")
    public String colorColumnTextSelected;
    @Expose
    @SerializedName("color_column_text_normal")
    public String colorColumnTextNormal;
    @Expose
    @SerializedName("color_column_text_underline")
    public String colorColumnTextUnderline;
    @Expose
    @SerializedName("icon_head_audio")
    public String iconHeadAudio;
    @Expose
    @SerializedName("icon_head_search")
    public String iconHeadSearch;
    @Expose
    @SerializedName("icon_head_user")
    public String iconHeadUser;
    @Expose
    @SerializedName("color_head_audio_play")
    public String colorHeadAudioPlay;
    @Expose
    @SerializedName("icon_head_column")
    public String iconHeadColumn;
    /**
     * This field keeps the snake_case key as its Java name, unlike its camel-case neighbours.
     */
    @Expose
    @SerializedName("icon_head_news_paper")
    public String icon_head_news_paper;
}
