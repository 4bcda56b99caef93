package com.dingtai.wxhn.newslist.newslistfragment.views.news;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** A plain news entry of a list: its title. */
public class NewsViewModel extends BaseViewModel {
    public String title;
}
