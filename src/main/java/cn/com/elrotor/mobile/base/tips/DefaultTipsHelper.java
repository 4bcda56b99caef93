/*
 * Inflates one tips view, places it over the content, and switches it between a spinner, a message
 * with an optional icon, and nothing. Loading and error tips show only for the first page; later
 * failures are left to showStatus, which shows them as toasts. Tapping the error or empty tips
 * calls the listener's callRefresh, if a listener was given.
 */
package cn.com.elrotor.mobile.base.tips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;
import cn.com.elrotor.mobile.base.widget.MyToast;

import com.dingtai.wxhn.activity.R;

/**
 * Shows loading, error (tap to retry) and empty states. With isTipsLayout the given view is the
 * container the tips go into; otherwise it is the content view, and the tips are laid over it.
 */
public class DefaultTipsHelper implements TipsHelper {
    public interface RefreshListener {
        void callRefresh();
    }

    private final View tipsView;
    private final View progress;
    private final ImageView icon;
    private final TextView text;
    private final RefreshListener listener;

    public DefaultTipsHelper(Context context, View view, RefreshListener listener, boolean isTipsLayout) {
        this.listener = listener;
        tipsView = LayoutInflater.from(context).inflate(R.layout.base_tips_view, null);
        progress = tipsView.findViewById(R.id.tips_progress);
        icon = tipsView.findViewById(R.id.tips_icon);
        text = tipsView.findViewById(R.id.tips_text);
        ViewGroup container;
        if (isTipsLayout) {
            container = (ViewGroup) view;
        } else {
            // The content view must already have a parent. It is swapped for a FrameLayout at the
            // same index with the same layout params, and the content goes inside that
            // FrameLayout.
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            container = new FrameLayout(context);
            container.addView(view, -1, -1);
            parent.addView(container, index, params);
        }
        // Added last, so it draws above the content; it stays hidden until a show call.
        container.addView(tipsView, -1, -1);
        tipsView.setVisibility(View.GONE);
    }

    private void show(boolean loading, int iconRes, String message, boolean retry) {
        tipsView.setVisibility(View.VISIBLE);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        icon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
        if (iconRes != 0) icon.setImageResource(iconRes);
        text.setText(message);
        tipsView.setOnClickListener(retry && listener != null ? v -> listener.callRefresh() : null);
        // Always clickable, so taps on the tips never reach the content below, even when retry is
        // off.
        tipsView.setClickable(true);
    }

    @Override
    public void setPaddingBottom(int paddingBottom) {
        // Left, top and right padding are reset to 0.
        tipsView.setPadding(0, 0, 0, paddingBottom);
    }

    @Override
    public void showLoading(boolean firstPage) {
        if (firstPage) show(true, 0, tipsView.getContext().getString(R.string.tips_loading), false);
    }

    @Override
    public void hideLoading() {
        tipsView.setVisibility(View.GONE);
    }

    @Override
    public void showError(boolean firstPage, String errorMessage) {
        // For example "Timeout" becomes "Timeout", a line break, then the retry text; a null
        // message leaves only the retry text.
        if (firstPage) show(false, 0, (errorMessage == null ? "" : errorMessage + "\n")
                + tipsView.getContext().getString(R.string.tips_retry), true);
    }

    @Override
    public void showEmpty() {
        showEmpty(0);
    }

    @Override
    public void showEmpty(int iconRes) {
        show(false, iconRes, tipsView.getContext().getString(R.string.tips_empty), true);
    }

    /** Shows what a list's view status calls for: the empty or error tips, or a toast for a failed load. */
    public static void showStatus(TipsHelper tips, Context context, ViewStatus status, boolean empty, String errorMessage) {
        // EMPTY shows the empty tips, and a refresh error shows the error tips only when the list
        // is empty. Any other refresh error, and a failed later page, becomes a toast; without a
        // helper, EMPTY shows nothing.
        if (tips != null && status == ViewStatus.EMPTY) tips.showEmpty();
        else if (tips != null && status == ViewStatus.REFRESH_ERROR && empty) tips.showError(true, errorMessage);
        else if (status == ViewStatus.REFRESH_ERROR || status == ViewStatus.LOAD_MORE_FAILED) MyToast.show(context, errorMessage);
    }
}
