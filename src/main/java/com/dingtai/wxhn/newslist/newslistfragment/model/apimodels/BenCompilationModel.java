/*
 * Paged model for a compilation's videos. load sends compilation_id and the current pageNumber to
 * the compilation-videos API and subscribes a BaseObserver built on this model. onSuccess parses
 * the answer's data into News_list entries, converts them to list items, and hands both the raw
 * bean and the items to listeners. A failure ends in loadFail with the error's message.
 */
package com.dingtai.wxhn.newslist.newslistfragment.model.apimodels;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.common.api.VideoApiInterface;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.live.XhnCloudLiveApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

import com.dingtai.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A video compilation's videos, page by page, as list items. */
public class BenCompilationModel extends MvvmBaseModel<NewsListBean, List<BaseViewModel>> {
    private final String compilationId;

    public BenCompilationModel(String compilationId) {
        super(true, null, null, 1);
        this.compilationId = compilationId;
    }

    @Override
    public void load() {
        Map<String, String> params = new HashMap<>();
        params.put("compilation_id", compilationId);
        // pageNumber is read at call time, so each load asks for whatever page the base class
        // currently holds.
        params.put("page", String.valueOf(pageNumber));
        XhnCloudLiveApi.getService(VideoApiInterface.class).getCompilationVideos(params).subscribe(new BaseObserver<>(this, this));
    }

    @Override
    public void onSuccess(NewsListBean bean, boolean isFromCache) {
        List<BaseViewModel> items = new ArrayList<>();
        // A missing data or inner data still counts as a success, with an empty item list.
        if (bean.data != null && bean.data.data != null) {
            items.addAll(NewsListConverterUtil.convertNewsList(News_list.parseNewsList(bean.data.data)));
        }
        notifyResultToListeners(bean, items, isFromCache);
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        loadFail(e.getMessage());
    }
}
