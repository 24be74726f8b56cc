/*
 * Serves requests that arrive through the CC component bus under the name YKMineComponent. onCall
 * switches on the action name, and each branch answers through CC.sendCCResult with the caller's
 * call id. It hands back the shared MineFragment, asks that fragment to refresh, or returns stored
 * member details as JSON; any other action gets an error result.
 */
package com.ixrarex.yike.mine;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.ixrarex.yike.mine.entity.MineMemberEntity;
import com.ixrarex.yike.mine.ui.MineFragment;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class MineComponent implements IComponent {

    @Override
    public String getName() {
        return "YKMineComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();

        switch (actionName) {
            case "mineFragment":
                CC.sendCCResult(cc.getCallId(), CCResult.success("mineF", MineFragment.getInstance()));
                return true;
            case "mineRefresh":
                MineFragment.getInstance().onRefresh();
                CC.sendCCResult(cc.getCallId(), CCResult.success(null));
                return true;

            case "getManageFlag":
                // Member details come from SpMembersInfo's memory cache or from preferences; when
                // none are stored, the reply is an empty JSON object.
                MineMemberEntity memberEntity = SpMembersInfo.getInstance().getMemberDetailInfo(cc.getContext());
                JSONObject jsonObject = new JSONObject();
                if (memberEntity != null) {
                    try {
                        jsonObject.put("memberInfo", (new Gson()).toJson(memberEntity));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                CC.sendCCResult(cc.getCallId(), CCResult.success(jsonObject));
                break;

            default:
                CC.sendCCResult(cc.getCallId(), CCResult.error(""));
                break;
        }
        // Only the first two actions return true; the others reach this line after their result
        // has already been sent.
        return false;
    }
}
