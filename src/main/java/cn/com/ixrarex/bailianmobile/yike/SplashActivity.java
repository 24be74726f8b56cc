/*
 * Runs the launch screen. onCreate starts the channel and banner queries through SplashPresenter,
 * plus several configuration queries whose results this class never sees. When ad data arrives,
 * the ad and a skip button are shown and a timed jump is scheduled. jumpToNextPage can be reached
 * from the timer, the skip button or through the ISplashPresenter interface. It opens MainActivity
 * once and finishes this screen. The jumped flag and the removal of the pending runnable keep
 * these paths from opening the next page twice.
 */
package cn.com.ixrarex.bailianmobile.yike;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.activity.MainActivity;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhConfigPresenter;
import cn.com.ixrarex.bailianmobile.yike.presenter.ISplashPresenter;
import cn.com.ixrarex.bailianmobile.yike.presenter.SplashPresenter;

import com.bl.cart.entity.BLResourceItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 启动页：查询业务渠道、启动广告和快到家的应用配置，有广告时展示几秒，然后进入首页
 */
public class SplashActivity extends AppCompatActivity implements ISplashPresenter {

    /**
     * 启动广告展示时长
     */
    private static final long AD_SHOW_TIME = 3000;

    /**
     * Created on the thread that runs onCreate, so the delayed jump also runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Set by the first jump; every later call from any path returns early.
     */
    private boolean jumped;

    private final Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            jumpToNextPage();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SplashPresenter presenter = new SplashPresenter(this);
        presenter.queryChannel();
        presenter.queryBanner();
        // 快到家的应用配置：收银台不支持的支付方式、门店类型、排序方式、门店服务、会员登录失效的配置
        QhConfigPresenter config = new QhConfigPresenter(null);
        config.queryCashierUnsupportPaymentConfig();
        config.queryStoreType();
        config.querySortTypeConfig();
        config.queryStoreServiceConfig();
        config.queryAppMemberTokenConfig();
    }

    @Override
    public void jumpToNextPage() {
        if (jumped || isFinishing()) {
            return;
        }
        jumped = true;
        // Dropping the pending timer keeps it from firing after a skip or an interface-triggered
        // jump.
        handler.removeCallbacks(jumpRunnable);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void queryResourseAfter(final List<BLResourceItem> list) {
        // View changes are posted to the UI thread, so this callback can be invoked from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SimpleDraweeView ad = findViewById(R.id.sdv_splash_ad);
                // Only the first item's media is shown.
                ad.setImageURI(list.get(0).getMediaUrl());
                ad.setVisibility(View.VISIBLE);
                TextView skip = findViewById(R.id.tv_skip);
                skip.setVisibility(View.VISIBLE);
                skip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToNextPage();
                    }
                });
                // The countdown starts only once the ad is visible; if no ad ever arrives, this
                // class schedules no jump itself.
                handler.postDelayed(jumpRunnable, AD_SHOW_TIME);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable stops a late jump after the activity is gone.
        handler.removeCallbacks(jumpRunnable);
        super.onDestroy();
    }
}
