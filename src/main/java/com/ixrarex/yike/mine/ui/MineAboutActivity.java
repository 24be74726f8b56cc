/*
 * Shows the About screen with a title bar, the app's version name and a back button. Tapping the
 * logo seven times within one second opens a hidden ChooseEnvironmentPop popup, which is created
 * once and then reused.
 */
package com.ixrarex.yike.mine.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.util.ApkUtil;

import com.ixrarex.yike.mine.R;
import com.ixrarex.yike.mine.databinding.ActivityAboutBinding;
import com.ixrarex.yike.mine.widget.ChooseEnvironmentPop;
import com.ixrarex.yike.widget.utils.UIUtils;

public class MineAboutActivity extends AppCompatActivity {

    private ActivityAboutBinding binding;
    private long[] mHits = new long[7];//记录最近7次点击logo的时间
    private ChooseEnvironmentPop chooseEnvironmentPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initView, because every view it touches is reached
        // through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        UIUtils.setBarTranslucent(this, -1);
        binding.titleBar.tvTitle.setText(getString(R.string.mine_yk_about));
        binding.version.setText(getString(R.string.mine_yk_version, ApkUtil.getCurrentVersionName(this)));
        binding.titleBar.ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //使用数组完成连续点击事件，用于切换环境
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // mHits[0] is now the tap six taps back, so this holds only when seven taps fit
                // within 1000 ms. For example, taps 100 ms apart give mHits[0] = now - 600, and
                // the popup opens.
                if (mHits[0] >= (SystemClock.uptimeMillis() - 1000)) {
                    if (chooseEnvironmentPop == null)
                        chooseEnvironmentPop = new ChooseEnvironmentPop(MineAboutActivity.this);
                    // Extra taps while the popup is open keep passing the time check, so this
                    // guard stops the toast and show from repeating.
                    if (!chooseEnvironmentPop.isShowing()) {
                        Toast.makeText(MineAboutActivity.this, "恭喜你，开启隐藏属性^-^", Toast.LENGTH_SHORT).show();
                        chooseEnvironmentPop.show();
                    }
                }
            }
        });
    }
}
