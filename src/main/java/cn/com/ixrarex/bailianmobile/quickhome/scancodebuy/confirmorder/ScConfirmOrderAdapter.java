/*
 * Turns a list of ItemViewData rows into the confirm-order screen of the scan-to-buy flow. Each
 * row's type picks a layout and view holder in onCreateViewHolder, and onBindViewHolder routes the
 * holder to one bind method that fills it from the row's beans and its BeforePayHelper. The bind
 * methods only read the rows. Taps and text edits are forwarded to the one
 * ScConfirmOrderViewListener set through setScConfirmOrderViewListener, so a change only shows
 * once the row data is updated and the adapter is notified. Money strings are parsed with
 * BigDecimal, and the summary row shows them with two decimals through formatMoney.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.confirmorder;

import android.content.Context;
import android.graphics.Color;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScQueryWeight;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScsubmitCartBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.suke.widget.SwitchButton;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Holders are typed as the base RecyclerView.ViewHolder because one list mixes eight row layouts,
 * and each bind method casts back to its own holder class.
 */
public class ScConfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept as the list reference passed in, not a copy, so changes the caller makes to it are what
     * getItemCount, getItemViewType and onBindViewHolder see after a notify call.
     */
    private List<ItemViewData> datas;
    /**
     * Stays null until setScConfirmOrderViewListener is called; every click and text callback
     * checks for null, so events before that are dropped rather than failing.
     */
    private ScConfirmOrderViewListener scConfirmOrderViewListener;
    public ScConfirmOrderAdapter(Context context, List<ItemViewData> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Builds a holder for one row type; the matching bind method fills it later and may run many
     * times on the same holder as rows are recycled.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view types are the ItemViewData TYPE_ constants that ItemViewData.getType() returns.
        // The bind dispatch below picks the same rows by holder class.
        switch (viewType) {
            //门店信息
            case ItemViewData.TYPE_STORE:
                // Inflating with the parent but attachToRoot false gives the row the parent's
                // layout params while leaving RecyclerView to attach the view itself; every case
                // below follows the same pattern.
                View viewStore = LayoutInflater.from(context).inflate(R.layout.sc_confirm_order_store_item, parent, false);
                holder = new StoreViewHolder(viewStore);
                break;
            //商品信息
            case ItemViewData.TYPE_GOODS:
                View viewGoods = LayoutInflater.from(context).inflate(R.layout.sc_confirm_order_goods_item, parent, false);
                holder = new GoodsViewHolder(viewGoods);
                break;
            //是否配送
            case ItemViewData.TYPE_DELIVERY:
                View viewDelivery = LayoutInflater.from(context).inflate(R.layout.sc_confirm_order_delivery_item, parent, false);
                holder = new DeliveryViewHolder(viewDelivery);
                break;
            //优惠券
            case ItemViewData.TYPE_COUPON:
                View viewCoupon = LayoutInflater.from(context).inflate(R.layout.sc_confirm_order_coupon_item, parent, false);
                holder = new CouponViewHolder(viewCoupon);
                break;
            //积分
            case ItemViewData.TYPE_BEFOR_PAY_INTEGRAL:
                View viewIntegral = LayoutInflater.from(context).inflate(R.layout.sc_confirm_order_before_pay_integral_item, parent, false);
                holder = new IntegralViewHolder(viewIntegral);
                break;
            //ECP
            case ItemViewData.TYPE_BEFOR_PAY_ECP:
                View viewEcp = LayoutInflater.from(context).inflate(R.layout.sc_confirm_order_before_pay_ecp_item, parent, false);
                holder = new EcpViewHolder(viewEcp);
                break;
            //电子卡
            case ItemViewData.TYPE_BEFOR_PAY_BLCARD:
                View viewBlcard = LayoutInflater.from(context).inflate(R.layout.sc_confirm_order_before_pay_blcard_item, parent, false);
                holder = new BlcardViewHolder(viewBlcard);
                break;
            //付款的金额列表
            case ItemViewData.TYPE_MONEY_LIST:
                View viewMoneyList = LayoutInflater.from(context).inflate(R.layout.sc_confirm_order_money_list_item, parent, false);
                holder = new MoneyListViewHolder(viewMoneyList);
                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same index is used here and in getItemViewType, so the holder class created for that
        // type always matches the row handed to its bind method as long as the list is not changed
        // without a notify.
        ItemViewData data = datas.get(position);
        // Dispatch goes by holder class instead of by data.getType(); this works because
        // onCreateViewHolder maps each type constant to exactly one holder class.
        if (holder instanceof StoreViewHolder) {
            //门店信息
            bindStore((StoreViewHolder) holder, data);
        } else if (holder instanceof GoodsViewHolder) {
            //商品信息
            bindGoods((GoodsViewHolder) holder, data);
        } else if (holder instanceof DeliveryViewHolder) {
            //是否配送
            bindDelivery((DeliveryViewHolder) holder, data);
        } else if (holder instanceof CouponViewHolder) {
            //优惠券
            bindCoupon((CouponViewHolder) holder, data);
        } else if (holder instanceof IntegralViewHolder) {
            //积分
            bindIntegral((IntegralViewHolder) holder, data);
        } else if (holder instanceof EcpViewHolder) {
            //ECP
            bindEcp((EcpViewHolder) holder, data);
        } else if (holder instanceof BlcardViewHolder) {
            //电子卡
            bindBlcard((BlcardViewHolder) holder, data);
        } else if (holder instanceof MoneyListViewHolder) {
            //付款的金额列表
            bindMoneyList((MoneyListViewHolder) holder, data);
        }
    }

    /**
     * 门店信息
     */
    static class StoreViewHolder extends RecyclerView.ViewHolder {
        TextView tvStoreName;
        TextView tvGoodsNumber;
        ImageView ivShowAllGoods;
        public StoreViewHolder(View itemView) {
            super(itemView);
            tvStoreName = itemView.findViewById(R.id.tv_store_name);
            tvGoodsNumber = itemView.findViewById(R.id.tv_goods_number);
            ivShowAllGoods = itemView.findViewById(R.id.iv_show_all_goods);
        }
    }

    /**
     * 商品信息
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        TextView tvGoodName;
        TextView tvGoodPrice;
        TextView tvGoodNumber;
        TextView tvGoodWeight;
        View line;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            tvGoodName = itemView.findViewById(R.id.tv_good_name);
            tvGoodPrice = itemView.findViewById(R.id.tv_good_price);
            tvGoodNumber = itemView.findViewById(R.id.tv_good_number);
            tvGoodWeight = itemView.findViewById(R.id.tv_good_weight);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * 是否配送
     */
    static class DeliveryViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDeliveryTip;
        SwitchButton sbNeedDelivery;
        /**
         * Taps on the delivery switch area go to this view rather than to the SwitchButton, and
         * the switch's checked state is only ever set from data.isOpenDelivery(), so the listener
         * owner decides whether delivery really toggles.
         */
        View vClickDelegate;
        FrameLayout flAddDeliveryAddress;
        RelativeLayout rlDeliveryAddress;
        TextView tvDeliveryAddress;
        TextView tvDeliveryPersonInfo;
        RelativeLayout rlDeliveryMoney;
        ImageView ivDeliveryMoneyTip;
        TextView tvDeliveryMoney;
        TextView tvGoodsWeight;
        RelativeLayout rlDeliveryTime;
        TextView tvDeliveryTime;

        public DeliveryViewHolder(View itemView) {
            super(itemView);
            ivDeliveryTip = itemView.findViewById(R.id.iv_delivery_tip);
            sbNeedDelivery = itemView.findViewById(R.id.sb_need_delivery);
            vClickDelegate = itemView.findViewById(R.id.v_click_delegate);
            flAddDeliveryAddress = itemView.findViewById(R.id.fl_add_delivery_address);
            rlDeliveryAddress = itemView.findViewById(R.id.rl_delivery_address);
            tvDeliveryAddress = itemView.findViewById(R.id.tv_delivery_address);
            tvDeliveryPersonInfo = itemView.findViewById(R.id.tv_delivery_person_info);
            rlDeliveryMoney = itemView.findViewById(R.id.rl_delivery_money);
            ivDeliveryMoneyTip = itemView.findViewById(R.id.iv_delivery_money_tip);
            tvDeliveryMoney = itemView.findViewById(R.id.tv_delivery_money);
            tvGoodsWeight = itemView.findViewById(R.id.tv_goods_weight);
            rlDeliveryTime = itemView.findViewById(R.id.rl_delivery_time);
            tvDeliveryTime = itemView.findViewById(R.id.tv_delivery_time);
        }
    }

    /**
     * 优惠券
     */
    static class CouponViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlCoupon;
        TextView tvCoupon;

        public CouponViewHolder(View itemView) {
            super(itemView);
            rlCoupon = itemView.findViewById(R.id.rl_coupon);
            tvCoupon = itemView.findViewById(R.id.tv_coupon);
        }
    }

    /**
     * 积分
     */
    static class IntegralViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlIntegral;
        ImageView ivIntegralChecked;
        TextView tvIntegral;
        TextView tvIntegralDeductibleNumber;
        TextView tvUse;
        EditText etIntegral;
        TextView tvIntegralStr;
        TextView tvIntegralMoney;
        /**
         * Kept on the holder so the next bind of a recycled view can detach the previous watcher
         * before writing new text; otherwise the programmatic setText would report an edit, and
         * watchers would pile up on the same EditText.
         */
        TextWatcher integralWatcher;

        public IntegralViewHolder(View itemView) {
            super(itemView);
            rlIntegral = itemView.findViewById(R.id.rl_integral);
            ivIntegralChecked = itemView.findViewById(R.id.iv_integral_checked);
            tvIntegral = itemView.findViewById(R.id.tv_integral);
            tvIntegralDeductibleNumber = itemView.findViewById(R.id.tv_integral_deductible_number);
            tvUse = itemView.findViewById(R.id.tv_use);
            etIntegral = itemView.findViewById(R.id.et_integral);
            tvIntegralStr = itemView.findViewById(R.id.tv_integral_str);
            tvIntegralMoney = itemView.findViewById(R.id.tv_integral_money);
        }
    }

    /**
     * ECP
     */
    static class EcpViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlEcp;
        ImageView ivEcpChecked;
        TextView tvEcp;
        TextView tvNoEcpTip;
        TextView tvEcpMoney;

        public EcpViewHolder(View itemView) {
            super(itemView);
            rlEcp = itemView.findViewById(R.id.rl_ecp);
            ivEcpChecked = itemView.findViewById(R.id.iv_ecp_checked);
            tvEcp = itemView.findViewById(R.id.tv_ecp);
            tvNoEcpTip = itemView.findViewById(R.id.tv_no_ecp_tip);
            tvEcpMoney = itemView.findViewById(R.id.tv_ecp_money);
        }
    }

    /**
     * 电子卡
     */
    static class BlcardViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlBlcard;
        ImageView ivBlcardChecked;
        TextView tvBlcard;
        TextView tvBlcardMoney;
        ImageView ivGotoBlcard;

        public BlcardViewHolder(View itemView) {
            super(itemView);
            rlBlcard = itemView.findViewById(R.id.rl_blcard);
            ivBlcardChecked = itemView.findViewById(R.id.iv_blcard_checked);
            tvBlcard = itemView.findViewById(R.id.tv_blcard);
            tvBlcardMoney = itemView.findViewById(R.id.tv_blcard_money);
            ivGotoBlcard = itemView.findViewById(R.id.iv_goto_blcard);
        }
    }

    /**
     * 付款的金额列表
     */
    static class MoneyListViewHolder extends RecyclerView.ViewHolder {
        TextView tvAllPrice;
        FrameLayout flPromotion;
        TextView tvPromotion;
        FrameLayout flDeliveryAllMoney;
        TextView tvDeliveryAllMoney;
        FrameLayout flCouponOffset;
        TextView tvCouponOffset;
        FrameLayout flIntegralOffset;
        TextView tvIntegralOffset;
        FrameLayout flEcpOffset;
        TextView tvEcpOffset;
        FrameLayout flElectronicCardOffset;
        TextView tvElectronicCardOffset;

        public MoneyListViewHolder(View itemView) {
            super(itemView);
            tvAllPrice = itemView.findViewById(R.id.tv_all_price);
            flPromotion = itemView.findViewById(R.id.fl_promotion);
            tvPromotion = itemView.findViewById(R.id.tv_promotion);
            flDeliveryAllMoney = itemView.findViewById(R.id.fl_delivery_all_money);
            tvDeliveryAllMoney = itemView.findViewById(R.id.tv_delivery_all_money);
            flCouponOffset = itemView.findViewById(R.id.fl_coupon_offset);
            tvCouponOffset = itemView.findViewById(R.id.tv_coupon_offset);
            flIntegralOffset = itemView.findViewById(R.id.fl_integral_offset);
            tvIntegralOffset = itemView.findViewById(R.id.tv_integral_offset);
            flEcpOffset = itemView.findViewById(R.id.fl_ecp_offset);
            tvEcpOffset = itemView.findViewById(R.id.tv_ecp_offset);
            flElectronicCardOffset = itemView.findViewById(R.id.fl_electronic_card_offset);
            tvElectronicCardOffset = itemView.findViewById(R.id.tv_electronic_card_offset);
        }
    }

    /**
     * 绑定门店数据
     * @param holder 门店视图
     * @param data 门店数据
     */
    private void bindStore(StoreViewHolder holder, ItemViewData data) {
        // The store bean is dereferenced straight away, so a store row must always carry a
        // non-null ScStoreInfoBean.
        ScStoreInfoBean storeInfoBean = data.getStoreInfoBean();
        holder.tvStoreName.setText(storeInfoBean.getStoreName());
        OnSingleClickListener onSingleClickListener = null;
        String prefix = "共";
        // With zero as the resource id, setImageResource clears the arrow image, and the null
        // listener below removes tap handling for rows of three goods or fewer.
        int resId = 0;
        // The expand toggle depends on getGoodsSize(), while the count in the text comes from
        // getGoodsNum(); only more than three makes the count text and arrow clickable.
        if (data.getGoodsSize() > 3) {
            // The current flag is captured at bind time and the click asks for its opposite, so
            // repeated taps before the row is rebound keep requesting the same value.
            boolean showAllGoods = data.isShowAllGoods();
            resId = showAllGoods ? R.drawable.sc_up_img : R.drawable.sc_down_img;
            onSingleClickListener = new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (scConfirmOrderViewListener != null) {
                        scConfirmOrderViewListener.onShowAllGoodsChanged(!showAllGoods);
                    }
                }
            };
            prefix = "查看共";
        }
        holder.ivShowAllGoods.setImageResource(resId);
        holder.tvGoodsNumber.setOnClickListener(onSingleClickListener);
        holder.ivShowAllGoods.setOnClickListener(onSingleClickListener);
        // Example: with more than three goods and goodsNum 5, the text is 查看共5件商品; chars 0 to 3
        // get the #1E1E1E colour, the digit at 3 to 4 is red, and 件商品 from 4 to the end gets
        // #1E1E1E again. With the short prefix 共 the red span is 1 to 2.
        String prefixAndNum = prefix + data.getGoodsNum();
        SpannableString spannableString = new SpannableString(prefixAndNum + "件商品");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1E1E1E")), 0, prefix.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), prefix.length(), prefixAndNum.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1E1E1E")), prefixAndNum.length(), spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvGoodsNumber.setText(spannableString);
    }

    /**
     * 绑定商品数据
     * @param holder 商品布局视图
     * @param data 商品数据
     */
    private void bindGoods(GoodsViewHolder holder, ItemViewData data) {
        // Name, quantity and price are always refreshed; the weight line and divider below are
        // recomputed each bind so recycled rows do not keep a previous item's state.
        ScsubmitCartBean.CartItemsBean cartItemsBean = data.getCartItemsBean();
        holder.tvGoodName.setText(QhUtil.goodsName(cartItemsBean.getGoodsName()));
        holder.tvGoodNumber.setText("X " + cartItemsBean.getQuantity());
        holder.tvGoodPrice.setText(DoubleUtils.formatPrice(cartItemsBean.getPrice()));
        // Weighed items flagged "Y" skip the numeric check and only need non-empty weight text.
        // Other items show a weight only if it parses to a value above zero. Example: "0.5" shows
        // 重量: 0.5kg, "0.000" compares equal to zero and hides it, and null or non-numeric text
        // throws inside the try and hides it.
        boolean isShowWeightLayout = true;
        //重量为空时不显示重量布局
        if (!TextUtils.equals("Y", cartItemsBean.getFlagWeight())) {
            try {
                isShowWeightLayout = new BigDecimal(cartItemsBean.getWeight()).compareTo(new BigDecimal("0")) > 0;
            } catch (Exception e) {
                e.printStackTrace();
                isShowWeightLayout = false;
            }

        }
        if (isShowWeightLayout && !TextUtils.isEmpty(cartItemsBean.getWeight())) {
            holder.tvGoodWeight.setText("重量: " + cartItemsBean.getWeight() + "kg");
            holder.tvGoodWeight.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the weight line's space, so rows with and without a
            // weight keep the same height.
            holder.tvGoodWeight.setVisibility(View.INVISIBLE);
        }
        // The row flagged as the last goods item drops its divider; every other goods row shows
        // it.
        if (data.isLastGoods()) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定配送信息数据
     * @param holder 配送布局视图
     * @param data 配送数据
     */
    private void bindDelivery(DeliveryViewHolder holder, ItemViewData data) {
        // Listeners are set again on every bind so a recycled holder always reports to the current
        // listener field.
        holder.ivDeliveryTip.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (scConfirmOrderViewListener != null) {
                    scConfirmOrderViewListener.onClickDeliveryTip();
                }
            }
        });
        holder.sbNeedDelivery.setChecked(data.isOpenDelivery());
        // A plain View.OnClickListener, unlike the OnSingleClickListener used on the other
        // delivery views.
        holder.vClickDelegate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scConfirmOrderViewListener != null) {
                    scConfirmOrderViewListener.onClickOpenDeliverySwitch();
                }
            }
        });
        // With delivery off, all four detail sections are hidden and binding stops, so address,
        // fee and time listeners from an earlier bind stay attached to views that are gone.
        if (!data.isOpenDelivery()) {
            holder.flAddDeliveryAddress.setVisibility(View.GONE);
            holder.rlDeliveryAddress.setVisibility(View.GONE);
            holder.rlDeliveryMoney.setVisibility(View.GONE);
            holder.rlDeliveryTime.setVisibility(View.GONE);
            return;
        }
        QhPreAddrInfoBean qhPreAddrInfoBean = data.getQhPreAddrInfoBean();
        // A null address bean means no address is chosen yet: only the add entry is shown, and it
        // reports through the same onClickAddDeliveryAddress callback as tapping an existing
        // address.
        if (qhPreAddrInfoBean == null) {
            //显示添加配送地址
            holder.flAddDeliveryAddress.setVisibility(View.VISIBLE);
            holder.flAddDeliveryAddress.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (scConfirmOrderViewListener != null) {
                        scConfirmOrderViewListener.onClickAddDeliveryAddress();
                    }
                }
            });
            holder.rlDeliveryAddress.setVisibility(View.GONE);
            holder.rlDeliveryMoney.setVisibility(View.GONE);
            holder.rlDeliveryTime.setVisibility(View.GONE);
        } else {
            //显示配送地址信息
            holder.flAddDeliveryAddress.setVisibility(View.GONE);
            holder.rlDeliveryAddress.setVisibility(View.VISIBLE);
            holder.rlDeliveryMoney.setVisibility(View.VISIBLE);
            holder.rlDeliveryTime.setVisibility(View.VISIBLE);
            //点击收货地址
            holder.rlDeliveryAddress.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (scConfirmOrderViewListener != null) {
                        scConfirmOrderViewListener.onClickAddDeliveryAddress();
                    }
                }
            });
            // Each part goes through getNotNullString so a missing province, city, district or
            // street adds nothing instead of the text null. Example: "Shanghai", null, "Huangpu",
            // "1 Road" gives "ShanghaiHuangpu1 Road" with no separators.
            String address = getNotNullString(qhPreAddrInfoBean.getProvinceName())
                    + getNotNullString(qhPreAddrInfoBean.getCityName())
                    + getNotNullString(qhPreAddrInfoBean.getDistrictName())
                    + getNotNullString(qhPreAddrInfoBean.getAddress());
            holder.tvDeliveryAddress.setText(address);
            holder.tvDeliveryPersonInfo.setText(qhPreAddrInfoBean.getReceiverName() + "  " + qhPreAddrInfoBean.getReceiverMphone());

            // These empty defaults clear the fee, weight and rules when no weight query result is
            // attached yet, so a recycled row never shows an older order's fee.
            String deliveryMoney = "";
            String goodsWeight = "";
            String weightRules = "";
            ScQueryWeight scQueryWeight = data.getScQueryWeight();
            if (scQueryWeight != null) {
                //总的商品重量
                String totalWeight = scQueryWeight.getTotalWeight();
                //总的配送费
                String orderDeliveryCharge = scQueryWeight.getOrderDeliveryCharge();
                //规则
                weightRules = scQueryWeight.getRuleDes();
                // Example: a charge of "5" and a total weight of "2.3" give 配送费：5元 and （2.3kg）;
                // the values are shown as the server strings, not through formatMoney.
                deliveryMoney = "配送费：" + orderDeliveryCharge + "元";
                goodsWeight = "（" + totalWeight + "kg）";
            }
            holder.tvDeliveryMoney.setText(deliveryMoney);
            holder.tvGoodsWeight.setText(goodsWeight);
            //点击配送费
            String finalWeightRules = weightRules;
            holder.rlDeliveryMoney.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // A tap on the fee row does nothing when there is no rule text, so the
                    // listener never receives an empty rules string.
                    if (scConfirmOrderViewListener != null && !TextUtils.isEmpty(finalWeightRules)) {
                        scConfirmOrderViewListener.onClickDeliveryRules(finalWeightRules);
                    }
                }
            });
            String deliveryTime = data.getDeliveryTime();
            holder.tvDeliveryTime.setText("配送时间：" + deliveryTime);
            holder.rlDeliveryTime.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (scConfirmOrderViewListener != null) {
                        scConfirmOrderViewListener.onClickDeliveryTime();
                    }
                }
            });
        }
    }

    /**
     * 获取不为空的字符串
     * @param s 字符串
     * @return 如果原字符串为空，返回空字符串，否则返回原字符串
     */
    private String getNotNullString(String s) {
        // Treats null and empty the same, so callers can join several optional parts without null
        // checks of their own.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return s;
    }

    /**
     * 绑定优惠券数据
     * @param holder 优惠券布局视图
     * @param data 优惠券数据
     */
    private void bindCoupon(CouponViewHolder holder, ItemViewData data) {
        // No coupons at all gives greyed 暂无优惠券可以使用 text and removes the row's click, so the coupon
        // dialog cannot be opened from it.
        if (data.getCouponList() == null || data.getCouponList().size() == 0) {
            holder.tvCoupon.setText("暂无优惠券可以使用");
            holder.tvCoupon.setTextColor(Color.parseColor("#81838E"));
            holder.rlCoupon.setOnClickListener(null);
        } else {
            holder.tvCoupon.setTextColor(Color.parseColor("#F23030"));
            // When coupons exist, an empty discount means none is applied yet and the count is
            // shown. Example: 3 coupons and no discount show 有3张优惠券可用, while a discount of "10"
            // shows -¥10 unformatted.
            String couponDiscount = data.getBeforePayHelper().getCouponDiscount();
            if (TextUtils.isEmpty(couponDiscount)) {
                holder.tvCoupon.setText("有" + data.getCouponList().size() + "张优惠券可用");
            } else {
                holder.tvCoupon.setText("-¥" + couponDiscount);
            }
            holder.rlCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (scConfirmOrderViewListener != null) {
                        scConfirmOrderViewListener.showCouponDialog();
                    }
                }
            });
        }
    }

    /**
     * 绑定积分数据
     * @param holder 积分布局视图
     * @param data 积分数据
     */
    private void bindIntegral(IntegralViewHolder holder, ItemViewData data) {
        // All state for this row comes from the helper; the row's other fields are not read here.
        BeforePayHelper beforePayHelper = data.getBeforePayHelper();
        //点击积分
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scConfirmOrderViewListener != null) {
                    scConfirmOrderViewListener.onClickIntegral();
                }
            }
        };
        // Checked means points are in use: the input box, its label and the money offset are
        // shown, and the balance texts are hidden with INVISIBLE so the layout keeps its size.
        if (beforePayHelper.isCheckedIntegral()) {
            //使用
            holder.ivIntegralChecked.setImageResource(R.drawable.icon_addr_selected);
            holder.tvUse.setVisibility(View.VISIBLE);
            holder.etIntegral.setVisibility(View.VISIBLE);
            // Removing the previous watcher first stops the setText on the next line from calling
            // onEditIntegral with the helper's own value, which would otherwise feed the value
            // back as if the user typed it.
            if (holder.integralWatcher != null) {
                holder.etIntegral.removeTextChangedListener(holder.integralWatcher);
            }
            holder.etIntegral.setText(beforePayHelper.getInputIntegral());
            holder.tvIntegralStr.setVisibility(View.VISIBLE);
            holder.tvIntegralMoney.setVisibility(View.VISIBLE);
            holder.tvIntegralMoney.setText("-¥" + beforePayHelper.getIntegralMoney());
            holder.tvIntegral.setVisibility(View.INVISIBLE);
            holder.tvIntegralDeductibleNumber.setVisibility(View.INVISIBLE);
            // Puts the cursor after the restored text so further typing appends rather than
            // inserting at the start.
            holder.etIntegral.setSelection(holder.etIntegral.getText().length());
            // Only the Done action is handled: it clears focus and hides the keyboard for this
            // window and returns true to consume the event; any other action returns false so the
            // default handling runs.
            holder.etIntegral.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        v.clearFocus();
                        if (v.getContext() != null) {
                            IBinder wt = v.getWindowToken();
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(wt, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        return true;
                    }
                    return false;
                }
            });
            // A new watcher replaces the one removed above and is attached only after the text is
            // set, so afterTextChanged reports real edits only, passing the whole current text
            // each time.
            holder.integralWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (scConfirmOrderViewListener != null) {
                        scConfirmOrderViewListener.onEditIntegral(editable.toString());
                    }
                }
            };
            holder.etIntegral.addTextChangedListener(holder.integralWatcher);
        } else {
            //不使用
            //是否能够使用
            boolean canUse = new BigDecimal(beforePayHelper.getMaxDeductibleIntegral()).compareTo(new BigDecimal("0")) > 0;
            if (!canUse) {
                onClickListener = null;
                holder.ivIntegralChecked.setImageResource(R.drawable.icon_addr_dis_select);
            } else {
                holder.ivIntegralChecked.setImageResource(R.drawable.icon_addr_selectable);
            }
            holder.tvUse.setVisibility(View.INVISIBLE);
            holder.etIntegral.setVisibility(View.INVISIBLE);
            holder.tvIntegralStr.setVisibility(View.INVISIBLE);
            holder.tvIntegralMoney.setVisibility(View.INVISIBLE);
            holder.tvIntegral.setVisibility(View.VISIBLE);
            holder.tvIntegral.setText(beforePayHelper.getMaxDeductibleIntegral() + "积分");
            holder.tvIntegralDeductibleNumber.setVisibility(View.VISIBLE);
            holder.tvIntegralDeductibleNumber.setText("可抵扣" + beforePayHelper.getIntegralMoney() + "元");
        }
        // When checked the listener stays set, so tapping the row again reports onClickIntegral.
        holder.rlIntegral.setOnClickListener(onClickListener);
    }

    /**
     * 绑定ECP数据
     * @param holder ECP布局视图
     * @param data ECP数据
     */
    private void bindEcp(EcpViewHolder holder, ItemViewData data) {
        BeforePayHelper beforePayHelper = data.getBeforePayHelper();
        // Made visible on every bind because the row is always shown here.
        holder.rlEcp.setVisibility(View.VISIBLE);
        //默认使用 2f2f2f
        int tvTextColor = Color.parseColor("#2f2f2f");
        OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (scConfirmOrderViewListener != null) {
                    scConfirmOrderViewListener.onClickECP();
                }
            }
        };
        // The same ECP amount feeds the label, the offset text and the canUse test, so it must be
        // a numeric string for the unchecked branch.
        String ecpMoney = beforePayHelper.getEcpMoney();
        String useOrNoUseTip;
        int resId;
        if (beforePayHelper.isCheckedEcp()) {
            //使用ECP
            resId = R.drawable.icon_addr_selected;
            useOrNoUseTip = "使用ECP账户" + ecpMoney + "元";
            holder.tvEcpMoney.setVisibility(View.VISIBLE);
            holder.tvEcpMoney.setText("-¥" + ecpMoney);
        } else {
            //不使用ECP
            holder.tvEcpMoney.setVisibility(View.INVISIBLE);
            // BigDecimal.compareTo ignores scale, so "0", "0.0" and "0.00" all count as nothing to
            // use; any positive amount keeps the row clickable.
            boolean canUse = new BigDecimal(ecpMoney).compareTo(new BigDecimal("0.00")) > 0;
            if (canUse) {
                //可以使用
                resId = R.drawable.icon_addr_selectable;
            } else {
                resId = R.drawable.icon_addr_dis_select;
                onSingleClickListener = null;
            }
            useOrNoUseTip = "ECP账户可抵扣" + ecpMoney + "元";
        }
        // When ECP is not enabled, this overrides both branches above: the icon is disabled, the
        // row click is removed and the text is greyed, even if ECP was checked, and the underlined
        // tip opens onClickNoECPTip.
        if (!beforePayHelper.isEcpEnable()) {
            resId = R.drawable.icon_addr_dis_select;
            onSingleClickListener = null;
            //不可用时使用 9C9C9C
            tvTextColor = Color.parseColor("#9C9C9C");
            holder.tvNoEcpTip.setVisibility(View.VISIBLE);
            SpannableString sb = new SpannableString("(部分商品不支持ECP支付)");
            UnderlineSpan us = new UnderlineSpan();
            // The underline covers the whole tip text from its first to its last character.
            sb.setSpan(us, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvNoEcpTip.setText(sb);
            holder.tvNoEcpTip.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (scConfirmOrderViewListener != null) {
                        scConfirmOrderViewListener.onClickNoECPTip();
                    }
                }
            });
        }
        // Applied after the enable check so the disabled state always wins over the icon and
        // listener chosen earlier.
        holder.ivEcpChecked.setImageResource(resId);
        holder.tvEcp.setText(useOrNoUseTip);
        holder.tvEcp.setTextColor(tvTextColor);
        holder.rlEcp.setOnClickListener(onSingleClickListener);
    }

    /**
     * 绑定电子卡数据
     * @param holder 电子卡布局视图
     * @param data 电子卡数据
     */
    private void bindBlcard(BlcardViewHolder holder, ItemViewData data) {
        // The label and offset use getBlCardMoney(), while whether the card can be chosen depends
        // on getTotalBLCard(), so a card with a balance stays selectable even when the usable
        // amount shows zero.
        BeforePayHelper beforePayHelper = data.getBeforePayHelper();
        holder.rlBlcard.setVisibility(View.VISIBLE);
        holder.tvBlcard.setText("电子卡可抵扣" + beforePayHelper.getBlCardMoney() + "元");
        OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (scConfirmOrderViewListener != null) {
                    scConfirmOrderViewListener.onClickBlCard();
                }
            }
        };
        if (beforePayHelper.isCheckedBLCard()) {
            //使用电子卡
            holder.ivBlcardChecked.setImageResource(R.drawable.icon_addr_selected);
            holder.tvBlcardMoney.setVisibility(View.VISIBLE);
            holder.tvBlcardMoney.setText("-¥" + beforePayHelper.getBlCardMoney());
        } else {
            //不使用电子卡
            holder.tvBlcardMoney.setVisibility(View.INVISIBLE);
            //是否能够使用
            boolean canUse = new BigDecimal(beforePayHelper.getTotalBLCard()).compareTo(new BigDecimal("0")) > 0;
            if (canUse) {
                //可以使用
                holder.ivBlcardChecked.setImageResource(R.drawable.icon_addr_selectable);
            } else {
                holder.ivBlcardChecked.setImageResource(R.drawable.icon_addr_dis_select);
                onSingleClickListener = null;
            }
        }
        holder.rlBlcard.setOnClickListener(onSingleClickListener);
        // The arrow stays tappable in every state, so onClickGoBlCard can fire even when the card
        // row itself is disabled.
        holder.ivGotoBlcard.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (scConfirmOrderViewListener != null) {
                    scConfirmOrderViewListener.onClickGoBlCard();
                }
            }
        });
    }

    /**
     * 绑定付款的金额列表数据
     * @param holder 付款的金额列表布局视图
     * @param data 付款的金额列表数据
     */
    private void bindMoneyList(MoneyListViewHolder holder, ItemViewData data) {
        BeforePayHelper beforePayHelper = data.getBeforePayHelper();
        // Goods total, promotion, delivery, coupon and the three payment offsets are each shown or
        // hidden on every bind, so a recycled summary row never keeps an old line.
        holder.tvAllPrice.setText("¥" + formatMoney(beforePayHelper.getGoodsTotalMoney()));
        String totalDiscount = beforePayHelper.getTotalDiscount();
        // The empty check runs first so BigDecimal never sees an empty string; a zero or negative
        // discount hides the promotion line.
        if (!TextUtils.isEmpty(totalDiscount)
                && new BigDecimal(totalDiscount).compareTo(new BigDecimal("0")) > 0) {
            holder.flPromotion.setVisibility(View.VISIBLE);
            holder.tvPromotion.setText("-¥" + formatMoney(totalDiscount));
        } else {
            holder.flPromotion.setVisibility(View.GONE);
        }
        ScQueryWeight scQueryWeight = beforePayHelper.getScQueryWeight();
        // This row reads the weight query from the helper, while the delivery row reads
        // data.getScQueryWeight(); the fee line appears whenever the helper has one, whatever the
        // delivery switch shows.
        if (scQueryWeight != null) {
            holder.flDeliveryAllMoney.setVisibility(View.VISIBLE);
            holder.tvDeliveryAllMoney.setText("¥" + formatMoney(scQueryWeight.getOrderDeliveryCharge()));
        } else {
            holder.flDeliveryAllMoney.setVisibility(View.GONE);
        }
        String couponDiscount = beforePayHelper.getCouponDiscount();
        // Unlike the promotion line, any non-empty coupon discount is shown, including "0", which
        // shows as -¥0.00.
        if (!TextUtils.isEmpty(couponDiscount)) {
            holder.flCouponOffset.setVisibility(View.VISIBLE);
            holder.tvCouponOffset.setText("-¥" + formatMoney(couponDiscount));
        } else {
            holder.flCouponOffset.setVisibility(View.GONE);
        }
        // Points, ECP and e-card lines follow the same checked flags as their own rows, so the
        // summary and the selection rows agree as long as they share helper state.
        if (beforePayHelper.isCheckedIntegral()) {
            holder.flIntegralOffset.setVisibility(View.VISIBLE);
            holder.tvIntegralOffset.setText("-¥" + formatMoney(beforePayHelper.getIntegralMoney()));
        } else {
            holder.flIntegralOffset.setVisibility(View.GONE);
        }
        if (beforePayHelper.isCheckedEcp()) {
            holder.flEcpOffset.setVisibility(View.VISIBLE);
            holder.tvEcpOffset.setText("-¥" + formatMoney(beforePayHelper.getEcpMoney()));
        } else {
            holder.flEcpOffset.setVisibility(View.GONE);
        }
        if (beforePayHelper.isCheckedBLCard()) {
            holder.flElectronicCardOffset.setVisibility(View.VISIBLE);
            holder.tvElectronicCardOffset.setText("-¥" + formatMoney(beforePayHelper.getBlCardMoney()));
        } else {
            holder.flElectronicCardOffset.setVisibility(View.GONE);
        }
    }

    /**
     * 格式化金额
     * @param money 金额
     * @return 格式化后的金额
     */
    private String formatMoney(String money) {
        // The pattern always gives two decimals, and DecimalFormat rounds half-even by default.
        // Example: "12.5" gives 12.50, "3" gives 3.00 and "2.345" gives 2.34. The input must be a
        // numeric string, since new BigDecimal throws on empty or non-numeric text.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String format = decimalFormat.format(new BigDecimal(money));
        return format;

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the screen can be shown before any rows are
        // supplied.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null row reports type 0 instead of reading a type from it.
        ItemViewData data = datas.get(position);
        if (data != null) {
            return data.getType();
        }
        return 0;
    }

    /**
     * Can be set or replaced at any time; every listener reads the field when tapped, so bound
     * rows report to the newest listener without a rebind.
     */
    public void setScConfirmOrderViewListener(ScConfirmOrderViewListener scConfirmOrderViewListener) {
        this.scConfirmOrderViewListener = scConfirmOrderViewListener;
    }

    /**
     * Callbacks carry no position or row data apart from the expand flag, the rules text and the
     * typed points; the implementer holds the order state, changes it and refreshes the adapter so
     * the rows show the result.
     */
    public interface ScConfirmOrderViewListener {
        /**
         * 全部商品展开或者折叠
         * @param isOpen 确认要展开还是折叠
         */
        void onShowAllGoodsChanged(boolean isOpen);

        /**
         * 点击是否配送问号
         */
        void onClickDeliveryTip();

        /**
         * 点击是否开通配送
         */
        void onClickOpenDeliverySwitch();

        /**
         * 点击添加配送地址
         */
        void onClickAddDeliveryAddress();

        /**
         * 点击配送规则
         * @param rules 配送规则
         */
        void onClickDeliveryRules(String rules);

        /**
         * 点击配送时间
         */
        void onClickDeliveryTime();

        /**
         * 显示优惠券对话框
         */
        void showCouponDialog();

        /**
         * 点击积分
         */
        void onClickIntegral();

        /**
         * 输入积分后
         * @param integral 积分
         */
        void onEditIntegral(String integral);

        /**
         * 点击ECP
         */
        void onClickECP();

        /**
         * 点击没有ECP支付的提示
         */
        void onClickNoECPTip();

        /**
         * 点击电子卡
         */
        void onClickBlCard();

        /**
         * 点击电子卡后的查看
         */
        void onClickGoBlCard();
    }
}
