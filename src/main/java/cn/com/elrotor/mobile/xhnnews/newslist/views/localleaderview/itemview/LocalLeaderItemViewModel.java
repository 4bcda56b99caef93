/*
 * Plain text and address fields for one leader row, passed to the row layout by data binding.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.itemview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class LocalLeaderItemViewModel extends BaseViewModel {
    public String title;
    public String url;
    public String imageUrl;
    public String subtitle;
    public String source;
    public String time;
}
