/*
 * Contract through which presenters drive the UI: loading dialog, toasts, host access and a
 * visibility check. isActivity tells whether getActivity or getFragment is the real host.
 */
package cn.com.ixrarex.bailianmobile.quickhome.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * @Description: MVP: 定义一个父类view
 */
public interface QhBaseView {

    /**
     * 显示process加载框
     */
    void showLoading();

    /**
     * 退出process加载框
     */
    void dismissLoading();

    /**
     * 显示Toast
     */
    void showToast(String msg);

    void showLongToast(String msg);

    Activity getActivity();

    Context getContext();

    Fragment getFragment();

    /**
     * True for the activity base, where getFragment returns null, and false for the fragment
     * bases.
     */
    boolean isActivity();

    boolean isVisibleToUser();
}
