/*
 * Loads a module's upcoming lives. The model it creates asks LiveListModel for the module id given
 * to the constructor, with the type "2".
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.notice;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.model.LiveListModel;

/** A module's upcoming lives. */
public class VideoNoticeViewModel extends MvvmBaseViewModel<LiveListModel, BaseViewModel> {
    private final String moduleId;

    public VideoNoticeViewModel(String moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public LiveListModel createModel() {
        return new LiveListModel(moduleId, "2");
    }
}
