/*
 * Loads a paged news list for one column id and delivers converted view models to a
 * BaseCallbackInterface. The int type given at construction fixes the source: a routed map search
 * service, the local Shoucang table, or a NewsApi request whose NewsListBean reply is handled by
 * the inner NewsListNetworkObserver. The model and its observer share page and lastTime. A refresh
 * requests page 0 and then sets page to 1, and each load-more requests the current page and then
 * increments it. getLocalList starts a refresh and returns the rows cached in the database, with
 * cached header data put in front.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.model;

import android.os.Handler;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.ApiConstants;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.gaodemapservice.IGaodeMapService;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnnews.api.NewsApi;
import com.dingtai.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NewsListModel extends BaseModel {
    /**
     * Prefix of the shared-preferences key, completed with colId, under which the last first-page
     * reply is stored as JSON so that its headers can be rebuilt offline.
     */
    private final static String LEADER_EDITOR_PREF_KEY_PREFIX = "gcdt_leader_editor_pref_key_";
    private final static String DEFAULT_PUSH_COL_ID= "-1000";
    /**
     * Next page to request for the NewsApi and Shoucang sources; it stays 0 until the first
     * successful load.
     */
    private int page = 0;
    /**
     * The lasttime value from the most recent first-page reply, sent with every later news
     * request; it is empty until such a reply arrives.
     */
    private String lastTime = "";
    private String colId;
    final NewsApi.NewsListType listType;
    private BaseCallbackInterface callback;
    private NewsListNetworkObserver networkObserver = new NewsListNetworkObserver(this);
    private String keyword;
    private String extraParam;

    public NewsListModel(int type, String colId, BaseCallbackInterface callback) {
        this(type,colId,"","",callback);
    }
    /**
     * Only set for type -1; every other type leaves it null and never reaches its use in loadData.
     */
    IGaodeMapService gaodeMapService;
    public NewsListModel(int type, String colId, String keyword,String extraParam, BaseCallbackInterface callback) {
        this.keyword = keyword;
        this.extraParam = extraParam;
        this.callback = callback;
        // Type values not listed here, for example 0 or 3, fall back to the News list type.
        switch (type) {
            case  8:
                listType = NewsApi.NewsListType.ZhuanTi;
                break;
            case 5:
                listType = NewsApi.NewsListType.HuaTi;
                break;
            case 4:
                listType = NewsApi.NewsListType.PushList;
                break;
            case 2:
                listType = NewsApi.NewsListType.ShouChang;
                break;
            case 1:
                listType = NewsApi.NewsListType.XiangZheng;
                break;
            case -1:
                listType = NewsApi.NewsListType.GaodePoi;
                gaodeMapService = RouteServiceManager.provide(IGaodeMapService.class, "/gaodemap/gaodemapsearch");
                break;
            case 10:
                listType = NewsApi.NewsListType.XiangxiangLeaderNews;
                break;
            default:
                listType = NewsApi.NewsListType.News;
                break;
        }
        // Push lists ignore the supplied colId and use DEFAULT_PUSH_COL_ID, so every push-list
        // model reads and writes the same cache rows and header key.
        if(listType==NewsApi.NewsListType.PushList){
            this.colId =DEFAULT_PUSH_COL_ID;
        }else{
            this.colId = colId;
        }
    }

    public void loadMore() {
        loadData(false);
    }

    public List<BaseViewModel> getLocalList(){
        // The refresh only starts here, and its data arrives later through the callback; the list
        // returned below is whatever the database and preferences already hold.
        loadData(true);
        List<News_list> newsLists=NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(News_list.class).queryForEq("ColId",colId);
        ArrayList<BaseViewModel> list=NewsListConverterUtil.convertNewsList(newsLists);

        //本地缓存的头部数据
        String json=SharedPreferencesTools.getCommonDataString(LEADER_EDITOR_PREF_KEY_PREFIX+colId,null);
        if(json!=null) {
            NewsListBean listBean = GsonUtils.fromLocalJson(json, NewsListBean.class);
            if(listBean!=null) {
                ArrayList<BaseViewModel> headerList = NewsListConverterUtil.convertHeaders(colId, listType, listBean);
                // Headers are put in front only when cached rows exist, so an empty cache never
                // shows headers alone; network replies follow the same rule.
                if(list!=null&&list.size()>0){
                    list.addAll(0,headerList);
                }
            }
        }


        return list;
    }

    private void loadFavorites(boolean isRefresh){
        // Posted to run after 50 ms on the Looper of the calling thread, so the callback fires on
        // that thread and not inside loadData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final int pageSize = ApiConstants.PAGE_SIZE;
                if(isRefresh){
                    page=0;
                }
                RuntimeExceptionDao dao=  NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(Shoucang.class);
                try {
                    // The whole table is read on every page, newest first by descending id, and
                    // the requested page is then cut out of it in memory.
                    List<Shoucang> list = dao.queryBuilder().orderBy("id", false).query();
                    if (list==null||list.size() == 0) {
                        callback.onSuccess(null);
                        return;
                    } else if (list.size() <= page * pageSize) {
                        callback.onSuccess(null);
                        return;
                    } else {
                        // The slice ends at the smaller of the row count and (page+1)*pageSize;
                        // for example, with a page size of 20 and 45 rows, page 2 returns rows 40
                        // to 44.
                        List<Shoucang> showCangList = list.subList(pageSize * page, list.size() < (page + 1) * pageSize ? list.size() : pageSize * (page + 1));
                        if(isRefresh){
                            page=1;
                        }else {
                            page++;
                        }
                        callback.onSuccess(NewsListConverterUtil.convertShoucangList(showCangList));
                    }
                } catch (SQLException e) {
                    // A failed query only prints the stack trace, and no callback method runs.
                    e.printStackTrace();
                }
            }
        },50);

    }
    private void loadData(final boolean isRefresh) {
        //高德service 单独处理
        if(listType==NewsApi.NewsListType.GaodePoi){
            if(isRefresh){
                // The map service receives the callback directly, so its results bypass this
                // model's paging, caching and header handling.
                gaodeMapService.search(keyword,callback);
            }else {
                gaodeMapService.loadMore();
            }
            return;
        }
        if(listType==NewsApi.NewsListType.PushList){
            networkObserver.setRefresh(isRefresh);
            // Push lists send only the page number, without colId, lastTime or extraParam.
            NewsApi.loadPushList(isRefresh ? 0 : page,networkObserver);
            return;
        } else if(listType==NewsApi.NewsListType.ShouChang){
            loadFavorites(isRefresh);
        }else {
            networkObserver.setRefresh(isRefresh);
            NewsApi.loadNewsList(listType, colId, isRefresh ? 0 : page, lastTime,extraParam, networkObserver);
        }
    }

    public class NewsListNetworkObserver extends NetworkObserver<NewsListBean> {

        private  boolean refresh;

        public void setRefresh(boolean refresh) {
            this.refresh = refresh;
        }

        public NewsListNetworkObserver(BaseModel model) {
            super(model);
        }


        @Override
        public void onSuccess(NewsListBean newsListBean) {
            if (callback != null) {
                if (newsListBean != null && newsListBean.data != null) {
                    List<NewsListBean.NewsItem>  newsItems;
                    // The field that holds the items depends on the app flag and the list type:
                    // value is used under the flag and for push and ZhuanTi lists, data for all
                    // others.
                    if(NewsApi.IS_APP_TYPE_ZERO){
                        newsItems = newsListBean.data.value;
                    }else{
                        if(NewsApi.NewsListType.PushList==listType||NewsApi.NewsListType.ZhuanTi==listType) {
                            newsItems = newsListBean.data.value;
                        }else{
                            newsItems = newsListBean.data.data;
                        }
                    }
                    List<News_list> news_lists = News_list.parseNewsList(newsItems, colId,listType==NewsApi.NewsListType.ZhuanTi);
                    List<NewsListBean.Menu> menuList = newsListBean.data.menu;
                    if (menuList != null && menuList.size() > 0) {
                        //保存更多  数据源
                        NewsMenu.saveNewsMenu(newsListBean.data.menu, colId);
                    }
                    // page still holds the value sent with this request, so the cache is
                    // rewritten, the reply JSON stored and lastTime taken only for a first page or
                    // a refresh; later pages leave lastTime as it was.
                    if (page == 0||refresh) {
                        //更新本地缓存
                        News_list.saveData(news_lists, colId);
                        //首次加载，本地缓存头部数据

                        String jsonData=GsonUtils.toJson(newsListBean);
                        SharedPreferencesTools.setCommonDataString(LEADER_EDITOR_PREF_KEY_PREFIX+colId,jsonData);

                        lastTime = newsListBean.data.lasttime;
                    }
                    // A refresh resets to page 1 however far the user had paged, and a load-more
                    // steps forward by one.
                    if(refresh){
                        page=1;
                    }else {
                        page++;
                    }
                    ArrayList<BaseViewModel> list = NewsListConverterUtil.convertNewsList(news_lists);
                    //处理头部
                    ArrayList<BaseViewModel>  headerList = NewsListConverterUtil.convertHeaders(colId,listType, newsListBean);
                    if(list!=null&&list.size()>0){
                        list.addAll(0,headerList);
                    }
                    callback.onSuccess(list);
                } else {
                    // A reply without a bean or without data is passed on as a failure carrying
                    // the same bean, which may be null.
                    callback.onFailure(newsListBean);
                }
            }
        }

        @Override
        public void onFailure(BaseBean baseBean) {
            if (callback != null) {
                callback.onFailure(baseBean);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (callback != null) {
                callback.onFinish();
            }
        }
    }
}
