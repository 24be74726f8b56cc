/*
 * Launches the bank app for payment with the token extra and names PCCashierProxy as the page the
 * bank app returns to, or shows a toast when the app is unavailable; it finishes in both cases.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.example.caller.BankABCCaller;

/**
 * 农行代收付：把调用方给的 token 交给农行掌银，掌银不可用时提示
 */
public class TransActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BankABCCaller.isBankABCAvaiable(this)) {
            BankABCCaller.startBankABC(this, getPackageName(), PCCashierProxy.class.getName(), "pay", getIntent().getStringExtra("token"));
        } else {
            Toast.makeText(this, "请先安装农行掌上银行", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
