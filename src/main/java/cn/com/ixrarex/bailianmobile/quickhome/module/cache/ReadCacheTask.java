/*
 * Runs FileCacheUtil.readData off the main thread. The cache directory and module type are the
 * first two execute arguments, and the JSON text goes to the listener in onPostExecute.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.cache;

import android.os.AsyncTask;

public class ReadCacheTask extends AsyncTask<String, Void, String> {

    public interface OnReadCacheListener {
        void onRead(String jsonData);
    }

    private OnReadCacheListener onReadCacheListener;

    public void setOnReadCacheListener(OnReadCacheListener onReadCacheListener) {
        this.onReadCacheListener = onReadCacheListener;
    }

    @Override
    protected String doInBackground(String... params) {
        String data = null;
        try {
            data = FileCacheUtil.readData(params[0], params[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (onReadCacheListener != null) {
            onReadCacheListener.onRead(s);
        }
    }

}
