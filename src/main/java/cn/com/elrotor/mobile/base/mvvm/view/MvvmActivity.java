/*
 * In onCreate, the view model is created first, then the layout is bound. After that, the status
 * bar is set up for an optional top view, the status is observed, the onViewCreated hook runs, and
 * finally refresh is called. A LOADING status shows the loading tips only when the list is empty,
 * so a refresh over items already on screen does not cover them. Every other status goes first to
 * onNetworkResponded and then to DefaultTipsHelper.showStatus.
 */
package cn.com.elrotor.mobile.base.mvvm.view;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;

import java.util.List;

/**
 * A screen bound to its layout and backed by a list view model; it loads the first page on
 * create and reports each answer to onNetworkResponded (isDataUpdated is false when only the
 * status changed, e.g. no more data or a failure).
 */
public abstract class MvvmActivity<V extends ViewDataBinding, VM extends MvvmBaseViewModel, D extends BaseViewModel>
        extends BaseSlideBackActivity implements Observer<ViewStatus> {
    protected V viewDataBinding;
    protected VM viewModel;
    private TipsHelper tipsHelper;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public abstract void onViewCreated();

    public abstract void onNetworkResponded(List<D> sender, boolean isDataUpdated);

    public abstract String getFragmentTag();

    public View getImmersedTopView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // getImmersedTopView is called twice, so an override should return the same view each time
        // rather than build a new one.
        if (getImmersedTopView() != null) {
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, getImmersedTopView());
        }
        // The activity is not started yet, so LiveData holds statuses back until onStart and then
        // delivers only the latest one. A load that ends before then is seen only as its final
        // status, with no LOADING.
        viewModel.viewStatusLiveData.observe(this, this);
        // This hook runs before refresh, so it is where initTips and list setup belong, ahead of
        // the first status.
        onViewCreated();
        viewModel.refresh();
    }

    public void initTips(View view, DefaultTipsHelper.RefreshListener listener, boolean isTipsLayout) {
        // Until this is called, tipsHelper is null and every tips display is skipped.
        tipsHelper = new DefaultTipsHelper(this, view, listener, isTipsLayout);
    }

    public void showSuccess() {
        if (tipsHelper != null) tipsHelper.hideLoading();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(ViewStatus status) {
        // The view model sets dataList before it sets the status, so the list read here already
        // matches the status being handled.
        List<D> list = (List<D>) viewModel.dataList.getValue();
        boolean empty = list == null || list.isEmpty();
        if (status == ViewStatus.LOADING) {
            // For example, a pull refresh with 20 items on screen shows no loading overlay.
            if (empty && tipsHelper != null) tipsHelper.showLoading(true);
            return;
        }
        // isDataUpdated is true only for SHOW_CONTENT and EMPTY. NO_MORE_DATA, REFRESH_ERROR and
        // LOAD_MORE_FAILED pass false.
        onNetworkResponded(list, status == ViewStatus.SHOW_CONTENT || status == ViewStatus.EMPTY);
        DefaultTipsHelper.showStatus(tipsHelper, this, status, empty, viewModel.errorMessage);
    }
}
