/*
 * Single-method callback invoked through onRefresh; implementers decide what refreshing does.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui;

public interface IFloorRefresh {
    void onRefresh();
}
