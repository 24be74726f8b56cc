/*
 * A base activity that defers work until the page is in the foreground and wraps runtime
 * permission requests. onResume and onPause toggle a visibility flag. runTaskAfterResume runs a
 * task at once while visible; otherwise it queues the task, and the next onResume drains the queue
 * in the order tasks were added. Both permission paths report through handlePermissionResult,
 * which subclasses override.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 为在合适生命周期中执行某些操作，提供了基类。方便操作
 */

public class BaseActivity extends AppCompatActivity {

    /**
     * Starts false, so tasks posted before the first onResume are queued rather than run.
     */
    private boolean isVisibleToUser = false;

    /**
     * Created lazily on the first deferred task.
     */
    private List<Runnable> mRunnables;

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is set before the drain. A queued task that posts another task then runs it
        // immediately instead of adding to the list being iterated, which would throw
        // ConcurrentModificationException.
        isVisibleToUser = true;

        if (mRunnables != null && !mRunnables.isEmpty()) {
            Iterator<Runnable> iterator = mRunnables.iterator();
            while (iterator.hasNext()) {
                Runnable r = iterator.next();
                if (r != null) {
                    r.run();
                }
                // Each task is removed after it runs, so it never runs again on a later resume.
                iterator.remove();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    /**
     * 页面可见时立即执行Runnable，否则在下次onResume时执行
     *
     * @param r 待执行的任务
     */
    public void runTaskAfterResume(Runnable r) {
        if (r == null) {
            return;
        }

        if (isVisibleToUser) {
            r.run();
        } else {
            if (mRunnables == null) {
                mRunnables = new ArrayList<>();
            }
            mRunnables.add(r);
        }
    }

    /**
     * 申请动态权限
     */
    public void requestDangerousPermissions(String[] permissions, int requestCode) {
        // Below API 23, permissions are granted at install time, so success is reported at once
        // with no dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handlePermissionResult(true, requestCode);
            return;
        }


        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Keeps permissions not yet granted, plus those for which the system suggests showing
            // a rationale.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                permissionList.add(permission);
        }

        if (permissionList.size() == 0) {
            // When nothing needs asking, success is reported synchronously and the handler's
            // return value is ignored.
            handlePermissionResult(true, requestCode);
            return;
        }

        ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), requestCode);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        boolean hasAllGranted = grantResults.length > 0;

        // One denial is enough to make the whole request count as not granted. An empty result
        // array counts as not granted.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                hasAllGranted = false;
            }
        }

        // A subclass returns true to claim this requestCode; otherwise the result goes on to the
        // superclass.
        if (!handlePermissionResult(hasAllGranted, requestCode)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 获取页面当前是否在前台展示
     *
     * @return true：展示中，false：已回到后台
     */
    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    /**
     * 处理多权限申请结果
     *
     * @param isAllGranted 是否全部都同意
     * @return true：已处理   false：未处理
     */
    public boolean handlePermissionResult(boolean isAllGranted, int requestCode) {
        // Defaults to unhandled, so results fall through to AppCompatActivity unless a subclass
        // overrides this.
        return false;
    }

}
