/*
 * Handles component calls for the name WebComponent. Only the startWeb action is acted on: the
 * params are turned into a string and passed to BLWebActivity.startAct. A success result is then
 * sent immediately, without waiting for the page. Any other action gets no result, and onCall
 * always returns false.
 */
package com.yk.webcontent;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

/**
 * 网页：startWeb 用 {@link BLWebActivity} 打开参数里的 url（参数原样交给页面）
 */
public class WebComponent implements IComponent {

    @Override
    public String getName() {
        return "WebComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        if ("startWeb".equals(cc.getActionName())) {
            BLWebActivity.startAct(cc.getContext(), cc.getParams().toString());
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
        return false;
    }
}
