package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * One entry of the hot list as the server sends it; its other fields carry the entry over to a news
 * item (same JSON names), whose list view model is baseViewModel.
 */
public class BenHot24ItemViewModel extends BaseViewModel {
    public String title;
    public String topic_title;
    public int is_video_topic;
    public int rank;
    public int Arttype;
    public String classCn;
    public BaseViewModel baseViewModel;
    public String newsID;
    public String ClassID;
    public String Url;
    public String video;
}
