/*
 * Shows a floor's coupons in one of three layouts chosen by count: a single card, two cards side
 * by side, or a horizontal RecyclerView for three or more. The constructor looks up every view
 * once, and each card slot repeats the same child ids inside its own included view. bind picks the
 * layout and fills the fixed cards through setCouponUI, while CouponListAdapter fills the list
 * case. setCouponUI formats the amount and the minimum spend, styles the card by its button flag,
 * and wires the state button to request the suitable-info page through a CC component call.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.coupon;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.coupon.CouponBean;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.adapter.CouponListAdapter;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.CouponEntity;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import java.util.List;

/**
 * 优惠劵ViewHolder
 */
public class CouponHolder extends BaseFloorHolder<Floor<CouponEntity>> {

    /**
     * Views of the card shown when there is exactly one coupon.
     */
    private View oneCouponView;
    private TextView oneTvMoney;
    private TextView oneTvDesc;
    private TextView oneTvState;

    /**
     * Container and views of the two side-by-side cards, used when there are exactly two coupons.
     */
    private LinearLayout lltTwoCoupons;
    private View leftCouponView;
    private TextView leftTvMoney;
    private TextView leftTvDesc;
    private TextView leftTvState;
    private View rightCouponView;
    private TextView rightTvMoney;
    private TextView rightTvDesc;
    private TextView rightTvState;

    /**
     * Horizontal list used for three or more coupons.
     */
    private RecyclerView rvCouponList;


    public CouponHolder(View v) {
        super(v);
        oneCouponView = v.findViewById(R.id.in_one_coupon);
        // Every card reuses the ids tv_money, tv_desc and tv_state, so each lookup is scoped to
        // its own card view and not to the whole item.
        oneTvMoney = oneCouponView.findViewById(R.id.tv_money);
        oneTvDesc = oneCouponView.findViewById(R.id.tv_desc);
        oneTvState = oneCouponView.findViewById(R.id.tv_state);

        lltTwoCoupons = v.findViewById(R.id.llt_two_coupons);
        leftCouponView = v.findViewById(R.id.in_left_coupon);
        leftTvMoney = leftCouponView.findViewById(R.id.tv_money);
        leftTvDesc = leftCouponView.findViewById(R.id.tv_desc);
        leftTvState = leftCouponView.findViewById(R.id.tv_state);
        rightCouponView = v.findViewById(R.id.in_right_coupon);
        rightTvMoney = rightCouponView.findViewById(R.id.tv_money);
        rightTvDesc = rightCouponView.findViewById(R.id.tv_desc);
        rightTvState = rightCouponView.findViewById(R.id.tv_state);

        rvCouponList = v.findViewById(R.id.rv_coupon_list);
        // Adds a 10dp left gap before every item except the first, so positions 0, 1 and 2 get
        // offsets of 0, 10dp and 10dp, converted to px by dip2px. The decoration is added in the
        // constructor, so each holder gets it once and not again on every bind.
        rvCouponList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Layout position of this child, 0 for the first coupon.
                int index = parent.getChildLayoutPosition(view);
                int left = UnitUtil.dip2px(10);
                if (index > 0) {
                    outRect.left = left;
                }
            }
        });
    }

    @Override
    public void bind(Floor<CouponEntity> data) {
        CouponEntity couponEntity = data.getData();
        final List<CouponBean> couponBeans = couponEntity.getCouponBeans();
        // With no coupons the method returns without touching visibility, so a recycled holder
        // keeps whatever layout its earlier bind showed.
        if (couponBeans == null || couponBeans.size() == 0) {
            return;
        }
        // Exactly one coupon and exactly two coupons use fixed layouts, and three or more use the
        // horizontal list. Only the chosen layout is made visible, and the others are hidden.
        if (couponBeans.size() == 1) {
            oneCouponView.setVisibility(View.VISIBLE);
            lltTwoCoupons.setVisibility(View.GONE);
            rvCouponList.setVisibility(View.GONE);
            setCouponUI(couponBeans.get(0), oneTvMoney, oneTvDesc, oneTvState, oneCouponView);
        } else if (couponBeans.size() == 2) {
            lltTwoCoupons.setVisibility(View.VISIBLE);
            oneCouponView.setVisibility(View.GONE);
            rvCouponList.setVisibility(View.GONE);
            setCouponUI(couponBeans.get(0), leftTvMoney, leftTvDesc, leftTvState, leftCouponView);
            setCouponUI(couponBeans.get(1), rightTvMoney, rightTvDesc, rightTvState, rightCouponView);
        } else {
            rvCouponList.setVisibility(View.VISIBLE);
            oneCouponView.setVisibility(View.GONE);
            lltTwoCoupons.setVisibility(View.GONE);
            // A new manager and adapter are created on every bind in this branch, and the list
            // items are drawn by CouponListAdapter, not by setCouponUI.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvCouponList.setLayoutManager(manager);
            rvCouponList.setAdapter(new CouponListAdapter(couponBeans));
        }
    }

    private void setCouponUI(@NonNull final CouponBean couponBean, TextView mMoneyTV, TextView mDescTV, TextView mStateTV, View mCouponView) {
        // Puts the yen sign and a space before the amount, so offsetAmount 20 gives "¥ 20".
        String amount = String.format("\u00A5 %s", couponBean.offsetAmount);
        SpannableString ss = new SpannableString(amount);
        // The span covers index 0 to 1, so only the yen sign is set to 10sp and the number keeps
        // the view's own size.
        ss.setSpan(new AbsoluteSizeSpan(UnitUtil.sp2px(10)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mMoneyTV.setText(ss);
        // Shows the minimum spend, so conditionAmount 100 gives "满100使用".
        mDescTV.setText(String.format("满%s使用", couponBean.conditionAmount));

        // A new listener replaces the previous one on each bind, so a tap always uses this bind's
        // couponBean.
        mStateTV.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //打开适用信息页
                String startDate = couponBean.enableTimeFrom;
                // Keeps only the part before the first space and turns dashes into dots, so
                // "YYYY-MM-DD hh:mm" becomes "YYYY.MM.DD". A value without a space is used
                // unchanged, and a null value becomes "null" in the joined string.
                if (!TextUtils.isEmpty(startDate) && startDate.contains(" ")) {
                    startDate = startDate.substring(0, startDate.indexOf(" ")).replaceAll("-", ".");
                }
                String endDate = couponBean.enableTimeTo;
                if (!TextUtils.isEmpty(endDate) && endDate.contains(" ")) {
                    endDate = endDate.substring(0, endDate.indexOf(" ")).replaceAll("-", ".");
                }
                // Joins the two dates into a range such as "YYYY.MM.DD-YYYY.MM.DD".
                String time = startDate + "-" + endDate;

                // Asks the discountGoodsListComponent component, through callAsync, to run its
                // openSuitableInfo action with the template id, the coupon name, the date range
                // and type "coupon".
                CC.obtainBuilder("discountGoodsListComponent")
                        .setContext(v.getContext())
                        .setActionName("openSuitableInfo")
                        .addParam("ruleId", couponBean.couponTemplateId)
                        .addParam("des", couponBean.couponName)
                        .addParam("time", time)
                        .addParam("type", "coupon")
                        .build().callAsync();
            }
        });

        // Flags "1" and "2" stay clickable and keep the valid colour for the amount and
        // description, on the layout's own (empty) background. Flags "3" and "4" are greyed out,
        // unclickable, and switch to the coupon_style_2 background.
        if (TextUtils.equals("1", couponBean.buttonFlag)) {
            mStateTV.setText(couponBean.buttonFlagMsg);
            mStateTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
            mStateTV.setBackgroundResource(R.drawable.coupon_state_valid);
            mMoneyTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
            mStateTV.setClickable(true);
            mDescTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
            // Clearing the background removes any coupon_style_2 that a recycled card still has
            // from a flag 3 or 4 bind.
            mCouponView.setBackground(null);
        } else if (TextUtils.equals("2", couponBean.buttonFlag)) {
            // Flag 2 differs from flag 1 only on the state button, which takes the invalid colour
            // and drawable while the amount and description stay in the valid colour.
            mStateTV.setText(couponBean.buttonFlagMsg);
            mStateTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
            mStateTV.setBackgroundResource(R.drawable.coupon_state_invalid);
            mStateTV.setClickable(true);
            mMoneyTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
            mDescTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
            mCouponView.setBackground(null);
        } else if (TextUtils.equals("3", couponBean.buttonFlag)) {
            mStateTV.setText(couponBean.buttonFlagMsg);
            mStateTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
            mStateTV.setBackgroundResource(R.drawable.coupon_state_invalid);
            mStateTV.setClickable(false);
            mMoneyTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
            mDescTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
            mCouponView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.coupon_style_2));
        } else if (TextUtils.equals("4", couponBean.buttonFlag)) {
            mStateTV.setText(couponBean.buttonFlagMsg);
            mStateTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
            mStateTV.setBackgroundResource(R.drawable.coupon_state_invalid);
            mStateTV.setClickable(false);
            mMoneyTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
            mDescTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
            mCouponView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.coupon_style_2));
        }

    }

}
