/*
 * Called when the refresh text of NeterrorLayout is tapped; it has one method and no arguments.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.neterror;

/**
 * 网络错误页点击刷新
 */
public interface OnNetRefresh {

    void onNetRefresh();
}
