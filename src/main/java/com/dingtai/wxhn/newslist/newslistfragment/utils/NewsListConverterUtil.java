package com.dingtai.wxhn.newslist.newslistfragment.utils;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.router.BaseRouter;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.xhnnews.api.NewsApi;
import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.LocalLeaderListViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.itemview.LocalLeaderItemViewModel;

import com.dingtai.wxhn.newslist.newslistfragment.views.news.NewsViewModel;
import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns stored news entries into list view models, one per entry in order: a VideoViewModel for
 * an entry with a video, otherwise a NewsViewModel; each carries the entry's router.
 */
public class NewsListConverterUtil {
    public static BaseViewModel convertToViewModel(News_list news, String classId) {
        BaseViewModel viewModel;
        if (!TextUtils.isEmpty(news.video)) {
            VideoViewModel video = new VideoViewModel();
            video.news_id = news.newsID;
            video.ClassID = TextUtils.isEmpty(news.ClassID) ? classId : news.ClassID;
            video.url = news.Url;
            video.pic = news.pic;
            video.title = news.title;
            video.PublishTime = news.PublishTime;
            video.media = news.media;
            video.newsListString = GsonUtils.toJson(news);
            viewModel = video;
        } else {
            NewsViewModel item = new NewsViewModel();
            item.title = news.title;
            viewModel = item;
        }
        viewModel.router = new BaseRouter();
        viewModel.router.isAtlas = "1".equals(news.IsAtlas) ? 1 : 0;
        viewModel.router.newsId = news.newsID;
        viewModel.router.classId = TextUtils.isEmpty(news.ClassID) ? classId : news.ClassID;
        viewModel.router.url = news.Url;
        return viewModel;
    }

    public static ArrayList<BaseViewModel> convertToViewModels(List<News_list> list, String classId) {
        ArrayList<BaseViewModel> viewModels = new ArrayList<>();
        for (News_list news : list) viewModels.add(convertToViewModel(news, classId));
        return viewModels;
    }

    public static ArrayList<BaseViewModel> convertNewsList(List<News_list> list) {
        return convertToViewModels(list, "");
    }

    /** A town (XiangZheng) list's menu lists its local leaders: one row of them heads the list. */
    public static ArrayList<BaseViewModel> convertHeaders(String colId, NewsApi.NewsListType listType, NewsListBean bean) {
        ArrayList<BaseViewModel> headers = new ArrayList<>();
        if (listType != NewsApi.NewsListType.XiangZheng || bean.data == null || bean.data.menu == null || bean.data.menu.isEmpty()) {
            return headers;
        }
        LocalLeaderListViewModel row = new LocalLeaderListViewModel();
        for (NewsListBean.Menu menu : bean.data.menu) {
            LocalLeaderItemViewModel leader = new LocalLeaderItemViewModel();
            leader.title = menu.ClassCn;
            leader.url = menu.url;
            leader.router = new BaseRouter();
            leader.router.classId = menu.ClassID;
            leader.router.url = menu.url;
            row.items.add(leader);
        }
        headers.add(row);
        return headers;
    }

    /** Favourites are stored with News_list's fields, so they convert as news entries. */
    public static ArrayList<BaseViewModel> convertShoucangList(List<Shoucang> list) {
        List<News_list> news = new ArrayList<>();
        for (Shoucang shoucang : list) news.add(GsonUtils.fromLocalJson(GsonUtils.toJson(shoucang), News_list.class));
        return convertNewsList(news);
    }
}
