/*
 * Shows one barcode full width on a brightened screen, taken from the "barCode" extra, with its
 * formatted text beneath. It closes when the code area is tapped or when any push message with the
 * receiver's action arrives. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.ixrarex.bailianmobile.component.paymentcode.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.util.CreateCodeUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.ixrarex.bailianmobile.component.paymentcode.R;

/**
 * 一维码activity
 */
public class PayMentBarCodeLarge extends Activity {

    private TextView mTvBarcode;
    private ImageView mImageView;
    private LinearLayout mLlyBarcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pm_activity_barcodelarge);
        initView();
        registerReciver();
        initData();
    }

    private void initView() {
        CreateCodeUtil.setWindowBrightness(this, 200);
        mTvBarcode = (TextView) findViewById(R.id.tv_barcode);
        mImageView = (ImageView) findViewById(R.id.img_barcode);
        mLlyBarcode = (LinearLayout) findViewById(R.id.lly_barcode);
    }

    private void initData() {
        // With an empty or missing extra, nothing is drawn and only the close handler is set.
        String code = getIntent().getStringExtra("barCode");
        if (!TextUtils.isEmpty(code)) {
            mTvBarcode.setText(CreateCodeUtil.formatCode(code));
            // The image is 80% of device width wide and 15% tall, e.g. 1080 px gives 864 × 162.
            mImageView.setImageBitmap(CreateCodeUtil.createBarCode(code, (int) (0.8 * CreateCodeUtil.getDeviceWidth(this)), (int) (0.15 * CreateCodeUtil.getDeviceWidth(this))));
        }

        mLlyBarcode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    /**
     * 注册广播，收到推送时关闭页面
     */
    private void registerReciver() {
        mMyReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Uses the push action at priority 1000; any such message closes the page, whatever its
        // content.
        intentFilter.setPriority(1000);
        intentFilter.addAction("com.ego.jpush.MESSAGE_RECEIVED_ACTION");
        registerReceiver(mMyReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        if (mMyReceiver != null) {
            unregisterReceiver(mMyReceiver);
        }
        super.onDestroy();
    }

    private MyReceiver mMyReceiver;

    /**
     * 获取广播消息
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ego.jpush.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                // Closes without reading the message.
                finish();
            }
        }
    }
}
