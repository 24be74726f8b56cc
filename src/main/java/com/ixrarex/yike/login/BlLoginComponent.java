package com.ixrarex.yike.login;

import android.content.Intent;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import com.ixrarex.bailianmobile.component.login.LoginComponent;
import com.ixrarex.yike.login.ui.LoginActivity;

/**
 * "LoginComponent": after "actionAfterLogoutSuccess" it also opens the yike login screen; every
 * action, that one included, is answered by the account login component it extends.
 */
public class BlLoginComponent extends LoginComponent {
    @Override
    public String getName() {
        return "LoginComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (actionName) {
            case "actionAfterLogoutSuccess":
                // Started from the caller's context; a non-activity context would need
                // FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(cc.getContext(), LoginActivity.class);
                cc.getContext().startActivity(intent);
                break;
        }
        return super.onCall(cc);
    }
}
