/*
 * Loads one page for the account id and art type given at construction and passes at most one
 * item, the response's media object, to listeners. The two ints are stored once and read by
 * load(), which sends them with the app id and pageNumber. BaseObserver routes the reply to
 * onSuccess or onFailure.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.live.XhnCloudLiveApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKePersonalBean;
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BenKePersonalModel extends MvvmBaseModel<BenKePersonalBean, List<BaseViewModel>> {
    /**
     * Set only in the constructor and sent as request parameters on every load.
     */
    private int accountId,artType;

    public BenKePersonalModel(int accountId, int artType) {
        super(true, "", null,
                new int[]{1});
        this.accountId = accountId;
        this.artType = artType;
    }

    @Override
    public void onSuccess(BenKePersonalBean benKePersonalBean, boolean hasCache) {
        List<BaseViewModel> viewModels = new ArrayList<>();
        // Only the media object becomes a list item. With no media, listeners receive an empty
        // list.
        if (benKePersonalBean.getData().getMedia() != null) {
            viewModels.add(benKePersonalBean.getData().getMedia());
        }

        notifyResultToListeners(benKePersonalBean, viewModels, hasCache);
    }

    @Override
    public void load() {
        Map<String, String> map = new HashMap<>();
        map.put("appid", BaseApplication.INSTANCE.getResources().getString(R.string.appid));
        map.put("page", String.valueOf(pageNumber));
        // The ints are sent as decimal strings, so accountId 12 becomes "12". The art type goes
        // under the key Arttype, spelled with that casing.
        map.put("account_id", accountId + "");
        map.put("Arttype", artType + "");
        XhnCloudLiveApi.getService(LiveApiInterface.class).getBenKePersonal(map)
                .subscribe(new BaseObserver(this, this));
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        loadFail(e.getMessage());
    }
}
