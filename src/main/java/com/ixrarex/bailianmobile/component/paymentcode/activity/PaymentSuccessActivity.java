/*
 * Shows the receipt screen after a payment. onCreate inflates the layout, looks up the views,
 * wires the buttons, then reads a JSON string from the "params" intent extra and fills the rows.
 * Most optional fields hide their row when missing or empty. The order number is printed as text
 * and also drawn as a barcode sized from the screen width. A paymentType of "0" changes how the
 * number is printed and hides the pay-again button, and all three buttons simply finish the
 * activity.
 */
package com.ixrarex.bailianmobile.component.paymentcode.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.util.CreateCodeUtil;

import com.ixrarex.bailianmobile.component.paymentcode.R;
import com.ixrarex.bailianmobile.component.paymentcode.util.PayMentUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class PaymentSuccessActivity extends Activity implements
        View.OnClickListener {
    private ImageButton img_back;
    private TextView tv_result_amount;
    private TextView tv_trade;
    private TextView tv_name;
    private TextView tv_deal_time;
    private TextView tv_pay_type;
    private TextView tv_barcode;
    private ImageView img_barcode;
    private Button btn_pay_again;
    private Button btn_payment_colse;
    private RelativeLayout mRlTradeView; // 交易名称
    private RelativeLayout mRlNameView;  //  商户名称
    private RelativeLayout mRlDealTimeView; // 交易时间
    private RelativeLayout mRlPayTypView;  // 交易方式
    /**
     * Full display width in pixels, set in initView and used only to size the barcode in initData.
     */
    private int mWidth ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pm_success_view);
        // initView must run first, because initListener and initData both use the views it looks
        // up.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // Resources.getSystem() reports the whole device display, not this window, so the width
        // ignores any split-screen or window sizing.
        mWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        img_back = (ImageButton) this.findViewById(R.id.img_back);
        tv_result_amount = (TextView) this
                .findViewById(R.id.tv_result_amount);
        tv_trade = (TextView) this.findViewById(R.id.tv_trade);
        tv_name = (TextView) this.findViewById(R.id.tv_name);
        tv_deal_time = (TextView) this.findViewById(R.id.tv_deal_time);
        tv_pay_type = (TextView) this.findViewById(R.id.tv_pay_type);
        tv_barcode = (TextView) this.findViewById(R.id.tv_barcode);
        img_barcode = (ImageView) this.findViewById(R.id.img_barcode);
        btn_pay_again = (Button) this.findViewById(R.id.btn_pay_again);
        btn_payment_colse = (Button) this
                .findViewById(R.id.btn_payment_colse);

        mRlTradeView = (RelativeLayout) this.findViewById(R.id.rl_trade_view);
        mRlNameView = (RelativeLayout) this.findViewById(R.id.rl_name_view);
        mRlDealTimeView = (RelativeLayout) this.findViewById(R.id.rl_deal_time_view);
        mRlPayTypView = (RelativeLayout) this.findViewById(R.id.rl_pay_typ_view);
    }

    private void initListener() {
        img_back.setOnClickListener(this);
        btn_pay_again.setOnClickListener(this);
        btn_payment_colse.setOnClickListener(this);
    }

    private void initData() {
        String params = getIntent().getStringExtra("params");
        // With no extra or an empty one, the method returns before touching any view, so
        // everything stays as the layout declares it.
        if (TextUtils.isEmpty(params))
            return;

        JsonObject json = new Gson().fromJson(params, JsonObject.class);
        String paymentType = getString(json, "paymentType");
        String payAmt = getString(json, "payAmt");

        if (!TextUtils.isEmpty(payAmt)) {
            // The amount gets a yuan sign in front of the text that PayMentUtils formats.
            tv_result_amount.setText("¥"+PayMentUtils.formatPointDoubleString(payAmt));
        } else {
            tv_result_amount.setVisibility(View.GONE);
        }

        String goodsInfo = getString(json, "goodsInfo");
        if (!TextUtils.isEmpty(goodsInfo)) {
            tv_trade.setText(goodsInfo);
            mRlTradeView.setVisibility(View.VISIBLE);
        }else{
            mRlTradeView.setVisibility(View.GONE);
        }

        String storeName = getString(json, "storeName");
        if (!TextUtils.isEmpty(storeName)) {
            tv_name.setText(storeName);
            mRlNameView.setVisibility(View.VISIBLE);
        }else{
            mRlNameView.setVisibility(View.GONE);
        }

        String payDate = getString(json, "payDate");
        String payTime = getString(json, "payTime");
        // Both date and time are needed; if only one is present, the whole row is hidden.
        if (!TextUtils.isEmpty(payDate)&&!TextUtils.isEmpty(payTime)) {
            tv_deal_time.setText(PayMentUtils.formatDate(payDate)+" "+PayMentUtils.formatTime(payTime));
            mRlDealTimeView.setVisibility(View.VISIBLE);
        }else{
            mRlDealTimeView.setVisibility(View.GONE);
        }

        String payName = getString(json, "payName") ;
        if(!TextUtils.isEmpty(payName)){
            tv_pay_type.setText(payName);
            mRlPayTypView.setVisibility(View.VISIBLE);
        }else{
            mRlPayTypView.setVisibility(View.GONE);
        }

        String payOrderNo = getString(json, "payOrderNo");
        if (!TextUtils.isEmpty(payOrderNo)) {

            // For type "0" the order number is shown raw; any other or missing type shows it
            // through CreateCodeUtil.formatCode.
            if(!TextUtils.isEmpty(paymentType)&& TextUtils.equals("0",paymentType)){
                tv_barcode.setText(payOrderNo);
            }else{
                tv_barcode.setText(CreateCodeUtil.formatCode(payOrderNo));
            }
            // The barcode is 90% of the width by 20% of it; for example, a 1080 px screen gives
            // 972 × 216 px. If payOrderNo is empty, no barcode is drawn.
            img_barcode.setImageBitmap(CreateCodeUtil.createBarCode(
                    payOrderNo,(int) (mWidth * 0.9 ),  (int) (mWidth * 0.2 )));
        }

        if (!TextUtils.isEmpty(paymentType)&& TextUtils.equals("0",paymentType)) {
            btn_pay_again.setVisibility(View.GONE);
        }
    }

    /**
     * Absent keys give "" so callers can test everything with TextUtils.isEmpty; present values
     * are read through getAsString, so a JSON number such as 12.5 becomes "12.5".
     */
    private String getString(JsonObject json, String name) {

        if (json.has(name)) {
            return json.get(name).getAsString();
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Back, close and pay-again all just finish this screen and return to whatever launched
        // it.
        if (v.getId() == R.id.img_back || v.getId() == R.id.btn_payment_colse||v.getId()==R.id.btn_pay_again) {
            finish();
        }
    }

}
