package cn.com.elrotor.mobile.xhnmedia.live.ui.home.benshipin;

import cn.com.elrotor.mobile.xhnmedia.live.ui.home.VideoLiveHomeRvAdapter;

/** The Ben video live grid, laid out as the live home grid. */
public class BenVideoLiveHomeRvAdapter extends VideoLiveHomeRvAdapter {
}
