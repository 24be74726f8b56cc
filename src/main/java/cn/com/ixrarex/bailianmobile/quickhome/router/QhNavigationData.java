/*
 * Mutable holder for one navigation. It stores the source Activity or Fragment, the destination as
 * a page name, class or Uri, the extras and options bundles, and launch settings such as flags,
 * request code and transition animations. It only stores values: nothing here checks them or picks
 * among the source or destination fields, so the code that reads it must decide which ones are
 * set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 导航数据：来源页面、目标页面、参数和启动方式
 */
public class QhNavigationData {

    private Activity activity;
    private Fragment fragment;
    private String destPage;
    /**
     * Read-only here: there is no setter, so this keeps its default of null.
     */
    private Class<?> destClass;
    private Uri uri;
    private Bundle extras;
    private Bundle optionsBundle;
    /**
     * Starts at -1 rather than 0, so a caller that never sets flags can be told apart from one
     * that set 0 on purpose.
     */
    private int flags = -1;
    /**
     * Starts at -1. Android's startActivityForResult returns no result for a negative request
     * code, so this default asks for none.
     */
    private int requestCode = -1;
    private int enterAnim;
    private int exitAnim;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getDestPage() {
        return destPage;
    }

    public void setDestPage(String destPage) {
        this.destPage = destPage;
    }

    public Class<?> getDestClass() {
        return destClass;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getOptionsBundle() {
        return optionsBundle;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public void setEnterAnim(int enterAnim) {
        this.enterAnim = enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public void setExitAnim(int exitAnim) {
        this.exitAnim = exitAnim;
    }
}
