package cn.com.elrotor.mobile.xhnmedia.benshipin;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.google.auto.service.AutoService;

import cn.com.elrotor.mobile.common.router.benshipin.BenShiPinService;

/** Publishing starts with recording a video in the system camera app. */
@AutoService(BenShiPinService.class)
public class BenShiPinServiceImpl implements BenShiPinService {
    @Override
    public void startPublish(Context context) {
        context.startActivity(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
    }
}
