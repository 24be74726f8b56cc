/*
 * Click callback receiving the clicked item's binding and its position.
 */
package com.bl.sdk.view.commonrecycle;

import android.databinding.ViewDataBinding;

/**
 * 通用的RecyclerView.Adapter子Item点击事件
 * <p>
 */

public interface OnItemClickListener {

    void onItemClick(ViewDataBinding dataBinding, int position);
}
