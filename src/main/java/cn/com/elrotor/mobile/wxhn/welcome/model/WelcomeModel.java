/*
 * Fetches the welcome configuration, mirrors its images into the Welcome_ad table and its settings
 * into SharedPreferences, then returns the ads not yet shown. requestWelcome drives the flow: the
 * network observer routes a success through handleResponse. handleResponse accepts a WelcomeBean
 * or a CloudWelcomeBean, syncs the table by position and writes or clears each preference. It then
 * sets Global.isMustUpdate and finally calls getUnshownAds. updateAd writes single rows of the
 * same table, so a hasShow value saved through it decides what getUnshownAds returns next time.
 */
package cn.com.elrotor.mobile.wxhn.welcome.model;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.config.Global;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.CheckSimulatorUtil;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent;
import cn.com.elrotor.mobile.common.rxbusevent.NewsTopEvent;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.wxhn.welcome.api.WelcomeApi;
import cn.com.elrotor.mobile.wxhn.welcome.bean.RefreshBg;
import cn.com.elrotor.mobile.wxhn.welcome.bean.WelcomeBean;
import cn.com.elrotor.mobile.wxhn.welcome.bean.WelcomeImage;
import cn.com.elrotor.mobile.wxhn.welcome.bean.cloud.CloudWelcomeBean;
import cn.com.elrotor.mobile.wxhn.welcome.bean.cloud.CloudWelcomeData;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;

public class WelcomeModel extends BaseModel {

    /**
     * A failed request goes straight to the callback's onFailure. A response whose statecode is
     * not 1 also ends in onFailure. Otherwise the callback receives onSuccess with the unshown
     * ads.
     */
    public void requestWelcome(BaseCallbackInterface baseCallbackInterface) {
        WelcomeApi.loadWelcome(new NetworkObserver(WelcomeModel.this) {

            @Override
            public void onSuccess(Object o) {
                handleResponse((BaseBean) o);
            }

            @Override
            public void onFailure(BaseBean baseBean) {
                baseCallbackInterface.onFailure(baseBean);
            }

            public void handleResponse(BaseBean baseBean) {
                if (baseBean.statecode == 1) {
                    RuntimeExceptionDao<Welcome_ad, Integer> welcomeAdDao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(Welcome_ad.class);
                    // Snapshot of the stored rows, taken before any write. The sync below pairs
                    // new image i with the i-th row of this list.
                    List<Welcome_ad> welcome_ads = welcomeAdDao.queryForAll();
                    // Every value starts null. A CloudWelcomeBean fills only pics, newsTopBgJSON
                    // and update, so the other preferences get cleared to empty strings below.
                    List<WelcomeImage> pics = null;
                    String huodongJSON = null;
                    String newsTopBgJSON = null;
                    String newsBottomJSON = null;
                    String refreshBgJSON = null;
                    String uuidToken = null;
                    String uidComemt = null;
                    String allowScheme = null;
                    Integer record_max_duration = null;
                    int update = 0;
                    if (baseBean instanceof WelcomeBean) {
                        WelcomeBean welcomeBean = (WelcomeBean) baseBean;
                        pics = welcomeBean.data;
                        huodongJSON = GsonUtils.toJson(welcomeBean.huodong);
                        newsTopBgJSON = GsonUtils.toJson(welcomeBean.newsTopBg);
                        newsBottomJSON = GsonUtils.toJson(welcomeBean.newsBottom);
                        refreshBgJSON = GsonUtils.toJson(welcomeBean.refreshBg);
                        uuidToken = GsonUtils.toJson(welcomeBean.uuidToken);
                        uidComemt = GsonUtils.toJson(welcomeBean.uidComemt);
                        allowScheme = GsonUtils.toJson(welcomeBean.allowScheme);
                        update = welcomeBean.update == null ? 0 : welcomeBean.update;
                        record_max_duration = welcomeBean.record_max_duration;
                    } else if (baseBean instanceof CloudWelcomeBean) {
                        CloudWelcomeBean cloudWelcomeBean = (CloudWelcomeBean) baseBean;
                        pics = cloudWelcomeBean.data.pics;
                        if (cloudWelcomeBean.data.news_top_bg != null) {
                            newsTopBgJSON = GsonUtils.toJson(cloudWelcomeBean.data.news_top_bg);
                        }
                        if (cloudWelcomeBean.data.update == null) {
                            update = 0;
                        } else {
                            update = cloudWelcomeBean.data.update;
                        }
                    }
                    // i is declared outside the loop. After the loop it equals the number of new
                    // images, or 0 if pics is null or empty, and marks where the leftover rows
                    // begin.
                    int i = 0;
                    if (pics != null && pics.size() > 0) {
                        for (i = 0; i < pics.size(); i++) {
                            WelcomeImage welcomeImage = pics.get(i);
                            Welcome_ad welcome_ad = new Welcome_ad();
                            welcome_ad.ImageUrl = welcomeImage.imageUrl;
                            welcome_ad.url = welcomeImage.url;
                            // Integer.parseInt throws NumberFormatException for a null or
                            // non-numeric string. The exception leaves handleResponse, skipping
                            // the remaining rows, the preferences and the callback.
                            welcome_ad.type = Integer.parseInt(welcomeImage.type);
                            welcome_ad.direct = Integer.parseInt(welcomeImage.direct);
                            welcome_ad.banner = Integer.parseInt(welcomeImage.banner);
                            welcome_ad.width = Integer.parseInt(welcomeImage.width);
                            welcome_ad.height = Integer.parseInt(welcomeImage.height);
                            // Positional sync: a new row takes the old row's ID and overwrites it
                            // only when equals reports a difference, and is inserted when no
                            // stored row exists at that index. Example: 2 stored rows and 3 images
                            // give update-or-keep at indexes 0 and 1, and a create at index 2.
                            if (welcome_ads != null && welcome_ads.size() > i) {
                                Welcome_ad oldWelcomeAd = welcome_ads.get(i);
                                if (!oldWelcomeAd.equals(welcome_ad)) {
                                    welcome_ad.ID = oldWelcomeAd.ID;
                                    welcomeAdDao.update(welcome_ad);
                                }
                            } else {
                                welcomeAdDao.create(welcome_ad);
                            }
                        }
                    }
                    // Deletes the stored rows beyond the new count. Example: 3 stored rows and 1
                    // image leave i at 1, so rows 1 and 2 are deleted; with no images every stored
                    // row is deleted.
                    if (welcome_ads != null && welcome_ads.size() > i) {
                        for (int j = i; j < welcome_ads.size(); j++) {
                            welcomeAdDao.delete(welcome_ads.get(j));
                        }
                    }

                    // Each block stores the value when it is non-empty and writes an empty string
                    // otherwise, so a value this response lacks replaces the old setting. Only the
                    // huodong and top bar values also post an RxBus event, so listeners can reload
                    // them.
                    if (!TextUtils.isEmpty(huodongJSON)) {
                        SharedPreferencesTools.setHuodong(BaseApplication.INSTANCE, huodongJSON);
                        RxBus.getDefault().post(new HuodongEvent());
                    } else {
                        SharedPreferencesTools.setHuodong(BaseApplication.INSTANCE, "");
                    }
                    if (!TextUtils.isEmpty(newsTopBgJSON)) {
                        SharedPreferencesTools.setNewsTopbg(BaseApplication.INSTANCE, newsTopBgJSON);
                        RxBus.getDefault().post(new NewsTopEvent());
                    } else {
                        SharedPreferencesTools.setNewsTopbg(BaseApplication.INSTANCE, "");
                    }
                    if (!TextUtils.isEmpty(newsBottomJSON)) {
                        SharedPreferencesTools.setMainTab(BaseApplication.INSTANCE, newsBottomJSON);
                    } else {
                        SharedPreferencesTools.setMainTab(BaseApplication.INSTANCE, "");
                    }
                    if (!TextUtils.isEmpty(refreshBgJSON)) {
                        SharedPreferencesTools.setRefreshText(BaseApplication.INSTANCE, refreshBgJSON);
                    } else {
                        SharedPreferencesTools.setRefreshText(BaseApplication.INSTANCE, "");
                    }
                    // The token is kept only when CheckSimulatorUtil.CheckSimulator also returns
                    // true; in every other case it is cleared.
                    if (!TextUtils.isEmpty(uuidToken) && CheckSimulatorUtil.CheckSimulator(BaseApplication.INSTANCE)) {
                        SharedPreferencesTools.setUuidToken(BaseApplication.INSTANCE, uuidToken);
                    } else {
                        SharedPreferencesTools.setUuidToken(BaseApplication.INSTANCE, "");
                    }
                    if (!TextUtils.isEmpty(uidComemt)) {
                        SharedPreferencesTools.setVVip(BaseApplication.INSTANCE, uidComemt);
                    } else {
                        SharedPreferencesTools.setVVip(BaseApplication.INSTANCE, "");
                    }
                    if (!TextUtils.isEmpty(allowScheme)) {
                        SharedPreferencesTools.setAllowScheme(BaseApplication.INSTANCE, allowScheme);
                    } else {
                        SharedPreferencesTools.setAllowScheme(BaseApplication.INSTANCE, "");
                    }
                    // Unlike the other settings, a missing duration leaves the stored value
                    // unchanged.
                    if (record_max_duration != null) {
                        SharedPreferencesTools.setRecordMaxDuration(BaseApplication.INSTANCE, record_max_duration);
                    }
                    // update falls back to 0 when absent, so only an explicit 1 sets the flag; any
                    // other value resets it to false.
                    if (update == 1) {
                        Global.isMustUpdate = true;
                    } else {
                        Global.isMustUpdate = false;
                    }
                    // Runs after the table sync, so the list reflects this response's images.
                    baseCallbackInterface.onSuccess(getUnshownAds());

                } else {
                    baseCallbackInterface.onFailure(baseBean);
                }
            }
        });
    }

    /**
     * Returns the ads with hasShow false. When none remain, every row is reset to false and the
     * query runs again, so the ads cycle. Example: 3 rows all shown lead to 3 updates, and all 3
     * are returned; an empty table yields the empty result of the second query.
     */
    public List<Welcome_ad> getUnshownAds() {
        RuntimeExceptionDao<Welcome_ad, Integer> adDao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(Welcome_ad.class);
        List<Welcome_ad> unShowAds = adDao.queryForEq("hasShow", false);
        if (unShowAds != null && unShowAds.size() > 0) {
            return unShowAds;
        } else {
            List<Welcome_ad> allWelcome_ad = adDao.queryForAll();
            if (allWelcome_ad != null && allWelcome_ad.size() > 0) {
                for (int i = 0, len = allWelcome_ad.size(); i < len; i++) {
                    final Welcome_ad welcome_ad = allWelcome_ad.get(i);
                    welcome_ad.hasShow = false;
                    adDao.update(welcome_ad);
                }
            }
            return adDao.queryForEq("hasShow", false);
        }
    }

    /**
     * Writes ad back by its ID and returns the row count that ORMLite reports. context is not
     * used; BaseApplication.INSTANCE supplies the database.
     */
    public static int updateAd(Context context, Welcome_ad ad) {
        RuntimeExceptionDao<Welcome_ad, Integer> adDao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(Welcome_ad.class);
        return adDao.update(ad);
    }

    /**
     * 从json中解析出标题列表
     */
    public static List<String> parseRefreshTitles(String json) {
        // Any exception is printed and swallowed, and titles is returned on every path. The result
        // is empty when parsing fails or yields null, and holds the titles gathered so far if
        // reading fails midway.
        List<String> titles = new ArrayList<>();
        try {
            List<RefreshBg> refreshBgs = GsonUtils.fromLocalJson(json, new TypeToken<List<RefreshBg>>() {
            }.getType());
            if (refreshBgs != null) {

                for (int i = 0; i < refreshBgs.size(); i++) {
                    titles.add(refreshBgs.get(i).title);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return titles;
    }
}
