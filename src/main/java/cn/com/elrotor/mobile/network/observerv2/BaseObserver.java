package cn.com.elrotor.mobile.network.observerv2;

import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a network answer to the model's onSuccess; a failed request, or an answer whose statecode
 * is not 1, goes to onFailure with its message.
 */
public class BaseObserver<T> implements Observer<T> {
    private final MvvmBaseModel callback;

    public BaseObserver(MvvmBaseModel model, MvvmBaseModel callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(T t) {
        if (t instanceof BaseBean && ((BaseBean) t).statecode != 1) {
            onError(new Exception(((BaseBean) t).message));
            return;
        }
        callback.onSuccess(t, false);
    }

    @Override
    public void onError(Throwable e) {
        callback.onFailure(new ResponseThrowable(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
