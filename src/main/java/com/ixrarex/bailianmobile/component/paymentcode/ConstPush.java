/*
 * Shared constant holding one action-name string for received push messages.
 */
package com.ixrarex.bailianmobile.component.paymentcode;

/**
 * 推送
 */

public interface ConstPush {
    String MESSAGE_RECEIVED_ACTION = "com.ego.jpush.MESSAGE_RECEIVED_ACTION";
}
