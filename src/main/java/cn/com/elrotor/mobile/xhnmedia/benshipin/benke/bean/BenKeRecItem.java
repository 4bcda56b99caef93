/*
 * Holds one account as public fields with getters for the text fields; the counts arrive as
 * strings, and account_id has no getter.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** One BenKe account: name, avatar, description and its support and work counts. */
public class BenKeRecItem extends BaseViewModel {
    public int account_id;
    public String account_name, avatar, desc, supports, total;

    public String getAccount_name() {
        return account_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getSupports() {
        return supports;
    }

    public String getTotal() {
        return total;
    }
}
