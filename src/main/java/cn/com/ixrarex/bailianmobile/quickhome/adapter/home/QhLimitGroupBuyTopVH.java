/*
 * Shows the limited-time purchase floor header: a clickable top bar that opens the floor's
 * resource, plus six text views that display a countdown. On each bind it reads the resource's
 * start and end times and computes the interval between them. It then passes QhLimitBuyCountDown
 * that interval, a tick value of 1000, weak references to the six views and the end time, and
 * starts it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhLimitBuyCountDown;

import com.ixrarex.yike.widget.entity.YkResourceEntity;

import java.lang.ref.WeakReference;

/**
 * Description: 首页楼层 限时购 ViewHolder
 */

public class QhLimitGroupBuyTopVH extends QhBaseHomeViewHolder {

    public static final int LAYOUT_ID = R.layout.item_qh_home_limit_group_buy;
    private static final String TAG = "LimitGroupBuyTop";

    /**
     * These view fields are filled once in initView and reused across binds.
     */
    RelativeLayout rlTop;
    TextView tvCountDownOne;
    TextView tvCountDownTwo;
    TextView tvCountDownThree;
    TextView tvCountDownFour;
    TextView tvCountDownFive;
    TextView tvCountDownSix;
    TextView tvDistanceEnd;

    public QhLimitGroupBuyTopVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        rlTop = (RelativeLayout) itemView.findViewById(R.id.rl_top);
        tvCountDownOne = (TextView) itemView.findViewById(R.id.tv_count_down_one);
        tvCountDownTwo = (TextView) itemView.findViewById(R.id.tv_count_down_two);
        tvCountDownThree = (TextView) itemView.findViewById(R.id.tv_count_down_three);
        tvCountDownFour = (TextView) itemView.findViewById(R.id.tv_count_down_four);
        tvCountDownFive = (TextView) itemView.findViewById(R.id.tv_count_down_five);
        tvCountDownSix = (TextView) itemView.findViewById(R.id.tv_count_down_six);
        tvDistanceEnd = (TextView) itemView.findViewById(R.id.tv_distance_end);
    }

    @Override
    public void onBindViewHolder(final QhHomeItem item, int position) {

        final YkResourceEntity resourceBean = item.getQhResourceBean();
        rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnClickHomeListener() != null){
                    getOnClickHomeListener().clickResource(resourceBean);
                }
            }
        });
        long startTime = 0;
        long endTime = 0;
        // A missing resource leaves both times at zero, so the countdown gets a zero interval.
        if (resourceBean != null) {
            startTime = resourceBean.getStartTime();
            endTime = resourceBean.getEndTime();
        }
        // An end time earlier than the start time is clamped to zero instead of giving a negative
        // interval. For example, a start of 1000 and an end of 61000 give 60000.
        long countDownInterval = endTime >= startTime ? endTime - startTime : 0;
        // The views are handed over only as weak references, which do not by themselves keep a
        // detached view alive.
        QhLimitBuyCountDown.getInstance(countDownInterval, 1000,
                new WeakReference<TextView>(tvCountDownOne),
                new WeakReference<TextView>(tvCountDownTwo),
                new WeakReference<TextView>(tvCountDownThree),
                new WeakReference<TextView>(tvCountDownFour),
                new WeakReference<TextView>(tvCountDownFive),
                new WeakReference<TextView>(tvCountDownSix),
                endTime).start();
    }
}
