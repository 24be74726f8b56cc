/*
 * Renders coupon cards in a RecyclerView from a list of QhCouponBean held by reference, so the
 * caller's later changes appear after a notify call. Each bind first resets the card's pink
 * styling and visibility. It then picks the amount text and unit from couponTypeId, shrinks the
 * fonts when the amount has three or more characters, builds a validity line, and sets the claim
 * button from receiveFlag. Taps on the claim button and on the applicable-goods text go to the
 * listener given to setOnClickCouponCenterListener, together with the row position and the bean.
 * OnClickCouponCenterAdapter supplies empty callbacks to extend.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

import java.util.List;

/**
 * 店内优惠券适配器
 */

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponCenterViewHolder> {
    /**
     * Shared with the caller, not copied. getItemCount accepts null, but onBindViewHolder reads
     * from the list directly, so it must be non-null whenever rows are shown.
     */
    private List<QhCouponBean> datas;
    private Context mContext;
    /**
     * Read when a tap happens rather than at bind time, so a listener set after rows are bound
     * still receives their clicks. While it is null, taps are ignored.
     */
    private OnClickCouponCenterListener onClickCouponCenterListener;

    public CouponAdapter(List<QhCouponBean> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
    }

    @Override
    public CouponCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_qh_coupon, parent, false);
        return new CouponCenterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CouponCenterViewHolder holder, final int position) {
        final QhCouponBean bean = datas.get(position);
        // Views are recycled, so every bind restores the default backgrounds, acquired image and
        // visibilities before the branches below change them. Without this, a row reused after a
        // type 17 card or an unknown receiveFlag would keep hidden labels or the all-received
        // image.
        holder.ll_coupon.setBackgroundResource(R.drawable.qh_pink_layout);
        holder.iv_coupon_rule.setImageResource(R.drawable.qh_pink_rule);
        holder.iv_coupon_acquired.setImageResource(R.drawable.qh_pink_receive);
        holder.tv_get_coupon.setBackgroundResource(R.drawable.qh_pink_shop_shape);
        holder.tv_coupon_money_unit.setVisibility(View.VISIBLE);
        holder.tv_coupon_type.setVisibility(View.VISIBLE);

        String couponTypeId = bean.getCouponTypeId();
        // Types 10, 11, 18 and 19 render exactly like the final else branch: the offset amount
        // with 元. The other branches differ only in the unit or in what replaces the amount.
        if ("10".equals(couponTypeId)) {//满减
            holder.tv_coupon_money_unit.setText("元");
            holder.tv_coupon_type.setText(bean.getCouponType());//优惠券类型
            holder.tv_coupon_money.setText(bean.getOffsetAmount());//优惠券金额
        } else if ("11".equals(couponTypeId)) {//无门槛
            holder.tv_coupon_money_unit.setText("元");
            holder.tv_coupon_type.setText(bean.getCouponType());//优惠券类型
            holder.tv_coupon_money.setText(bean.getOffsetAmount());//优惠券金额
        } else if ("12".equals(couponTypeId)) {//服务时长券
            // signinAcquire 0 shows the amount in 小时 and 1 shows it in 元. Any other value sets no
            // unit text here.
            if ("0".equals(bean.getSigninAcquire())) {
                holder.tv_coupon_money_unit.setText("小时");
            } else if ("1".equals(bean.getSigninAcquire())) {
                holder.tv_coupon_money_unit.setText("元");
            }
            holder.tv_coupon_type.setText(bean.getCouponType());//优惠券类型
            holder.tv_coupon_money.setText(bean.getOffsetAmount());//优惠券金额
        } else if ("14".equals(couponTypeId)) {//吾尔券
            // Types 14 and 16 show fixed literal text in place of the amount and unit, so the
            // bean's offset amount is not displayed.
            holder.tv_coupon_money_unit.setText("argess");
            holder.tv_coupon_type.setText(bean.getCouponType());//优惠券类型
            holder.tv_coupon_money.setText("L");
        } else if ("16".equals(couponTypeId)) {//恒信券
            holder.tv_coupon_money_unit.setText("xchange");
            holder.tv_coupon_type.setText(bean.getCouponType());//优惠券类型
            holder.tv_coupon_money.setText("E");
        } else if ("17".equals(couponTypeId)) {//免运费券，数值不小于999，金额显示免运费
            // Parses the amount as a float, which throws NumberFormatException for non-numeric
            // text and NullPointerException for null. At 999 or more the card shows 免运费 and hides
            // the unit and type. Below that the value is cast to int, so 12.5 shows as 12 元.
            float offsetAmount = Float.valueOf(bean.getOffsetAmount());
            if (offsetAmount >= 999) {
                holder.tv_coupon_money.setText("免运费");
                holder.tv_coupon_money_unit.setVisibility(View.INVISIBLE);
                holder.tv_coupon_type.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_coupon_money.setText((int) offsetAmount + "");
                holder.tv_coupon_money_unit.setText("元");
                holder.tv_coupon_type.setText(bean.getCouponType());//优惠券类型
            }
        } else if ("18".equals(couponTypeId)) {//消费券
            holder.tv_coupon_money_unit.setText("元");
            holder.tv_coupon_type.setText(bean.getCouponType());//优惠券类型
            holder.tv_coupon_money.setText(bean.getOffsetAmount());//优惠券金额
        } else if ("19".equals(couponTypeId)) {//无门槛消费券
            holder.tv_coupon_money_unit.setText("元");
            holder.tv_coupon_type.setText(bean.getCouponType());//优惠券类型
            holder.tv_coupon_money.setText(bean.getOffsetAmount());//优惠券金额
        } else if ("20".equals(couponTypeId)) {//折扣率券
            holder.tv_coupon_money_unit.setText("折");
            holder.tv_coupon_type.setText(bean.getCouponType());//优惠券类型
            holder.tv_coupon_money.setText(bean.getOffsetAmount());//优惠券金额
        } else {//其他
            holder.tv_coupon_money_unit.setText("元");
            holder.tv_coupon_type.setText(bean.getCouponType());//优惠券类型
            holder.tv_coupon_money.setText(bean.getOffsetAmount());//优惠券金额
        }
        holder.tv_coupon_name.setText(bean.getCouponName());
        holder.tv_coupon_use_condition.setVisibility(View.INVISIBLE);

        //优惠级别过大则缩小字号显示
        String conponMoney = holder.tv_coupon_money.getText().toString();
        // getText().toString() is never null, so only the length decides. "50" (2 characters) gets
        // the large 60/24/15 sizes, while "100" or 免运费 (3 characters) gets 44/20/12. Sizes use
        // setTextSize's default unit, sp.
        if (conponMoney == null || conponMoney.length() < 3) {
            holder.tv_coupon_money.setTextSize(60);
            holder.tv_coupon_money_unit.setTextSize(24);
            holder.tv_coupon_type.setTextSize(15);
        } else {
            holder.tv_coupon_money.setTextSize(44);
            holder.tv_coupon_money_unit.setTextSize(20);
            holder.tv_coupon_type.setTextSize(12);
        }

        String validType = bean.getValidType();//有效期类型：0-长期有效  1-有效天数
        String couponValidDate = "";
        // validType 1 shows a relative period from effectDays, such as 领取后7天内有效. Any other value,
        // including null, shows an absolute start-end range, with getDate removing the time parts
        // and dashes turned into dots.
        if ("1".equals(validType)) {
            String validDay = String.valueOf(bean.getEffectDays());//生效天数
            couponValidDate = "领取后" + validDay + "天内有效";
        } else {
            String startTime = getDate(bean.getEnableTimeFrom()).replace("-", ".");//可用开始时间
            String endTime = getDate(bean.getEnableTimeTo()).replace("-", ".");//可用结束时间
            // startTime has already been through getDate and has no space left, so the second
            // getDate call returns it unchanged. If both the start and end are empty, the result
            // is a lone "-".
            couponValidDate = getDate(startTime) + "-" + endTime;
        }
        holder.tv_coupon_use_date.setText(couponValidDate);

        //领取勾选状态  1-未领取  2-已领取  3-领完
        holder.iv_coupon_rule.setVisibility(View.GONE);
        String receiveFlag = bean.getReceiveFlag();

        setGetCouponBack(holder.tv_get_coupon, couponTypeId);

        // receiveFlag 1 offers 立即领取 with no acquired stamp. 2 shows the stamp and offers 再领一张. 3
        // shows the stamp with no button. Any other value also hides the goods link and swaps in
        // the all-received image, which the reset at the top of this method undoes on the next
        // bind.
        if ("1".equals(receiveFlag)) {//未领取状态
            holder.tv_get_coupon.setVisibility(View.VISIBLE);
            holder.tv_get_coupon.setText("立即领取");
            holder.tvApplicableGoods.setVisibility(View.VISIBLE);
            holder.iv_coupon_acquired.setVisibility(View.INVISIBLE);
        } else if ("2".equals(receiveFlag)) {//已领取
            holder.tv_get_coupon.setVisibility(View.VISIBLE);
            holder.tv_get_coupon.setText("再领一张");
            holder.tvApplicableGoods.setVisibility(View.VISIBLE);
            holder.iv_coupon_acquired.setVisibility(View.VISIBLE);
        } else if ("3".equals(receiveFlag)) {//已领完
            holder.tv_get_coupon.setVisibility(View.GONE);
            holder.tvApplicableGoods.setVisibility(View.VISIBLE);
            holder.iv_coupon_acquired.setVisibility(View.VISIBLE);
        } else {
            holder.tv_get_coupon.setVisibility(View.GONE);
            holder.tvApplicableGoods.setVisibility(View.GONE);
            holder.iv_coupon_acquired.setVisibility(View.VISIBLE);
            holder.iv_coupon_acquired.setImageResource(R.drawable.qh_coupon_all_received);
        }

        // The position and bean are captured at bind time. A GONE view keeps any listener from an
        // earlier bind, but it cannot be tapped.
        if (holder.tv_get_coupon.getVisibility() == View.VISIBLE) {
            holder.tv_get_coupon.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (null != onClickCouponCenterListener) {
                        onClickCouponCenterListener.onClickAcquireCoupon(position, bean);
                    }
                }
            });
        }

        if (holder.tvApplicableGoods.getVisibility() == View.VISIBLE) {
            holder.tvApplicableGoods.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (null != onClickCouponCenterListener) {
                        onClickCouponCenterListener.onClickApplicableGoods(position, bean);
                    }
                }
            });
        }
    }

    /**
     * Always sets the same pink background; couponTypeId does not affect the result.
     */
    private void setGetCouponBack(TextView tvGetCoupon, String couponTypeId) {
        tvGetCoupon.setBackgroundResource(R.drawable.qh_pink_shop_shape);
    }

    /**
     * Returns the part of a date-time string before its first space, so "yyyy-MM-dd HH:mm:ss"
     * gives "yyyy-MM-dd". A string with no space comes back unchanged, and null or empty gives "".
     */
    private String getDate(String param) {
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        String result = param;
        if (param.contains(" ")) {
            result = param.substring(0, param.indexOf(" "));
        }
        return result;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached with it.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up each child view once per inflated item_qh_coupon layout, so binds avoid repeated
     * findViewById calls.
     */
    static class CouponCenterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_coupon;
        ImageView iv_coupon_rule;//规则（金额\折扣\未领取）
        ImageView iv_coupon_acquired;//以领\领完\全部领完
        TextView tv_coupon_use_date;
        TextView tvApplicableGoods;
        TextView tv_coupon_use_condition;
        TextView tv_get_coupon;
        TextView tv_coupon_money;
        TextView tv_coupon_money_unit;
        TextView tv_coupon_type;
        TextView tv_coupon_name;

        public CouponCenterViewHolder(View itemView) {
            super(itemView);
            ll_coupon = itemView.findViewById(R.id.ll_coupon);
            iv_coupon_rule = itemView.findViewById(R.id.iv_coupon_rule);
            iv_coupon_acquired = itemView.findViewById(R.id.iv_coupon_acquired);
            tv_get_coupon = itemView.findViewById(R.id.tv_get_coupon);
            tv_coupon_money_unit = itemView.findViewById(R.id.tv_coupon_money_unit);
            tv_coupon_type = itemView.findViewById(R.id.tv_coupon_type);
            tv_coupon_money = itemView.findViewById(R.id.tv_coupon_money);
            tv_coupon_name = itemView.findViewById(R.id.tv_coupon_name);
            tv_coupon_use_condition = itemView.findViewById(R.id.tv_coupon_use_condition);
            tv_coupon_use_date = itemView.findViewById(R.id.tv_coupon_use_date);
            tvApplicableGoods = itemView.findViewById(R.id.tv_applicable_goods);
        }
    }

    /**
     * Callbacks for coupon taps. Each receives the adapter position as of the bind and the bound
     * bean.
     */
    public interface OnClickCouponCenterListener {
        void onClickAcquireCoupon(int position, QhCouponBean bean);

        void onClickAcquireUseRule(int position, QhCouponBean bean);

        void onClickApplicableGoods(int position, QhCouponBean bean);
    }

    public void setOnClickCouponCenterListener(OnClickCouponCenterListener onClickCouponCenterListener) {
        this.onClickCouponCenterListener = onClickCouponCenterListener;
    }

    /**
     * A no-op implementation of every callback, so a caller can subclass it and override only the
     * events it handles.
     */
    public static class OnClickCouponCenterAdapter implements OnClickCouponCenterListener {
        @Override
        public void onClickAcquireCoupon(int position, QhCouponBean bean) {
        }

        @Override
        public void onClickAcquireUseRule(int position, QhCouponBean bean) {
        }

        @Override
        public void onClickApplicableGoods(int position, QhCouponBean bean) {
        }
    }
}
