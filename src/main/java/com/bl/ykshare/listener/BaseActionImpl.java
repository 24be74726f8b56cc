/*
 * Base node for a singly linked chain of action listeners that share one ShareEntity.
 * setActionListener links the next node and hands it the current entity, and the base onAction
 * forwards the action, with the entity, to that node. The context is held weakly, so the chain
 * does not keep it alive.
 */
package com.bl.ykshare.listener;

import android.content.Context;
import android.support.annotation.CallSuper;

import com.bl.ykshare.module.ShareEntity;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public abstract class BaseActionImpl implements OnActionListener {
    protected int scene;
    private OnActionListener next;
    protected WeakReference<Context> context;
    protected volatile ShareEntity entity;

    public BaseActionImpl(Context context) {
        this.context = new WeakReference<>(context);
    }

    @Override
    public void onAction(int action) {

        if (next != null) {
            try {
                // The entity is handed over again on every action because it may have been
                // replaced after linking. An exception from a later node is printed and swallowed,
                // so forwarding stops at that node without the caller seeing it.
                next.setShareEntity(entity);
                next.onAction(action);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the node just linked, so a.setActionListener(b).setActionListener(c) builds a→b→c.
     */
    @Override
    public OnActionListener setActionListener(@NotNull OnActionListener action) {
        next = action;
        next.setShareEntity(this.entity);
        return next;
    }

    /**
     * Overrides must call super, or forwarding and getShareEntity keep seeing the old entity.
     */
    @CallSuper
    @Override
    public void setShareEntity(ShareEntity entity) {
        this.entity = entity;
    }

    @Override
    public ShareEntity getShareEntity() {
        return entity;
    }

    @Override
    public OnActionListener next() {
        return next;
    }

}
