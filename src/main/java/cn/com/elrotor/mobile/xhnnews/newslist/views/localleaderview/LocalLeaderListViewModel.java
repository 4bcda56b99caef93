/*
 * Holds the child view models that LocalLeaderListView passes to its adapter; the list starts out
 * empty.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;

public class LocalLeaderListViewModel extends BaseViewModel {
    public ArrayList<BaseViewModel> items = new ArrayList<>();
}
