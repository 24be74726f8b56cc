/*
 * Describes one floor kind: its view type, its holder builder and its layout id, which
 * BaseFloorHolderFactory skips inflating when 0.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

public interface IFloorHolderFactory {
    int getViewType();

    @NonNull
    BaseFloorHolder createFloorHolder(ViewGroup parent);

    /**
     * 有时候有些ViewHolder并不是用Layout创建的
     */
    @LayoutRes
    int getLayoutId();
}
