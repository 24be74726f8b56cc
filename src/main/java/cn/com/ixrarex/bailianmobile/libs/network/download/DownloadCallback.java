/*
 * Receives download progress after each written chunk, then either the saved file or the failure.
 */
package cn.com.ixrarex.bailianmobile.libs.network.download;

import java.io.File;

/**
 * 下载回调，在下载的线程上执行
 */
public interface DownloadCallback {

    /**
     * @param contentLength    总长度，未知时为 -1
     * @param percentFinished 完成的百分比，总长度未知时为 0
     */
    void onProgress(long bytesRead, long contentLength, int percentFinished);

    void onSuccess(File file);

    /**
     * content holds the HTTP error body, or otherwise the exception message.
     */
    void onFail(Throwable error, String content);
}
