/*
 * Contract for a node in a linked action chain that carries a ShareEntity alongside an integer
 * action code.
 */
package com.bl.ykshare.listener;

import com.bl.ykshare.module.ShareEntity;

public interface OnActionListener {

    void onAction(int action);

    OnActionListener next();

    void setShareEntity(ShareEntity entity);

    OnActionListener setActionListener(OnActionListener action);

    ShareEntity getShareEntity();
}
