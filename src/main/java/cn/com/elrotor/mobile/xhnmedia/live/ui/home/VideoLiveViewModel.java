package cn.com.elrotor.mobile.xhnmedia.live.ui.home;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.model.LiveListModel;

/** The live home grid of a module: its lives, upcoming lives and replays. */
public class VideoLiveViewModel extends MvvmBaseViewModel<LiveListModel, BaseViewModel> {
    private final String moduleId;

    public VideoLiveViewModel(String moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public LiveListModel createModel() {
        return new LiveListModel(moduleId, null);
    }
}
