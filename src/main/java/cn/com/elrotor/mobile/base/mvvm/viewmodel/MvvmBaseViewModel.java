package cn.com.elrotor.mobile.base.mvvm.viewmodel;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list shown by a screen: a first page replaces it, later pages are appended, and an
 * empty page leaves it as it is (with what a subclass added to it, such as an end marker). The
 * model is created on first use, so subclasses may set their constructor fields first.
 */
public abstract class MvvmBaseViewModel<M extends MvvmBaseModel, D extends BaseViewModel> extends ViewModel
        implements IBaseModelListener<List<D>> {
    protected M model;
    public MutableLiveData<ArrayList<D>> dataList = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<ViewStatus> viewStatusLiveData = new MutableLiveData<>();
    public String errorMessage;

    public abstract M createModel();

    private M model() {
        if (model == null) {
            model = createModel();
            model.register(this);
        }
        return model;
    }

    public void refresh() {
        set(viewStatusLiveData, ViewStatus.LOADING);
        model().refresh();
    }

    public void loadNextPage() {
        model().loadNextPage();
    }

    @Override
    public void onLoadFinish(MvvmBaseModel<?, ?> model, List<D> data, PagingResult... pageResult) {
        boolean firstPage = pageResult.length == 0 || pageResult[0].isFirstPage;
        ArrayList<D> list = new ArrayList<>();
        boolean empty = data == null || data.isEmpty();
        if ((!firstPage || empty) && dataList.getValue() != null) list.addAll(dataList.getValue());
        if (data != null) list.addAll(data);
        set(dataList, list);
        set(viewStatusLiveData, list.isEmpty() ? ViewStatus.EMPTY
                : empty ? ViewStatus.NO_MORE_DATA : ViewStatus.SHOW_CONTENT);
    }

    @Override
    public void onLoadFail(MvvmBaseModel<?, ?> model, String prompt, PagingResult... pageResult) {
        errorMessage = prompt;
        boolean firstPage = pageResult.length == 0 || pageResult[0].isFirstPage;
        set(viewStatusLiveData, firstPage ? ViewStatus.REFRESH_ERROR : ViewStatus.LOAD_MORE_FAILED);
    }

    private static <T> void set(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.setValue(value);
        else liveData.postValue(value);
    }
}
