package cn.com.elrotor.mobile.network.observer;

import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Receives one request's answer: onSuccess with the parsed body, or onFailure with a BaseBean
 * telling why (errcode = HTTP status, or -1 without one); then onFinish.
 */
public abstract class NetworkObserver<T> implements Observer<T> {

    public NetworkObserver(BaseModel model) {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(BaseBean bean);

    public void onFinish() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(new BaseBean(0, e instanceof HttpException ? ((HttpException) e).code() : -1, String.valueOf(e.getMessage())));
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
