/*
 * The constructor inflates the binding, so setViewLayoutId runs before any subclass field
 * initializers and must not depend on them. setData stores the model before calling setDataToView,
 * so onRootClick can read viewModel for the row that was tapped.
 */
package cn.com.elrotor.mobile.base.recyclerview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A list row: inflates setViewLayoutId() through data binding, shows the bound view model with
 * setDataToView and passes clicks on its root to onRootClick.
 */
public abstract class BaseNewsListItemView<B extends ViewDataBinding, VM extends BaseViewModel> extends FrameLayout
        implements View.OnClickListener {
    protected B dataBinding;
    protected VM viewModel;

    public BaseNewsListItemView(Context context) {
        this(context, false);
    }

    public BaseNewsListItemView(Context context, boolean isForHomePageRefresh) {
        super(context);
        // Full-width, wrap-content params let the row fill the list's width while keeping its own
        // height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The layout is inflated unattached and then added, so the binding root is this row's only
        // child.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), setViewLayoutId(), this, false);
        addView(dataBinding.getRoot());
        // Only the root listens. Child views with their own click listeners take their clicks
        // before they reach onRootClick.
        dataBinding.getRoot().setOnClickListener(this);
    }

    public abstract int setViewLayoutId();

    public abstract void setDataToView(VM viewModel);

    public abstract void onRootClick(View view);

    public void setData(VM data) {
        viewModel = data;
        setDataToView(data);
    }

    @Override
    public void onClick(View v) {
        onRootClick(v);
    }

    public B getDataBinding() {
        return dataBinding;
    }

    public VM getViewModel() {
        return viewModel;
    }
}
