/*
 * Shows a full-brightness screen with a QR image and a text line for the "code" value read from
 * the activity's JSON body. Tapping the root layout closes the screen.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhQRImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码页面
 */
public class SCCodeActivity extends QhBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        QhStatusBarHelper.setWhiteStatusBar(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets this window's brightness to 1, the top of the 0 to 1 range; the setting applies
        // only to this window and needs setAttributes to take effect.
        params.screenBrightness = 1;
        window.setAttributes(params);

        setContentView(R.layout.activity_sc_code);

        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The value stays null only if the body fails to parse; optString gives an empty string
        // when the key is absent.
        String code = null;
        try {
            JSONObject obj = new JSONObject(getJsonBody());
            code = obj.optString("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ImageView img_order_no = findViewById(R.id.img_order_no);
        TextView tv_order_no = findViewById(R.id.tv_order_no);
        // The QR bitmap is square, 250 dp on each side, converted to pixels for this screen's
        // density.
        int size = QhDisplays.dp2px(this, 250);
        img_order_no.setImageBitmap(QhQRImageUtils.createQRImage(code, size, size));
        // append keeps whatever text the layout already holds and adds the code on a new line
        // beneath it.
        tv_order_no.append("\n" + code);
    }

}
