package cn.com.elrotor.mobile.xhnmedia.video;

import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeFragment;

/** The video column of the media tab: the news list of its column, shown like the eyewitness column. */
public class VideoFragment extends WitnessHomeFragment {
    @Override
    protected String columnTitle() {
        return "视频";
    }

    @Override
    protected String columnId() {
        return "30";
    }
}
