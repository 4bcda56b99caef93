package cn.com.elrotor.mobile.xhnnews.api.beans;

import cn.com.elrotor.mobile.network.beans.BaseBean;

/** Answer of the subscribable-columns request. */
public class DingyueListBean extends BaseBean {
}
