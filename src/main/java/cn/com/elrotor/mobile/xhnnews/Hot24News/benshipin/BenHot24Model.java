/*
 * Fetches the 24-hour hot list and attaches a news-list view model to each entry. load() sends the
 * request with the common parameters, and BaseObserver routes the reply to onSuccess or onFailure.
 * onSuccess converts each raw entry into a news item through a JSON round trip, then through
 * News_list and NewsListConverterUtil into view models. It stores each view model on its entry by
 * position and appends the entries to items, which a refresh clears first. The no-argument
 * constructor turns paging on and starts at page 1.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin;

import android.annotation.SuppressLint;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.bean.BenHot24Bean;
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle.BenHot24ItemViewModel;
import cn.com.elrotor.mobile.xhnnews.api.BenShiPinApiInterface;

import com.dingtai.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BenHot24Model extends MvvmBaseModel<BenHot24Bean, List<BenHot24ItemViewModel>> {

    /**
     * Running list handed to listeners on every success; it grows across pages and is emptied only
     * when a refresh result arrives.
     */
    List<BenHot24ItemViewModel> items = new ArrayList<>();

    public BenHot24Model() {
        // Paging is on, with no cache key or predefined data, and a first page number of 1.
        super(true, null, null,1);
    }

    public BenHot24Model(boolean isPaging, String cachedPrefKey, String apkPredefinedData, int... initPageNumbers) {
        super(isPaging, cachedPrefKey, apkPredefinedData, initPageNumbers);
    }

    @Override
    public void onSuccess(BenHot24Bean result, boolean isCache) {
        // Clearing before appending keeps a refresh from adding the same entries a second time.
        if (isRefresh()) {
            items.clear();
        }
        if (result != null && result.data != null && result.data.size() > 0) {

        // 转成新闻条目
            List<NewsListBean.NewsItem> news = new ArrayList<>();
            // Serializing each entry and parsing it back as NewsItem copies every field whose JSON
            // name matches, so no hand-written mapping is needed.
            for(int i = 0;i<result.data.size(); i++){
                String json = GsonUtils.toJson(result.data.get(i));
                NewsListBean.NewsItem bean = GsonUtils.fromLocalJson(json, NewsListBean.NewsItem.class);
                news.add(bean);
            }

            // 转成 News_list 数据结构
            List<News_list> data = News_list.parseNewsList(news);

            // 转成列表视图模型
            ArrayList<BaseViewModel> viewModels  =  NewsListConverterUtil.convertNewsList(data);

                // Pairs by index, so the conversion chain must keep the order and count of
                // entries: view model i goes onto entry i.
                for (int i = 0; i < result.data.size(); i++) {

                    result.data.get(i).baseViewModel = viewModels.get(i);
                }

                items.addAll(result.data);


        }
        // Runs even for a null or empty result, so listeners still get the current items, for
        // example an empty list after a refresh that returned nothing.
        notifyResultToListeners(result, items, isCache);
    }

    @Override
    @SuppressLint("CheckResult")
    public void load() {
        // Only the common parameters are sent; no page number is added here.
        Map<String, String> map = ApixhncloudApi.getCommonParams();

        ApixhncloudApi.createApi(BenShiPinApiInterface.class)
                .getHot24List(map)
                .subscribe(new BaseObserver<BenHot24Bean>(this, this));

    }

    /**
     * BaseObserver routes request errors here; only the message text is passed on to loadFail.
     */
    @Override
    public void onFailure(ResponseThrowable responseThrowable) {
        // 错误处理
        loadFail(responseThrowable.getMessage());
    }
}
