/*
 * Supplies a new BenBaoLiaoListModel through createModel for the base view model to drive.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class BenBaoLiaoListViewModel extends MvvmBaseViewModel<BenBaoLiaoListModel, BaseViewModel> {
    @Override
    public BenBaoLiaoListModel createModel() {
        return new BenBaoLiaoListModel();
    }
}
