/*
 * Callback receiving the index of a bottom tab whose checked state changed.
 */
package cn.com.ixrarex.bailianmobile.quickhome.homepage;

/**
 * 底部tab页选中状态改变监听
 */

public interface OnTabCheckedChangedListener {

    void onChanged(int index);
}
