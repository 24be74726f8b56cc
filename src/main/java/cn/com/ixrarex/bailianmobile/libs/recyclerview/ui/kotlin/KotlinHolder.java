/*
 * Plain ViewHolder that exposes its itemView as the containerView on which floors look up their
 * views.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Kotlin 楼层的 ViewHolder，楼层在 containerView 上查找并绑定视图
 */
public class KotlinHolder extends RecyclerView.ViewHolder {

    public KotlinHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns the same view that was passed to the constructor.
     */
    public View getContainerView() {
        return itemView;
    }
}
