package cn.com.elrotor.mobile.base.presenter;

/** A presenter reports to the view its fragment attaches once the presenter is created. */
public class BasePresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
