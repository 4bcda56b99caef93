/*
 * Builds request parameter maps for the news-list, subscription-list, push-list, sub-column,
 * editor-pick and leader-news endpoints. Each request is sent to one of three services (XhnapiApi,
 * CgiApi, ApixhncloudApi), and the resulting Observable goes through
 * compose(BaseNetworkApi.applySchedulers(observer)) with the caller's NetworkObserver.
 * loadNewsList is the main dispatcher. It takes the base map from getCommonParams, adds a page
 * number whose starting value depends on the list type and IS_APP_TYPE_ZERO, then branches on
 * NewsListType, with getActionName supplying the cgi "action" value. News lists pick their back
 * end by IS_APP_TYPE_ZERO, while the subscription and push lists pick theirs by
 * BaseApplication.sIsXinhunan. Every method returns void.
 */
package cn.com.elrotor.mobile.xhnnews.api;

import android.text.TextUtils;
import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.beans.subcolumn.SubColumnPackage;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhn.XhnapiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.api.beans.DingyueListBean;
import cn.com.elrotor.mobile.xhnnews.dingyue.model.DingyueListModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 新闻列表的请求API
 */

public class NewsApi {
    public static final String TAG = "RetrofiNewsListApi";
    //新闻列表Api的参数
    public static final String RTIME_PARAM = "rtime";
    public static final String CLASSID_PARAM = "classid";
    public static final String ID_PARAM = "ID";            //新闻ID
    public static final String TYPE_ID_PARAM = "type_id";  //专题ID
    public static final String WHAT_PARAM = "what";
    public static final String UDID_PARAM = "udid";
    public static final String FROM_PARAM = "from";        //新闻来源
    public static final String ADVICE_ID_PARAM = "adviceid";//推送相关
    //项目的app_type是否为"0"
    public static final boolean IS_APP_TYPE_ZERO = BaseApplication.INSTANCE.getResources().getString(R.string.app_type).equals("0");

    /**
     * Unless the type is XiangxiangLeaderNews, column_id must parse as an int: it is passed to
     * Integer.valueOf to look up the subscription row, which throws NumberFormatException
     * otherwise. The page sent is pageNum plus 0 or 1. For pageNum 0, a News list with app_type
     * "0" sends "0", a HuaTi list sends "1", and any type sends "1" when app_type is not "0".
     */
    public static void loadNewsList(NewsListType newsListType, String column_id, int pageNum, String rtime,
                                    String from, NetworkObserver<NewsListBean> newsListObserver) {
        // Leader news skips the subscription lookup and the page offset here, because
        // loadLeaderNews builds its own map and adds 1 to the page itself.
        if (newsListType == NewsListType.XiangxiangLeaderNews) {
            loadLeaderNews(column_id, pageNum, newsListObserver);
            return;
        }
        // 查看数据库的定制列表中点击的栏目
        Dingyue_list dingyue_list = DingyueListModel.getDingyueById(BaseApplication.INSTANCE, Integer.valueOf(column_id));
         // Api请求使用的公共参数
        Map<String, String> parameters = getCommonParams(newsListType);
        /**
         * 页码参数
         * 话题列表和app_type不为"0"的项目从1开始，其他从0开始
         */
        parameters.put("page",
        		String.valueOf(pageNum + ((newsListType != NewsListType.HuaTi && IS_APP_TYPE_ZERO) ? 0 : 1)));
        // Every branch below assigns this, so it stays null only if a service call returns null.
        Observable newsListObservable = null;
        if (newsListType == NewsListType.HuaTi) {    //话题列表
            XhnapiInterface api = XhnapiApi.getService(XhnapiInterface.class);
            // The topic id travels as its own argument rather than inside the parameter map.
            newsListObservable = api.getHuatiList(column_id, parameters);
        } else if (newsListType == NewsListType.XiangZheng) { //乡镇新闻列表
            CgiNewsListApiInterface api = CgiApi.getService(CgiNewsListApiInterface.class);
            // For XiangZheng this yields "get_leader_list". The column id goes under "ID" rather
            // than "classid", and rtime is added only when non-empty.
            String action = getActionName(newsListType);
            if (!TextUtils.isEmpty(action)) parameters.put("action", action);
            if (!TextUtils.isEmpty(rtime)) {
                parameters.put(RTIME_PARAM, rtime);
            }
            parameters.put(ID_PARAM, column_id);
            parameters.put(UDID_PARAM, Tools.getDeviceId());
            newsListObservable = api.getNewsList(parameters);
        } else if (newsListType == NewsListType.ZhuanTi) {   //专题列表
            // Special topics use the cgi service with action "get_zhtnews" when app_type is "0",
            // and the apixhncloud service with appid and from otherwise.
            parameters.put(CLASSID_PARAM, column_id);
            if (IS_APP_TYPE_ZERO) {
                String action = getActionName(newsListType);
                if (!TextUtils.isEmpty(action)) parameters.put("action", action);

                CgiNewsListApiInterface api = CgiApi.getService(CgiNewsListApiInterface.class);
                newsListObservable = api.getZhuantiList(parameters);
            } else {
                parameters.put("appid", BaseNetworkApi.APP_ID);
                // The stored subscription row's from value takes precedence over the caller's
                // from. If there is neither, no from key is sent.
                if (dingyue_list != null){
                    parameters.put(FROM_PARAM, String.valueOf(dingyue_list.getFrom()));
                }else if(!TextUtils.isEmpty(from)){
                    parameters.put(FROM_PARAM, from);
                }
                QxrmtApiInterface api = ApixhncloudApi.getService(QxrmtApiInterface.class);
                newsListObservable = api.getZhuantiList(parameters);
            }
        } else { //其他新闻列表
            // All remaining types (News, ShouChang, PushList, EditorNewsUpdate, GaodePoi) end up
            // here. Of these, getActionName gives only News an action ("get_news_list"), so the
            // others are sent without an action key.
            parameters.put(CLASSID_PARAM, column_id);
            //使用增量更新接口的参数
            if (!TextUtils.isEmpty(rtime)) {
                parameters.put(RTIME_PARAM, rtime);                    //用于增量更新
            }
            /**
             * 其他新闻列表按照项目的类型分别使用两个接口
             */
            if (IS_APP_TYPE_ZERO) {
                String action = getActionName(newsListType);
                // Stored user info supplies the login token, and the device id is sent along with
                // it on the cgi route.
                parameters.put("oauth_token", SharedPreferencesTools.getUserInfo(BaseApplication.INSTANCE, "oauth_token"));
                if (!TextUtils.isEmpty(action)) parameters.put("action", action);
                parameters.put(ADVICE_ID_PARAM, DingyueListModel.getAdviceId());
                parameters.put(UDID_PARAM, Tools.getDeviceId());
                CgiNewsListApiInterface api = CgiApi.getService(CgiNewsListApiInterface.class);
                newsListObservable = api.getNewsList(parameters);
            } else {
                parameters.put("appid", BaseNetworkApi.APP_ID);
                if (dingyue_list != null) {
                    parameters.put(FROM_PARAM, String.valueOf(dingyue_list.getFrom()));
                } else if (!TextUtils.isEmpty(from)) {
                    parameters.put(FROM_PARAM, from);
                }
                QxrmtApiInterface api = ApixhncloudApi.getService(QxrmtApiInterface.class);
                newsListObservable = api.getNewsList(parameters);
            }
        }
        // On null, the error is only logged and the observer is not handed to applySchedulers.
        if (null != newsListObservable) {
            newsListObservable.compose(BaseNetworkApi.applySchedulers(newsListObserver));
        } else {
            Log.e(TAG, "Parameter error.");
        }
    }

    /**
     * 获取定制列表
     */
    public static void loadDingyueList(NetworkObserver<DingyueListBean> dingyueListener) {
        // The Xinhunan build asks the cgi service with action "get_dingyue_all". Other builds send
        // only the apixhncloud common parameters.
        if (BaseApplication.sIsXinhunan) {
            Map<String, String> parameters = CgiApi.getCommonParams();
            parameters.put("action", "get_dingyue_all");
            Observable dingyueListObservable = CgiApi.getService(CgiNewsListApiInterface.class).getDingyueList(parameters);
            if (null != dingyueListObservable) {
                dingyueListObservable.compose(BaseNetworkApi.applySchedulers(dingyueListener));
            }
        } else {
            Map<String, String> parameters = ApixhncloudApi.getCommonParams();
            Observable dingyueListObservable = ApixhncloudApi.getService(QxrmtApiInterface.class).getDingyueList(parameters);
            if (null != dingyueListObservable) {
                dingyueListObservable.compose(BaseNetworkApi.applySchedulers(dingyueListener));
            }
        }
    }

    /**
     * The page is sent exactly as given, with no +1 on either back end. The user id is the stored
     * push device token.
     */
    public static void loadPushList(int pageNum, NetworkObserver<NewsListBean> observer) {
        Observable listObservable;
        if (BaseApplication.sIsXinhunan) {
            Map<String, String> parameters = CgiApi.getCommonParams();
            parameters.put("page", String.valueOf(pageNum));
            parameters.put("userid", SharedPreferencesTools.getPushDeviceToken());
            parameters.put("action", "get_push_list");
            CgiNewsListApiInterface api = CgiApi.getService(CgiNewsListApiInterface.class);
            listObservable = api.getPushList(parameters);
        } else {
            Map<String, String> parameters = ApixhncloudApi.getCommonParams();
            parameters.put("page", String.valueOf(pageNum));
            parameters.put("userid", SharedPreferencesTools.getPushDeviceToken());
            QxrmtApiInterface api = ApixhncloudApi.getService(QxrmtApiInterface.class);
            listObservable = api.getPushList(parameters);
        }
        if (null != listObservable) {
            listObservable.compose(BaseNetworkApi.applySchedulers(observer));
        }
    }

    /**
     * Always goes to the apixhncloud service, whatever the app_type or build flag, and calls
     * compose directly with no null check.
     */
    public static void loadSubColumn(NetworkObserver<SubColumnPackage> subColumnObserver, String column_id) {
        Map<String, String> parameters = ApixhncloudApi.getCommonParams();
        parameters.put(CLASSID_PARAM, column_id);
        QxrmtApiInterface api = ApixhncloudApi.getService(QxrmtApiInterface.class);
        api.getSubColumns(parameters).compose(BaseNetworkApi.applySchedulers(subColumnObserver));
    }

    /**
     * 获取编辑推荐列表， EditorNewsUpdate为tab按钮， get_index_editor对应编辑推荐列表的编辑推荐tab
     */
    public static void loadEditorNewsUpdate(String classId, int pageNum, String columnId, NetworkObserver<NewsListBean> observer) {
        // The common parameters follow IS_APP_TYPE_ZERO (cgi or apixhncloud), but the request
        // always goes to the cgi service. columnId is sent as "ID", classId as "channelid", and
        // the page as given.
        Map<String, String> parameters = getCommonParams(NewsListType.EditorNewsUpdate);
        parameters.put("action", "get_index_editor");
        parameters.put("version", CgiApi.VERSION);
        parameters.put("page", String.valueOf(pageNum));
        parameters.put(ID_PARAM, columnId);
        parameters.put("channelid", classId);
        parameters.put(ADVICE_ID_PARAM, DingyueListModel.getAdviceId());
        Observable observable = CgiApi.getService(CgiNewsListApiInterface.class).getEditorNewsList(parameters);
        if (null != observable) {
            observable.compose(BaseNetworkApi.applySchedulers(observer));
        }
    }

    /**
     * 获取领导新闻列表
     */
    public static void loadLeaderNews(String leaderId, int pageNum, NetworkObserver<NewsListBean> observer) {
        // The EditorNewsUpdate type is used only to select common parameters by IS_APP_TYPE_ZERO;
        // the request always goes to apixhncloud. The appid comes from the string resource, and
        // the page is shifted by one, so pageNum 0 sends "1".
        Map<String, String> parameters = getCommonParams(NewsListType.EditorNewsUpdate);
        parameters.put("appid", BaseApplication.INSTANCE.getString(R.string.appid));
        parameters.put("leader_id", leaderId);
        parameters.put("page", String.valueOf(pageNum + 1));
        Observable observable = ApixhncloudApi.getService(QxrmtApiInterface.class).getLeaderNewsList(parameters);
        if (null != observable) {
            observable.compose(BaseNetworkApi.applySchedulers(observer));
        }
    }

    /**
     * 根据新闻列表类型获取接口的action
     */
    private static String getActionName(NewsListType newsListType) {
        // There is no default branch. ZhuanTi with app_type other than "0" falls out of the
        // switch, and every type not listed returns null, which callers treat as "send no action".
        switch (newsListType) {
            case News:
                return "get_news_list";
            case XiangZheng:
                return "get_leader_list";
            case ZhuanTi:
                if (IS_APP_TYPE_ZERO) {
                    return "get_zhtnews";
                }
        }
        return null;
    }

    /**
     * 获取Api请求的公共参数
     */
    private static Map<String, String> getCommonParams(NewsListType newsListType) {
        // Topic lists always take the xhnapi common parameters with the "huati" argument,
        // regardless of app_type.
        if (newsListType == NewsListType.HuaTi) {
            return XhnapiApi.getCommonParams("huati");
        } else {
            return IS_APP_TYPE_ZERO ? CgiApi.getCommonParams() : ApixhncloudApi.getCommonParams();
        }
    }


    /**
     * Each constant carries a string code that getValue returns. The codes skip 3, 6 and 7, so
     * they cannot be used as ordinals.
     */
    public enum NewsListType {
        /**
         * 新闻列表类型
         */
        GaodePoi("-1"),         //"高德地图POI",
        News("0"),              //"新闻"
        XiangZheng("1"),        //"乡镇"
        ShouChang("2"),         //"收藏"
        PushList("4"),          //"我的推送"
        HuaTi("5"),             //"话题列表"
        ZhuanTi("8"),           //"专题列表"
        EditorNewsUpdate("9"),  //"编辑推荐列表"
        XiangxiangLeaderNews("10"),
        ;
        private final String value;

        NewsListType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }
}
