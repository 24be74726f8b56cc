/*
 * Handles three scan-code-buy actions received through CC calls. Each action starts a matching
 * Activity, copies string fields from the call's JSON params into Intent extras, and then reports
 * success with CC.sendCCResult for the call id. An action name that matches none of the three
 * starts nothing and sends no result. onCall returns false in every case.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.confirmorder.ScConfirmOrderActivity;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.orderdetail.ScOrderDetailActivity;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.scancode.ScScanCodeActivity;

import org.json.JSONObject;

/**
 * 扫码购组件
 */
public class ScComponent implements IComponent {

    /**
     * Keys for the confirm-order action; each is used both as the JSON param name and as the
     * Intent extra key.
     */
    public static final String KEY_SC_STORE_INFO = "sc_store_info";
    public static final String KEY_REQUEST_CODE = "request_code";
    public static final String KEY_SC_CART_GOODS_LIST = "sc_cart_goods_list";

    /**
     * Keys for the order-detail action, shared between the JSON params and the Intent extras in
     * the same way.
     */
    public static final String KEY_SC_ORDER_NO = "orderNo";
    public static final String KEY_SC_RECEPT_NAME = "receptName";
    public static final String KEY_SC_RECEPT_PHONE = "receptPhone";
    public static final String KEY_SC_RECEPT_ADDRESS_DETAIL = "receptAddressDetail";

    @Override
    public String getName() {
        // Name returned to the component framework for this component.
        return "QuickHomeScanCodeBuyComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        // optString yields "" for a missing key, and optInt yields 0 for a missing request code.
        if ("navigateConfirmOrder".equals(cc.getActionName())) {
            JSONObject params = cc.getParams();
            Context context = cc.getContext();
            Intent intent = new Intent(context, ScConfirmOrderActivity.class);
            intent.putExtra(KEY_SC_STORE_INFO, params.optString(KEY_SC_STORE_INFO));
            intent.putExtra(KEY_SC_CART_GOODS_LIST, params.optString(KEY_SC_CART_GOODS_LIST));
            int requestCode = params.optInt(KEY_REQUEST_CODE);
            // The confirm-order screen is started only when the call's context is an Activity,
            // since startActivityForResult needs one. Success is still reported either way.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
            // The result is sent right after the start call, not when the started screen finishes.
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else if ("navigateOrderDetail".equals(cc.getActionName())) {
            JSONObject params = cc.getParams();
            Context context = cc.getContext();
            Intent intent = new Intent(context, ScOrderDetailActivity.class);
            intent.putExtra(KEY_SC_ORDER_NO, params.optString(KEY_SC_ORDER_NO));
            intent.putExtra(KEY_SC_RECEPT_NAME, params.optString(KEY_SC_RECEPT_NAME));
            intent.putExtra(KEY_SC_RECEPT_PHONE, params.optString(KEY_SC_RECEPT_PHONE));
            intent.putExtra(KEY_SC_RECEPT_ADDRESS_DETAIL, params.optString(KEY_SC_RECEPT_ADDRESS_DETAIL));
            // Outside an Activity, FLAG_ACTIVITY_NEW_TASK is needed to start an activity from that
            // context.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else if ("navigateScanCode".equals(cc.getActionName())) {
            Context context = cc.getContext();
            Intent intent = new Intent(context, ScScanCodeActivity.class);
            // Same rule as the order-detail action: a non-Activity context needs NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
        // false is returned for every action, including the three handled above.
        return false;
    }
}
