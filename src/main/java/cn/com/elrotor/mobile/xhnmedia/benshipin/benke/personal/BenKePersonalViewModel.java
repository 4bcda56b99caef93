/*
 * Holds the account id and art type so that createModel can build each BenKePersonalModel with the
 * same pair, because the model needs both in its constructor.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class BenKePersonalViewModel extends MvvmBaseViewModel<BenKePersonalModel, BaseViewModel> {
    private int accountId,artType;

    public BenKePersonalViewModel(int accountId, int artType) {
        this.accountId = accountId;
        this.artType = artType;
    }

    @Override
    public BenKePersonalModel createModel() {
        return new BenKePersonalModel(accountId, artType);
    }
}
