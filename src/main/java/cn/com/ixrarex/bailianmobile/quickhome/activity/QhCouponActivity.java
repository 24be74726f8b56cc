/*
 * Switches between two fragment tabs, coupon center (0) and my coupons (1), shown under a pair of
 * tab labels with underline views. The starting tab comes from "targetFragment" in the "jsonBody"
 * extra. Every switch goes through checkTab, which may start a login instead of opening tab 1.
 * Each fragment is added once, tagged with its index, and is later only shown or hidden; currIndex
 * records the last opened tab for state saving.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhCouponCenterFragment;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhMyCouponFragment;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class QhCouponActivity extends AppCompatActivity {

    private String TAG = "QhCouponActivity";

    private static final String STATE_CURR_INDEX = "state_curr_index";

    /**
     * -1 means no tab has been opened yet, and checkTab uses that to choose a fallback.
     */
    private int currIndex = -1;

    private TextView tvCouponCenter, tvMyCoupon;
    private View vLineCouponCenter, vLineMyCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_qh_coupon);
        initView();
        // initView has to run first, because checkTab reads the label and line views it looks up.
        initVariables();
    }

    private void initView() {
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvCouponCenter = findViewById(R.id.tv_coupon_center);
        tvMyCoupon = findViewById(R.id.tv_my_coupon);
        vLineCouponCenter = findViewById(R.id.v_line_coupon_center);
        vLineMyCoupon = findViewById(R.id.v_line_my_coupon);

        tvCouponCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTab(0);
            }
        });

        tvMyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTab(1);
            }
        });
    }

    protected void initVariables() {
        String jsonBody = getIntent().getStringExtra("jsonBody");
        // Defaults to 0 when the extra is missing or empty or lacks the key; a non-numeric value
        // makes getAsInt throw.
        int targetFragment = 0;
        if (!TextUtils.isEmpty(jsonBody)) {
            JsonObject jsonObject = new Gson().fromJson(jsonBody, JsonObject.class);
            if (jsonObject != null && jsonObject.get("targetFragment") != null) {
                targetFragment = jsonObject.get("targetFragment").getAsInt();
            }
        }
        checkTab(targetFragment);
    }

    /**
     * When a switch is intercepted, the views go back to currIndex, or tab 0 opens if none has
     * been opened yet. Tab 0 is never intercepted, so the recursion stops after one step. For
     * example, a logged-out launch with targetFragment 1 starts login, then shows tab 0 and sets
     * currIndex to 0.
     */
    private void checkTab(int index) {
        if(interceptCheckTab(index)){
            if (currIndex == -1) {
                checkTab(0);
            } else {
                checkTabView(currIndex);
            }
        }else {
            checkTabView(index);
            showFragment(index);
            currIndex = index;
        }
    }

    private boolean interceptCheckTab(int index){
        // Only tab 1 needs a login; the login flow starts and the switch is refused.
        if(index == 1 && !YKUserInfoUtil.isLogin()) {
            QhHandleMainCompnentHelper.login(this);
            return true;
        }
        return false;
    }

    private void checkTabView(int index) {
        // Indexes other than 0 and 1 leave the tab views unchanged.
        if (index == 0) {
            tvCouponCenter.setTextColor(Color.parseColor("#1E1E1E"));
            tvMyCoupon.setTextColor(Color.parseColor("#81838E"));
            vLineCouponCenter.setVisibility(View.VISIBLE);
            vLineMyCoupon.setVisibility(View.INVISIBLE);
        } else if (index == 1) {
            tvCouponCenter.setTextColor(Color.parseColor("#81838E"));
            tvMyCoupon.setTextColor(Color.parseColor("#1E1E1E"));
            vLineCouponCenter.setVisibility(View.INVISIBLE);
            vLineMyCoupon.setVisibility(View.VISIBLE);
        }
    }

    private void showFragment(int index) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Hides every visible fragment whose tag is not this index, so only the target ends up
        // visible.
        List<Fragment> fragmentList = supportFragmentManager.getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                if (fragment != null && !TextUtils.equals(index + "", fragment.getTag())) {
                    if (fragment.isVisible()) {
                        fragmentTransaction.hide(fragment);
                    }
                }
            }
        }

        // The tags "0" and "1" let a fragment restored by the FragmentManager be found again
        // instead of being added twice.
        Fragment targetFragment = supportFragmentManager.findFragmentByTag(index + "");
        if (targetFragment == null) {
            // createFragment returns null for any other index, and then the transaction only hides
            // the other fragments.
            targetFragment = createFragment(index);
            if (targetFragment != null) {
                fragmentTransaction.add(R.id.contentFrame, targetFragment, index + "");
                fragmentTransaction.show(targetFragment);
            }
        } else {
            fragmentTransaction.show(targetFragment);
        }
        fragmentTransaction.commit();
    }

    private Fragment createFragment(int index) {
        Fragment fragment = null;
        switch (index) {
            case 0:
                fragment = QhCouponCenterFragment.newInstance();
                break;
            case 1:
                fragment = QhMyCouponFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the last tab survives recreation of the activity.
        outState.putInt(STATE_CURR_INDEX, currIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so it overwrites the currIndex that initVariables set from the
        // intent.
        currIndex = savedInstanceState.getInt(STATE_CURR_INDEX, -1);
    }
}
