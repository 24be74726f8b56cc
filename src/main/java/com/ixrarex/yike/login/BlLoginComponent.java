package com.ixrarex.yike.login;

import android.content.Intent;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.ixrarex.yike.login.ui.LoginActivity;

/**
 * Answers only "actionAfterLogoutSuccess"; any other action returns false so the caller can treat
 * it as unhandled.
 */
public class BlLoginComponent implements IComponent {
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
                return true;
        }
        return false;
    }
}
