/*
 * Fetches one page of this list from the live API and passes its entries to listeners as list
 * items. load() builds the request from the app id, the inherited pageNumber and a fixed
 * show_type. It subscribes a BaseObserver that reports back to this model, which then runs
 * onSuccess or onFailure.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.live.XhnCloudLiveApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListBean;
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BenBaoLiaoListModel extends MvvmBaseModel<BenBaoLiaoListBean, List<BaseViewModel>> {

    public BenBaoLiaoListModel() {
        super(true, "", null,
                new int[]{1});
    }

    @Override
    public void onSuccess(BenBaoLiaoListBean benBaoLiaoListBean, boolean hasCache) {
        List<BaseViewModel> viewModels = new ArrayList<>();
        // A null or empty nested list still calls notifyResultToListeners, but with an empty item
        // list.
        if (benBaoLiaoListBean.getData().getList().getData() != null &&
                benBaoLiaoListBean.getData().getList().getData().size() > 0) {
            viewModels.addAll(benBaoLiaoListBean.getData().getList().getData());
        }
        notifyResultToListeners(benBaoLiaoListBean, viewModels, hasCache);
    }

    @Override
    public void load() {
        Map<String, String> map = new HashMap<>();
        map.put("appid", BaseApplication.INSTANCE.getResources().getString(R.string.appid));
        map.put("page", String.valueOf(pageNumber));
        map.put("show_type", "2");
        // The model is passed as both BaseObserver arguments, so results come back through this
        // class's onSuccess and onFailure.
        XhnCloudLiveApi.getService(LiveApiInterface.class).getBaoLiaoList(map)
                .subscribe(new BaseObserver(this, this));
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        // Only the exception's message is forwarded to loadFail.
        loadFail(e.getMessage());
    }
}
