package cn.com.elrotor.mobile.common.commonview.endview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** The list item after the last page. */
public class EndViewModel extends BaseViewModel {
}
