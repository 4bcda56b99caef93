/*
 * Network response type holding a single Data value, extending BaseBean.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean

import cn.com.elrotor.mobile.base.util.NotProguard
import cn.com.elrotor.mobile.network.beans.BaseBean

@NotProguard
class BenBaoLiaoListBean(var data: Data) : BaseBean()
