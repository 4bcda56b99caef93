/*
 * What a model tells its listeners about one answer: whether it was the first page, whether it was
 * empty, and whether more may follow.
 */
package cn.com.elrotor.mobile.base.mvvm.model;

public class PagingResult {
    public boolean isFirstPage;
    public boolean isEmpty;
    public boolean hasNextPage;

    public PagingResult(boolean isFirstPage, boolean isEmpty, boolean hasNextPage) {
        this.isFirstPage = isFirstPage;
        this.isEmpty = isEmpty;
        this.hasNextPage = hasNextPage;
    }
}
