/*
 * A base activity that keeps itself in mContext and reports page start and end to Monitor around
 * resume and pause, but only once a page title has been set. It also shows at most one progress
 * dialog at a time, and lets subclasses join or leave the default RxBus and wire a shared title
 * bar. Call setUmPageTitle before the first onResume, or that visit is not counted.
 */
package cn.com.elrotor.mobile.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.dingtai.wxhn.activity.R;

public class BaseSlideBackActivity extends AppCompatActivity {
    protected Context mContext;
    private ProgressDialog customDialog;
    private String umPageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mContext is set before super.onCreate, so it is already non-null for anything the
        // superclass call triggers.
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a non-null title is reported. onPause sends the matching end, so a title set
        // between resume and pause yields an end with no start.
        if (umPageTitle != null) Monitor.getInstance().onPageStart(umPageTitle, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (umPageTitle != null) Monitor.getInstance().onPageEnd(umPageTitle);
    }

    public void setUmPageTitle(String title) {
        umPageTitle = title;
    }

    public void showCustomDialog(@StringRes int message) {
        // Dismissing first means a second call replaces the open dialog. Without it, the earlier
        // dialog would stay on screen with no reference left to close it.
        dismissCustomDialog();
        // The dialog is indeterminate and cancelable. If the user backs out of it, customDialog
        // keeps pointing at a dismissed dialog until dismissCustomDialog clears it.
        customDialog = ProgressDialog.show(this, null, getString(message), true, true);
    }

    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) customDialog.dismiss();
        // The field is cleared even when the dialog is not showing, so after a cancel the next
        // call starts from null.
        customDialog = null;
    }

    public void bindRxBus() {
        RxBus.getDefault().register(this);
    }

    public void unBindRxBus() {
        RxBus.getDefault().unRegister(this);
    }

    /**
     * Writes the title into the title bar's common_center text and sends clicks on its
     * common_left back button to the listener.
     */
    public void initCommonTitleBar(String title, View.OnClickListener listener) {
        TextView titleView = findViewById(R.id.common_center);
        // findViewById returns null when the layout lacks the view, so screens without the shared
        // title bar can still call this.
        if (titleView != null) titleView.setText(title);
        View left = findViewById(R.id.common_left);
        if (left != null) left.setOnClickListener(listener);
    }
}
