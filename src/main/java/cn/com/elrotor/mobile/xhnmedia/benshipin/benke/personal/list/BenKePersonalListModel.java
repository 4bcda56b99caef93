/*
 * Loads one page of an account's list from the live API and turns it into list-item view models.
 * load() builds the request parameters from the appid string resource, the inherited page number,
 * the account id and the article type. It then subscribes a BaseObserver that reports back to this
 * model. On success the response rows become News_list entries and then view models, and every
 * VideoViewModel among them is tagged with benType 3. Listeners receive both the raw bean and that
 * list, and on failure the error message goes to loadFail.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.live.XhnCloudLiveApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKePersonalBean;
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface;

import com.dingtai.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;
import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BenKePersonalListModel extends MvvmBaseModel<BenKePersonalBean,List<BaseViewModel>> {

  public BenKePersonalListModel(int accountId, int art_type) {
    // The superclass gets fixed settings here; the two ids are kept only so that load() can put
    // them into the request.
    super(true, "", null, 1);
    this.acount_id = accountId;
    this.art_type = art_type;
  }

  @Override
  public void onSuccess(BenKePersonalBean benKePersonalBean, boolean hasCache) {
    ArrayList<BaseViewModel> viewModelList = new ArrayList<>();

    // Parsing runs before the null and size check, and its result is used only when the raw row
    // list is non-null and non-empty.
    List<News_list> newsListList = News_list.parseNewsList(benKePersonalBean.getData().getData());
    if (benKePersonalBean.getData().getData() != null && benKePersonalBean.getData().getData().size() > 0) {
      viewModelList.addAll(NewsListConverterUtil.convertToViewModels(newsListList, "-1"));
      // Only video items get benType 3; view models of any other type keep whatever the converter
      // gave them.
      for (BaseViewModel bvm: viewModelList) {
        if (bvm instanceof VideoViewModel) {
          ((VideoViewModel) bvm).benType = 3;
        }
      }
    }
    // Listeners are notified even when no rows came back, so an empty page still reaches them as
    // an empty list, with hasCache passed through unchanged.
    notifyResultToListeners(benKePersonalBean, viewModelList, hasCache);
  }

  private int acount_id;
  private int art_type;

  @Override
  public void load() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("appid", BaseApplication.INSTANCE.getResources().getString(R.string.appid));
    // pageNumber is inherited from MvvmBaseModel; the ids are sent as decimal strings, so an
    // accountId of 42 becomes "42".
    map.put("page", String.valueOf(pageNumber));
    map.put("account_id", acount_id+"");
    map.put("Arttype", art_type+"");
    XhnCloudLiveApi.getService(LiveApiInterface.class).getBenKePersonalList(map)
            .subscribe(new BaseObserver<>(this, this));
  }

  @Override
  public void onFailure(ResponseThrowable e) {
    loadFail(e.getMessage());
  }
}
