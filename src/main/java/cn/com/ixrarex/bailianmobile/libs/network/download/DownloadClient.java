/*
 * Downloads a URL synchronously with the shared OkHttp client into a file named by the URL's MD5.
 * It streams the body in 8 KB chunks and reports progress and the outcome through DownloadCallback
 * on the calling thread.
 */
package cn.com.ixrarex.bailianmobile.libs.network.download;

import cn.com.ixrarex.bailianmobile.libs.network.interceptor.MD5Utils;
import cn.com.ixrarex.bailianmobile.quickhome.network.okhttp.OkhttpContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载（同步，在调用的线程上执行）
 */
public class DownloadClient {

    /**
     * 下载到 dir 目录，文件名取地址的 MD5
     */
    public void downlaod(File dir, String url, DownloadCallback callback) {
        // The same URL always maps to the same file name, so downloading it again overwrites the
        // earlier file.
        File file = new File(dir, MD5Utils.md5(url));
        try {
            Response response = OkhttpContext.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            // A non-2xx response is reported with its body text, and no file is created.
            if (!response.isSuccessful()) {
                String content = response.body().string();
                callback.onFail(new Exception("HTTP " + response.code()), content);
                return;
            }
            // contentLength is -1 when the server sends no length, and the percent check below
            // treats that as unknown.
            long contentLength = response.body().contentLength();
            long bytesRead = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    bytesRead += len;
                    // Example: 4096 of 16384 bytes gives 4096*100/16384 = 25; an unknown or zero
                    // length reports 0.
                    callback.onProgress(bytesRead, contentLength, contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : 0);
                }
            }
            callback.onSuccess(file);
        } catch (Exception e) {
            // Removes any partly written file on every exception raised inside the try, including
            // one thrown from a callback.
            file.delete();
            callback.onFail(e, e.getMessage());
        }
    }
}
