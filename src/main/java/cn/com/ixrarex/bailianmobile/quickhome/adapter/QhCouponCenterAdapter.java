/*
 * Turns a list of coupon beans into styled coupon cards in a RecyclerView, choosing card artwork,
 * unit text and amount text from the coupon type id, then adding font sizing, a validity line,
 * rule-icon visibility and a claim state. Each bind follows a fixed order in which later steps
 * override earlier ones: the type branch sets the card artwork, a second pass resets only the
 * claim button background, and the claim-state branch may gray the whole card. Taps on the rule
 * icon, claim button and applicable-goods label are forwarded, with the bound position and bean,
 * to one optional listener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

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
 * 领券中心   优惠券的适配器
 */
public class QhCouponCenterAdapter extends RecyclerView.Adapter<QhCouponCenterAdapter.CouponCenterViewHolder> {
    /**
     * Caller's list, held by reference; a null list gives zero rows.
     */
    private List<QhCouponBean> datas;
    private Context mContext;
    /**
     * When false, every bind hides the rule icon and sets no click handler on it.
     */
    private boolean showUseRule;
    private OnClickCouponCenterListener onClickCouponCenterListener;

    /**
     * Uses true for showing the rule icon.
     */
    public QhCouponCenterAdapter(List<QhCouponBean> datas, Context mContext) {
        this(datas,mContext,true);
    }

    public QhCouponCenterAdapter(List<QhCouponBean> datas, Context mContext, boolean showUseRule) {
        this.datas = datas;
        this.mContext = mContext;
        this.showUseRule = showUseRule;
    }

    @Override
    public CouponCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_qh_coupon, parent, false);
        CouponCenterViewHolder holder = new CouponCenterViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(CouponCenterViewHolder holder, final  int position) {
        final QhCouponBean bean = datas.get(position);
        // The type id drives every later style choice; an id matching none of the cases, null
        // included, falls through to the pink default.
        String couponTypeId = bean.getCouponTypeId();
        holder.tv_coupon_money_unit.setVisibility(View.VISIBLE);
        holder.tv_coupon_type.setVisibility(View.VISIBLE);
        if ("10".equals(couponTypeId)) {//橙色 类型10
            holder.ll_coupon.setBackgroundResource(R.drawable.qh_orange_layout);
            holder.iv_coupon_rule.setImageResource(R.drawable.qh_orange_rule);
            holder.iv_coupon_acquired.setImageResource(R.drawable.qh_orange_receive);
            holder.tv_get_coupon.setBackgroundResource(R.drawable.qh_orange_shop_shape);
            holder.tv_coupon_money_unit.setText("元");
            holder.tv_coupon_type.setText(bean.getCouponType());
            holder.tv_coupon_money.setText(bean.getOffsetAmount());
        } else if ("11".equals(couponTypeId)) {//粉色 类型11
            holder.ll_coupon.setBackgroundResource(R.drawable.qh_pink_layout);
            holder.iv_coupon_rule.setImageResource(R.drawable.qh_pink_rule);
            holder.iv_coupon_acquired.setImageResource(R.drawable.qh_pink_receive);
            holder.tv_get_coupon.setBackgroundResource(R.drawable.qh_pink_shop_shape);
            holder.tv_coupon_money_unit.setText("元");
            holder.tv_coupon_type.setText(bean.getCouponType());
            holder.tv_coupon_money.setText(bean.getOffsetAmount());
        } else if ("12".equals(couponTypeId)) {//蓝色 类型12
            holder.ll_coupon.setBackgroundResource(R.drawable.qh_blue_layout);
            holder.iv_coupon_rule.setImageResource(R.drawable.qh_blue_rule);
            holder.iv_coupon_acquired.setImageResource(R.drawable.qh_blue_receive);
            holder.tv_get_coupon.setBackgroundResource(R.drawable.qh_blue_shop_shape);
            String signinAcquire = bean.getSigninAcquire();
            //0 按小时显示，1 按元显示
            if ("0".equals(signinAcquire)) {
                holder.tv_coupon_money_unit.setText("小时");
            } else if ("1".equals(signinAcquire)){
                holder.tv_coupon_money_unit.setText("元");
            }
            holder.tv_coupon_type.setText(bean.getCouponType());
            holder.tv_coupon_money.setText(bean.getOffsetAmount());
        } else if ("14".equals(couponTypeId)) { //绿色 类型14
            holder.ll_coupon.setBackgroundResource(R.drawable.qh_green_layout);
            holder.iv_coupon_rule.setImageResource(R.drawable.qh_green_rule);
            holder.iv_coupon_acquired.setImageResource(R.drawable.qh_green_receive);
            holder.tv_get_coupon.setBackgroundResource(R.drawable.qh_green_shop_shape);
            // Unlike the other types, amount and unit here come from fixed strings rather than
            // from the bean's offset amount.
            holder.tv_coupon_money_unit.setText("argess");
            holder.tv_coupon_type.setText(bean.getCouponType());
            holder.tv_coupon_money.setText("L");
        } else if ("16".equals(couponTypeId)) { //紫色 类型16
            holder.ll_coupon.setBackgroundResource(R.drawable.qh_purple_layout);
            holder.iv_coupon_rule.setImageResource(R.drawable.qh_purple_rule);
            holder.iv_coupon_acquired.setImageResource(R.drawable.qh_purple_receive);
            holder.tv_get_coupon.setBackgroundResource(R.drawable.qh_purple_shop_shape);
            holder.tv_coupon_money_unit.setText("xchange");
            holder.tv_coupon_type.setText(bean.getCouponType());
            holder.tv_coupon_money.setText("E");
        } else if ("17".equals(couponTypeId)) { //运费券类型17
            // Reuses the pink card and badge artwork with its own claim-button shape.
            holder.ll_coupon.setBackgroundResource(R.drawable.qh_pink_layout);
            holder.iv_coupon_rule.setImageResource(R.drawable.qh_pink_rule);
            holder.iv_coupon_acquired.setImageResource(R.drawable.qh_pink_receive);
            holder.tv_get_coupon.setBackgroundResource(R.drawable.qh_coupon_free_ship_shape);
            // The offset amount must parse as a float for this type; Float.valueOf throws
            // NumberFormatException for non-numeric text and NullPointerException for null.
            float offsetAmount = Float.valueOf(bean.getOffsetAmount());
            // An amount of 999 or more is shown as free shipping; e.g. "999" shows 免运费 with the
            // unit and type views hidden.
            if (offsetAmount >= 999.0f) {
                // 免运费
                holder.tv_coupon_money.setText( "免运费");
                // These views are hidden here and made visible again at the start of each bind.
                holder.tv_coupon_money_unit.setVisibility(View.INVISIBLE);
                holder.tv_coupon_type.setVisibility(View.INVISIBLE);
            } else {
                // 按整数金额显示运费券
                holder.tv_coupon_money.setText("" + (int) offsetAmount);
                holder.tv_coupon_money_unit.setText("元");
                holder.tv_coupon_type.setText(bean.getCouponType());
            }
        } else if ("18".equals(couponTypeId)) { //类型18
            holder.ll_coupon.setBackgroundResource(R.drawable.qh_coupon_bonus_bg);
            holder.iv_coupon_rule.setImageResource(R.drawable.qh_coupon_bonus_rule);
            holder.iv_coupon_acquired.setImageResource(R.drawable.qh_coupon_bouns_received);
            holder.tv_get_coupon.setBackgroundResource(R.drawable.qh_coupon_bonus_shape);
            holder.tv_coupon_money_unit.setText("元");
            holder.tv_coupon_type.setText(bean.getCouponType());
            holder.tv_coupon_money.setText(bean.getOffsetAmount());
        } else if ("19".equals(couponTypeId)) { //类型19
            holder.ll_coupon.setBackgroundResource(R.drawable.qh_coupon_extract_19);
            holder.iv_coupon_rule.setImageResource(R.drawable.qh_coupon_extract_rule_19);
            holder.iv_coupon_acquired.setImageResource(R.drawable.qh_coupon_extract_received_19);
            holder.tv_get_coupon.setBackgroundResource(R.drawable.qh_coupon_extract_19_shop_shape);
            holder.tv_coupon_money_unit.setText("元");
            holder.tv_coupon_type.setText(bean.getCouponType());
            holder.tv_coupon_money.setText(bean.getOffsetAmount());
        } else if ("20".equals(couponTypeId)) { //折券类型20
            holder.ll_coupon.setBackgroundResource(R.drawable.qh_pink_layout);
            holder.iv_coupon_rule.setImageResource(R.drawable.qh_pink_rule);
            holder.iv_coupon_acquired.setImageResource(R.drawable.qh_pink_receive);
            holder.tv_get_coupon.setBackgroundResource(R.drawable.qh_discount_shop_shape);
            holder.tv_coupon_money_unit.setText("折");
            holder.tv_coupon_type.setText(bean.getCouponType());
            holder.tv_coupon_money.setText(bean.getOffsetAmount());
        } else { //默认粉色
            holder.ll_coupon.setBackgroundResource(R.drawable.qh_pink_layout);
            holder.iv_coupon_rule.setImageResource(R.drawable.qh_pink_rule);
            holder.iv_coupon_acquired.setImageResource(R.drawable.qh_pink_receive);
            holder.tv_get_coupon.setBackgroundResource(R.drawable.qh_pink_shop_shape);
            holder.tv_coupon_money_unit.setText("元");
            holder.tv_coupon_type.setText(bean.getCouponType());
            holder.tv_coupon_money.setText(bean.getOffsetAmount());
        }

        holder.tv_coupon_name.setText(bean.getCouponName());
        holder.tv_coupon_use_condition.setVisibility(View.INVISIBLE);//使用条件暂时写死隐藏
        //设置字体的大小 获取金额
        String moneyStr = holder.tv_coupon_money.getText().toString();
        // Three or more characters get the smaller sizes, in sp as the default unit of
        // setTextSize(float): "100" or 免运费 gives 44/20/12, while "50" gives 60/24/15.
        if (moneyStr != null && moneyStr.length() >= 3) {
            holder.tv_coupon_money.setTextSize(44);
            holder.tv_coupon_money_unit.setTextSize(20);
            holder.tv_coupon_type.setTextSize(12);
        } else {
            holder.tv_coupon_money.setTextSize(60);
            holder.tv_coupon_money_unit.setTextSize(24);
            holder.tv_coupon_type.setTextSize(15);
        }
        // 券类型：1-自动算天领取券；其他-固定时间段券
        String useDate;
        // Only the exact string 1 selects the relative form, e.g. effect days 7 gives 领取后7天内有效;
        // any other value, null included, shows the date range.
        if ("1".equals(bean.getValidType())) {
            //自动算天领取券  领取后EffectDays天内有效
            useDate = "领取后" + bean.getEffectDays() + "天内有效";
        } else {
            //固定时间段券，显示起止日期
            String enableTimeFrom = getDate(bean.getEnableTimeFrom()).replace("-", ".");
            String enableTimeTo = getDate(bean.getEnableTimeTo()).replace("-", ".");
            useDate = getDate(enableTimeFrom) + "-"+enableTimeTo;
        }
        holder.tv_coupon_use_date.setText(useDate);

        //是否显示使用规则
        if(showUseRule == false ){
            holder.iv_coupon_rule.setVisibility(View.GONE);
        }else {
            holder.iv_coupon_rule.setVisibility(View.VISIBLE);
            // The handler reads the listener field at tap time, so a listener set after binding
            // still receives the tap.
            holder.iv_coupon_rule.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (onClickCouponCenterListener != null) {
                        onClickCouponCenterListener.onClickAcquireUseRule(position, bean);
                    }
                }
            });
        }

        // Runs after the type branch and replaces the claim-button background set there; for types
        // 17 and 20 the button ends up with the pink shape.
        setGetCouponBack(holder.tv_get_coupon,couponTypeId);
        //领取状态 1:立即领取 2:再领一张 3:不显示领取按钮 其他:已领完
        String receiveFlag = bean.getReceiveFlag();
        // Flags 1, 2 and 3 keep the type colors; any other flag, null included, is treated as
        // fully claimed and replaces the card background, rule icon and acquired badge with gray
        // versions, which is why this runs after the type branch.
        if ("1".equals(receiveFlag)) {
            holder.tv_get_coupon.setVisibility(View.VISIBLE);
            holder.tv_get_coupon.setText("立即领取");
            holder.tvApplicableGoods.setVisibility(View.VISIBLE);
            holder.iv_coupon_acquired.setVisibility(View.INVISIBLE);
        } else if ("2".equals(receiveFlag)) {
            holder.tv_get_coupon.setVisibility(View.VISIBLE);
            holder.tv_get_coupon.setText("再领一张");
            holder.tvApplicableGoods.setVisibility(View.VISIBLE);
            holder.iv_coupon_acquired.setVisibility(View.VISIBLE);
        } else if ("3".equals(receiveFlag)) {
            holder.tv_get_coupon.setVisibility(View.GONE);
            holder.tvApplicableGoods.setVisibility(View.VISIBLE);
            holder.iv_coupon_acquired.setVisibility(View.VISIBLE);
        } else {
            holder.tv_get_coupon.setVisibility(View.GONE);
            holder.tvApplicableGoods.setVisibility(View.GONE);
            holder.iv_coupon_acquired.setVisibility(View.VISIBLE);
            holder.iv_coupon_acquired.setImageResource(R.drawable.qh_coupon_all_received_gray);
            holder.iv_coupon_rule.setImageResource(R.drawable.qh_gray_rule);
            holder.ll_coupon.setBackgroundResource(R.drawable.qh_gray_layout);
        }

        //领取按钮的点击事件
        if (holder.tv_get_coupon.getVisibility() == View.VISIBLE) {
            holder.tv_get_coupon.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (onClickCouponCenterListener != null) {
                        onClickCouponCenterListener.onClickAcquireCoupon(position, bean);
                    }
                }
            });
        }

        //可用商品按钮的点击事件
        if (holder.tvApplicableGoods.getVisibility() == View.VISIBLE) {
            holder.tvApplicableGoods.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (onClickCouponCenterListener != null) {
                        onClickCouponCenterListener.onClickApplicableGoods(position, bean);
                    }
                }
            });
        }


    }

    /**
     * Sets only the claim-button background, keyed by the same ids as the bind branches; unknown
     * or null ids get the pink shape.
     */
    private void setGetCouponBack(TextView tv_get_coupon,String couponTypeId) {
        if ("10".equals(couponTypeId)) {//橙色 类型10
            tv_get_coupon.setBackgroundResource(R.drawable.qh_orange_shop_shape);
        } else if ("11".equals(couponTypeId)) {//粉色 类型11
            tv_get_coupon.setBackgroundResource(R.drawable.qh_pink_shop_shape);
        } else if ("12".equals(couponTypeId)) {//蓝色 类型12
            tv_get_coupon.setBackgroundResource(R.drawable.qh_blue_shop_shape);
        } else if ("14".equals(couponTypeId)) { //绿色 类型14
            tv_get_coupon.setBackgroundResource(R.drawable.qh_green_shop_shape);
        } else if ("16".equals(couponTypeId)) { //紫色 类型16
            tv_get_coupon.setBackgroundResource(R.drawable.qh_purple_shop_shape);
        } else if ("17".equals(couponTypeId)) { //运费券类型17
            tv_get_coupon.setBackgroundResource(R.drawable.qh_pink_shop_shape);
        } else if ("18".equals(couponTypeId)) { //类型18
            tv_get_coupon.setBackgroundResource(R.drawable.qh_coupon_bonus_shape);
        } else if ("19".equals(couponTypeId)) { //类型19
            tv_get_coupon.setBackgroundResource(R.drawable.qh_coupon_extract_19_shop_shape);
        } else if ("20".equals(couponTypeId)) { //折券类型20 用粉色
            tv_get_coupon.setBackgroundResource(R.drawable.qh_pink_shop_shape);

        } else { //默认粉色
            tv_get_coupon.setBackgroundResource(R.drawable.qh_pink_shop_shape);
        }
    }

    /**
     * Returns the text before the first space, the whole string when there is no space, and an
     * empty string for null or empty input.
     */
    private String getDate(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        if (dateTime.contains(" ")) {
            return dateTime.substring(0, dateTime.indexOf(" "));
        } else {
            return dateTime;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read from it.
        return datas == null ? 0 : datas.size();
    }


    static class CouponCenterViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_coupon;
        ImageView iv_coupon_rule;
        ImageView iv_coupon_acquired;
        TextView tv_get_coupon;
        TextView tv_coupon_money_unit;
        TextView tv_coupon_type;
        TextView tv_coupon_money;
        TextView tv_coupon_name;
        TextView tv_coupon_use_condition;
        TextView tv_coupon_use_date;
        TextView tvApplicableGoods;


        /**
         * Each view is looked up once per holder so that binds reuse the fields; findViewById
         * returns null for an id missing from item_qh_coupon, leaving that field null.
         */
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
     * The position passed to each callback is the one captured when the row was bound.
     */
    public interface OnClickCouponCenterListener {
        void onClickAcquireCoupon(int position,QhCouponBean bean);
        void onClickAcquireUseRule(int position,QhCouponBean bean);//领券使用规则
        void onClickApplicableGoods(int position, QhCouponBean bean);
    }

    /**
     * Null is allowed; each forwarded tap checks for a listener before calling it.
     */
    public void setOnClickCouponCenterListener(OnClickCouponCenterListener onClickCouponCenterListener) {
        this.onClickCouponCenterListener = onClickCouponCenterListener;
    }

    /**
     * All three callbacks are no-ops, so a subclass can override only the ones it needs.
     */
    public static class OnClickCouponCenterAdapter implements OnClickCouponCenterListener {
        @Override
        public void onClickAcquireCoupon(int position,QhCouponBean bean) {

        }


        @Override
        public void onClickAcquireUseRule(int position,QhCouponBean bean) {

        }

        @Override
        public void onClickApplicableGoods(int position, QhCouponBean bean) {
        }
    }
}
