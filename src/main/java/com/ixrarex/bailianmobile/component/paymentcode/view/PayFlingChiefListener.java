/*
 * Declares the callbacks PayFlingChief uses: one to approve or refuse a dismissal direction, and
 * one after the card has left.
 */
package com.ixrarex.bailianmobile.component.paymentcode.view;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * 卡片滑出的回调
 */
public interface PayFlingChiefListener {

    interface Actions {
        /**
         * 卡片将要向 direction 滑出；返回 false 时卡片留下
         */
        boolean onDismiss(@NonNull PayFlingChief.Direction direction, @NonNull View view);

        /**
         * 卡片已经滑出
         */
        boolean onDismissed(@NonNull View view);
    }
}
