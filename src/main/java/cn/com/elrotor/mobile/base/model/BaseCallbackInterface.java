package cn.com.elrotor.mobile.base.model;

/** Result of a model's load: success or failure, then finish. */
public interface BaseCallbackInterface<T> {
    void onSuccess(T t);

    void onFailure(T t);

    void onFinish();
}
