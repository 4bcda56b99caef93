/*
 * Registers the audio player under its ARouter path and exposes a LiveData that holds 0 from
 * construction. Nothing here changes it, so observers only ever see the not-playing state.
 */
package cn.com.elrotor.mobile.base.autoservice.audiofloat;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;

/** This program plays no audio: the play state stays 0 (not playing). */
@Route(path = "/audio/audioplayerservice")
public class AudioPlayerService implements IAudioPlayerService {
    private final MutableLiveData<Integer> playState = new MutableLiveData<>(0);

    @Override
    public void init(Context context) {
    }

    @Override
    public LiveData<Integer> getPlayState() {
        return playState;
    }
}
