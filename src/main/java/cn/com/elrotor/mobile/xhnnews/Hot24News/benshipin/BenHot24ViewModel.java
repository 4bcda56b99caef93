/*
 * Creates the BenHot24Model and, once the model reports no next page, appends an end marker to the
 * list before the base class handles the result.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;

import java.util.List;

public class BenHot24ViewModel extends MvvmBaseViewModel<BenHot24Model, BaseViewModel> {


    @Override
    public BenHot24Model createModel() {
        return new BenHot24Model();
    }

    @Override
    public void onLoadFinish(MvvmBaseModel model, List list, PagingResult... pagingResults) {
          // Example: if pagingResults[0].hasNextPage is false, an EndViewModel is added to the
          // current list. setValue then re-emits that same list so observers see the change, and
          // the status is set to show content, all before super.onLoadFinish runs.
          if (pagingResults != null && pagingResults.length > 0 && !pagingResults[0].hasNextPage) {
                dataList.getValue().add(new EndViewModel());
                dataList.setValue(dataList.getValue());
                viewStatusLiveData.setValue(ViewStatus.SHOW_CONTENT);
            }
        super.onLoadFinish(model, list, pagingResults);
    }
}
