package cn.com.elrotor.mobile.xhnnews.newslist.presenter;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.common.router.video.IVideoManagerService;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.newslist.model.NewsListModel;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Drives a news list: the first load shows the column's cached items while the first page is
 * fetched; a refresh replaces the items, a next page is appended. A refresh that lands while the
 * list is scrolled away from the top offers the find-new bar, until the bar has timed out once.
 * The model reports items as List<BaseViewModel> and failures as the answer's BaseBean.
 */
public class NewsListPresenter extends BasePresenter<NewsListPresenter.INewsListView>
        implements BaseCallbackInterface<Object> {

    public interface INewsListView {
        void onRefreshFailed(String message);

        void onLoadError(String msg);

        void onEmptyData();

        void onNoMoreData();

        void onLoadMoreFailed(String message);

        void onDataLoaded();

        void showGoTopButton();
    }

    private final NewsListModel model;
    private final ArrayList<BaseViewModel> items = new ArrayList<>();
    private boolean refreshing;
    private boolean findNewEnabled = true;
    private boolean listScrolled;

    public NewsListPresenter(int what, String classId, String lbo, boolean isLocal, String topPic,
                             boolean isFromNewsTab, String keyword, String from) {
        model = new NewsListModel(what, classId, keyword, from, this);
    }

    public ArrayList<BaseViewModel> getAdapterData() {
        return items;
    }

    public void loadData() {
        refreshing = true;
        List<BaseViewModel> cached = model.getLocalList();
        if (cached != null && !cached.isEmpty()) {
            items.addAll(cached);
            view.onDataLoaded();
        }
    }

    public void refresh() {
        refreshing = true;
        model.getLocalList();
    }

    public void loadMore() {
        refreshing = false;
        model.loadMore();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object data) {
        List<BaseViewModel> list = (List<BaseViewModel>) data;
        boolean empty = list == null || list.isEmpty();
        if (!refreshing) {
            if (empty) {
                view.onNoMoreData();
            } else {
                items.addAll(list);
                view.onDataLoaded();
            }
            return;
        }
        refreshing = false;
        items.clear();
        if (!empty) {
            items.addAll(list);
        }
        view.onDataLoaded();
        if (empty) {
            view.onEmptyData();
        } else if (findNewEnabled && listScrolled) {
            listScrolled = false;
            view.showGoTopButton();
        }
    }

    @Override
    public void onFailure(Object bean) {
        String message = bean instanceof BaseBean ? ((BaseBean) bean).message : null;
        if (!refreshing) {
            view.onLoadMoreFailed(message);
        } else {
            refreshing = false;
            if (items.isEmpty()) {
                view.onLoadError(message);
            } else {
                view.onRefreshFailed(message);
            }
        }
    }

    @Override
    public void onFinish() {
    }

    public void setFindNewEnabled(boolean enabled) {
        findNewEnabled = enabled;
    }

    public void setListScrolled(boolean scrolled) {
        listScrolled = scrolled;
    }

    public void removeItem(BaseViewModel item) {
        if (items.remove(item)) {
            view.onDataLoaded();
        }
    }

    private static VideoView player() {
        return VideoViewManager.instance().get(IVideoManagerService.PLAYER_TAG);
    }

    public boolean hasPlayingVideo() {
        return player() != null && player().isPlaying();
    }

    /** Leaves a full-screen video; true when the back press was used for that. */
    public boolean handleBackPressed() {
        return VideoViewManager.instance().onBackPress(IVideoManagerService.PLAYER_TAG);
    }

    /** A video paused by leaving the channel goes on when it is back. */
    public void resume() {
        if (player() != null) player().resume();
    }

    public void onChannelVisible() {
        resume();
    }

    public void pause() {
        if (player() != null) player().pause();
    }

    public void onChannelInvisible() {
        pause();
    }
}
