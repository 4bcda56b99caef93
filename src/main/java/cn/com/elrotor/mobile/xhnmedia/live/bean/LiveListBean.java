/*
 * Items arrive in data; each item's type is compared with LIVE, NOTICE and REVIEW to choose its
 * list view model.
 */
package cn.com.elrotor.mobile.xhnmedia.live.bean;

import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

/** One page of lives. */
public class LiveListBean extends BaseBean {
    public List<Item> data;

    public static class Item {
        public static final int LIVE = 1, NOTICE = 2, REVIEW = 3;
        public int type;
        public String id, title, pic, time;
    }
}
