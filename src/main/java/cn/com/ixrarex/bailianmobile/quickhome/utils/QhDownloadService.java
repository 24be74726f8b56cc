/*
 * Downloads an APK through the system DownloadManager into the public Downloads folder, then
 * installs it or hands it to an install prompt. onStartCommand reads the URL, the version and the
 * flags from the intent extras and builds a file name. It then checks whether a parseable APK
 * already sits at that path, and if so acts on it at once. Otherwise it removes any old file,
 * registers a receiver for DOWNLOAD_COMPLETE and enqueues the download; the receiver repeats the
 * APK check before acting. openInstallDialog is an empty hook for subclasses, and the receiver is
 * kept in a field so that a later start or onDestroy can unregister it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;

public class QhDownloadService extends Service {

    /**
     * Pattern for the saved file name, filled in with the version string.
     */
    private static final String APKFILENAME = "talnoNor-%s.apk";//下载APK名称
    /**
     * These keys name the extras that onStartCommand reads; callers must put their values under
     * the same names.
     */
    public static String FileUrl = "fileurl";//APK下载地址参数
    public static String Version = "version";//APK版本参数
    public static String UpdateCode = "updatecode";//APK更新代码参数
    public static String InstallNow = "installnow";//是否自动安装APK参数
    public static String Flow = "flow";//是否显示下载通知参数
    private BroadcastReceiver receiver;

    @Override
    public int onStartCommand(Intent intent, final int flags, int startId) {

        // Without extras there is nothing to download, so the service stops itself straight away.
        if(intent == null || intent.getExtras() == null){
            stopSelf();
            return START_STICKY;
        }

        String fileUrl = intent.getExtras().getString(FileUrl);//下载地址
        String version = intent.getExtras().getString(Version);//版本号
        // An update code of 2 marks a forced update; a missing extra defaults to 1, which is not
        // forced.
        boolean isForceUpdate = intent.getIntExtra(UpdateCode, 1) == 2;//是否强制更新

        boolean hasFlow = intent.getBooleanExtra(Flow, true);//是否显示下载通知，false时下载完成后弹出安装提示
        boolean installNow = intent.getBooleanExtra(InstallNow, false);//是否下载完成后直接安装

        if (TextUtils.isEmpty(version)) {
            // Without a version, seconds since the epoch form the file name, so each such start
            // downloads to a new file.
            version = String.valueOf(System.currentTimeMillis() / 1000);//APK以系统时间命名
        }

        if (TextUtils.isEmpty(fileUrl)) {
            // An empty URL returns without stopping the service.
            return START_STICKY;
        }

        String fileName = String.format(APKFILENAME, version);

        //直接安装时根据URL获取文件名
        if (installNow) {
            // For a direct install, the name is the URL from its last slash onward and replaces
            // the versioned name.
            fileName = fileUrl.substring(fileUrl.lastIndexOf("/"));
        }

        // This path must match the destination that startDownload gives DownloadManager, because
        // both the early check and the receiver look for the file here.
        final String path = String.format("/%s/%s", Environment.DIRECTORY_DOWNLOADS, fileName);
        final boolean isForce = isForceUpdate;//是否是强制更新

        String apkPath = Environment.getExternalStorageDirectory() + path;
        final File apkFile = new File(apkPath);
        // A file already at the path that parses as an APK is used without downloading again.
        if (isCorrectApk(this, apkFile.getPath())) {
            if (installNow) {
                installApk(this, apkFile);
                stopSelf();
            } else {
                openInstallDialog(apkFile.getPath(), isForce); //弹出安装提示窗口
            }
        } else {
            // 注册广播
            if (receiver != null) {
                // Only one receiver is kept; a new start replaces the receiver left by an earlier
                // start.
                unregisterReceiver(receiver);
            }
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The filter is not tied to this download's id, so any finished download fires
                    // it. The APK check ignores broadcasts that leave no parseable file at the
                    // path.
                    if (!isCorrectApk(context, apkFile.getPath())) {
                        return;
                    }
                    // Direct installs and downloads with a visible notification both install at
                    // once and stop the service. Only a hidden download with installNow false goes
                    // to the prompt.
                    if (installNow) {
                        installApk(context, apkFile);
                        stopSelf();
                    } else if (!hasFlow){
                        openInstallDialog(apkFile.getPath(), isForce); //弹出安装提示窗口
                    } else {
                        installApk(context, apkFile);
                        stopSelf();
                    }
                }
            };

            try {
                if(apkFile.exists()){
                    // Any old file at the path is removed before enqueueing, since it has already
                    // failed the APK check.
                    apkFile.delete();
                }
                registerReceiver(receiver, new IntentFilter(
                        DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                startDownload(fileUrl, fileName, hasFlow);

            } catch (Exception e) {
            }
        }

        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        // Unregisters the last receiver so that it does not outlive the service.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * 弹出安装提示窗口 需重写
     */
    protected void openInstallDialog(String path, boolean isForceUpdate) {

    }

    /**
     * 开始下载
     */
    private void startDownload(String url, String fileName, boolean isShowDownloadingNum) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request myDownloadReuest = new DownloadManager.Request(
                Uri.parse(url));
        myDownloadReuest.setMimeType("application/vnd.android.package-archive");
        // 下载完成后的保存目录
        myDownloadReuest.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, fileName);
        // 是否显示通知
        if (!isShowDownloadingNum) {
            // With the flag false, the download runs without a notification and is hidden from the
            // system downloads list.
            myDownloadReuest
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            myDownloadReuest.setVisibleInDownloadsUi(false);
        }
        try {
            downloadManager.enqueue(myDownloadReuest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否是有效的apk文件
     */
    public static boolean isCorrectApk(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        // getPackageArchiveInfo returns null when the file is missing or cannot be read as a
        // package; that is the only test made here.
        return (info != null);
    }

    /**
     * 安装APK
     */
    public static void installApk(Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because the context may be the service or a receiver context
            // rather than an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data = FileProvider.getUriForFile(context,
                        String.format("%s.fileprovider", context.getPackageName()), file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                data = Uri.fromFile(file);
            }
            // 区分7.0，设置Uri
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            // 开始安装
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service works only when started.
        return null;
    }

}
