/*
 * Abstract fragment base with the same loading, toast, permission and presenter handling as the
 * dialog base. It also keeps its own visibility flag, updated by onResume, onPause and
 * setUserVisibleHint. Each time the hint becomes visible, onVisible runs, and by default that
 * calls lazyLoad. So subclasses load data on every change to visible, not only once.
 */
package cn.com.ixrarex.bailianmobile.quickhome.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 封装基类:Fragment
 */
public abstract class QhBaseFragment extends Fragment implements QhBaseView{

    /**
     * Created from getContext() on the first showLoading and reused after that.
     */
    private LoadingProgressDialog loadingDialog;
    private QhBasePresenter qhBasePresenter;

    /**
     * Set true by onResume or a visible hint and false by onPause or a hidden hint; the last call
     * wins.
     */
    private boolean isVisible=false;

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingProgressDialog.createDialog(getContext());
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

    public LoadingProgressDialog getLoadingDialog() {
        return loadingDialog;
    }


    /**
     * 请求危险权限
     */
    public void requestDangerousPermissions(String[] premissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 the request is reported as granted at once.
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
                // The fragment's own requestPermissions, so the answer comes back to this
                // fragment's onRequestPermissionsResult.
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
        // Every result must be granted; an empty array counts as denied.
        boolean allow = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allow = false;
            }
        }
        if (!this.handlePermissionResult(allow, requestCode)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Default returns false; subclasses override it per requestCode and return true when handled.
     */
    public boolean handlePermissionResult(boolean permissionGranted, int requestCode) {
        return false;
    }

    public boolean isApp() {
        Context context = getContext();
        // The null check makes this return false while the fragment is detached, instead of
        // failing.
        if(context!=null&&TextUtils.equals("com.bl.kdj.app",context.getPackageName())) {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint after super has stored it. Every visible hint triggers onVisible, and so
        // lazyLoad, even if the fragment was already visible.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * Empty hook for subclasses, called whenever the hint turns invisible.
     */
    protected void onInvisible() {
    }

    /**
     * A subclass that overrides this without calling super stops the automatic lazyLoad.
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Called each time the fragment is hinted visible. The hint can arrive before the view exists,
     * so implementations must cope with that.
     */
    protected abstract void lazyLoad();

    @Override
    public boolean isVisibleToUser() {
        // All four conditions must hold. For example, a resumed fragment whose hint was later set
        // false reports false.
        return isResumed() && !isHidden()&& getUserVisibleHint() && isVisible;
    }

    @Override
    public void showToast(String msg) {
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
        return false;
    }

    public void setQhBasePresenter(QhBasePresenter qhBasePresenter) {
        this.qhBasePresenter = qhBasePresenter;
    }

    @Override
    public void onDestroyView() {
        // Runs with each view teardown, so pending calls are cancelled when the view goes.
        if (qhBasePresenter != null) {
            qhBasePresenter.destroy();
            qhBasePresenter = null;
        }
        super.onDestroyView();
    }
}
