/*
 * Wraps one LiveListBean item as a replay, which VideoLiveHomeRvAdapter places in a single grid
 * column.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.review;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.bean.LiveListBean;

/** List item: a live's replay. */
public class LiveReviewViewModel extends BaseViewModel {
    public final LiveListBean.Item item;

    public LiveReviewViewModel(LiveListBean.Item item) {
        this.item = item;
    }
}
