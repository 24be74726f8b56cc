/*
 * Bottom popup for switching the network environment. The constructor inflates the chooser layout
 * and routes all three text views to onClick, and show anchors the popup to the activity's decor
 * view. A click on sit or prd runs choose, and every click then dismisses the popup. choose saves
 * the type under networkType in the qh_network preferences and immediately reconfigures
 * NetworkConfig and ApiManager, so later requests use the chosen environment.
 */
package com.ixrarex.yike.mine.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.mine.R;
import com.ixrarex.yike.mine.databinding.MineViewChooseEnvBinding;

/**
 * 隐藏的环境切换：测试环境或正式环境，保存后网络立即改用所选环境（与启动时读取的是同一设置）
 */
public class ChooseEnvironmentPop extends PopupWindow implements View.OnClickListener {

    private final Activity activity;
    private final MineViewChooseEnvBinding binding;

    public ChooseEnvironmentPop(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.mine_view_choose_env, null, false);
        setContentView(binding.getRoot());
        // A background drawable is set so that outside touches reach the popup and dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        binding.mineAboutChooseViewSit.setOnClickListener(this);
        binding.mineAboutChooseViewPrd.setOnClickListener(this);
        binding.mineAboutChooseViewClose.setOnClickListener(this);
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.mineAboutChooseViewSit) {
            choose(NetworkConfig.NETWORK_TYPE_SIT, R.string.mine_env_sit);
        } else if (v == binding.mineAboutChooseViewPrd) {
            choose(NetworkConfig.NETWORK_TYPE_PRD, R.string.mine_env_prd);
        }
        // Also runs for close, which does nothing but dismiss.
        dismiss();
    }

    private void choose(String networkType, int nameRes) {
        // apply writes asynchronously; the in-memory setup below does not wait for the write to
        // finish.
        activity.getSharedPreferences("qh_network", Context.MODE_PRIVATE).edit().putString("networkType", networkType).apply();
        NetworkConfig.setup(activity.getApplicationContext(), networkType);
        // Both setups receive the same type that was saved, so the running app and the next start
        // agree.
        ApiManager.init(activity.getApplicationContext(), networkType, false);
        Toast.makeText(activity, activity.getString(R.string.mine_env_changed, activity.getString(nameRes)), Toast.LENGTH_SHORT).show();
    }
}
