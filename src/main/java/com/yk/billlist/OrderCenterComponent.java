/*
 * Routes order-center actions to their pages. Each known action name becomes an Intent carrying
 * the order number or the list index. The Intent is started from the caller's context, and then
 * success is reported. An unknown action gets an error result and starts nothing.
 */
package com.yk.billlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.yk.billlist.activity.BillActivity;
import com.yk.billlist.activity.BillAfterSalesActivity;
import com.yk.billlist.activity.BillApplyRefundActivity;
import com.yk.billlist.activity.DetailsActivity;
import com.yk.billlist.activity.LogisticsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单中心：订单列表、订单详情、物流、申请退款、售后列表
 */
public class OrderCenterComponent implements IComponent {

    @Override
    public String getName() {
        return "OrderCenterComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        Context context = cc.getContext();
        // If orderNo is absent, orderId is used, and with neither the number is an empty string.
        // For example, {"orderId":"A1"} gives A1.
        JSONObject params = cc.getParams();
        // 订单号：orderNo，订单列表的旧入口传 orderId
        String orderNo = params.optString("orderNo", params.optString("orderId"));
        Intent intent;
        switch (cc.getActionName()) {
            // A missing index reads as 0.
            case "orderList":
                // index：0 全部，1 待付款，2 待发货/配送中，3 已完成
                intent = new Intent(context, BillActivity.class).putExtra("index", params.optInt("index"));
                break;
            case "orderDetail":
                intent = new Intent(context, DetailsActivity.class).putExtra("orderNo", orderNo);
                break;
            case "toLogistics":
                intent = new Intent(context, LogisticsActivity.class).putExtra("orderNo", orderNo);
                break;
            case "applyRefund":
                // orderDetailNos：要退的子订单号
                ArrayList<String> detailNos = new ArrayList<>();
                // The JSONArray is copied into an ArrayList<String> because Intent extras accept
                // that list type. A missing array gives an empty list, and optString turns
                // non-string entries into text.
                JSONArray array = params.optJSONArray("orderDetailNos");
                for (int i = 0; array != null && i < array.length(); i++) {
                    detailNos.add(array.optString(i));
                }
                intent = new Intent(context, BillApplyRefundActivity.class).putExtra("orderNo", orderNo)
                        .putStringArrayListExtra("orderDetailNos", detailNos);
                break;
            case "afterSales":
                // 订单号为空时为全部售后单
                intent = new Intent(context, BillAfterSalesActivity.class).putExtra("orderNo", orderNo);
                break;
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.error("actionName not specified"));
                return false;
        }
        // On Android, starting an activity from a non-activity context without
        // FLAG_ACTIVITY_NEW_TASK throws, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Reported right after startActivity returns, before the new page has loaded anything.
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }
}
