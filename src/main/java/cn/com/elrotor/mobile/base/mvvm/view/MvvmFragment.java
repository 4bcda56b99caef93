/*
 * onCreateView inflates the binding. onViewCreated observes the status through the view lifecycle
 * owner, runs the subclass hook, then refreshes, and onDestroyView calls releaseResources. Status
 * handling matches MvvmActivity: LOADING shows the loading tips only over an empty list, and every
 * other status goes to onNetworkResponded and then to DefaultTipsHelper.showStatus.
 */
package cn.com.elrotor.mobile.base.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;

import java.util.ArrayList;

/**
 * The fragment form of MvvmActivity. The view model is created in onCreate, after onAttach, so
 * subclasses can read their arguments there first.
 */
public abstract class MvvmFragment<V extends ViewDataBinding, VM extends MvvmBaseViewModel, D extends BaseViewModel>
        extends Fragment implements Observer<ViewStatus> {
    protected V viewDataBinding;
    protected VM viewModel;
    private TipsHelper tipsHelper;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    protected abstract String getFragmentTag();

    protected abstract void onViewCreated();

    public abstract void onNetworkResponded(ArrayList<D> sender, boolean isDataUpdated);

    public void releaseResources() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is made once per fragment instance. A view rebuilt on return from the
        // back stack therefore reuses the same view model and its list.
        viewModel = createViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view lifecycle owner ends this observer in onDestroyView. Each new view then adds a
        // fresh observer, with no duplicates building up.
        viewModel.viewStatusLiveData.observe(getViewLifecycleOwner(), this);
        onViewCreated();
        // This runs each time the view is created, so returning from the back stack reloads from
        // the first page.
        viewModel.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // It runs after the view is gone while the fragment and its view model remain.
        releaseResources();
    }

    public void initTips(View view, DefaultTipsHelper.RefreshListener listener, boolean isTipsLayout) {
        // getContext is non-null only while the fragment is attached, so this belongs in
        // onViewCreated or later.
        tipsHelper = new DefaultTipsHelper(getContext(), view, listener, isTipsLayout);
    }

    public void showSuccess() {
        if (tipsHelper != null) tipsHelper.hideLoading();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(ViewStatus status) {
        // The cast matches dataList's declared ArrayList type in MvvmBaseViewModel.
        ArrayList<D> list = (ArrayList<D>) viewModel.dataList.getValue();
        boolean empty = list == null || list.isEmpty();
        if (status == ViewStatus.LOADING) {
            if (empty && tipsHelper != null) tipsHelper.showLoading(true);
            return;
        }
        // Only SHOW_CONTENT and EMPTY count as updated data; every other status passes false.
        onNetworkResponded(list, status == ViewStatus.SHOW_CONTENT || status == ViewStatus.EMPTY);
        DefaultTipsHelper.showStatus(tipsHelper, getContext(), status, empty, viewModel.errorMessage);
    }
}
