package com.voc.xhn.social_sdk_library;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import cn.com.elrotor.mobile.base.widget.MyToast;

import com.dingtai.wxhn.activity.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares a poster: the cover goes into the poster view, which the sheet shows; 保存 draws the poster
 * into a PNG in the app's pictures folder (the social SDK's platform panel is not part of this program).
 */
public class CustomSharePic {
    public static void share(Context context, View poster, Bitmap cover, String url, String title) {
        ((ImageView) poster.findViewById(R.id.im_pic)).setImageBitmap(cover);
        new AlertDialog.Builder(context).setTitle(title).setView(poster).setPositiveButton("保存", (d, w) -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(poster.getWidth(), 1), Math.max(poster.getHeight(), 1), Bitmap.Config.ARGB_8888);
            poster.draw(new Canvas(bitmap));
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "poster_" + Math.abs(url.hashCode()) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                MyToast.show(context, "海报已保存到" + file.getPath());
            } catch (IOException e) {
                MyToast.show(context, "海报保存失败");
            }
        }).show();
    }
}
