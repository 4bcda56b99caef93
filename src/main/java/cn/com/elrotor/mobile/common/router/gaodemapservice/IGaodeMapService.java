package cn.com.elrotor.mobile.common.router.gaodemapservice;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Nearby places (POI) for a keyword, page by page, delivered as list items to the callback. */
public interface IGaodeMapService extends IProvider {
    void search(String keyword, BaseCallbackInterface callback);

    void loadMore();
}
