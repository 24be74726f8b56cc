/*
 * Base RecyclerView view holder whose subclasses fill their item view from one data item of type T
 * in bind.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.reactivex.annotations.Nullable;

public abstract class BaseFloorHolder<T> extends RecyclerView.ViewHolder {

    @Nullable
    public String TAG;

    public BaseFloorHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T bean);
}
