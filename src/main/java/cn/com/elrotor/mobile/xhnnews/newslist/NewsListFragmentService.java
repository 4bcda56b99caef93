/*
 * Router service that gives other modules a news-list fragment or a paged news-list model through
 * the INewsListFragmentService interface. getNewsListFragment builds the fragment from a channel's
 * column name and keyword. createNewsListModel builds a NewsListPagedModel and registers the
 * caller's listener before returning it, so the listener is in place before the caller starts any
 * load.
 */
package cn.com.elrotor.mobile.xhnnews.newslist;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.INewsListModelFactory;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.xhnnews.newslist.model.NewsListPagedModel;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The news lists for other modules. A channel (NewsListParams) is the news column "0" narrowed to
 * the items whose source is the channel's keyword.
 */
@Route(path = "/newslist/news_list_fragment_service")
public class NewsListFragmentService implements INewsListFragmentService {
    /**
     * Nothing needs setting up, so init is empty.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment getNewsListFragment(NewsListParams params) {
        // Only the column name and keyword vary per channel; the keyword fills both trailing
        // arguments and every other argument is a fixed value.
        return XZZNewsListFragment.newInstance(params.columnName, "0", "", 0, "", true, false, 0, false,
                params.keyword, params.keyword);
    }

    @Override
    public INewsListModelFactory createNewsListModel(int type, String classId, String keyword, String extraParam,
                                                     IBaseModelListener listener) {
        NewsListPagedModel model = new NewsListPagedModel(type, classId, keyword, extraParam);
        // Registering here, before the model is returned, means results from the first load reach
        // this listener.
        model.register(listener);
        return model;
    }
}
