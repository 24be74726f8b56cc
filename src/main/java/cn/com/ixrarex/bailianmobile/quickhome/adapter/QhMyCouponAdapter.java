/*
 * Renders a mixed list in which each Integer entry is a section header, and its value picks one of
 * three header layouts. Every other entry is a QhMyCouponBean drawn as a coupon card. The state
 * given at construction decides the card's look for every row. With state 0 the bean's isMatch
 * flag picks the current-store or other-store palette, and the goods button navigates. Any other
 * state makes every card gray, and the button click does nothing. Binding a card sets its colours
 * first, then the button, then the amount, unit and type text by couponTypeId, then font sizes
 * from the amount's length, and last the date range. Taps on the rule icon go to the listener
 * registered with setOnClickCouponListener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.TintContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhMyCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QhMyCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives rule-icon taps. It stays null until setOnClickCouponListener is called, and while
     * null those taps are ignored.
     */
    private OnClickMyCouponListener onClickMyCouponListener;
    /**
     * These three values double as view types and as the Integer markers stored in datas.
     * getItemViewType returns a marker's own value as its type.
     */
    public static final int NO_NOW_STORE_COUPON = 1;
    public static final int HAS_NOW_STORE_COUPON = 2;
    public static final int OTHER_STORE_COUPON = 3;
    /**
     * Mixed list of Integer header markers and QhMyCouponBean cards. getItemViewType and
     * onBindViewHolder rely on this split.
     */
    private List<Object> datas;
    private Context mContext;
    /**
     * 0 gives coloured, navigable cards. Any other value gives gray cards whose goods button does
     * nothing when tapped.
     */
    private int state;

    public QhMyCouponAdapter(List<Object> datas, int state, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
        this.state = state;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes from the default getItemViewType for non-Integer entries, so it means a
        // coupon card. Integer markers other than 1, 2 or 3 reach the null return below.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_qh_coupon, parent, false);
            return new MyCouponViewHolder(view);
        } else if (viewType == NO_NOW_STORE_COUPON) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_no_now_store_coupon, parent, false);
            return new MyCouponTitleViewHolder(view);
        } else if (viewType == HAS_NOW_STORE_COUPON) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_has_now_store_coupon, parent, false);
            return new MyCouponTitleViewHolder(view);
        } else if (viewType == OTHER_STORE_COUPON) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_other_store_coupon, parent, false);
            return new MyCouponTitleViewHolder(view);
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // An Integer entry returns its own value, e.g. HAS_NOW_STORE_COUPON gives 2. Anything else
        // falls to the default type, 0.
        Object object = datas.get(position);
        if (object instanceof Integer) {
            return (int) object;
        } else {
            return super.getItemViewType(position);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Header holders bind nothing, because their layouts are static.
        if (holder instanceof MyCouponViewHolder) {
            final MyCouponViewHolder myCouponViewHolder = (MyCouponViewHolder) holder;
            final QhMyCouponBean bean = (QhMyCouponBean) datas.get(position);
            final String couponTypeId = bean.getCouponTypeId();
            // With state 0, an isMatch of "Y" picks the current-store palette. Any other value,
            // including null, picks the other-store palette.
            if (state == 0) {
                if (TextUtils.equals("Y", bean.getIsMatch())) {
                    setNowStoreLayoutBackRuleGetCouponStyle(myCouponViewHolder, couponTypeId);
                } else {
                    setOtherStoreLayoutBackRuleGetCouponStyle(myCouponViewHolder, couponTypeId);
                }
            } else {
                setLayout(myCouponViewHolder, R.drawable.qh_gray_layout, R.drawable.qh_gray_rule, R.drawable.qh_gray_shop_shape);
            }

            //适用商品  11
            if ("11".equals(couponTypeId) || "17".equals(couponTypeId)) {
                if (TextUtils.equals("Y", bean.getIsMatch())) {
                    myCouponViewHolder.tv_get_coupon.setVisibility(View.VISIBLE);
                } else {
                    myCouponViewHolder.tv_get_coupon.setVisibility(View.GONE);
                }
            } else {
                myCouponViewHolder.tv_get_coupon.setVisibility(View.GONE);
            }

            myCouponViewHolder.iv_coupon_acquired.setVisibility(View.GONE);
            myCouponViewHolder.tv_get_coupon.setText("适用商品");
            // The listener is set on every bind, so a recycled holder never keeps a listener that
            // points at an older bean.
            myCouponViewHolder.tv_get_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (state == 0) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The router payload is a JSON object holding the template id as a
                            // string.
                            jsonObject.put("couponTemplateId", String.valueOf(bean.getCouponTemplateId()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // An Activity is used directly. A TintContextWrapper is unwrapped to its
                        // base context first. Any other context type leaves the click without
                        // navigation.
                        Context context = view.getContext();
                        if (context instanceof Activity) {
                            QhRouter.navigate((Activity) context, "/qh/coupongoods", jsonObject.toString());
                        } else if (context instanceof TintContextWrapper) {
                            QhRouter.navigate((Activity) ((TintContextWrapper) context).getBaseContext(), "/qh/coupongoods", jsonObject.toString());
                        }
                    }
                }
            });


            // These visibilities are reset on each bind because a recycled holder may still have
            // them hidden by the free-shipping branch of type 17.
            myCouponViewHolder.tv_coupon_use_condition.setVisibility(View.GONE);
            myCouponViewHolder.tv_coupon_money_unit.setVisibility(View.VISIBLE);
            myCouponViewHolder.tv_coupon_type.setVisibility(View.VISIBLE);

            // Most types show the offset amount and type text. Types 14, 16 and 21 instead show a
            // fixed letter as the amount and a fixed word as the unit.
            if ("10".equals(couponTypeId)) {
                myCouponViewHolder.tv_coupon_money_unit.setText("元");
                myCouponViewHolder.tv_coupon_type.setText(bean.getCouponType());
                myCouponViewHolder.tv_coupon_money.setText(bean.getOffsetAmount());

            } else if ("11".equals(couponTypeId)) {
                //元
                myCouponViewHolder.tv_coupon_money_unit.setText("元");
                myCouponViewHolder.tv_coupon_type.setText(bean.getCouponType());
                myCouponViewHolder.tv_coupon_money.setText(bean.getOffsetAmount());

            } else if ("12".equals(couponTypeId)) {
                //小时
                if ("0".equals(bean.getSigninAcquire())) {
                    myCouponViewHolder.tv_coupon_money_unit.setText("小时");
                } else if ("1".equals(bean.getSigninAcquire())) {
                    myCouponViewHolder.tv_coupon_money_unit.setText("元");
                }
                myCouponViewHolder.tv_coupon_type.setText(bean.getCouponType());
                myCouponViewHolder.tv_coupon_money.setText(bean.getOffsetAmount());

            } else if ("14".equals(couponTypeId)) {
                myCouponViewHolder.tv_coupon_money_unit.setText("argess");
                myCouponViewHolder.tv_coupon_type.setText(bean.getCouponType());
                myCouponViewHolder.tv_coupon_money.setText("L");

            } else if ("16".equals(couponTypeId)) {
                myCouponViewHolder.tv_coupon_money_unit.setText("xchange");
                myCouponViewHolder.tv_coupon_type.setText(bean.getCouponType());
                myCouponViewHolder.tv_coupon_money.setText("E");

            } else if ("17".equals(couponTypeId)) {
                //运费券
                float offsetAmount = Float.valueOf(bean.getOffsetAmount());
                if (offsetAmount >= 999) {
                    myCouponViewHolder.tv_coupon_money.setText("免运费");
                    myCouponViewHolder.tv_coupon_money_unit.setVisibility(View.INVISIBLE);
                    myCouponViewHolder.tv_coupon_type.setVisibility(View.INVISIBLE);
                } else {
                    myCouponViewHolder.tv_coupon_money.setText((int) offsetAmount + "");
                    myCouponViewHolder.tv_coupon_money_unit.setText("元");
                    myCouponViewHolder.tv_coupon_type.setText(bean.getCouponType());
                }
            } else if ("18".equals(couponTypeId)) {
                myCouponViewHolder.tv_coupon_money_unit.setText("元");
                myCouponViewHolder.tv_coupon_type.setText(bean.getCouponType());
                myCouponViewHolder.tv_coupon_money.setText(bean.getOffsetAmount());
            } else if ("19".equals(couponTypeId)) {
                myCouponViewHolder.tv_coupon_money_unit.setText("元");
                myCouponViewHolder.tv_coupon_type.setText(bean.getCouponType());
                myCouponViewHolder.tv_coupon_money.setText(bean.getOffsetAmount());
            } else if ("20".equals(couponTypeId)) {
                myCouponViewHolder.tv_coupon_money_unit.setText("折");
                myCouponViewHolder.tv_coupon_type.setText(bean.getCouponType());
                myCouponViewHolder.tv_coupon_money.setText(bean.getOffsetAmount());

            } else if ("21".equals(couponTypeId)) {
                myCouponViewHolder.tv_coupon_money_unit.setText("eservation");
                myCouponViewHolder.tv_coupon_type.setText(bean.getCouponType());
                myCouponViewHolder.tv_coupon_money.setText("R");

            } else {
                myCouponViewHolder.tv_coupon_money_unit.setText("元");
                myCouponViewHolder.tv_coupon_type.setText(bean.getCouponType());
                myCouponViewHolder.tv_coupon_money.setText(bean.getOffsetAmount());
            }

            // 赋值
            String couponName = bean.getCouponName();
            myCouponViewHolder.tv_coupon_name.setText(couponName);

            // 使用条件不显示
            myCouponViewHolder.tv_coupon_use_condition.setVisibility(View.INVISIBLE);

            // Amounts shorter than three characters get larger fonts. For example, "50" gets sizes
            // 60, 24 and 15. "100" and "12.5" get 44, 20 and 12. The sizes are in scaled pixels,
            // the TextView default unit.
            String moneyText = myCouponViewHolder.tv_coupon_money.getText().toString();
            if (moneyText == null || moneyText.length() < 3) {
                myCouponViewHolder.tv_coupon_money.setTextSize(60);
                myCouponViewHolder.tv_coupon_money_unit.setTextSize(24);
                myCouponViewHolder.tv_coupon_type.setTextSize(15);
            } else {
                myCouponViewHolder.tv_coupon_money.setTextSize(44);
                myCouponViewHolder.tv_coupon_money_unit.setTextSize(20);
                myCouponViewHolder.tv_coupon_type.setTextSize(12);
            }

            // Each timestamp is cut at its first space and its dashes become dots, e.g.
            // "yyyy-MM-dd HH:mm" turns into "yyyy.MM.dd". The two parts are joined with "-". The
            // second getDate call leaves the already-cut text unchanged. A null or empty time
            // gives an empty side.
            String effectiveTime = bean.getEffectiveTime();
            String expireTime = bean.getExpireTime();
            String start = getDate(effectiveTime).replace("-", ".");
            String end = getDate(expireTime).replace("-", ".");
            String date = getDate(start) + "-" + getDate(end);
            myCouponViewHolder.tv_coupon_use_date.setText(date);


            // The detail callback receives the position and bean captured when this row was bound.
            myCouponViewHolder.iv_coupon_rule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickMyCouponListener != null) {
                        onClickMyCouponListener.onClickCouponDetail(position, bean);
                    }
                }
            });

        }

    }

    /**
     * Other-store palette, used when isMatch is not "Y". Types 10, 11, 17, 20 and unknown types
     * get the gray card and gray rule icon with the pink button shape. The other types get their
     * own other-store drawables.
     */
    private void setOtherStoreLayoutBackRuleGetCouponStyle(MyCouponViewHolder myCouponViewHolder, String couponTypeId) {
        if ("10".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_gray_layout, R.drawable.qh_gray_rule, R.drawable.qh_pink_shop_shape);
        } else if ("11".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_gray_layout, R.drawable.qh_gray_rule, R.drawable.qh_pink_shop_shape);
        } else if ("12".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_other_store_blue_layout, R.drawable.qh_other_store_blue_rule, R.drawable.qh_blue_shop_shape);
        } else if ("14".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_other_store_green_layout, R.drawable.qh_other_store_green_rule, R.drawable.qh_green_shop_shape);
        } else if ("16".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_other_store_purple_layout, R.drawable.qh_other_store_purple_rule, R.drawable.qh_purple_shop_shape);
        } else if ("17".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_gray_layout, R.drawable.qh_gray_rule, R.drawable.qh_pink_shop_shape);
        } else if ("18".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_other_store_coupon_bonus_bg, R.drawable.qh_other_store_coupon_bonus_rule, R.drawable.qh_coupon_bonus_shape);
        } else if ("19".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_other_store_coupon_extract_19, R.drawable.qh_other_store_coupon_extract_rule_19, R.drawable.qh_coupon_extract_19_shop_shape);
        } else if ("20".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_gray_layout, R.drawable.qh_gray_rule, R.drawable.qh_pink_shop_shape);
        } else if ("21".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_other_store_appointment_layout, R.drawable.qh_other_store_appointment_rule, R.drawable.qh_appointment_shape);
        } else {
            setLayout(myCouponViewHolder, R.drawable.qh_gray_layout, R.drawable.qh_gray_rule, R.drawable.qh_pink_shop_shape);
        }
    }

    /**
     * Current-store palette, used when isMatch is "Y". Types 10, 11, 17, 20 and unknown types all
     * use the pink set.
     */
    private void setNowStoreLayoutBackRuleGetCouponStyle(MyCouponViewHolder myCouponViewHolder, String couponTypeId) {
        if ("10".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_pink_layout, R.drawable.qh_pink_rule, R.drawable.qh_pink_shop_shape);
        } else if ("11".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_pink_layout, R.drawable.qh_pink_rule, R.drawable.qh_pink_shop_shape);
        } else if ("12".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_blue_layout, R.drawable.qh_blue_rule, R.drawable.qh_blue_shop_shape);
        } else if ("14".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_green_layout, R.drawable.qh_green_rule, R.drawable.qh_green_shop_shape);
        } else if ("16".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_purple_layout, R.drawable.qh_purple_rule, R.drawable.qh_purple_shop_shape);
        } else if ("17".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_pink_layout, R.drawable.qh_pink_rule, R.drawable.qh_pink_shop_shape);
        } else if ("18".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_coupon_bonus_bg, R.drawable.qh_coupon_bonus_rule, R.drawable.qh_coupon_bonus_shape);
        } else if ("19".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_coupon_extract_19, R.drawable.qh_coupon_extract_rule_19, R.drawable.qh_coupon_extract_19_shop_shape);
        } else if ("20".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_pink_layout, R.drawable.qh_pink_rule, R.drawable.qh_pink_shop_shape);
        } else if ("21".equals(couponTypeId)) {
            setLayout(myCouponViewHolder, R.drawable.qh_appointment_layout, R.drawable.qh_appointment_rule, R.drawable.qh_appointment_shape);
        } else {
            setLayout(myCouponViewHolder, R.drawable.qh_pink_layout, R.drawable.qh_pink_rule, R.drawable.qh_pink_shop_shape);
        }
    }

    /**
     * Applies three drawables: the card background, the rule icon, and the goods button
     * background.
     */
    private void setLayout(MyCouponViewHolder myCouponViewHolder, int layoutBackgroundRes, int ruleIconRes, int buttonBackgroundRes) {
        myCouponViewHolder.ll_coupon.setBackgroundResource(layoutBackgroundRes);
        myCouponViewHolder.iv_coupon_rule.setImageResource(ruleIconRes);
        myCouponViewHolder.tv_get_coupon.setBackgroundResource(buttonBackgroundRes);
    }

    /**
     * Returns the text before the first space, e.g. "a b" gives "a". Null or empty input gives "",
     * and text with no space is returned unchanged.
     */
    private String getDate(String datetime) {
        if (TextUtils.isEmpty(datetime)) {
            return "";
        }
        if (datetime.contains(" ")) {
            return datetime.substring(0, datetime.indexOf(" "));
        }
        return datetime;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so it shows no rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Holds the card's views, which are looked up once per inflated view and reused when the
     * holder is recycled.
     */
    static class MyCouponViewHolder extends RecyclerView.ViewHolder {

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

        public MyCouponViewHolder(View itemView) {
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
        }

    }


    /**
     * Header holder. It carries no fields, because nothing is bound into header rows.
     */
    static class MyCouponTitleViewHolder extends RecyclerView.ViewHolder {


        public MyCouponTitleViewHolder(View itemView) {
            super(itemView);
        }

    }


    /**
     * Passing null stops the rule-icon callbacks. The stored listener is read at tap time, so a
     * new one takes effect without rebinding.
     */
    public void setOnClickCouponListener(OnClickMyCouponListener listener) {
        this.onClickMyCouponListener = listener;
    }

    /**
     * Called with the row's bound position and bean when its rule icon is tapped.
     */
    public interface OnClickMyCouponListener {
        void onClickCouponDetail(int position, QhMyCouponBean bean);
    }

}
