package cn.com.elrotor.mobile.xhnmedia.live.views.review;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** List item: the head over a module's replays. */
public class LiveReviewHeadModel extends BaseViewModel {
}
