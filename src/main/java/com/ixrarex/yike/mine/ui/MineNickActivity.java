/*
 * Lets the user enter a new nickname. It shows the current nickname from the "nickName" intent
 * extra and returns the typed text to the caller. A non-empty entry ends the activity with result
 * code 4 and the text under the extra key "niceName". An empty entry shows a toast and keeps the
 * screen open.
 */
package com.ixrarex.yike.mine.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixrarex.yike.mine.R;
import com.ixrarex.yike.mine.databinding.ActivityMineNickBinding;
import com.ixrarex.yike.widget.utils.UIUtils;

/**
 * 修改用户昵称
 */
public class MineNickActivity extends AppCompatActivity {

    private ActivityMineNickBinding binding;

    private String nickName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_nick);
        initView();
    }

    private void initView() {
        UIUtils.setBarTranslucent(this, -1);
        if (getIntent() != null) {
            // getStringExtra gives null when the "nickName" extra is missing, and the old-nickname
            // text then shows empty.
            nickName = getIntent().getStringExtra("nickName");
        }
        binding.tvOldNick.setText(nickName);
        binding.titleBar.tvTitle.setText(getString(R.string.mine_yk_nick));
        binding.titleBar.ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected, so a nickname of spaces alone still passes.
                if (TextUtils.isEmpty(binding.etNick.getText().toString())) {
                    showToast("昵称不能为空");
                } else {
                    Intent mIntent = new Intent();
                    // The result key is "niceName", which differs from the incoming "nickName", so
                    // the caller must read this exact key.
                    mIntent.putExtra("niceName", binding.etNick.getText().toString());
                    // Result code 4 is the only result this screen sets. The back button finishes
                    // with no result.
                    setResult(4, mIntent);
                    finish();
                }
            }
        });
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
