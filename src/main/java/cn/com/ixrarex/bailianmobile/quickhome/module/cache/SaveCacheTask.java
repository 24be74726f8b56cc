/*
 * Writes one object to the file cache in the background through FileCacheUtil.saveData; Param
 * bundles the directory, file name and object.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.cache;

import android.os.AsyncTask;

public class SaveCacheTask<T> extends AsyncTask<SaveCacheTask.Param<T>, Void, Void> {

    public static class Param<T> {
        String cacheDir;
        String fileName;
        T t;

        public Param(String cacheDir, String fileName, T t) {
            this.cacheDir = cacheDir;
            this.fileName = fileName;
            this.t = t;
        }
    }

    @Override
    protected Void doInBackground(Param<T>... params) {
        // Only the first Param is saved, and write errors are printed but otherwise ignored.
        Param<T> param = params[0];
        try {
            FileCacheUtil.saveData(param.cacheDir, param.fileName, param.t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
