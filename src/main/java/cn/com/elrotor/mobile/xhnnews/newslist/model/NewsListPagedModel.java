/*
 * Adapts the callback-based NewsListModel to MvvmBaseModel paging for callers of
 * INewsListModelFactory. load asks for the local list on the first page and for the next page
 * after that. The inner callback casts results to List<BaseViewModel> and passes them through
 * onSuccess to notifyResultToListeners. A failure becomes a ResponseThrowable carrying the
 * BaseBean's message and ends in loadFail.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.model;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.common.router.newslist.INewsListModelFactory;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

/** A column's NewsListModel as a paged model: each page's items go to the registered listeners. */
public class NewsListPagedModel extends MvvmBaseModel<List<BaseViewModel>, List<BaseViewModel>>
        implements INewsListModelFactory {
    private final NewsListModel model;

    public NewsListPagedModel(int type, String classId, String keyword, String extraParam) {
        super(true, null, null, 0);
        model = new NewsListModel(type, classId, keyword, extraParam, new BaseCallbackInterface<Object>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object items) {
                // Every result is reported with isFromCache false, including the first page.
                NewsListPagedModel.this.onSuccess((List<BaseViewModel>) items, false);
            }

            @Override
            public void onFailure(Object bean) {
                // A failure object that is not a BaseBean gives a ResponseThrowable with a null
                // message.
                NewsListPagedModel.this.onFailure(new ResponseThrowable(bean instanceof BaseBean ? ((BaseBean) bean).message : null));
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void load() {
        if (isFirstPage()) {
            model.getLocalList();
        } else {
            model.loadMore();
        }
    }

    @Override
    public void onSuccess(List<BaseViewModel> items, boolean isFromCache) {
        // The raw and the converted result are the same list, since both type parameters are
        // List<BaseViewModel>.
        notifyResultToListeners(items, items, isFromCache);
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        loadFail(e.getMessage());
    }
}
