/*
 * A subclass's load fetches data and then calls notifyResultToListeners or loadFail. Each of these
 * settles the page counter and the loading flag before any listener is told. The listener list is
 * copy-on-write, so a listener can be added while a notification loop is running. isFirstPage is
 * read before the counter moves, so listeners learn which page the answer belonged to.
 */
package cn.com.elrotor.mobile.base.mvvm.model;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads data of type T from the network and hands the result F to its listeners. A paging model
 * starts at its first page number; refresh() goes back to it, and each non-empty page moves on.
 */
public abstract class MvvmBaseModel<T, F> {
    private final List<IBaseModelListener> listeners = new CopyOnWriteArrayList<>();
    private final boolean isPaging;
    private final int initPageNumber;
    protected int pageNumber;
    private boolean isLoading;

    public MvvmBaseModel(boolean isPaging, String cachedPrefKey, String apkPredefinedData, int... initPageNumbers) {
        this.isPaging = isPaging;
        // Only the first of initPageNumbers counts; a non-paging model, or one given no number,
        // starts at 0. For example, (true, …, 1) starts at page 1.
        initPageNumber = isPaging && initPageNumbers != null && initPageNumbers.length > 0 ? initPageNumbers[0] : 0;
        pageNumber = initPageNumber;
    }

    public abstract void load();

    public abstract void onSuccess(T t, boolean isFromCache);

    public abstract void onFailure(ResponseThrowable e);

    public void register(IBaseModelListener listener) {
        // Null and already-registered listeners are ignored, so registering twice does not double
        // the callbacks.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void refresh() {
        pageNumber = initPageNumber;
        // refresh ignores isLoading, so it starts a load even while a next-page load is still in
        // flight.
        isLoading = true;
        load();
    }

    public void loadNextPage() {
        // Repeat next-page requests are dropped until a result or a failure clears the flag.
        if (isLoading) return;
        isLoading = true;
        load();
    }

    protected boolean isFirstPage() {
        return !isPaging || pageNumber == initPageNumber;
    }

    protected boolean isRefresh() {
        return isFirstPage();
    }

    @SuppressWarnings("unchecked")
    protected void notifyResultToListeners(T data, F result, boolean isFromCache) {
        // An empty Collection counts the same as null. For example, an empty list on page 3 gives
        // PagingResult(false, true, false), and pageNumber stays 3.
        boolean empty = result == null || result instanceof Collection && ((Collection<?>) result).isEmpty();
        PagingResult pagingResult = new PagingResult(isFirstPage(), empty, !empty);
        if (isPaging && !empty) pageNumber++;
        isLoading = false;
        for (IBaseModelListener listener : listeners) listener.onLoadFinish(this, result, pagingResult);
    }

    @SuppressWarnings("unchecked")
    protected void loadFail(String message) {
        // A failure leaves pageNumber unchanged, so a retry requests the same page again.
        PagingResult pagingResult = new PagingResult(isFirstPage(), true, false);
        isLoading = false;
        for (IBaseModelListener listener : listeners) listener.onLoadFail(this, message, pagingResult);
    }
}
