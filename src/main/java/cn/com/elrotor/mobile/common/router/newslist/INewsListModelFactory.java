package cn.com.elrotor.mobile.common.router.newslist;

/** A paged news list model: refresh loads the first page, loadNextPage the next one. */
public interface INewsListModelFactory {
    void refresh();

    void loadNextPage();
}
