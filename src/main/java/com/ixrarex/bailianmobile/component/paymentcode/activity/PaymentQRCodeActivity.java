/*
 * Shows the "qrCode" extra as a square QR image the width of the device, full screen with no title
 * bar. Tapping the layout closes it.
 */
package com.ixrarex.bailianmobile.component.paymentcode.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.ixrarex.bailianmobile.libs.util.CreateCodeUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.ixrarex.bailianmobile.component.paymentcode.R;

/**
 * 二维码activity
 */
public class PaymentQRCodeActivity extends AppCompatActivity {

    private LinearLayout mLlyQrcode;
    private ImageView mImgQrcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this line and the next come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pm_qrcode_view);
        initView();
    }

    private void initView() {
        String codeUrl = getIntent().getStringExtra("qrCode");
        mImgQrcode = (ImageView) findViewById(R.id.img_qrcode);
        mLlyQrcode = (LinearLayout) findViewById(R.id.lly_qrcode);
        int size = CreateCodeUtil.getDeviceWidth(this);
        if (!TextUtils.isEmpty(codeUrl)) {
            // The image is square at device width, e.g. 1080 × 1080 px; with an empty extra no
            // image is set.
            mImgQrcode.setImageBitmap(CreateCodeUtil.createQRCode(codeUrl, size, size, true));
        }

        mLlyQrcode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
    }
}
