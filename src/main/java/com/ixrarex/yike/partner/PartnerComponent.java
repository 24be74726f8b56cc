/*
 * Routes component calls by action name to partner screens and always sends a result before
 * returning false. "partnerMain" opens the partner screen for a logged-in user and sends anyone
 * else to login. "myResult" opens the results screen, and any other action is answered with an
 * error.
 */
package com.ixrarex.yike.partner;

import android.content.Intent;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.ixrarex.yike.partner.ui.PartnerActivity;
import com.ixrarex.yike.partner.ui.PartnerMyResultsActivity;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

public class PartnerComponent implements IComponent {

    @Override
    public String getName() {
        return "partner";
    }

    @Override
    public boolean onCall(CC cc) {

        String actionName = cc.getActionName();



        // A null action name would throw NullPointerException here, because Java's switch on a
        // String dereferences it.
        switch (actionName) {
            case "partnerMain" :
                if (YKUserInfoUtil.isLogin()) {
                    Intent intent = new Intent(cc.getContext(), PartnerActivity.class);
                    cc.getContext().startActivity(intent);
                } else {
                    YKJumpUtil.jump2Login(cc.getContext());
                }

                // A success result is sent right away, and false marks the call as already finished.
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                return false;
            case "myResult":
                // Unlike partnerMain, this branch does no login check.
                Intent intent = new Intent(cc.getContext(), PartnerMyResultsActivity.class);
                cc.getContext().startActivity(intent);
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                return false;
            default:
                // Unknown actions still get a reply: an error with an empty message.
                CC.sendCCResult(cc.getCallId(), CCResult.error(""));
                return false;
        }


    }
}
