package cn.com.elrotor.mobile.base.autoservice.audiofloat;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The audio player of the app, as other modules see it: its play state, 1 while audio plays. */
public interface IAudioPlayerService extends IProvider {
    LiveData<Integer> getPlayState();
}
