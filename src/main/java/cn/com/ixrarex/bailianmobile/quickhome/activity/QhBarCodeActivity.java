/*
 * Reads the Qrcode field from the JSON body and shows it both as a QR image and as text; any tap
 * on the root layout closes the screen.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhQRImageUtils;

import org.json.JSONObject;

/**
 * 自提取货码（路由 map_qh_bar_code）：jsonBody 的 Qrcode 显示为二维码和文字，点任意处关闭
 */
public class QhBarCodeActivity extends QhBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qh_bar_code);
        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String code = "";
        try {
            // A missing field gives an empty string, and unparsable or absent JSON is caught, so
            // code stays empty and the screen still opens.
            code = new JSONObject(getJsonBody()).optString("Qrcode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A 250 dp square, converted to pixels for this screen's density.
        int size = QhDisplays.dp2px(this, 250);
        ((ImageView) findViewById(R.id.img_order_no)).setImageBitmap(QhQRImageUtils.createQRImage(code, size, size));
        ((TextView) findViewById(R.id.tv_order_no)).setText(code);
    }
}
