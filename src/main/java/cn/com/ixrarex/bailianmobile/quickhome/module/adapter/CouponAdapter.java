/*
 * Builds the single coupon row of a vlayout-based home screen: one item that holds a coupon-center
 * text link and a horizontal RecyclerView of coupons. State comes in through update(), which
 * stores the schedule response and the user's coupon count and then calls notifyDataSetChanged;
 * the rebind turns that state into a CouponData list for HorizontalCouponListAdapter. The holder
 * from the last bind is kept so that updateMyAcquiredCoupon and updateAcquiredCouponItem can
 * refresh single entries of the inner list without rebuilding it. calculateHeight adds this row's
 * fixed height to a caller-supplied accumulator.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhQueryCouponTemplateByScheduleResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class CouponAdapter extends DelegateAdapter.Adapter<CouponAdapter.CouponVH> implements CalculateAdapterHeight, UpdateAdapter.UpdateCoupon {
    private Context context;
    private ModuleItemBean moduleItemBean;
    private IModuleDelegate homeDelegate;
    /**
     * Null until update() is called; while it is null or its list is empty the adapter reports
     * zero items and builds no coupon data.
     */
    private QhQueryCouponTemplateByScheduleResponse couponTemplateBySchedule;

    /**
     * Holder from the most recent bind, reused by the two partial-update methods to reach the
     * inner RecyclerView; it stays null until the first bind, and both methods then do nothing.
     */
    private CouponVH holder;

    /**
     * Copied into the first entry of the inner list on each rebuild, and patched into that entry
     * directly by updateMyAcquiredCoupon.
     */
    private int myCouponCount;

    public CouponAdapter(Context context, ModuleItemBean moduleItemBean, IModuleDelegate homeDelegate) {
        this.context = context;
        this.moduleItemBean = moduleItemBean;
        this.homeDelegate = homeDelegate;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // getItemCount returns at most 1, so a single-item layout helper is enough.
        return new SingleLayoutHelper();
    }

    @Override
    public CouponVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponVH(LayoutInflater.from(context).inflate(R.layout.item_qh_home_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponVH holder, int position) {
        // Saved so later partial updates act on the views that are on screen now.
        this.holder = holder;

        holder.tvCouponCenter.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (homeDelegate != null) {
                    homeDelegate.clickCouponCenter();
                }
            }
        });

        List<HorizontalCouponListAdapter.CouponData> couponDataList = getCouponDataList();

        // The inner adapter and horizontal layout manager are created only on the first bind;
        // later binds replace its data through updateData, which keeps the scroll setup.
        RecyclerView.Adapter adapter = holder.recyclerview.getAdapter();
        if (adapter == null) {
            HorizontalCouponListAdapter horizontalCouponListAdapter = new HorizontalCouponListAdapter(context, couponDataList, homeDelegate, moduleItemBean);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.recyclerview.setLayoutManager(layoutManager);
            holder.recyclerview.setAdapter(horizontalCouponListAdapter);
        } else {
            if (adapter instanceof HorizontalCouponListAdapter) {
                ((HorizontalCouponListAdapter) adapter).updateData(couponDataList);
            }
        }
    }

    /**
     * Builds the list in a fixed order: a my-coupon entry at index 0, up to 10 coupon entries, and
     * a trailing more entry. For example, 12 coupons give 1 + 10 + 1 = 12 entries with more set to
     * true, and 3 coupons give 5 entries with more set to false. An empty or missing response
     * gives an empty list.
     */
    private List<HorizontalCouponListAdapter.CouponData> getCouponDataList() {
        List<HorizontalCouponListAdapter.CouponData> couponDataList = new ArrayList<>();
        if (couponTemplateBySchedule != null && couponTemplateBySchedule.getList() != null && !couponTemplateBySchedule.getList().isEmpty()) {
            HorizontalCouponListAdapter.CouponData myCouponData = new HorizontalCouponListAdapter.CouponData();
            myCouponData.myCouponCount = this.myCouponCount;
            myCouponData.type = HorizontalCouponListAdapter.ITEM_TYPE_MY_COUPON;
            couponDataList.add(myCouponData);

            List<QhCouponBean> qhCouponBeanList = couponTemplateBySchedule.getList();
            // Only the first 10 coupons are shown, even when the response holds more.
            for (int i = 0; i < qhCouponBeanList.size() && i < 10; i++) {
                HorizontalCouponListAdapter.CouponData couponData = new HorizontalCouponListAdapter.CouponData();
                couponData.type = HorizontalCouponListAdapter.ITEM_TYPE_COUPON_ITEM;
                couponData.couponBean = qhCouponBeanList.get(i);
                couponDataList.add(couponData);
            }

            HorizontalCouponListAdapter.CouponData moreCouponData = new HorizontalCouponListAdapter.CouponData();
            moreCouponData.type = HorizontalCouponListAdapter.ITEM_TYPE_COUPON_MORE;
            // True only when coupons were dropped by the cap of 10 above.
            moreCouponData.more = qhCouponBeanList.size() > 10;
            couponDataList.add(moreCouponData);
        }

        return couponDataList;
    }

    @Override
    public int getItemCount() {
        // Uses the same condition as getCouponDataList, so the row appears exactly when there is
        // coupon data to show.
        if (couponTemplateBySchedule != null && couponTemplateBySchedule.getList() != null && !couponTemplateBySchedule.getList().isEmpty()) {
            return 1;
        }

        return 0;
    }

    @Override
    public void calculateHeight(int[] height) {
        // height is an accumulator shared with other adapters; this row adds its fixed 130dp only
        // when it is shown. For example, at a density of 2.0 it adds 260 px.
        if (getItemCount() == 0 || context == null) {
            return;
        }
        int px = QhDisplays.dp2px(context, 130);
        height[0] += px;
    }

    @Override
    public void update(QhQueryCouponTemplateByScheduleResponse couponTemplateBySchedule, int myCouponCount) {
        this.couponTemplateBySchedule = couponTemplateBySchedule;
        this.myCouponCount = myCouponCount;
        // Triggers onBindViewHolder, which rebuilds the inner list from the new response and
        // count.
        notifyDataSetChanged();
    }

    @Override
    public void updateMyAcquiredCoupon(int myCouponCount) {
        // Changes only the count on the existing entry 0, the my-coupon entry, through the inner
        // adapter's live list, and redraws that one cell. The stored count is also used by the
        // next full rebuild.
        this.myCouponCount = myCouponCount;
        if (holder != null && holder.recyclerview != null && holder.recyclerview.getAdapter() instanceof HorizontalCouponListAdapter) {
            RecyclerView.Adapter recyclerAdapter = holder.recyclerview.getAdapter();
            List<HorizontalCouponListAdapter.CouponData> couponDataList = ((HorizontalCouponListAdapter) recyclerAdapter).getDatas();
            if (!couponDataList.isEmpty()) {
                HorizontalCouponListAdapter.CouponData couponData = couponDataList.get(0);
                couponData.myCouponCount = this.myCouponCount;
                recyclerAdapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void updateAcquiredCouponItem(int couponPosition) {
        if (holder != null && holder.recyclerview != null && holder.recyclerview.getAdapter() instanceof HorizontalCouponListAdapter) {
            RecyclerView.Adapter recyclerAdapter = holder.recyclerview.getAdapter();
            List<HorizontalCouponListAdapter.CouponData> couponDataList = ((HorizontalCouponListAdapter) recyclerAdapter).getDatas();
            // couponPosition indexes the combined inner list, where index 0 is the my-coupon
            // entry. This method only redraws the cell, so the bean it shows must already hold the
            // new state.
            if (!couponDataList.isEmpty() && couponDataList.size() > couponPosition) {
                recyclerAdapter.notifyItemChanged(couponPosition);
            }
        }
    }

    /**
     * Holds the coupon-center link and the nested horizontal list found in item_qh_home_coupon.
     */
    static class CouponVH extends RecyclerView.ViewHolder {
        TextView tvCouponCenter;
        RecyclerView recyclerview;

        public CouponVH(View itemView) {
            super(itemView);

            tvCouponCenter = itemView.findViewById(R.id.tv_coupon_center);
            recyclerview = itemView.findViewById(R.id.recyclerview);
        }
    }
}
