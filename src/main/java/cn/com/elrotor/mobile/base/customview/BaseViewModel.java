package cn.com.elrotor.mobile.base.customview;

import cn.com.elrotor.mobile.base.router.BaseRouter;

/** Root of every list item's model; the router says where a tap on the item leads. */
public class BaseViewModel {
    public BaseRouter router;
}
