/*
 * Plain holder for the short-video screens' parameters. Some fields have only a setter, some only
 * a getter, some both. By default the positions and total count are "0", the compilation id and
 * title are "", the video list is empty, every flag is false and the rest are null.
 */
package com.dingtai.wxhn.newslist.newslistfragment.views.video.benshipin;

import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import java.util.ArrayList;

/**
 * The short-video screens' parameters, passed as JSON in the "benVideoParams" extra: the videos, the
 * one to open (currentPosition), where more come from (classId, BenKe account or home, or the
 * compilation) and whether to load more. Positions and counts are strings, "0" unless given.
 */
public class BenVideoDetailParams {
    private String type;
    private String page;
    private String offset;
    /**
     * An index into videoList kept as a string; "0" opens the first video.
     */
    private String currentPosition = "0";
    private String listPosition = "0";
    private String totalCount = "0";
    private String classId;
    private String newsId;
    /**
     * Defaults to "" rather than null, so a non-compilation reader gets an empty id.
     */
    private String compilationId = "";
    private String compilationTitle = "";
    /**
     * Starts non-null, so getVideoList gives an empty list until one is set.
     */
    private ArrayList<VideoViewModel> videoList = new ArrayList<>();
    private boolean single;
    private boolean disableLoadMore;
    private boolean needRefresh;
    private boolean compilation;
    private boolean benKePersonal;
    private boolean benKeHome;

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getListPosition() {
        return listPosition;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getCompilationId() {
        return compilationId;
    }

    public String getCompilationTitle() {
        return compilationTitle;
    }

    public ArrayList<VideoViewModel> getVideoList() {
        // Returns the held list itself, so changes made through it change these params.
        return videoList;
    }

    public void setVideoList(ArrayList<VideoViewModel> videoList) {
        // The caller's list is held as given, with no copy or null check.
        this.videoList = videoList;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public boolean isDisableLoadMore() {
        return disableLoadMore;
    }

    public void setDisableLoadMore(boolean disableLoadMore) {
        this.disableLoadMore = disableLoadMore;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    /**
     * The flag on its own; the compilation id and title are separate fields.
     */
    public boolean isCompilation() {
        return compilation;
    }

    public boolean isBenKePersonal() {
        return benKePersonal;
    }

    public boolean isBenKeHome() {
        return benKeHome;
    }
}
