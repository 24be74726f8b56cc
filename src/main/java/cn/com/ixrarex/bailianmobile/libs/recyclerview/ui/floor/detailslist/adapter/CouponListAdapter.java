/*
 * Binds a list of CouponBean items to RecyclerView rows, each showing an amount, a minimum-spend
 * description and a state button. onCreateViewHolder inflates item_wg_coupon into a CouponHolder,
 * which looks up its views once and keeps the row's original background. onBindViewHolder hands
 * the bean at the position to bind, which sets the texts and the state button's click action. For
 * buttonFlag values 1 to 4 it also sets the colors, clickability and background. Because holders
 * are recycled, each such bind rewrites all of that state rather than relying on the previous
 * row's.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.coupon.CouponBean;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.CouponHolder> {

    /**
     * Read by both getItemCount and onBindViewHolder; a null list counts as zero items, so no row
     * is ever bound from it.
     */
    private List<CouponBean> couponBeanList;

    public CouponListAdapter(List<?> datas) {
        // The list is kept as given through an unchecked cast, so the caller must pass CouponBean
        // elements; a wrong element type only fails when a row is bound.
        couponBeanList = (List<CouponBean>) datas;
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wg_coupon, parent, false);
        return new CouponHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        holder.bind(couponBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return couponBeanList != null ? couponBeanList.size() : 0;
    }

    public class CouponHolder extends RecyclerView.ViewHolder {

        private TextView tvMoney;
        private TextView tvDesc;
        private TextView tvState;
        private LinearLayout lltCoupon;
        private Drawable defaultCouponBackground;

        public CouponHolder(View itemView) {
            super(itemView);

            lltCoupon = itemView.findViewById(R.id.llt_coupon);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvState = itemView.findViewById(R.id.tv_state);
            // Read in the constructor, before any bind swaps in coupon_style_2, so the stored
            // drawable is the layout's own and not one left behind by an earlier row.
            defaultCouponBackground = lltCoupon.getBackground();
        }

        public void bind(@NonNull CouponBean bean) {
            setCouponUI(bean, tvMoney, tvDesc, tvState, lltCoupon);
        }

        /**
         * 设置优惠券UI
         *
         * @param couponBean 优惠券对象
         * @param tvMoney    优惠金额文本
         * @param tvDesc     适用描述文本
         * @param tvState    优惠券状态文本
         */
        private void setCouponUI(@NonNull final CouponBean couponBean, TextView tvMoney, TextView tvDesc, TextView tvState, LinearLayout linearLayout) {
            // With an offsetAmount of 20 the text is ¥ 20; the span over index 0 to 1 shrinks only
            // the ¥ sign to 10sp, leaving the number at the view's own size.
            String cMoney = String.format("¥ %s", couponBean.offsetAmount);
            SpannableString spannableString = new SpannableString(cMoney);
            AbsoluteSizeSpan sizeSpan =
                    new AbsoluteSizeSpan(UnitUtil.sp2px(10));
            spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvMoney.setText(spannableString);
            // A conditionAmount of 100 gives 满100使用; desc is final because the click listener
            // below sends it as a parameter.
            final String desc = String.format("满%s使用", couponBean.conditionAmount);
            tvDesc.setText(desc);
            // A new listener is set on every bind so that a recycled holder sends the current
            // bean's data, not that of the bean it was first bound to.
            tvState.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Start and end times are cut at the first space and their hyphens turned into
                    // dots, so yyyy-MM-dd HH:mm:ss becomes yyyy.MM.dd; a value without a space is
                    // used unchanged, and the two are joined with a hyphen into timeRange.
                    String enDate = couponBean.enableTimeFrom;
                    if (!TextUtils.isEmpty(enDate) && enDate.contains(" ")) {
                        enDate = enDate.substring(0, enDate.indexOf(" "));
                        enDate = enDate.replaceAll("-", ".");
                    }
                    String egDate = couponBean.enableTimeTo;
                    if (!TextUtils.isEmpty(egDate) && egDate.contains(" ")) {
                        egDate = egDate.substring(0, egDate.indexOf(" "));
                        egDate = egDate.replaceAll("-", ".");
                    }
                    String timeRange = enDate + "-" + egDate;
                    // The coupon template id, the description, the date range and the fixed type
                    // coupon go out as parameters of an asynchronous call addressed by
                    // discountGoodsListComponent and openSuitableInfo, using the clicked view's
                    // context.
                    CC.obtainBuilder("discountGoodsListComponent")
                            .setContext(v.getContext())
                            .setActionName("openSuitableInfo")
                            .addParam("ruleId", couponBean.couponTemplateId)
                            .addParam("des", desc)
                            .addParam("time", timeRange)
                            .addParam("type", "coupon")
                            .build().callAsync();
                }
            });
            // setOnClickListener above makes tvState clickable, so each branch sets clickability
            // afterwards: flags 1 and 2 keep the button tappable, 3 and 4 turn it off. A
            // buttonFlag outside 1 to 4 changes none of these views, so they keep what the
            // previous bind left.
            if (TextUtils.equals("1", couponBean.buttonFlag)) {
                tvState.setText(couponBean.buttonFlagMsg);
                tvState.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
                tvState.setBackgroundResource(R.drawable.coupon_state_valid);//按钮背景色
                tvMoney.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
                tvState.setClickable(true);//是否响应点击
                tvDesc.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
                linearLayout.setBackground(defaultCouponBackground);
            } else if (TextUtils.equals("2", couponBean.buttonFlag)) {
                tvState.setText(couponBean.buttonFlagMsg);
                tvState.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
                tvState.setBackgroundResource(R.drawable.coupon_state_invalid);//按钮背景色
                tvState.setClickable(true);//是否响应点击
                tvMoney.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
                tvDesc.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
                linearLayout.setBackground(defaultCouponBackground);
            } else if (TextUtils.equals("3", couponBean.buttonFlag)) {
                tvState.setText(couponBean.buttonFlagMsg);
                tvState.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
                tvState.setBackgroundResource(R.drawable.coupon_state_invalid);//按钮背景色
                tvState.setClickable(false);//是否响应点击
                tvMoney.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
                tvDesc.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
                // Flags 1 and 2 restore the background the row had when the holder was created.
                linearLayout.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.coupon_style_2));
            } else if (TextUtils.equals("4", couponBean.buttonFlag)) {
                tvState.setText(couponBean.buttonFlagMsg);
                tvState.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
                tvState.setBackgroundResource(R.drawable.coupon_state_invalid);//按钮背景色
                tvState.setClickable(false);//是否响应点击
                tvMoney.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
                tvDesc.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
                linearLayout.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.coupon_style_2));
            }
        }
    }
}
