/*
 * Supplies the Ben video live grid's model: a LiveListModel built with no module id and no type,
 * where the module-bound view models pass their own.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home.benshipin;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.model.LiveListModel;

/** The Ben video module's live grid. */
public class BenVideoLiveViewModel extends MvvmBaseViewModel<LiveListModel, BaseViewModel> {
    @Override
    public LiveListModel createModel() {
        return new LiveListModel(null, null);
    }
}
