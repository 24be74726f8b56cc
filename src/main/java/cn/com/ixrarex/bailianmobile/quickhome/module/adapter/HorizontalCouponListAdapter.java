/*
 * Adapter for the horizontal coupon strip nested inside CouponAdapter's row. It draws three kinds
 * of cells from a flat CouponData list: a my-coupon cell, coupon cells and a trailing more cell,
 * with each entry's type field choosing the view type. The list is owned here. It is filled by the
 * constructor or updateData, and getDatas hands it out live so CouponAdapter can patch entries and
 * then call notifyItemChanged. Clicks are routed to IModuleDelegate: clickMyCoupon, acquireCoupon
 * with the cell position, and clickCouponCenter.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平滑动优惠券列表
 */
public class HorizontalCouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * Never null; it is a private list filled from the caller's list, so later changes to the
     * caller's list do not show up here.
     */
    private List<CouponData> datas;
    private IModuleDelegate homeDelegate;
    private ModuleItemBean moduleItemBean;

    /**
     * Values of CouponData.type and of the view type. Each CouponData must carry one of these
     * three, because the default -1 matches no case in onCreateViewHolder.
     */
    public static final int ITEM_TYPE_MY_COUPON = 0;
    public static final int ITEM_TYPE_COUPON_ITEM = 1;
    public static final int ITEM_TYPE_COUPON_MORE = 2;

    public HorizontalCouponListAdapter(Context context, List<CouponData> datas, IModuleDelegate homeDelegate, ModuleItemBean moduleItemBean) {
        this.context = context;
        this.homeDelegate = homeDelegate;
        // Copying instead of keeping the argument lets updateData clear and refill this list
        // without touching the caller's list.
        this.datas = new ArrayList<>();
        this.moduleItemBean = moduleItemBean;
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    /**
     * Replaces all entries and redraws the whole strip; a null argument leaves the strip empty.
     */
    public void updateData(List<CouponData> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so changes made by a caller show up at the next bind of
     * that position.
     */
    public List<CouponData> getDatas() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null context.
        if (context == null) {
            context = parent.getContext();
        }

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_MY_COUPON:
                View viewMyCoupon = LayoutInflater.from(context).inflate(R.layout.item_qh_horizontal_coupon_my_coupon, parent, false);
                holder = new MyCouponItemVH(viewMyCoupon);
                break;
            case ITEM_TYPE_COUPON_ITEM:
                View viewCouponItem = LayoutInflater.from(context).inflate(R.layout.item_qh_horizontal_coupon_item, parent, false);
                holder = new CouponItemVH(viewCouponItem);
                break;
            case ITEM_TYPE_COUPON_MORE:
                View viewCouponMore = LayoutInflater.from(context).inflate(R.layout.item_qh_horizontal_coupon_more, parent, false);
                holder = new CouponMoreVH(viewCouponMore);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the list or a null entry is treated as a coupon cell.
        if(datas != null && datas.size() > position) {
            CouponData couponData = datas.get(position);
            if (couponData != null) {
                return couponData.type;
            }
        }

        return ITEM_TYPE_COUPON_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry produces a cell with nothing bound.
        CouponData couponData = datas.get(position);
        if (couponData == null) {
            return;
        }

        if (holder instanceof MyCouponItemVH) {
            MyCouponItemVH myCouponItemVH = (MyCouponItemVH) holder;
            // Logged-in users see the count block with myCouponCount; other users see only the
            // tvMyCouponEnglish text, and the count is not written.
            if (YKUserInfoUtil.isLogin()) {
                myCouponItemVH.llMyCouponCount.setVisibility(View.VISIBLE);
                myCouponItemVH.tvMyCouponEnglish.setVisibility(View.GONE);
                myCouponItemVH.tvCouponCount.setText(String.valueOf(couponData.myCouponCount));
            } else {
                myCouponItemVH.llMyCouponCount.setVisibility(View.GONE);
                myCouponItemVH.tvMyCouponEnglish.setVisibility(View.VISIBLE);
            }

            // The listener is set again on every bind, replacing the one from any earlier bind of
            // this holder.
            myCouponItemVH.llMyCoupon.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (homeDelegate != null) {
                        homeDelegate.clickMyCoupon();
                    }
                }
            });
        } else if (holder instanceof CouponItemVH) {
            bindCouponItem((CouponItemVH) holder, couponData, position);
        } else if (holder instanceof CouponMoreVH) {
            // Needed for dp2px; it uses the application context when none was given.
            if (context == null) {
                context = CC.getApplication().getApplicationContext();
            }
            CouponMoreVH couponMoreVH = (CouponMoreVH) holder;
            ViewGroup.LayoutParams pics = couponMoreVH.ivCouponMore.getLayoutParams();

            // The image is 70dp wide with the more icon when coupons were cut off, and 125dp wide
            // with the no-more icon otherwise.
            if (couponData.more) {
                pics.width = QhDisplayHelper.dp2px(context, 70);
                couponMoreVH.ivCouponMore.setImageResource(R.drawable.icon_qh_coupon_more);
            } else {
                pics.width = QhDisplayHelper.dp2px(context, 125);
                couponMoreVH.ivCouponMore.setImageResource(R.drawable.icon_qh_coupon_no_more);
            }

            // Setting the params again is what makes the view lay out at the new width.
            couponMoreVH.ivCouponMore.setLayoutParams(pics);

            couponMoreVH.ivCouponMore.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (homeDelegate != null) {
                        homeDelegate.clickCouponCenter();
                    }
                }
            });
        }
    }

    /**
     * Fills one coupon cell: the amount and unit views from the type id, the title, the channel
     * icon from couponScope, and the acquire button or status from receiveFlag. A null bean leaves
     * the recycled cell showing its previous values.
     */
    private void bindCouponItem(CouponItemVH couponItemVH, CouponData couponData, int position) {
        final QhCouponBean couponBean = couponData.couponBean;
        if (couponBean == null) {
            return;
        }

        String couponTypeId = couponBean.getCouponTypeId();
        // Type ids choose between showing tvRmb and showing tvZhe with a unit text; ids that match
        // no branch show tvRmb and the raw offset amount.
        if ("10".equals(couponTypeId)) {
            couponItemVH.tvRmb.setVisibility(View.VISIBLE);
            couponItemVH.tvMoney.setText(couponBean.getOffsetAmount());
            couponItemVH.tvZhe.setVisibility(View.GONE);
        } else if ("11".equals(couponTypeId)) {
            couponItemVH.tvRmb.setVisibility(View.VISIBLE);
            couponItemVH.tvMoney.setText(couponBean.getOffsetAmount());
            couponItemVH.tvZhe.setVisibility(View.GONE);
        } else if ("12".equals(couponTypeId)) {
            // With a sign-in flag other than "0" or "1", visibility and amount are not set here,
            // so the cell keeps what its last bind set.
            if ("0".equals(couponBean.getSigninAcquire())) {
                couponItemVH.tvRmb.setVisibility(View.GONE);
                couponItemVH.tvMoney.setText(couponBean.getOffsetAmount());
                couponItemVH.tvZhe.setVisibility(View.VISIBLE);
                couponItemVH.tvZhe.setText("小时");
            } else if ("1".equals(couponBean.getSigninAcquire())) {
                couponItemVH.tvRmb.setVisibility(View.VISIBLE);
                couponItemVH.tvMoney.setText(couponBean.getOffsetAmount());
                couponItemVH.tvZhe.setVisibility(View.GONE);
            }

        } else if ("17".equals(couponTypeId)) {
            couponItemVH.tvRmb.setVisibility(View.VISIBLE);
            couponItemVH.tvMoney.setText(couponBean.getOffsetAmount());
            couponItemVH.tvZhe.setVisibility(View.GONE);
        } else if ("18".equals(couponTypeId)) {
            couponItemVH.tvRmb.setVisibility(View.VISIBLE);
            couponItemVH.tvMoney.setText(couponBean.getOffsetAmount());
            couponItemVH.tvZhe.setVisibility(View.GONE);
        } else if ("19".equals(couponTypeId)) {
            couponItemVH.tvRmb.setVisibility(View.VISIBLE);
            couponItemVH.tvMoney.setText(couponBean.getOffsetAmount());
            couponItemVH.tvZhe.setVisibility(View.GONE);
        } else if ("20".equals(couponTypeId)) {
            couponItemVH.tvRmb.setVisibility(View.GONE);
            couponItemVH.tvMoney.setText(couponBean.getOffsetAmount());
            couponItemVH.tvZhe.setVisibility(View.VISIBLE);
            couponItemVH.tvZhe.setText("折");
        } else {
            couponItemVH.tvRmb.setVisibility(View.VISIBLE);
            couponItemVH.tvMoney.setText(couponBean.getOffsetAmount());
            couponItemVH.tvZhe.setVisibility(View.GONE);
        }

        couponItemVH.tvCouponTitle.setText(couponBean.getCouponName());

        // Scope "1" and "2" each show their own icon; any other value, including null, hides the
        // icon.
        String couponScope = couponBean.getCouponScope();
        if (TextUtils.equals("1", couponScope)) { //1线上
            couponItemVH.ivCouponUseChannel.setVisibility(View.VISIBLE);
            couponItemVH.ivCouponUseChannel.setImageResource(R.drawable.icon_qh_coupon_only_online);
        } else if (TextUtils.equals("2", couponScope)) { //2线下
            couponItemVH.ivCouponUseChannel.setVisibility(View.VISIBLE);
            couponItemVH.ivCouponUseChannel.setImageResource(R.drawable.icon_qh_coupon_only_store);
        } else {
            couponItemVH.ivCouponUseChannel.setVisibility(View.GONE);
        }

        //领取点击事件
        OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (homeDelegate != null) {
                    homeDelegate.acquireCoupon(couponBean, position);
                }
            }
        };

        // Flags "1" and "2" show the acquire button with different labels and the same listener;
        // "3" and any other value hide the button and show a status text.
        String receiveFlag = couponBean.getReceiveFlag();
        if ("1".equals(receiveFlag)) {
            couponItemVH.tvAcquireStatus.setVisibility(View.GONE);
            couponItemVH.tvClickAcquire.setText("立即领取");
            couponItemVH.tvClickAcquire.setVisibility(View.VISIBLE);
            couponItemVH.tvClickAcquire.setOnClickListener(onSingleClickListener);
        } else if ("2".equals(receiveFlag)) {
            couponItemVH.tvAcquireStatus.setVisibility(View.GONE);
            couponItemVH.tvClickAcquire.setText("再领一张");
            couponItemVH.tvClickAcquire.setVisibility(View.VISIBLE);
            couponItemVH.tvClickAcquire.setOnClickListener(onSingleClickListener);
        } else if ("3".equals(receiveFlag)) {
            couponItemVH.tvAcquireStatus.setText("已领取");
            couponItemVH.tvAcquireStatus.setVisibility(View.VISIBLE);
            couponItemVH.tvClickAcquire.setVisibility(View.GONE);
            // Clearing the listener keeps a hidden button on a recycled cell from still sending
            // acquireCoupon.
            couponItemVH.tvClickAcquire.setOnClickListener(null);
        } else {
            couponItemVH.tvAcquireStatus.setText("已领完");
            couponItemVH.tvAcquireStatus.setVisibility(View.VISIBLE);
            couponItemVH.tvClickAcquire.setVisibility(View.GONE);
            couponItemVH.tvClickAcquire.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // datas is never null after construction, so this is simply its size.
        return datas != null ? datas.size() : 0;
    }


    /**
     * Views of the my-coupon cell; tvMyCoupon is looked up but not set by this adapter.
     */
    static class MyCouponItemVH extends RecyclerView.ViewHolder {
        LinearLayout llMyCoupon;
        TextView tvMyCoupon;
        LinearLayout llMyCouponCount;
        TextView tvCouponCount;
        TextView tvMyCouponEnglish;

        public MyCouponItemVH(View itemView) {
            super(itemView);

            llMyCoupon = itemView.findViewById(R.id.ll_my_coupon);
            llMyCouponCount = itemView.findViewById(R.id.ll_my_coupon_count);
            tvCouponCount = itemView.findViewById(R.id.tv_coupon_count);
            tvMyCoupon = itemView.findViewById(R.id.tv_my_coupon);
            tvMyCouponEnglish = itemView.findViewById(R.id.tv_my_coupon_english);
        }
    }

    /**
     * Views of one coupon cell: tvRmb and tvZhe take turns around tvMoney, and tvAcquireStatus and
     * tvClickAcquire take turns at the bottom.
     */
    static class CouponItemVH extends RecyclerView.ViewHolder {
        TextView tvRmb;
        TextView tvMoney;
        TextView tvZhe;

        TextView tvCouponTitle;
        ImageView ivCouponUseChannel;
        TextView tvAcquireStatus;
        TextView tvClickAcquire;

        public CouponItemVH(View itemView) {
            super(itemView);
            tvRmb = itemView.findViewById(R.id.tv_rmb);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvZhe = itemView.findViewById(R.id.tv_zhe);
            tvCouponTitle = itemView.findViewById(R.id.tv_coupon_title);
            ivCouponUseChannel = itemView.findViewById(R.id.iv_coupon_use_channel);
            tvAcquireStatus = itemView.findViewById(R.id.tv_acquire_status);
            tvClickAcquire = itemView.findViewById(R.id.tv_click_acquire);
        }
    }

    /**
     * The single image of the more cell, whose width and icon change with CouponData.more.
     */
    static class CouponMoreVH extends RecyclerView.ViewHolder {
        ImageView ivCouponMore;

        public CouponMoreVH(View itemView) {
            super(itemView);

            ivCouponMore = itemView.findViewById(R.id.iv_coupon_more);
        }
    }

    /**
     * One strip entry. type picks the cell kind; myCouponCount is read only for the my-coupon
     * entry, couponBean only for coupon entries, and more only for the trailing entry.
     */
    public static class CouponData {
        int type = -1; //默认为-1

        int myCouponCount;

        QhCouponBean couponBean;

        boolean more;
    }
}
