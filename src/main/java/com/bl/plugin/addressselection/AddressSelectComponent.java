/*
 * Routes component calls by action name to the address screens. "selectAddress" opens AddressList
 * with the call itself. "addressDetail" and "addNewDetail" open AddressDetail, passing the callId
 * and the params as a string. "selectForResult" launches AddressList for an activity result from a
 * fragment or an activity. An empty or unknown action name gets an error result with an empty
 * message at once.
 */
package com.bl.plugin.addressselection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.bl.plugin.addressselection.activity.AddressDetail;
import com.bl.plugin.addressselection.activity.AddressList;

import org.json.JSONObject;

public class AddressSelectComponent implements IComponent{
    public AddressSelectComponent() {
    }

    @Override
    public boolean onCall(CC cc) {
        if (!TextUtils.isEmpty(cc.getActionName())) {
            switch (cc.getActionName()){
                case "selectAddress":
                    AddressList.startAct(cc.getContext(), cc);
                    return true;
                case "addressDetail":
                    toAddressDetail(cc);
                    // Returns true, as addNewDetail does, since AddressDetail gets the callId
                    // and sends the result later.
                    return true;
                case "addNewDetail":
                    toAddressDetail(cc);
                    return true;
                case "selectForResult":
                    startForResult(cc);
                    // Returns false and sends no CC result here; the outcome reaches the launching
                    // fragment's or activity's onActivityResult, with resultCode used as the
                    // request code.
                    return false;
                default:
                    break;
            }
        }else {
            // An empty or null action name is answered at once with an error.
            CC.sendCCResult(cc.getCallId(), CCResult.error(""));
            return false;
        }

        // Reached only by unknown action names, since every known case returns.
        CC.sendCCResult(cc.getCallId(), CCResult.error(
                ""));
        return false;
    }

    private void toAddressDetail(CC cc) {
        Context context = cc.getContext();
        Intent intent = new Intent(context, AddressDetail.class);
        intent.putExtra("ccId",cc.getCallId());
        // The params travel as their JSON text under "params"; without params, the extra is simply
        // absent.
        if (cc.getParams() != null){
            intent.putExtra("params",cc.getParams().toString());
        }
        context.startActivity(intent);
    }

    private void startForResult(CC cc) {
        JSONObject params = cc.getParams();
        Intent intent = new Intent(cc.getContext(), AddressList.class);
        Object fragment = null;
        String param = null;
        // Stays 0 when params is null or has no "resultCode", because optInt also returns 0 for a
        // missing key. For params {"param":"x","resultCode":5}, the intent gets "params"="x" and
        // "resultCode"=5 and starts with request code 5.
        int resultCode = 0;
        if (params != null) {
            fragment = params.opt("fragment");
            param = params.optString("param");
            resultCode = params.optInt("resultCode");
        }
        // optString gives "" for a missing key, so neither extra is added, and the request code is
        // still used to start the screen.
        if (!TextUtils.isEmpty(param)) {
            intent.putExtra("params", param);
            intent.putExtra("resultCode", resultCode);
        }
        // The "fragment" value must be a platform or support Fragment; any other type starts
        // nothing. Without a fragment, a context that is not an Activity also starts nothing.
        if(fragment != null){
            if (fragment instanceof android.app.Fragment){
                ((android.app.Fragment) fragment).startActivityForResult(intent, resultCode);
            }else if (fragment instanceof android.support.v4.app.Fragment){
                ((android.support.v4.app.Fragment) fragment).startActivityForResult(intent, resultCode);
            }

        }else {
            if (cc.getContext() instanceof Activity){
                ((Activity) cc.getContext()).startActivityForResult(intent, resultCode);
            }
        }

    }


    @Override
    public String getName() {
        return "AddressSelectComponent";
    }
}
