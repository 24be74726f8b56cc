/*
 * Shrinks an image the user shot or picked before it is uploaded. handlerCreameFile calls decode
 * twice: first for the bounds only, then at a power-of-two sample size that brings the long side
 * to at most MAX_SIDE. It writes the result as a JPEG at quality 80 into the cache directory and
 * returns that file's Uri. If anything fails, or the image cannot be read, it returns the Uri it
 * was given.
 */
package com.yk.webcontent.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 网页上传图片用的文件处理
 */
public class FileUtil {

    /**
     * 图片的长边不超过此像素
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 拍照或选中的图片缩小后存到缓存目录再上传；读不出图片时上传原文件
     */
    public static Uri handlerCreameFile(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(context, uri, options);
            int side = Math.max(options.outWidth, options.outHeight);
            // A bounds pass that cannot read the image leaves the sizes at or below zero, so the
            // original is returned untouched.
            if (side <= 0) {
                return uri;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles until the long side fits. For a 4000 px side: 1 gives 4000 and 2 gives 2000,
            // both over 1280; 4 gives 1000, so 4 is used.
            while (side / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(context, uri, options);
            if (bitmap == null) {
                return uri;
            }
            // The millisecond timestamp keeps separate uploads from overwriting each other's files
            // in the cache.
            File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes the file even if compress throws; that exception then
            // returns the original Uri.
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            bitmap.recycle();
            return Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            return uri;
        }
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws Exception {
        // Each call opens a fresh stream because the bounds pass has already consumed the first
        // one; a Uri that cannot be opened throws, and the caller returns the original.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
