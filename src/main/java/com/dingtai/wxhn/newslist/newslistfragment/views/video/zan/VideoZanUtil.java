package com.dingtai.wxhn.newslist.newslistfragment.views.video.zan;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.api.VideoApiInterface;
import cn.com.elrotor.mobile.network.live.XhnCloudLiveApi;

import java.util.HashMap;
import java.util.Map;

/** Zan (like) of a video or compilation: sent to the backend and remembered on this device. */
public class VideoZanUtil {
    public static void zan(String id) {
        SharedPreferencesTools.setCompilationZan(id);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        XhnCloudLiveApi.getService(VideoApiInterface.class).zan(params).subscribe(bean -> { }, e -> { });
    }
}
