/*
 * Runs a paged keyword place search against the cloud host and passes each page, converted to list
 * items, to one callback. search stores the keyword and callback and loads page 1. loadMore asks
 * for the page after the last one that loaded, so search must be called first. Each new search
 * overwrites the shared keyword, callback and page state.
 */
package cn.com.elrotor.mobile.common.router.gaodemapservice;

import android.content.Context;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dingtai.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;

import java.util.Map;

/** Place search on the cloud host, pages counted from 1; each page goes to the search's callback. */
@Route(path = "/gaodemap/gaodemapsearch")
public class GaodeMapSearchService implements IGaodeMapService {
    private String keyword;
    /**
     * The last page that answered successfully. A failed request leaves it unchanged, so the next
     * loadMore asks for the same page again.
     */
    private int page;
    private BaseCallbackInterface callback;

    @Override
    public void init(Context context) {
    }

    @Override
    public void search(String keyword, BaseCallbackInterface callback) {
        this.keyword = keyword;
        this.callback = callback;
        load(1);
    }

    @Override
    public void loadMore() {
        load(page + 1);
    }

    @SuppressWarnings("unchecked")
    private void load(int pageNumber) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("keywords", keyword);
        params.put("page", String.valueOf(pageNumber));
        ApixhncloudApi.getService(GaodePoiApiInterface.class).search(params).compose(BaseNetworkApi.applySchedulers(new NetworkObserver<NewsListBean>(null) {
            @Override
            public void onSuccess(NewsListBean bean) {
                // Set only here, so after page 3 succeeds the next loadMore asks for page 4.
                page = pageNumber;
                // An answer without data reaches the callback as null, not as an empty list.
                callback.onSuccess(bean.data == null ? null : NewsListConverterUtil.convertNewsList(News_list.parseNewsList(bean.data.value)));
            }

            @Override
            public void onFailure(BaseBean bean) {
                callback.onFailure(bean);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        }));
    }
}
