/*
 * Renders one product row of the suitable-goods list from a SuitableRowsBean and sends its clicks
 * back through the bean's item event. The constructor looks up every child view once; bind then
 * runs a fixed sequence of setters, each of which both sets and clears its own view, because a
 * recycled holder keeps whatever the previous row left. The sold-out test judgmentSoldOut is
 * shared by the pre-sale label, the cart icon, the greyed colour scheme and the cart click guard,
 * so it decides the row's whole disabled look. Activity type codes in the bean select which tags,
 * labels and cart button appear.
 */
package com.talnonor.suitablegoods.floor;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.bean.SuitableResultListBean;
import com.talnonor.suitablegoods.bean.SuitableRowsBean;

import java.text.DecimalFormat;
import java.util.List;

public class SuitableSingleGoodsFloorHolder extends BaseFloorHolder<Floor<SuitableRowsBean>> {

    private final LinearLayout mLlGoodView;
    private final SimpleDraweeView mSivGoodsPic;
    private final TextView mTvLabel;
    private final SimpleDraweeView mSivGoodsLabel;
    private final TextView mTvDescribe;
    private final TextView mTvHotValues;
    private final TextView mSelfOperated;
    private final TextView mCrossBorder;
    private final TextView mShopTake;
    private final TextView mFullLabel;
    private final TextView mDiscountLabel;
    private final TextView mSpellGroup;
    private final TextView mTvMoney;
    private final TextView mTotalEvaluate;
    private final ImageView mImShopCar;
    private final TextView mTvSodOut;

    /**
     * Views are resolved once here against the layout inflated by SuitableSingleGoodsFloorFactory;
     * bind only updates them.
     */
    public SuitableSingleGoodsFloorHolder(View itemView) {
        super(itemView);

        mLlGoodView = (LinearLayout) itemView.findViewById(R.id.ll_good_view);
        mSivGoodsPic = (SimpleDraweeView) itemView.findViewById(R.id.siv_goods_pic);
        mTvSodOut = (TextView) itemView.findViewById(R.id.tv_sod_out);
        mTvLabel = (TextView) itemView.findViewById(R.id.tv_label);
        mSivGoodsLabel = (SimpleDraweeView) itemView.findViewById(R.id.siv_goods_label);
        mTvDescribe = (TextView) itemView.findViewById(R.id.tv_describe);
        mTvHotValues = (TextView) itemView.findViewById(R.id.tv_hot_values);
        mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        mTotalEvaluate = (TextView) itemView.findViewById(R.id.tv_total_evaluate);
        mImShopCar = (ImageView) itemView.findViewById(R.id.im_shop_car);
        mSelfOperated = (TextView) itemView.findViewById(R.id.tv_self_operated);
        mCrossBorder = (TextView) itemView.findViewById(R.id.tv_cross_border);
        mShopTake = (TextView) itemView.findViewById(R.id.tv_shop_take);
        mFullLabel = (TextView) itemView.findViewById(R.id.tv_full_label);
        mDiscountLabel = (TextView) itemView.findViewById(R.id.tv_discount_label);
        mSpellGroup = (TextView) itemView.findViewById(R.id.tv_spell_group);
    }

    @Override
    public void bind(Floor<SuitableRowsBean> floor) {
        // The floor data is dereferenced without a null check, so every floor bound here must
        // carry a bean.
        SuitableRowsBean mRowsBean = floor.getData();
        // itemEvent may be null; initListener then installs listeners that do nothing on click.
        SuitableRowsBean.RowsBeanSingleItemEvent itemEvent = mRowsBean.itemEvent;

        setGoodPic(mRowsBean);
        setGoodLabel(mRowsBean);
        setTextViewMsg(mRowsBean.goodsMsg, mTvDescribe, "");
        setTextViewMsg(getHotValues(mRowsBean), mTvHotValues, "");
        // Tag rules: yunType "1" shows mSelfOperated, goodsType "8" shows mCrossBorder,
        // activityType "22" shows mShopTake; any other value, including null, hides the tag with
        // GONE.
        setTextViewVisible(!TextUtils.isEmpty(mRowsBean.yunType) && TextUtils.equals(mRowsBean.yunType, "1"), mSelfOperated);
        setTextViewVisible(!TextUtils.isEmpty(mRowsBean.goodsType) && TextUtils.equals(mRowsBean.goodsType, "8"), mCrossBorder);
        setTextViewVisible(!TextUtils.isEmpty(mRowsBean.activityType) && TextUtils.equals(mRowsBean.activityType, "22"), mShopTake);

        // Only the last entry of resultList drives mFullLabel.
        SuitableResultListBean fullLabel = getFullLabel(mRowsBean);

        // With a rule present, the text from fullCutRule is shown; a rule type that fullCutRule
        // does not know yields empty text while the view still becomes VISIBLE.
        if (null != fullLabel && !TextUtils.isEmpty(String.valueOf(fullLabel.ruletype))) {
            String s = fullCutRule(String.valueOf(fullLabel.ruletype), fullLabel.popDes);
            mFullLabel.setText(s);
            mFullLabel.setVisibility(View.VISIBLE);
        } else {
            mFullLabel.setText("");
            mFullLabel.setVisibility(View.GONE);
        }

        // judgmentTypeMsg maps activityType 15, 13, 11 or 23 to a word, shown here in square
        // brackets; any other type hides mDiscountLabel.
        String m = judgmentTypeMsg(mRowsBean);

        if (!TextUtils.isEmpty(m)) {
            mDiscountLabel.setText("[" + m + "]");
            mDiscountLabel.setVisibility(View.VISIBLE);
        } else {
            mDiscountLabel.setText("");
            mDiscountLabel.setVisibility(View.GONE);
        }

        // mSpellGroup appears only when ptActivityType is "50".
        setTextViewVisible(judgmentSpellGroup(mRowsBean), mSpellGroup);
        setPriceView(mRowsBean);
        setDiscussView(mRowsBean);
        setSodOutLabel(mRowsBean);
        setShopCart(mRowsBean);
        // Colours are applied after the texts and visibilities, and both branches of
        // setItemViewColor set every colour, so a row reused after a sold-out row gets its normal
        // colours back.
        setItemViewColor(mRowsBean);
        // Listeners are replaced on every bind so the captured bean is the one currently shown,
        // not one the recycled holder displayed earlier.
        initListener(mRowsBean, itemEvent);
    }

    private void setGoodPic(SuitableRowsBean bean) {
        // An empty string is passed instead of skipping the call so the recycled view always gets
        // a new URI rather than keeping the previous row's picture.
        if (!TextUtils.isEmpty(bean.goodsImgPath)) {
            mSivGoodsPic.setImageURI(bean.goodsImgPath);
        } else {
            mSivGoodsPic.setImageURI("");
        }
    }

    private void setGoodLabel(SuitableRowsBean bean) {
        // Priority: boughtGood "1" wins over bestSeller, which wins over newGoods "1"; bestSeller
        // counts when non-empty whatever its value. With none of them, the label is GONE.
        if (!TextUtils.isEmpty(bean.boughtGood) && TextUtils.equals("1", bean.boughtGood)) {
            setTvLabel(View.VISIBLE, R.drawable.suitable_shop_good_label, "已购买", "#000000");
        } else if (!TextUtils.isEmpty(bean.bestSeller)) {
            setTvLabel(View.VISIBLE, R.drawable.suitable_good_hote_label, "热销", "#FF6F6F");
        } else if (!TextUtils.isEmpty(bean.newGoods) && TextUtils.equals("1", bean.newGoods)) {
            setTvLabel(View.VISIBLE, R.drawable.suitable_good_hote_label, "新品", "#FF6F6F");
        } else {
            mTvLabel.setVisibility(View.GONE);
        }
    }

    /**
     * nullMsg is the fallback for null or empty msg; bind always passes "" so the view is cleared.
     */
    private void setTextViewMsg(String msg, TextView textView, String nullMsg) {
        if (!TextUtils.isEmpty(msg)) {
            textView.setText(msg);
        } else {
            textView.setText(nullMsg);
        }
    }

    //获取热度词
    @NonNull
    public String getHotValues(SuitableRowsBean mRowsBean) {
        List<?> hotValues = mRowsBean.hotPropValues;

        StringBuilder stringBuilder = new StringBuilder();

        // A null or empty list returns "", which clears the hot values text.
        if (hotValues == null || hotValues.size() == 0) {
            return stringBuilder.toString();
        }

        // Each value is followed by " | " and only the last two characters are cut, so ["a","b"]
        // builds "a | b | " and returns "a | b " with one trailing space.
        for (int i = 0; i < hotValues.size(); i++) {
            stringBuilder.append(hotValues.get(i));
            stringBuilder.append(" | ");
        }
        //去掉最后一个|
        stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 2));
        return stringBuilder.toString();
    }

    private void setTextViewVisible(boolean visible, TextView textView) {
        if (visible) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @NonNull
    private SuitableResultListBean getFullLabel(SuitableRowsBean bean) {
        // Returns the last entry of resultList, or null when the list is null or empty; bind
        // checks for null before using it.
        List<SuitableResultListBean> resultList = bean.resultList;

        if (null != resultList && resultList.size() > 0) {

            return resultList.get(resultList.size() - 1);
        }

        return null;
    }

    //当前Item满减规则
    private String fullCutRule(String mRuleType, String des) {

        // Rule types "1" and "7" show the bean's popDes in brackets, "6", "4" and "2" show fixed
        // bracketed words, and any other type returns "".
        if (TextUtils.equals("1", mRuleType)) {
            return "[" + des + "]";
        } else if (TextUtils.equals("7", mRuleType)) {
            return "[" + des + "]";
        } else if (TextUtils.equals("6", mRuleType)) {//满赠
            return "[满赠]";
        } else if (TextUtils.equals("4", mRuleType)) {//满返
            return "[满返]";
        } else if (TextUtils.equals("2", mRuleType)) {//折扣
            return "[折扣]";
        }

        return "";
    }

    //判断商品标签
    public static String judgmentTypeMsg(SuitableRowsBean bean) {

        if (TextUtils.equals("15", bean.activityType)) {//降
            return "降";
        } else if (TextUtils.equals("13", bean.activityType)) {//团购
            return "团购";
        } else if (TextUtils.equals("11", bean.activityType)) {//闪购
            return "闪购";
        } else if (TextUtils.equals("23", bean.activityType)) {//篮筐
            return "篮筐";
        }

        return "";
    }

    //判断是否是拼团
    private boolean judgmentSpellGroup(SuitableRowsBean bean) {
        // False for a null bean or for any ptActivityType other than "50".
        if (null != bean) {
            if (!TextUtils.isEmpty(bean.ptActivityType)) {
                return TextUtils.equals("50", bean.ptActivityType);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    //金额
    private void setPriceView(SuitableRowsBean bean) {
        // getPrices formats marketPrice with two decimals and a yen sign, e.g. "12.5" becomes
        // "¥12.50"; a non-numeric marketPrice makes Double.valueOf throw NumberFormatException.
        String money = getPrices(bean);

        if (!TextUtils.isEmpty(money)) {
            mTvMoney.setText(money);
            // The 16sp size is set only when a price exists; an empty price leaves the view's
            // current size.
            mTvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        } else {
            mTvMoney.setText("");
        }
    }

    //评论
    private void setDiscussView(SuitableRowsBean bean) {
        String mTotalEvaluateMsg = getTotalEvaluate(bean);

        if (!TextUtils.isEmpty(mTotalEvaluateMsg)) {
            mTotalEvaluate.setText(mTotalEvaluateMsg);
            // LinkMovementMethod makes any clickable spans in the text respond to touches.
            mTotalEvaluate.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mTotalEvaluate.setText("");
        }
    }

    //预售
    private void setSodOutLabel(SuitableRowsBean bean) {
        String sodOutMsg = getSodOutMsg(bean);

        // Sold-out rows always show the label, with the pre-sale text when activityType is "18"
        // and "无货" otherwise; available pre-sale rows show the pre-sale text; other rows use
        // INVISIBLE, which keeps the label's space in the layout unlike GONE.
        if (judgmentSoldOut(bean)) {

            if (!TextUtils.isEmpty(sodOutMsg)) {
                mTvSodOut.setText(sodOutMsg);
            } else {
                mTvSodOut.setText("无货");
            }
            mTvSodOut.setVisibility(View.VISIBLE);

        } else if (!TextUtils.isEmpty(sodOutMsg)) {

            mTvSodOut.setText(sodOutMsg);
            mTvSodOut.setVisibility(View.VISIBLE);

        } else {
            mTvSodOut.setText("");
            mTvSodOut.setVisibility(View.INVISIBLE);
        }
    }

    //购物车
    private void setShopCart(SuitableRowsBean bean) {

        // The icon follows the sold-out state while visibility is decided separately by
        // judgmentShopCat, so a sold-out row can still show the greyed cart.
        if (judgmentSoldOut(bean)) {
            mImShopCar.setImageResource(R.mipmap.suitable_shop_cart_no);
        } else {
            mImShopCar.setImageResource(R.mipmap.suitable_shop_cart);
        }

        if (judgmentShopCat(bean)) {
            mImShopCar.setVisibility(View.VISIBLE);
        } else {
            mImShopCar.setVisibility(View.GONE);
        }
    }

    private void setItemViewColor(SuitableRowsBean bean) {
        if (judgmentSoldOut(bean)) {
            // Sold-out rows get a half-transparent picture plus grey text and tag colours; the
            // else branch restores the normal colours so recycled views do not stay grey.
            mSivGoodsPic.setAlpha(0.5f);

            mTvDescribe.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));
            mTvMoney.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));

            mSelfOperated.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));
            mCrossBorder.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));
            mShopTake.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));

            mFullLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));
            mDiscountLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));
            mSpellGroup.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));
        } else {
            mSivGoodsPic.setAlpha(1f);

            mTvDescribe.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_333333));
            mTvMoney.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_333333));

            mSelfOperated.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_FF6F6F));
            mCrossBorder.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_FF6F6F));
            mShopTake.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_FF6F6F));

            mFullLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_E6133C));
            mDiscountLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_E6133C));
            mSpellGroup.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_E6133C));
        }
    }

    private void initListener(final SuitableRowsBean mRowsBean, final SuitableRowsBean.RowsBeanSingleItemEvent itemEvent) {
        mImShopCar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Cart clicks are ignored for sold-out rows even when the icon is visible.
                if (itemEvent != null && !judgmentSoldOut(mRowsBean)) {
                    itemEvent.onSingleShopClick(mRowsBean);
                }
            }
        });

        mLlGoodView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemEvent != null) {
                    itemEvent.onSingleItemClick(mRowsBean);
                }
            }
        });
    }

    /**
     * toView is a visibility constant, label a background drawable, and white a colour string for
     * Color.parseColor such as "#FF6F6F"; an unparsable string throws IllegalArgumentException.
     */
    private void setTvLabel(int toView, int label, String text, String white) {
        mTvLabel.setVisibility(toView);
        mTvLabel.setBackgroundResource(label);
        mTvLabel.setText(text);
        mTvLabel.setTextColor(Color.parseColor(white));
    }

    //获取价格
    @NonNull
    private String getPrices(SuitableRowsBean bean) {
        // A null bean or empty marketPrice returns "", which setPriceView treats as no price.
        String mMarketPrice = "";

        if (null != bean && !TextUtils.isEmpty(bean.marketPrice)) {
            DecimalFormat df = new DecimalFormat("0.00");
            mMarketPrice = "¥" + df.format(Double.valueOf(bean.marketPrice));
        }

        return mMarketPrice;
    }

    @NonNull
    private String getTotalEvaluate(SuitableRowsBean bean) {
        String mTotalEvaluate = bean.totalEvaluate;
        String mGoodRatio = bean.goodRatio;
        // "0.0" is normalised to "0" so the zero check below skips it too.
        if ("0.0".equals(mGoodRatio)) {
            mGoodRatio = "0";
        }
        String totalEvaluateMsg = "";

        // A missing or "0" count adds nothing; otherwise the count is followed by "评论".
        if (!TextUtils.isEmpty(mTotalEvaluate) && !TextUtils.equals("0", mTotalEvaluate)) {
            totalEvaluateMsg += mTotalEvaluate + "评论";
        }

        if (!TextUtils.isEmpty(mGoodRatio) && !TextUtils.equals("0", mGoodRatio)) {
            // The ratio is scaled to a rounded percentage: "0.956" gives rint(95.6) = 96, so
            // totalEvaluate "120" with that ratio returns "120评论\t96%好评". A non-numeric ratio
            // throws NumberFormatException.
            double parseDouble = Double.parseDouble(mGoodRatio);

            int value = (int) Math.rint(parseDouble * 100);
            totalEvaluateMsg += "\t" + value + "%好评";
        }

        return totalEvaluateMsg;
    }

    private String getSodOutMsg(SuitableRowsBean bean) {

        // Only activityType "18" yields a pre-sale message; otherwise null, which setSodOutLabel
        // tests with isEmpty.
        if (!TextUtils.isEmpty(bean.activityType) && TextUtils.equals("18", bean.activityType)) {
            return "预售中";
        }

        return null;
    }

    public boolean judgmentSoldOut(SuitableRowsBean bean) {
        // A row counts as sold out when isAvailable is "0", except with activityType "22", which
        // never counts as sold out.
        return TextUtils.equals("0", bean.isAvailable) && !TextUtils.equals("22", bean.activityType);
    }

    //判断购物车是否显示
    private boolean judgmentShopCat(SuitableRowsBean bean) {
        // The cart button is hidden for activityType "25", "18" or "22", for ptActivityType "50",
        // when isMultiTypeBind equals 1, or when isSpu is set.
        return !("25".equals(bean.activityType)) && 1 != bean.isMultiTypeBind && !TextUtils.equals("18", bean.activityType)
                && !"50".equals(bean.ptActivityType) && !bean.isSpu
                && !TextUtils.equals("22", bean.activityType);
    }
}
