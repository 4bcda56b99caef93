package cn.com.elrotor.mobile.base.route;

import com.alibaba.android.arouter.launcher.ARouter;

/** Looks up a module's service (an ARouter IProvider) by its route path. */
public class RouteServiceManager {
    @SuppressWarnings("unchecked")
    public static <T> T provide(Class<T> clazz, String path) {
        Object service = ARouter.getInstance().build(path).navigation();
        return clazz.isInstance(service) ? (T) service : null;
    }
}
