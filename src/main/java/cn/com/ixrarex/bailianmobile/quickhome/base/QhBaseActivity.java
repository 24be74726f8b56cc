/*
 * Base activity that implements QhBaseView. It keeps one loading dialog, created on first use, and
 * the back key closes that dialog before any normal back handling. Permission checks end in
 * handlePermissionResult, whether they finish at once or later through the system callback. A
 * visibility flag is set between onResume and onPause. The presenter registered with
 * setQhBasePresenter is destroyed in onDestroy, which cancels its pending calls.
 */
package cn.com.ixrarex.bailianmobile.quickhome.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 封装基类:Activity
 */
public class QhBaseActivity extends AppCompatActivity implements QhBaseView {

    /**
     * Stays null until the first showLoading and is reused after that, so callers of
     * getLoadingDialog must handle null.
     */
    private LoadingProgressDialog loadingDialog;

    private boolean isVisibleToUser = false;
    private QhBasePresenter qhBasePresenter;

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingProgressDialog.createDialog(this);
        }
        // Set on every show so that a touch outside never closes the dialog; the back key is
        // handled in onKeyDown instead.
        loadingDialog.setCanceledOnTouchOutside(false);
        // The isShowing guard makes repeated showLoading calls harmless.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public LoadingProgressDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    protected void onStop() {
        // Closes the dialog once the activity is no longer visible, so a dialog left open is gone
        // when the user returns.
        dismissLoading();
        super.onStop();
    }

    @Override
    public void showToast(String msg) {
        QhToastUtil.showShort(getApplicationContext(), msg);
    }

    @Override
    public void showLongToast(String msg) {
        QhToastUtil.showLong(getApplicationContext(), msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the loading dialog is showing, the first back press only closes it and the event is
        // consumed. With no dialog showing, back works normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backLoading()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true only when it actually dismissed a showing dialog.
     */
    private boolean backLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 请求危险权限
     */
    public void requestDangerousPermissions(String[] premissions, int requestCode) {
        // Below Android 6.0 (API 23), permissions are granted at install time, so the result is
        // reported as granted at once and no request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handlePermissionResult(true, requestCode);
        } else {
            List<String> noAllowPermissions = new ArrayList<>();
            for (String premission : premissions) {
                // A permission is asked again if it is not granted or if the system wants a
                // rationale shown. For example, with CAMERA granted and LOCATION denied, only
                // LOCATION is requested.
                if (ContextCompat.checkSelfPermission(this, premission) != PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, premission)) {
                    noAllowPermissions.add(premission);
                }
            }
            // With nothing left to ask, handlePermissionResult runs at once and its return value
            // is ignored. Otherwise the outcome arrives later in onRequestPermissionsResult with
            // the same requestCode.
            if (noAllowPermissions.size() == 0) {
                handlePermissionResult(true, requestCode);
            } else {
                ActivityCompat.requestPermissions(this, noAllowPermissions.toArray(new String[noAllowPermissions.size()]), requestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For example, results of [GRANTED, DENIED] give allow = false.
        boolean allow = grantResults.length > 0;
        // All results must be granted; an empty array, as after a cancelled request, counts as
        // not granted.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allow = false;
            }
        }
        // A subclass returns true when it handled this requestCode; false passes the results on to
        // the framework.
        if (!this.handlePermissionResult(allow, requestCode)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * 判断是否有危险权限
     */
    public boolean hasDangerousPermissions(String[] premissions) {
        // Uses the same test as requestDangerousPermissions but never asks, so a permission that
        // needs a rationale counts as missing.
        boolean hasPermission;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hasPermission = true;
        } else {
            List<String> noAllowPermissions = new ArrayList<>();
            for (String premission : premissions) {
                if (ContextCompat.checkSelfPermission(this.getContext(), premission) != PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), premission)) {
                    noAllowPermissions.add(premission);
                }
            }
            hasPermission = noAllowPermissions.size() == 0;
        }
        return hasPermission;
    }

    /**
     * The default handles nothing and returns false. Subclasses override it to react per
     * requestCode and return true when they consumed the result.
     */
    public boolean handlePermissionResult(boolean permissionGranted, int requestCode) {
        return false;
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean isActivity() {
        return true;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Fragment getFragment() {
        // An activity has no fragment, so callers should check isActivity before using
        // getFragment.
        return null;
    }


    @Override
    public boolean isVisibleToUser() {
        // True only between onResume and onPause.
        return isVisibleToUser;
    }

    @Override
    protected void onResume() {
        isVisibleToUser = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isVisibleToUser = false;
        super.onPause();
    }

    public void setQhBasePresenter(QhBasePresenter qhBasePresenter) {
        this.qhBasePresenter = qhBasePresenter;
    }

    @Override
    protected void onDestroy() {
        // Destroying the presenter cancels its registered calls and drops its view reference
        // before the activity goes away.
        if (qhBasePresenter != null) {
            qhBasePresenter.destroy();
            qhBasePresenter = null;
        }
        super.onDestroy();
    }

    public String getJsonBody() {
        // Both a missing extra and the literal text "null" come back as null, so callers need only
        // one null check.
        String jsonBody = getIntent().getStringExtra("jsonBody");
        if (TextUtils.equals(jsonBody, "null")) {
            jsonBody = null;
        }
        return jsonBody;
    }
}
