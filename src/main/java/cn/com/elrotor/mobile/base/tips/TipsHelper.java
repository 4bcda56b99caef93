/*
 * Contract for showing a list's loading, error and empty states over its content.
 */
package cn.com.elrotor.mobile.base.tips;

public interface TipsHelper {
    void setPaddingBottom(int paddingBottom);

    void showLoading(boolean firstPage);

    void hideLoading();

    void showError(boolean firstPage, String errorMessage);

    void showEmpty();

    void showEmpty(int iconRes);
}
