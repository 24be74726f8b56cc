/*
 * Base activity giving subclasses short and long toast helpers that skip null or empty messages.
 */
package com.ixrarex.bailianmobile.component.login.activity;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

public class BaseActivity extends AppCompatActivity{

    protected void showShortToast(String msg) {
        // Callers can pass possibly null text without a check.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }

    }

    protected void showLongToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }

    }
}
