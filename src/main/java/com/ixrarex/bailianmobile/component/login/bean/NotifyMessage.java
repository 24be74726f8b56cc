/*
 * Carries a message code between login screens through NotifyMessageManager.
 */
package com.ixrarex.bailianmobile.component.login.bean;

/**
 * 登录页之间的通知：000 开放平台登录成功，001 绑定成功
 */
public class NotifyMessage {

    private String msgCode;

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }
}
