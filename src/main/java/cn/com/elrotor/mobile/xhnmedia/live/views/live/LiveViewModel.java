/*
 * Wraps one LiveListBean item so that LiveRvAdapter can recognise it by class and read the bean
 * for an on-air row.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.live;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.bean.LiveListBean;

/** List item: a live now. */
public class LiveViewModel extends BaseViewModel {
    public final LiveListBean.Item item;

    public LiveViewModel(LiveListBean.Item item) {
        this.item = item;
    }
}
