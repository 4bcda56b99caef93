package cn.com.elrotor.mobile.common.router.benshipin;

import android.content.Context;

/** Publishing a BenShiPin video; implementations are found with ServiceLoader (@AutoService). */
public interface BenShiPinService {
    void startPublish(Context context);
}
