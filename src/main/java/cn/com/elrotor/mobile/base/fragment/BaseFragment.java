/*
 * A base fragment that keeps the context it is attached to in mContext and lets subclasses
 * register with or leave the default RxBus.
 */
package cn.com.elrotor.mobile.base.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.rxbus.RxBus;

public class BaseFragment extends Fragment {
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext stays null until onAttach, so it must not be read from a constructor.
        mContext = context;
    }

    public void bindRxBus() {
        RxBus.getDefault().register(this);
    }

    public void unBindRxBus() {
        RxBus.getDefault().unRegister(this);
    }
}
