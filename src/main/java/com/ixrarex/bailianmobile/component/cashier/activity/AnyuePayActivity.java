/*
 * Places an order with the payment gateway and sends the user to a web page to complete it.
 * onCreate shows a blocking progress dialog and calls requestPay, which signs the values with the
 * merchant's key, posts them as a form and passes the reply to handlePay. On success the web page
 * is opened for a result, and this activity stays open until onActivityResult forwards the result
 * code and closes it. Otherwise a toast is shown and the activity closes at once.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.ixrarex.bailianmobile.component.cashier.PCApiParamterList;
import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.util.PCSign;
import com.ixrarex.bailianmobile.component.cashier.util.PCUtil;
import com.ixrarex.bailianmobile.component.cashier.util.RMFutureTask;

import org.json.JSONObject;

import java.util.Map;

/**
 * 通联支付：向支付网关下单，在支付网页完成支付，结束后回到收银台由收银台查询支付结果
 */
public class AnyuePayActivity extends Activity {

    private static final String PAY_TYPE = "0058";
    private static final String SHOP_ID = "700000000000031";
    private static final String RETURN_URL = "blmodule://talnoNor/cashier";

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new ProgressDialog(this, R.style.blc_MyDialog);
        dialog.setCancelable(false);
        dialog.setMessage("正在进入通联支付...");
        dialog.show();
        requestPay();
    }

    private void requestPay() {
        Intent data = getIntent();
        String merId = data.getStringExtra("merId");
        // Amounts arrive in yuan and are multiplied by 100 before formatting. payAmt is the
        // integer difference of the two, e.g. transAmt 1234 and discountAmt 100 give 1134.
        String transAmt = PCUtil.formatRate("" + PCUtil.getDouble(data.getStringExtra("orderAmt")) * 100);
        String discountAmt = PCUtil.formatRate("" + PCUtil.getDouble(data.getStringExtra("discountAmt")) * 100);
        String payAmt = "" + (PCUtil.getInt(transAmt) - PCUtil.getInt(discountAmt));
        // Values follow AB_PAY with Signature left out: MemberId and InstallmentNum are sent
        // empty, and PAY_TYPE, SHOP_ID and RETURN_URL fill TranType, ShopId and AppSchema.
        String[] values = {merId, data.getStringExtra("merOrderNo"), data.getStringExtra("tranDate"), data.getStringExtra("tranTime"),
                data.getStringExtra("marAfterUrl"), payAmt, transAmt, data.getStringExtra("needPay"), "",
                data.getStringExtra("orderEndTime"), PAY_TYPE, SHOP_ID, RETURN_URL, ""};
        // If signing throws, signature stays null and list writes an empty Signature field, so the
        // request is still sent.
        String signature = null;
        try {
            signature = PCSign.sign(PCApiParamterList.signABPay(values), PCUtil.getSignKeyByMchId(merId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same values are passed again, with the signature inserted at index 10, the Signature
        // slot of AB_PAY.
        Map<String, String> param = PCApiParamterList.ABPayList(values[0], values[1], values[2], values[3], values[4], values[5],
                values[6], values[7], values[8], values[9], signature, values[10], values[11], values[12], values[13]);
        final String content = PCApiParamterList.getReqContent2(param);
        RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {
            @Override
            public String doBack() {
                return NetworkHelper.queryServiceForm(PCUtil.getCommonValues(40), content);
            }

            @Override
            public void postDo(String result) {
                // The dialog is dismissed before the reply is handled, so the screen is not left
                // blocked whatever the outcome.
                dialog.dismiss();
                handlePay(result);
            }
        }).post();
    }

    private void handlePay(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if ("0000".equals(json.getString("respCode"))) {
                Intent intent = new Intent(this, PCSafepassWebActivity.class);
                intent.putExtra("url", json.getString("RedirectUrl"));
                // ParamData is a JSON object flattened into unencoded key=value pairs for the web
                // page.
                intent.putExtra("param", PCApiParamterList.split(PCApiParamterList.getMapForJson(json.getString("ParamData"))));
                intent.putExtra("pageReturnUrl", RETURN_URL);
                intent.putExtra("from", "cashier");
                intent.putExtra("title_font", "通联支付");
                startActivityForResult(intent, 1);
                // Returns without finishing, so this activity is still there to receive the web
                // page's result.
                return;
            }
            Toast.makeText(this, json.getString("respMsg"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any parse failure or missing field ends up here, not only network errors.
            Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The web page's result code is passed straight back to the caller; its data intent is not
        // forwarded.
        setResult(resultCode);
        finish();
    }
}
