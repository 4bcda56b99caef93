package com.dingtai.wxhn.newslist.newslistfragment.views.video;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;

/** A video entry of a news list; newsListString holds its whole News_list as JSON. */
public class VideoViewModel extends BaseViewModel {
    public String news_id, ClassID, url, pic, title, PublishTime, newsListString;
    public String topic_title, topic_pic, topic_url, topic_num;
    public int benType, is_video_topic;
    public NewsListBean.Media media;
}
