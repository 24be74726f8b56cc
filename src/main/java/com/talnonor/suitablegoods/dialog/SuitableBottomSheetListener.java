/*
 * Callback that SuitableBottomSheetDialog runs from dismiss, before its window closes.
 */
package com.talnonor.suitablegoods.dialog;

public interface SuitableBottomSheetListener {
    void onDismiss();
}
