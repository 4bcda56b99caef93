/*
 * The first-visible check runs from both onResume and setUserVisibleHint, because in a pager
 * either may come last. The private flag lets the callback fire once per fragment instance. Page
 * tracking to Monitor happens only while the fragment's visible hint is set.
 */
package cn.com.elrotor.mobile.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

/**
 * A fragment with a presenter: the view is built first (from setContentView() or, with
 * isUserDataBinding(), from getDataBindingView), then init() and createPresenter() run.
 * onFirstFragmentVisible() runs once, the first time the fragment is resumed and visible.
 */
public abstract class BaseMvpFragment<P> extends BaseFragment {
    protected P presenter;
    protected boolean isFirstNetworkRequestRunned;
    private boolean firstVisibleDone;
    private String umPageTitle;

    public boolean isUserDataBinding() {
        return false;
    }

    /**
     * The default of 0 is no layout. A subclass that does not use data binding must override this
     * with a real layout id.
     */
    protected int setContentView() {
        return 0;
    }

    public void init() {
    }

    protected void onFirstFragmentVisible() {
    }

    protected abstract P createPresenter();

    public View getDataBindingView(ViewGroup container) {
        return null;
    }

    public boolean interceptBackPressed() {
        return false;
    }

    public void setUmPageTitle(String title) {
        umPageTitle = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With isUserDataBinding true, getDataBindingView must also be overridden, since its
        // default returns null and the fragment would have no view.
        View view = isUserDataBinding() ? getDataBindingView(container) : inflater.inflate(setContentView(), container, false);
        // init runs before the presenter exists and before onCreateView returns. So it can use
        // neither presenter nor getView(), which is still null here.
        init();
        presenter = createPresenter();
        // A presenter that is not a BasePresenter gets no reference to the fragment.
        if (presenter instanceof BasePresenter) ((BasePresenter) presenter).attachView(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible();
        // Pager pages that are resumed with their activity but hidden are not counted as page
        // starts.
        if (umPageTitle != null && getUserVisibleHint()) Monitor.getInstance().onPageStart(umPageTitle, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (umPageTitle != null && getUserVisibleHint()) Monitor.getInstance().onPageEnd(umPageTitle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        // Both conditions are needed. For example, a hint of true while not yet resumed does
        // nothing; the later onResume then finds both true and fires the callback.
        if (!firstVisibleDone && isResumed() && getUserVisibleHint()) {
            firstVisibleDone = true;
            onFirstFragmentVisible();
        }
    }
}
