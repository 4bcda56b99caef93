/*
 * Gson target for the hot-list reply. The "data" array is parsed into BenHot24ItemViewModel
 * entries, and the list starts empty, so a reply without that key leaves an empty list.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.bean;

import cn.com.elrotor.mobile.base.util.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle.BenHot24ItemViewModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@NotProguard
public class BenHot24Bean extends BaseBean {
    @SerializedName("data")
    public List<BenHot24ItemViewModel> data = new ArrayList<>();
}
