/*
 * Stores string responses as files in a versioned app cache directory, each named by the MD5 of
 * its key. A file counts as expired once its modification time is older than the caller's max age.
 * All access goes through one synchronized singleton, and get and put do nothing until setup has
 * set the directory.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor.cache;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.network.interceptor.MD5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 请求结果的磁盘缓存（NetworkHelper 指定了缓存时间的请求）
 */
public class CacheManager {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final CacheManager instance = new CacheManager();

    private File cacheDir;

    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * 初始化缓存目录；version 变化后旧版本的缓存不再使用
     */
    public synchronized void setup(Context context, int version) {
        // A new version number points to a fresh directory; old directories stay on disk and are
        // no longer read.
        cacheDir = new File(context.getCacheDir(), "network-cache-" + version);
        cacheDir.mkdirs();
    }

    /**
     * 取缓存，没有或超过 maxAgeSeconds 秒时为 null
     */
    public synchronized String get(String key, int maxAgeSeconds) {
        if (cacheDir == null) {
            return null;
        }
        File file = new File(cacheDir, MD5Utils.md5(key));
        // Age is measured from the last write: with maxAgeSeconds 60, a file written 61 s ago
        // returns null, and each put resets the age.
        if (!file.exists() || System.currentTimeMillis() - file.lastModified() > maxAgeSeconds * 1000L) {
            return null;
        }
        // Reads the whole file into memory; the cast limits its size to the int range.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                // A single read may return fewer bytes than requested, so the loop continues until
                // the array is full.
                read += in.read(bytes, read, bytes.length - read);
            }
            return new String(bytes, UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces any earlier value for the key; a write error is only printed, so a failed put just
     * shows up later as a cache miss.
     */
    public synchronized void put(String key, String value) {
        if (cacheDir == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(new File(cacheDir, MD5Utils.md5(key)))) {
            out.write(value.getBytes(UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
