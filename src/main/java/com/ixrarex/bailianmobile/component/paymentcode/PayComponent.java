/*
 * Component entry point that maps an incoming call's action name to a payment screen or helper.
 * onCall reads the action and opens the payment-code activity, the barcode or QR code helpers, or
 * the payment-success helper. The payment-code action and unknown actions report back through CC
 * using the call's id. Opening the payment-code activity first checks login and sends a signed-out
 * user to the login screen.
 */
package com.ixrarex.bailianmobile.component.paymentcode;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.ixrarex.bailianmobile.component.paymentcode.activity.PayMentActivity;
import com.ixrarex.bailianmobile.component.paymentcode.util.PayMentUtils;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PayComponent implements IComponent {

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();

        switch (actionName) {
            case "get_Pay_Coder":
                // The success result is sent right after the launch is requested, whichever branch
                // startActivity took.
                startActivity(cc.getContext());
                CC.sendCCResult(cc.getCallId(), CCResult.success(new JSONObject()));
                break;
            case "get_barcode":
                try {
                    // getString throws JSONException when "barCode" is absent, which falls through
                    // to the toast below.
                    String barCode = cc.getParams().getString("barCode");
                    PayMentUtils.startBarCodeLarge(cc.getContext(), barCode);

                } catch (JSONException e) {
                    e.printStackTrace();
                    PayMentUtils.showToast(cc.getContext(), "一维码为空");

                }

                break;

            case "get_qrcode":
                try {
                    // A missing "qrCode" key is handled the same way, with a QR-specific toast.
                    String qrCode = cc.getParams().getString("qrCode");
                    PayMentUtils.startQRCode(cc.getContext(), qrCode);

                } catch (JSONException e) {
                    e.printStackTrace();
                    PayMentUtils.showToast(cc.getContext(), "二维码为空");

                }

                break;
            case "get_payment_success":
                // The whole params object is passed on as a JSON string rather than as single
                // fields.
                PayMentUtils.startPaySuccess(cc.getContext(), cc.getParams().toString());

                break;


            default:
                // Any action not matched above gets an error result carrying this message.
                CC.sendCCResult(cc.getCallId(), CCResult.error("actionName not specified"));
                break;
        }
        return false;
    }

    @Override
    public String getName() {
        return "PayMemberComponent";
    }

    /**
     * Starts the payment-code screen for a logged-in user, otherwise the login screen.
     */
    public void startActivity(Context context) {
        if (!YKUserInfoUtil.isLogin()) {
            YKJumpUtil.jump2Login(context);
        } else {
            Intent intent = new Intent(context, PayMentActivity.class);
            // An Application context has no task of its own, so Android needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
