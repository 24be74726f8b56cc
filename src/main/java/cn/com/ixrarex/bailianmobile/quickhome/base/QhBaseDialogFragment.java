/*
 * DialogFragment base that implements QhBaseView with the same loading-dialog, toast, permission
 * and presenter handling as the activity base. Permission requests go through the fragment's own
 * requestPermissions, so results come back to this fragment's onRequestPermissionsResult and are
 * routed to handlePermissionResult. The presenter is destroyed together with the view, not the
 * fragment.
 */
package cn.com.ixrarex.bailianmobile.quickhome.base;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;
import com.bl.sdk.view.IxraRexProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:  封装基类:DialogFragment
 */
public class QhBaseDialogFragment extends DialogFragment implements QhBaseView{

    /**
     * Built from getContext() on the first showLoading, so that call needs the fragment to be
     * attached.
     */
    private IxraRexProgressDialog loadingDialog;
    private QhBasePresenter qhBasePresenter;

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = IxraRexProgressDialog.createDialog(getContext());
        }
        loadingDialog.setCanceledOnTouchOutside(false);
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

    public IxraRexProgressDialog getLoadingDialog() {
        return loadingDialog;
    }


    /**
     * 请求危险权限
     */
    public void requestDangerousPermissions(String[] premissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 the request is reported as granted at once, without asking.
            handlePermissionResult(true, requestCode);
        } else {
            List<String> noAllowPermissions = new ArrayList<>();
            for (String premission : premissions) {
                if (ContextCompat.checkSelfPermission(getContext(), premission) != PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), premission)) {
                    noAllowPermissions.add(premission);
                }
            }
            if (noAllowPermissions.size() == 0) {
                handlePermissionResult(true, requestCode);
            } else {
                // Only the missing permissions are requested; the answer arrives in
                // onRequestPermissionsResult below.
                requestPermissions(noAllowPermissions.toArray(new String[noAllowPermissions.size()]), requestCode);
            }
        }
    }

    /**
     * 判断是否有危险权限
     */
    public boolean hasDangerousPermissions(String[] premissions) {
        boolean hasPermission;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hasPermission = true;
        } else {
            List<String> noAllowPermissions = new ArrayList<>();
            for (String premission : premissions) {
                if (ContextCompat.checkSelfPermission(getContext(), premission) != PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), premission)) {
                    noAllowPermissions.add(premission);
                }
            }
            hasPermission = noAllowPermissions.size() == 0;
        }
        return hasPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every result must be granted; an empty array, such as after a cancelled request, counts
        // as denied.
        boolean allow = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allow = false;
            }
        }
        // Returning true from handlePermissionResult keeps the results from going to the
        // superclass.
        if (!this.handlePermissionResult(allow, requestCode)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Default handles nothing; subclasses override it per requestCode and return true when
     * handled.
     */
    public boolean handlePermissionResult(boolean permissionGranted, int requestCode) {
        return false;
    }

    public boolean isApp() {
        // True only when the host package name equals the fixed id. getContext() is used directly,
        // so the fragment must be attached.
        if(TextUtils.equals("com.bl.kdj.app",getContext().getPackageName())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isVisibleToUser() {
        // Visible only when resumed, not hidden and with the user-visible hint set.
        return isResumed() && !isHidden() && getUserVisibleHint();
    }

    @Override
    public void showToast(String msg) {
        // Uses the application instance from QhBaseApplication rather than the fragment's own
        // context.
        QhToastUtil.showShort(QhBaseApplication.getAppContext(), msg);
    }

    @Override
    public void showLongToast(String msg) {
        QhToastUtil.showLong(QhBaseApplication.getAppContext(), msg);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public boolean isActivity() {
        // getActivity and getContext for the interface come from Fragment itself.
        return false;
    }

    public void setQhBasePresenter(QhBasePresenter qhBasePresenter) {
        this.qhBasePresenter = qhBasePresenter;
    }

    @Override
    public void onDestroyView() {
        // Tied to the view's lifetime: pending calls are cancelled each time the view is
        // destroyed.
        if (qhBasePresenter != null) {
            qhBasePresenter.destroy();
            qhBasePresenter = null;
        }
        super.onDestroyView();
    }
}
