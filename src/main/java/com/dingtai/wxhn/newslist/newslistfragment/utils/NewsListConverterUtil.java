package com.dingtai.wxhn.newslist.newslistfragment.utils;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.router.BaseRouter;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns stored news entries into list view models, one per entry in order: a VideoViewModel for
 * an entry with a video, otherwise a plain BaseViewModel carrying the entry's router.
 */
public class NewsListConverterUtil {
    public static BaseViewModel convertToViewModel(News_list news, String classId) {
        BaseViewModel viewModel;
        if (!TextUtils.isEmpty(news.video)) {
            VideoViewModel video = new VideoViewModel();
            video.news_id = news.newsID;
            video.ClassID = TextUtils.isEmpty(news.ClassID) ? classId : news.ClassID;
            video.url = news.Url;
            video.video = news.video;
            video.pic = news.pic;
            video.title = news.title;
            video.PublishTime = news.PublishTime;
            video.media = news.media;
            video.newsListString = GsonUtils.toJson(news);
            viewModel = video;
        } else {
            viewModel = new BaseViewModel();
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
}
