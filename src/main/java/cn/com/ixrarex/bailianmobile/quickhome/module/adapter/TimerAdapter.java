/*
 * Shows a flash-sale countdown banner as a single row in a vlayout-based list. The row exists only
 * while the resource entity is set and its end time is still ahead, which getItemCount checks on
 * every call. Binding loads the background image, sends clicks to the module delegate and starts a
 * countdown that writes into seven text views. When the countdown finishes it calls
 * notifyDataSetChanged, and the expired row drops out. The adapter keeps at most one countdown in
 * a field and cancels it on rebinding, on recycling and on detaching from the RecyclerView.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhLimitBuyCountDown2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;

/**
 * 秒杀倒计时专区
 */
public class TimerAdapter extends DelegateAdapter.Adapter<ViewHolder> implements CalculateAdapterHeight {
    private Context context;
    private IModuleDelegate homeDelegate;
    private YkResourceEntity resourceBean;
    /**
     * The one running countdown; it is replaced on each bind and set to null by
     * cancelCountDownTimer.
     */
    private QhLimitBuyCountDown2 countDown;
    private ModuleItemBean moduleItemBean;

    public TimerAdapter(Context context, IModuleDelegate homeDelegate, YkResourceEntity resourceBean, ModuleItemBean moduleItemBean) {
        this.homeDelegate = homeDelegate;
        this.resourceBean = resourceBean;
        this.context = context;
        this.moduleItemBean = moduleItemBean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.TIMER;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final TimerVH timerVH = new TimerVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qh_home_timer, parent, false));
        // The height is set in code so that the banner keeps a 110:750 ratio to the screen width;
        // see getTimerHeight.
        ViewGroup.LayoutParams lp = timerVH.rlTop.getLayoutParams();
        lp.height = getTimerHeight();
        timerVH.rlTop.setLayoutParams(lp);
        return timerVH;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder1, int position) {
        if (!(holder1 instanceof TimerVH)) {
            return;
        }
        TimerVH holder = (TimerVH) holder1;

        holder.sdvBackground.setImageURI(QhImageUtils.getResourceImageUrl(resourceBean));

        holder.rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeDelegate != null)
                    homeDelegate.clickResource(resourceBean);
            }
        });

        // Without a resource, endTime falls back to 0, which is always before now and so counts as
        // expired.
        long endTime;
        long currentTime = System.currentTimeMillis();
        if (resourceBean != null) {
            endTime = resourceBean.getEndTime();
        } else {
            endTime = 0;
        }
        long endCountDownSecond = 0;
        // An expired end time leaves the remaining time at 0 and asks for a refresh, after which
        // getItemCount returns 0 and the row is removed.
        if (endTime < currentTime) {
            notifyDataSetChanged();

        } else {
            // Both values are compared as milliseconds, so this remaining time is in milliseconds
            // despite the variable name.
            endCountDownSecond = endTime - currentTime;
        }
        // The earlier timer is stopped first so that two countdowns never write into the same text
        // views.
        if (countDown != null) countDown.cancel();
        // The views are passed as weak references, so the countdown does not keep a recycled row's
        // text views from being collected.
        countDown = new QhLimitBuyCountDown2(endCountDownSecond, 1000, new WeakReference<>(holder.tvCountDownOne), new WeakReference<>(holder.tvCountDownTwo), new WeakReference<>(holder.tvCountDownThree), new WeakReference<>(holder.tvCountDownFour),
                new WeakReference<>(holder.tvCountDownFive), new WeakReference<>(holder.tvCountDownSix), new WeakReference<>(holder.tvCountDownSeven), endTime) {
            @Override
            public void onFinish() {
                // By now the item count has fallen to 0, so this refresh removes the banner.
                notifyDataSetChanged();
            }
        };
        countDown.start();
    }

    @Override
    public int getItemCount() {
        if (resourceBean == null) {
            return 0;
        }

        // This is the same expiry test as in onBindViewHolder, so the row disappears on the next
        // refresh after the end time, even without a new bind.
        if (System.currentTimeMillis() > resourceBean.getEndTime()) {
            return 0;
        }

        return 1;


    }

    @Override
    public void calculateHeight(int[] totalHeight) {
        // A hidden banner adds nothing. Otherwise the method adds the height set in
        // onCreateViewHolder to the caller's running total in totalHeight[0].
        if (getItemCount() == 0) return;
        totalHeight[0] += getTimerHeight();

    }

    private int getTimerHeight() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Scales 110 px of a 750-px-wide design to the screen. For example, a width of 1080 px
        // gives 1080 × 110 / 750 = 158.4, truncated to 158.
        int realHeight = (int) (dm.widthPixels * 110f / 750f);//计算实际高度
        return realHeight;
    }


    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancelling here stops the countdown from writing into views that are about to be reused.
        cancelCountDownTimer();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The timer is also stopped when the list drops this adapter, so it does not keep running
        // with no row on screen.
        cancelCountDownTimer();
    }

    public void cancelCountDownTimer() {
        // A second call after a cancel does nothing, because the field is already null.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
    }

    /**
     * Holds the banner views, which are found once at creation so that binding never searches the
     * layout again.
     */
    static class TimerVH extends ViewHolder {
        SimpleDraweeView sdvBackground;
        RelativeLayout rlTop;
        TextView tvCountDownOne;
        TextView tvCountDownTwo;
        TextView tvCountDownThree;
        TextView tvCountDownFour;
        TextView tvCountDownFive;
        TextView tvCountDownSix;
        TextView tvCountDownSeven;

        public TimerVH(View v) {
            super(v);
            sdvBackground = (SimpleDraweeView) v.findViewById(R.id.sdv_background);
            rlTop = (RelativeLayout) v.findViewById(R.id.rl_top);
            tvCountDownOne = (TextView) v.findViewById(R.id.tv_count_down_one);
            tvCountDownTwo = (TextView) v.findViewById(R.id.tv_count_down_two);
            tvCountDownThree = (TextView) v.findViewById(R.id.tv_count_down_three);
            tvCountDownFour = (TextView) v.findViewById(R.id.tv_count_down_four);
            tvCountDownFive = (TextView) v.findViewById(R.id.tv_count_down_five);
            tvCountDownSix = (TextView) v.findViewById(R.id.tv_count_down_six);
            tvCountDownSeven = (TextView) v.findViewById(R.id.tv_count_down_seven);
            LinearLayout timerLayout = (LinearLayout) v.findViewById(R.id.timer_layout);
            RelativeLayout.LayoutParams timerParam = (RelativeLayout.LayoutParams) timerLayout.getLayoutParams();
            // Places the digit row at 284/750 of the screen width from the left. For example, 1080
            // px gives 408.96, truncated to 408.
            timerParam.leftMargin = ((int) ((double) (v.getContext().getResources().getDisplayMetrics().widthPixels * 284) / 750));

        }
    }
}
