/*
 * Its createModel supplies a new BenKeHomeModel each time the base view model asks for one.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class BenKeHomeViewModel extends MvvmBaseViewModel<BenKeHomeModel, BaseViewModel> {
    @Override
    public BenKeHomeModel createModel() {
        return new BenKeHomeModel();
    }
}
