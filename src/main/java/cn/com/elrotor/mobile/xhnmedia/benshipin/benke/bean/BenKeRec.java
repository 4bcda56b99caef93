package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.List;

/** The recommended-accounts block at the top of the BenKe home list. */
public class BenKeRec extends BaseViewModel {
    public List<BenKeRecItem> items;

    public BenKeRec(List<BenKeRecItem> items) {
        this.items = items;
    }
}
