/*
 * Builds the query for the current page, subscribes the matching API call with this model as the
 * observer's callbacks, and on success maps each item to a view model by its type before handing
 * the list to the base model's listeners. hasReviewHead carries across pages, so the head appears
 * once per load sequence.
 */
package cn.com.elrotor.mobile.xhnmedia.live.model;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.live.XhnCloudLiveApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface;
import cn.com.elrotor.mobile.xhnmedia.live.bean.LiveListBean;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewHeadModel;
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages a module's lives (all types, or one type) into list items; the replays are led by one
 * LiveReviewHeadModel. A null moduleId loads the Ben video module's lives.
 */
public class LiveListModel extends MvvmBaseModel<LiveListBean, List<BaseViewModel>> {
    private final String moduleId;
    /**
     * Null means all types; then no type parameter is sent and replays get a head.
     */
    private final String type;
    /**
     * Reset on the first page and set by the first replay, so later pages add no second head.
     */
    private boolean hasReviewHead;

    public LiveListModel(String moduleId, String type) {
        super(true, null, null, 1);
        this.moduleId = moduleId;
        this.type = type;
    }

    @Override
    public void load() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNumber));
        LiveApiInterface api = XhnCloudLiveApi.getService(LiveApiInterface.class);
        if (moduleId == null) {
            // The Ben list sends only the page; module_id and type are not added to it.
            api.getBenLiveList(map).subscribe(new BaseObserver<>(this, this));
            return;
        }
        map.put("module_id", moduleId);
        if (type != null) map.put("type", type);
        api.getLiveList(map).subscribe(new BaseObserver<>(this, this));
    }

    @Override
    public void onSuccess(LiveListBean bean, boolean isFromCache) {
        // Any statecode other than 1 reports the message as a failure and builds no items.
        if (bean.statecode != 1) {
            loadFail(bean.message);
            return;
        }
        if (isFirstPage()) hasReviewHead = false;
        List<BaseViewModel> items = new ArrayList<>();
        if (bean.data != null) for (LiveListBean.Item item : bean.data) {
            if (item.type == LiveListBean.Item.LIVE) items.add(new LiveViewModel(item));
            else if (item.type == LiveListBean.Item.NOTICE) items.add(new LiveNoticeViewModel(item));
            else {
                // Any type other than LIVE or NOTICE counts as a replay. For example, with type
                // null, page 1 items of types [1, 3, 3] give Live, Head, Review, Review, and page
                // 2 items [3] give only Review.
                if (type == null && !hasReviewHead) items.add(new LiveReviewHeadModel());
                hasReviewHead = true;
                items.add(new LiveReviewViewModel(item));
            }
        }
        notifyResultToListeners(bean, items, isFromCache);
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        loadFail(e.getMessage());
    }
}
