/*
 * Hosts ShoppingCartFragment as the whole content of the screen. It passes a showback flag set to
 * true, and passes the incoming param extra on under the key params.
 */
package com.bl.cart.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bl.cart.fragment.ShoppingCartFragment;

/**
 * 独立的购物车页面：承载购物车 Fragment，显示返回按钮；
 * 调用参数（param）交给 Fragment 作为 params
 */
public class CartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so a second one is
        // not added.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("showback", true);
            bundle.putString("params", getIntent().getStringExtra("param"));
            ShoppingCartFragment fragment = new ShoppingCartFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }
}
