/*
 * Base node for a chain of responsibility over a ShareEntity. By default onChain only passes the
 * entity on through executeNext. setChainListener links the following node and returns it, so a
 * chain can be built in one expression. Unlike the action chain, the entity travels as a call
 * argument, not as stored state.
 */
package com.bl.ykshare.listener;

import android.content.Context;

import com.bl.ykshare.module.ShareEntity;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public abstract class BaseChainImpl implements OnChainListener {

    private OnChainListener next;

    protected WeakReference<Context> context;

    public BaseChainImpl(@NotNull Context context) {
        this.context = new WeakReference<>(context);
    }

    @Override
    public void onChain(ShareEntity entity) {
        executeNext(entity);
    }

    @Override
    public OnChainListener setChainListener(@NotNull OnChainListener next) {
        this.next = next;
        return this.next;
    }

    @Override
    public OnChainListener next() {
        return next;
    }

    @Override
    public void executeNext(ShareEntity entity) {

        // A null next ends the chain quietly; an exception thrown further along is printed and
        // stops propagation at that point.
        if (next != null) {
            try {
                next.onChain(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
