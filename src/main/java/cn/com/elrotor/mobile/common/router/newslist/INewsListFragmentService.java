package cn.com.elrotor.mobile.common.router.newslist;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The news module's lists for other modules: a list fragment for params, or a bare paged model. */
public interface INewsListFragmentService extends IProvider {
    Fragment getNewsListFragment(NewsListParams params);

    INewsListModelFactory createNewsListModel(int type, String classId, String keyword, String extraParam, IBaseModelListener listener);
}
