/*
 * Turns one page of the home feed into list items. On the first page a single BenKeRec item wraps
 * the media_rec entries, and after it comes one item per parsed news entry. load() sends the page
 * number and app id to the live API. The BaseObserver routes the reply into onSuccess, which
 * passes the ordered list to listeners.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.live.XhnCloudLiveApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeHomeBean;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRec;
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface;

import com.dingtai.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;
import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BenKeHomeModel extends MvvmBaseModel<BenKeHomeBean, List<BaseViewModel>> {
    public BenKeHomeModel() {
        super(true, "", null,
                new int[]{1});
    }

    @Override
    public void onSuccess(BenKeHomeBean benKeHomeBean, boolean hasCache) {
        List<BaseViewModel> viewModels = new ArrayList<>();
        // The media_rec block is added only on the first page, so later pages hold news items
        // alone. For example, page 1 with three media_rec entries yields one BenKeRec followed by
        // the news items.
        if (isFirstPage() && benKeHomeBean.getData().getMedia_rec() != null &&
                benKeHomeBean.getData().getMedia_rec().size() > 0) {
            viewModels.add(new BenKeRec(benKeHomeBean.getData().getMedia_rec()));
        }
        // 把News_list 转化为列表项
        if (benKeHomeBean.getData().getData() != null && benKeHomeBean.getData().getData().size() > 0) {
            // Raw data entries go through News_list.parseNewsList and then
            // NewsListConverterUtil.convertToViewModel with "-1" as the second argument, adding
            // one item per parsed News_list.
            for (News_list newsList : News_list.parseNewsList(benKeHomeBean.getData().getData())) {
                viewModels.add(NewsListConverterUtil.convertToViewModel(newsList, "-1"));
            }
            // This loop runs after conversion and scans the whole list, header included, so every
            // VideoViewModel gets benType 4. It sits inside the data check, so a page with no data
            // entries sets no benType.
            for (BaseViewModel viewModel : viewModels) {
                if (viewModel instanceof VideoViewModel) {
                    // 设置为本刻的样式
                    ((VideoViewModel) viewModel).benType = 4;
                }
            }
        }

        notifyResultToListeners(benKeHomeBean, viewModels, hasCache);
    }

    @Override
    public void load() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNumber));
        map.put("appid", BaseApplication.INSTANCE.getResources().getString(R.string.appid));
        XhnCloudLiveApi.getService(LiveApiInterface.class).getBenKeHome(map)
                .subscribe(new BaseObserver(this, this));
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        loadFail(e.getMessage());
    }
}
