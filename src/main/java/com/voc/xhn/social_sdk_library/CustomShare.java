/*
 * Builds an AlertDialog of share choices from the flags and dispatches each tap by its label. The
 * choices are a system chooser for the title plus URL, a SharePosterEvent on RxBus, a browser
 * intent, a clipboard copy, or the view's onShoucangClick. The 收藏 or 取消收藏 label is chosen from the
 * view's LiveData only when the sheet opens, so the sheet must be reopened to reflect a new state.
 */
package com.voc.xhn.social_sdk_library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The share sheet. The social SDK's platform panel is not part of this program: a plain list of the
 * choices stands in for it (system share, poster, 收藏/取消收藏, browser, copy link).
 */
public class CustomShare {
    public static void share(Activity activity, String title, String desc, String url, String pic, boolean showPoster,
                             boolean showShoucang, boolean showBrowser, boolean showCopyLink, SharePopupViewInterface view) {
        List<String> items = new ArrayList<>();
        items.add("分享");
        if (showPoster) items.add("生成海报");
        // Boolean.TRUE.equals treats a null LiveData value as not yet 收藏, so the sheet then offers
        // 收藏.
        boolean shoucang = Boolean.TRUE.equals(view.getShoucangStatusLiveData().getValue());
        if (showShoucang) items.add(shoucang ? "取消收藏" : "收藏");
        if (showBrowser) items.add("在浏览器打开");
        if (showCopyLink) items.add("复制链接");
        new AlertDialog.Builder(activity).setTitle(title).setItems(items.toArray(new String[0]), (d, which) -> {
            // Dispatch goes by label, not index, because optional items shift positions: with only
            // showCopyLink set, which 1 is 复制链接.
            String item = items.get(which);
            if (item.equals("分享")) {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, title + " " + url);
                activity.startActivity(Intent.createChooser(send, title));
            } else if (item.equals("生成海报")) {
                RxBus.getDefault().post(new SharePosterEvent());
            } else if (item.equals("在浏览器打开")) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else if (item.equals("复制链接")) {
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(title, url));
            } else {
                // Only the 收藏 or 取消收藏 item reaches this branch, since every other label is matched
                // above.
                view.onShoucangClick();
            }
        }).show();
    }
}
