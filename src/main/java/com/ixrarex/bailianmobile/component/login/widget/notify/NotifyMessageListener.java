/*
 * Callback interface through which a NotifyMessage is handed to a listener.
 */
package com.ixrarex.bailianmobile.component.login.widget.notify;

import com.ixrarex.bailianmobile.component.login.bean.NotifyMessage;

public interface NotifyMessageListener {
    public void onNotifyMessage(NotifyMessage notifyMessage);
}
