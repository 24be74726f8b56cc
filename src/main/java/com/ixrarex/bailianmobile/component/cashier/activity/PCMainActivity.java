package com.ixrarex.bailianmobile.component.cashier.activity;

import android.app.Activity;

/**
 * 收银台模块的主页面。收银台把支付结果（PayStatue、Message 等）放在以它为目标的 Intent 里交回调用方。
 */
public class PCMainActivity extends Activity {
}
