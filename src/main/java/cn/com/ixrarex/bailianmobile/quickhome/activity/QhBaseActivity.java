/*
 * Provides subclasses with one lazily created loading dialog and a runtime-permission helper.
 * showLoading and dismissLoading share the loading_dialog field, and both onDestroy and the back
 * key dismiss it; a back press is consumed while the dialog shows. requestDangerousPermissions
 * either reports success at once or asks the system, and both paths end in handlePermissionResult,
 * which a subclass overrides and returns true from to claim a request code.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.bl.sdk.view.IxraRexProgressDialog;

import com.bl.sdk.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class QhBaseActivity extends BaseActivity {

    /**
     * Created on the first showLoading call and reused afterwards; null until then.
     */
    private IxraRexProgressDialog loading_dialog;

    public void showLoading() {
        // Nothing is shown once the activity is finishing, so a late call after finish() does
        // nothing.
        if (!isFinishing()) {
            if(null == loading_dialog){
                loading_dialog = IxraRexProgressDialog.createDialog(this);
            }
            loading_dialog.setCanceledOnTouchOutside(false);
            if(!loading_dialog.isShowing()){
                loading_dialog.show();
            }
        }
    }

    public void dismissLoading(){
        if (loading_dialog != null && loading_dialog.isShowing()){
            loading_dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog does not outlive the activity's window.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press while the loading dialog shows only closes the dialog, and the activity
        // stays open.
        if(keyCode == KeyEvent.KEYCODE_BACK && backDialog()) return true;
        return super.onKeyDown(keyCode, event);
    }

    private boolean backDialog(){
        if(loading_dialog!=null && loading_dialog.isShowing()){
            loading_dialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 动态权限申请
     */
    public void requestDangerousPermissions(String[] permissions, int requestCode) {
        // Before Android M permissions are granted at install time, so the callback fires
        // synchronously with true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handlePermissionResult(true, requestCode);
            return;
        }
        List<String> needApplyPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is asked for again if it is not granted, or if the system says a
            // rationale should be shown for it.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                needApplyPermissions.add(permission);
            }
        }
        // When nothing needs asking, the result arrives synchronously, before this method returns.
        if (needApplyPermissions.size() == 0) {
            handlePermissionResult(true, requestCode);
        } else {
            ActivityCompat.requestPermissions(this, needApplyPermissions.toArray(new String[needApplyPermissions.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults counts as not granted, and any single denial makes the whole
        // request fail.
        boolean bothGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                bothGranted = false;
            }
        }
        if (!handlePermissionResult(bothGranted, requestCode)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The default claims nothing, so unhandled request codes go on to the superclass.
     */
    public boolean handlePermissionResult(boolean allGranted, int requestCode) {
        return false;
    }

    public boolean isApp() {
        // True only when the running package name equals this fixed name.
        if (TextUtils.equals("com.bl.kdj.app", getPackageName())) {
            return true;
        }
        return false;
    }
}
