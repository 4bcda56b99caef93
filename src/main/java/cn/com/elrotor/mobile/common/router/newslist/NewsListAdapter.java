/*
 * Lets other modules hand a news list its rows as view models.
 */
package cn.com.elrotor.mobile.common.router.newslist;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.List;

public interface NewsListAdapter {
    void setItems(List<BaseViewModel> items);
}
