/*
 * Gson model for one entry of the refresh_bg list, holding only its title string.
 */
package cn.com.elrotor.mobile.wxhn.welcome.bean;

import cn.com.elrotor.mobile.base.util.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@NotProguard
public class RefreshBg {

    @Expose
    @SerializedName("title")
    public String title;

}
