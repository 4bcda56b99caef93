/*
 * Loads a module's lives on air. The model it creates asks LiveListModel for the module id given
 * to the constructor, with the type "1".
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.living;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.model.LiveListModel;

/** A module's lives now on air. */
public class VideoLivingViewModel extends MvvmBaseViewModel<LiveListModel, BaseViewModel> {
    private final String moduleId;

    public VideoLivingViewModel(String moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public LiveListModel createModel() {
        return new LiveListModel(moduleId, "1");
    }
}
