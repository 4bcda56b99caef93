/*
 * Callbacks a model sends after a load, with an optional paging status as the varargs element.
 */
package cn.com.elrotor.mobile.base.mvvm.model;

public interface IBaseModelListener<T> {
    void onLoadFinish(MvvmBaseModel<?, ?> model, T data, PagingResult... pageResult);

    void onLoadFail(MvvmBaseModel<?, ?> model, String prompt, PagingResult... pageResult);
}
