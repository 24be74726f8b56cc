/*
 * Lets the user type a code by hand and returns it to the caller. Confirm sends the text as the
 * "code" extra with RESULT_OK. Return and go-to-scan both close without setting a result.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;

/**
 * 输入码页面
 */
public class ScInputCodeActivity extends QhBaseActivity {

    private EditText edit;
    private ImageView clear;
    private TextView confirm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.sc_input_code_activity);
        edit = findViewById(R.id.edit);
        clear = findViewById(R.id.clear);
        confirm = findViewById(R.id.confirm);
        findViewById(R.id.go_scan_code).setOnClickListener(listener);
        findViewById(R.id.iv_return).setOnClickListener(listener);
        confirm.setOnClickListener(listener);
        clear.setOnClickListener(listener);
        // Only afterTextChanged acts: an empty field greys the confirm background and hides the
        // clear button, and any text restores both.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    confirm.setBackgroundResource(R.drawable.sc_confirm_no_click_shape);
                    clear.setVisibility(View.GONE);
                } else {
                    confirm.setBackgroundResource(R.drawable.sc_confirm_shape);
                    clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private OnSingleClickListener listener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            // Neither button sets a result, so the caller receives the default RESULT_CANCELED.
            if (v.getId() == R.id.iv_return || v.getId() == R.id.go_scan_code) {
                finish();
            } else if (v.getId() == R.id.clear) {
                // Clearing the text fires the watcher, which hides the clear button again.
                edit.setText("");
            } else if (v.getId() == R.id.confirm) {
                // Confirm with an empty field does nothing, so an empty code is never returned.
                if (!TextUtils.isEmpty(edit.getText().toString())) {
                    Intent intent = new Intent();
                    intent.putExtra("code",edit.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        }
    };
}
