/*
 * Static helpers that read the application instance's resources, package info and settings, plus a
 * builder for QR code bitmaps.
 */
package cn.com.elrotor.mobile.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.Settings;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** Small device and resource helpers. */
public class Tools {
    /** The resource ids listed in a typed array of mipmaps. */
    public static int[] getMipmapArrayToRes(Context context, int arrayRes) {
        TypedArray array = context.getResources().obtainTypedArray(arrayRes);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.getResourceId(i, 0);
        }
        // A TypedArray must be recycled after use; entries that are not resources come back as 0.
        array.recycle();
        return ids;
    }

    /** Tablets and other large screens. */
    public static boolean isBigScreen() {
        Configuration config = BaseApplication.INSTANCE.getResources().getConfiguration();
        // A smallest width of 600 dp is the usual tablet threshold, and this value does not change
        // with rotation.
        return config.smallestScreenWidthDp >= 600;
    }

    public static int getVersionCode() {
        try {
            return BaseApplication.INSTANCE.getPackageManager().getPackageInfo(BaseApplication.INSTANCE.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Any failure to read the package info gives 0.
            return 0;
        }
    }

    public static String getDeviceId() {
        String id = Settings.Secure.getString(BaseApplication.INSTANCE.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never null: an absent ANDROID_ID becomes an empty string.
        return id == null ? "" : id;
    }

    /** A black-on-white QR code of the text, 400 px square. */
    public static Bitmap createQRCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            int size = matrix.getWidth();
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row: point x 3, y 2 of a 400-wide matrix lands at
                    // index 2 × 400 + 3 = 803.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Callers get null when the text cannot be encoded.
            return null;
        }
    }
}
