/*
 * Helpers for handing image files to other components. compatFileUri chooses the URI scheme by API
 * level and can grant URI permissions on an intent. copyFile copies a whole file through channels
 * and returns false on any exception. saveToSysAlbum inserts a file into the media store and then
 * broadcasts a scan request built with compatFileUri.
 */
package com.bl.compat.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Android 7.0 及以上通过 FileProvider 获取文件 uri，否则使用 FileUri 方式
 */
public class UriCompat {

    public static Uri compatFileUri(Context context, File imageFile) {
        // No intent is passed, so no URI permissions are granted.
        return compatFileUri(context, imageFile, null);
    }

    public static Uri compatFileUri(Context context, File imageFile, Intent intent) {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= 24) {
            if (intent != null) {
                // These grants let the receiving app open the content URI. A plain file URI
                // carries no grant, so they are added only on this path.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // The authority is the package name plus ".fileprovider", so the manifest's
            // FileProvider must use that authority and its paths must cover imageFile. Otherwise
            // getUriForFile throws IllegalArgumentException.
            imageUri = FileProvider.getUriForFile(context,
                    String.format("%s.fileprovider", context.getPackageName()), imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }
        return imageUri;
    }

    public static boolean copyFile(File srcFile, File dstFile) {
        FileInputStream fileInputStream = null;
        RandomAccessFile fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(srcFile);
            // With mode "rwd", each write of content goes to the storage device synchronously.
            fileOutputStream = new RandomAccessFile(dstFile, "rwd");
            // Any exception, including a missing source or an unwritable destination, is caught
            // below and gives false.
            fileInputStream.getChannel().transferTo(0, srcFile.length(), fileOutputStream.getChannel());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Each stream is closed on its own in finally, so a failure closing the input still
            // lets the output close.
            closeQuietly(fileInputStream);
            closeQuietly(fileOutputStream);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 保存到系统相册
    public static void saveToSysAlbum(Context context, File mFile) {
        try {
            // A failure here is only logged and does not stop the scan broadcast below.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    mFile.getAbsolutePath(), mFile.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Uri uri = UriCompat.compatFileUri(context, mFile);
            // On API 24 and above the broadcast carries a content URI with grant flags instead of
            // a file path.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Logger.d("uri = " + uri.toString());
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
