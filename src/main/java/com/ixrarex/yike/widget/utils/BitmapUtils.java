/*
 * Loads an image file downscaled by a power-of-two sample size, and encodes a bitmap as JPEG
 * Base64 text. compressBitmap first reads only the bounds, then decodes at the chosen scale, and
 * its result can be passed to convert.
 */
package com.ixrarex.yike.widget.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 头像图片压缩与编码
 */
public class BitmapUtils {

    /**
     * 头像的最大边长（px）
     */
    private static final int MAX_SIZE = 800;

    /**
     * 按比例缩小读取图片，最长边不超过 MAX_SIZE
     */
    public static Bitmap compressBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles until both sides fit: for a 3000x2000 image, 3000/4 = 750, so sampleSize ends at
        // 4.
        while (options.outWidth / sampleSize > MAX_SIZE || options.outHeight / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 转成 jpg 的 Base64 字符串（上传用），图片为空时返回 ""
     */
    public static String convert(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the Base64 text on one line with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
