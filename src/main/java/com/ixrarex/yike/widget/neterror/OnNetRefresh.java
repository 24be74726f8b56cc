package com.ixrarex.yike.widget.neterror;

/**
 * 网络错误页点击重新加载
 */
public interface OnNetRefresh extends cn.com.ixrarex.bailianmobile.libs.widget.neterror.OnNetRefresh {
}
