/*
 * Gson model for the object under the huodong key of the welcome response. Each field is a string,
 * including ID and IsAtlas, so any number or flag has to be parsed by the caller.
 */
package cn.com.elrotor.mobile.wxhn.welcome.bean;

import cn.com.elrotor.mobile.base.util.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@NotProguard
public class Huodong {

    @Expose
    @SerializedName("Url")
    public String url;
    @Expose
    @SerializedName("ID")
    public String iD;
    @Expose
    @SerializedName("pic_big")
    public String picBig;
    @Expose
    @SerializedName("pic_small")
    public String picSmall;
    @Expose
    @SerializedName("ClassID")
    public String classID;
    @Expose
    @SerializedName("IsAtlas")
    public String isAtlas;

}
