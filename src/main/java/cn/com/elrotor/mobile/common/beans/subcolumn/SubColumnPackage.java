package cn.com.elrotor.mobile.common.beans.subcolumn;

import cn.com.elrotor.mobile.network.beans.BaseBean;

/** Answer of the sub-columns request. */
public class SubColumnPackage extends BaseBean {
}
