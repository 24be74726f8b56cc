/*
 * Has no screen of its own: it rebroadcasts all the extras it was started with as a VIEW intent on
 * the cashier URI, then closes.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 农行掌银支付完成后回到本应用的页面：把农行带回的参数（from_bankabc_param）转给收银台，然后关闭
 */
public class PCCashierProxy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("blmodule://talnoNor/cashier"));
        // Extras are copied only when present, so a launch without extras still sends the
        // broadcast.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        sendBroadcast(intent);
        finish();
    }
}
