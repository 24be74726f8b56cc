/*
 * Passes the entity to the supplied listener and triggers its onAction, with the scene fixed at
 * construction used as the channel. It neither calls the base onChain nor executeNext, so it does
 * not advance the chain itself.
 */
package com.bl.ykshare.chain;

import android.content.Context;

import com.bl.ykshare.listener.BaseChainImpl;
import com.bl.ykshare.listener.OnActionListener;
import com.bl.ykshare.module.ShareEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 辅助
 */
public class AssistActionChain extends BaseChainImpl {
    private int scene;
    private OnActionListener mListener;
    public AssistActionChain(Context context, @NotNull OnActionListener listener, int scene) {
        super(context);
        this.mListener = listener;
        this.scene = scene;
    }

    @Override
    public void onChain(ShareEntity entity) {
        mListener.setShareEntity(entity);
        mListener.onAction(scene);
    }
}
