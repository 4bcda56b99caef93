/*
 * The states a list screen can be in after a refresh or a page load.
 */
package cn.com.elrotor.mobile.base.mvvm.viewmodel;

public enum ViewStatus {
    LOADING, EMPTY, SHOW_CONTENT, NO_MORE_DATA, REFRESH_ERROR, LOAD_MORE_FAILED
}
