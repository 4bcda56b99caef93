/*
 * Plain holder for the home top-bar theme filled by NewsModel.loadNewsTop: every string starts as
 * "" so keys not read stay non-null, and isUsed stays false until a loader sets it.
 */
package cn.com.elrotor.mobile.xhnnews.main.bean;

public class NewsTop {
    public boolean isUsed = false;
    public String bg_android = "";
    public String bg_android_nav = "";
    public String icon_android = "";
    public String icon_head_user = "";
    public String icon_head_search = "";
    public String icon_head_audio = "";
    public String icon_head_news_paper = "";
    public String icon_head_column = "";
    public String color_head_audio_play = "";
    public String color_column_text_normal = "";
    public String color_column_text_selected = "";
    public String color_column_text_underline = "";
}
