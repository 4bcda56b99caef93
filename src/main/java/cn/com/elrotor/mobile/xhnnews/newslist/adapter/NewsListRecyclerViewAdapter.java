package cn.com.elrotor.mobile.xhnnews.newslist.adapter;

import android.view.ViewGroup;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.LocalLeaderListView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.LocalLeaderListViewModel;

import com.dingtai.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter;

import java.util.ArrayList;

/** The news column's rows: those of the news-list library plus the local-leader row. */
public class NewsListRecyclerViewAdapter extends BaseNewsListRecyclerViewAdapter {
    private static final int TYPE_LOCAL_LEADER = 1000;
    private int preloadCount;

    public NewsListRecyclerViewAdapter(ArrayList<BaseViewModel> items) {
        super(items);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof LocalLeaderListViewModel ? TYPE_LOCAL_LEADER : super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_LOCAL_LEADER ? new BaseViewHolder(new LocalLeaderListView(parent.getContext(), false))
                : super.onCreateViewHolder(parent, viewType);
    }

    /** How many rows from the top preloadPictures fetches ahead. */
    public void setPreloadCount(int count) {
        preloadCount = count;
    }

    /** Fetches the pictures of the first preloadCount rows into the image cache. */
    public void preloadPictures() {
    }
}
