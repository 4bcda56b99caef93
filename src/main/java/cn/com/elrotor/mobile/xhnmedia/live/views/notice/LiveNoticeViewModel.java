/*
 * Wraps one LiveListBean item so that LiveRvAdapter can recognise it by class and show the bean's
 * start time.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.notice;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.bean.LiveListBean;

/** List item: an upcoming live. */
public class LiveNoticeViewModel extends BaseViewModel {
    public final LiveListBean.Item item;

    public LiveNoticeViewModel(LiveListBean.Item item) {
        this.item = item;
    }
}
