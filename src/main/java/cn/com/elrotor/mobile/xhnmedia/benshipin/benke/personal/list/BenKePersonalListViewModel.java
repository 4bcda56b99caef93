/*
 * Keeps the account id and article type and hands them to a new BenKePersonalListModel when the
 * base view model asks for one through createModel().
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class BenKePersonalListViewModel extends MvvmBaseViewModel<BenKePersonalListModel, BaseViewModel> {

  private int acount_id;
  private int art_type;

  public BenKePersonalListViewModel(int acount_id, int art_type) {
    this.acount_id = acount_id;
    this.art_type = art_type;
  }

  @Override
  public BenKePersonalListModel createModel() {
    return new BenKePersonalListModel(acount_id,art_type);
  }
}
