/*
 * Serves as the base for cashier presenters; RMBaseActivity attaches and detaches it, and
 * sendState forwards results to the attached page.
 */
package com.ixrarex.bailianmobile.component.cashier.base;

import android.os.Message;

/**
 * 收银台页面的业务处理：接收页面发来的消息（update），结果用 sendState 交回页面
 */
public abstract class RMBasePresenter {

    private RMBaseActivity activity;

    void attach(RMBaseActivity activity) {
        this.activity = activity;
    }

    void detach() {
        activity = null;
    }

    /**
     * 页面发来的消息
     */
    public abstract void update(Message message);

    /**
     * 页面发来的消息，经主线程转交之后
     */
    public abstract void replyMessage(Message message);

    /**
     * 把消息交给页面；页面关闭之后的消息丢弃
     */
    public void sendState(Message message) {
        // Reading the field once means a detach between the null check and the call cannot leave a
        // null target.
        RMBaseActivity target = activity;
        if (target != null) {
            target.receive(message);
        }
    }

    public Message getMsgObj(int what, Object obj) {
        return RMBaseActivity.obtain(what, obj);
    }
}
