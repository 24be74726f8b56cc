/*
 * Delivers login notifications to at most one listener, held in a process-wide singleton.
 */
package com.ixrarex.bailianmobile.component.login.widget.notify;

import com.ixrarex.bailianmobile.component.login.bean.NotifyMessage;

/**
 * 通知分发：只保留一个监听，后设置的替换先设置的
 */
public class NotifyMessageManager {

    private static final NotifyMessageManager INSTANCE = new NotifyMessageManager();

    private NotifyMessageListener listener;

    public static NotifyMessageManager getInstance() {
        return INSTANCE;
    }

    public void setListener(NotifyMessageListener listener) {
        this.listener = listener;
    }

    /**
     * 没有监听时丢弃
     */
    public void sendNotifyMessage(NotifyMessage message) {
        // Delivery is synchronous on the caller's thread. The listener stays referenced until it
        // is replaced, and setListener(null) stops delivery.
        if (listener != null) {
            listener.onNotifyMessage(message);
        }
    }
}
