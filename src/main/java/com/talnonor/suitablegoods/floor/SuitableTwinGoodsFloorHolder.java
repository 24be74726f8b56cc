/*
 * Fills one list row that can show two product cards side by side, each built from a
 * SuitableRowsBean. The constructor looks up every child view of both cards once. bind takes the
 * SuitableTwoGoodBean from the floor, keeps its click callback in mItemEvent, and hands the bean
 * to setUi, which fills or hides each card and installs its click listener. Both cards run through
 * the same helper methods, one helper per view or label. The sold-out test in judgmentSoldOut
 * drives both the stock text and the grey color scheme of a card.
 */
package com.talnonor.suitablegoods.floor;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.bean.SuitableResultListBean;
import com.talnonor.suitablegoods.bean.SuitableRowsBean;
import com.talnonor.suitablegoods.bean.SuitableTwoGoodBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @describe 左右双商品布局
 */

public class SuitableTwinGoodsFloorHolder extends BaseFloorHolder<Floor<SuitableTwoGoodBean>> {

    /**
     * Child views of the two cards, found once in the constructor and rewritten on each bind;
     * names ending in Left or Right belong to that card, and the right card's tag view is
     * mTvLabelRight.
     */
    private SimpleDraweeView mSivGoodsPicLeft;
    private TextView mTvSodOutLeft;
    private TextView mTvDescribeLeft;
    private TextView mTvPriceLeft;
    private RelativeLayout mRlLeftGoods;
    private RelativeLayout mRlRightGoods;
    private TextView mTvLabelRight;
    private TextView mTvGlobalLeft;

    private SimpleDraweeView mSivGoodsPicRight;
    private TextView mTvSodOutRight;
    private TextView mTvGlobalRight;
    private TextView mTvDescribeRight;
    private TextView mTvPriceRight;
    private TextView mTvFullGiftsLeft;
    private TextView mTvFullCutLeft;
    private TextView mTvDownLeft;
    private TextView mTvFullGiftsRight;
    private TextView mTvFullCutRight;
    private TextView mTvDownRight;
    private TextView mSpellGroupLeft;
    private TextView mTvTotalLeft;
    private TextView mTvSpellGroupRight;
    private TextView mTvTotalRight;
    private TextView mTvLadleLeft;
    /**
     * Callback of the most recently bound bean; the click listeners read this field at click time,
     * so a click uses whatever callback the last bind stored.
     */
    private SuitableTwoGoodBean.GoodsBeanTwoItemEvent mItemEvent;
    private TextView mTvOperatedLeft;
    private TextView mTvOperatedRight;

    /**
     * Both init methods must run before any bind, because every helper dereferences these fields.
     */
    public SuitableTwinGoodsFloorHolder(@NonNull View containerView) {
        super(containerView);
        initLeftUi(containerView);
        initRightUi(containerView);
    }

    /**
     * A view id missing from the item layout leaves its field null, and the first bind that
     * touches that field then throws.
     */
    private void initLeftUi(View containerView) {
        mRlLeftGoods = containerView.findViewById(R.id.rl_left_goods);
        mSivGoodsPicLeft = containerView.findViewById(R.id.siv_goods_pic_left);
        mTvSodOutLeft = containerView.findViewById(R.id.tv_sod_out_left);
        mTvLadleLeft = containerView.findViewById(R.id.tv_ladle_left);
        mTvGlobalLeft = containerView.findViewById(R.id.tv_global_left);
        mTvDescribeLeft = containerView.findViewById(R.id.tv_describe_left);
        mTvPriceLeft = containerView.findViewById(R.id.tv_price_left);
        mTvFullGiftsLeft = containerView.findViewById(R.id.tv_full_gifts_left);
        mTvFullCutLeft = containerView.findViewById(R.id.tv_full_cut_left);
        mTvDownLeft = containerView.findViewById(R.id.tv_down_left);
        mSpellGroupLeft = containerView.findViewById(R.id.tv_spell_group_left);
        mTvOperatedLeft = containerView.findViewById(R.id.tv_operated_left);
        mTvTotalLeft = containerView.findViewById(R.id.tv_total_left);
    }

    /**
     * Same lookup as initLeftUi for the right card.
     */
    private void initRightUi(View containerView) {
        mRlRightGoods = containerView.findViewById(R.id.rl_right_goods);
        mTvLabelRight = containerView.findViewById(R.id.tv_label_right);
        mSivGoodsPicRight = containerView.findViewById(R.id.siv_goods_pic_right);
        mTvSodOutRight = containerView.findViewById(R.id.tv_sod_out_right);
        mTvGlobalRight = containerView.findViewById(R.id.tv_global_right);
        mTvDescribeRight = containerView.findViewById(R.id.tv_describe_right);
        mTvPriceRight = containerView.findViewById(R.id.tv_price_right);
        mTvFullGiftsRight = containerView.findViewById(R.id.tv_full_gifts_right);
        mTvFullCutRight = containerView.findViewById(R.id.tv_full_cut_right);
        mTvDownRight = containerView.findViewById(R.id.tv_down_right);
        mTvSpellGroupRight = containerView.findViewById(R.id.tv_spell_group_right);
        mTvOperatedRight = containerView.findViewById(R.id.tv_operated_right);
        mTvTotalRight = containerView.findViewById(R.id.tv_total_right);
    }


    @Override
    public void bind(Floor<SuitableTwoGoodBean> data) {

        // The floor's payload must be non-null; its mItemEvent may be null, and clicks are then
        // ignored.
        SuitableTwoGoodBean suitableTwoGoodBean = data.getData();
        mItemEvent = suitableTwoGoodBean.mItemEvent;
        setUi(suitableTwoGoodBean);
    }

    /**
     * 设置UI
     *
     * @param twoGoodBean
     */
    private void setUi(SuitableTwoGoodBean twoGoodBean) {

        // A card is filled only when its bean exists; otherwise the whole card is GONE, so a row
        // holding one product shows only that side.
        if (twoGoodBean.mRowsLeftBean != null) {
            setLeftUiData(twoGoodBean.mRowsLeftBean);
            mRlLeftGoods.setVisibility(View.VISIBLE);
        } else {
            mRlLeftGoods.setVisibility(View.GONE);
        }
        if (twoGoodBean.mRowsRightBean != null) {
            setRightUiData(twoGoodBean.mRowsRightBean);
            mRlRightGoods.setVisibility(View.VISIBLE);
        } else {
            mRlRightGoods.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind and capture this bind's twoGoodBean, so a click
        // reports the product that is currently shown rather than one from an earlier bind of this
        // recycled holder.
        mRlLeftGoods.setOnClickListener(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                // With no callback set the click does nothing; otherwise the left bean is handed
                // to onTwoItemClick.
                if (mItemEvent != null) {
                    mItemEvent.onTwoItemClick(twoGoodBean.mRowsLeftBean != null ? twoGoodBean.mRowsLeftBean : null);
                }
            }
        });

        mRlRightGoods.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mItemEvent != null) {
                    mItemEvent.onTwoItemClick(twoGoodBean.mRowsRightBean != null ? twoGoodBean.mRowsRightBean : null);
                }
            }
        });
    }

    /**
     * 左边设置内容
     *
     * @param rowsLeftBean
     */
    private void setLeftUiData(SuitableRowsBean rowsLeftBean) {

        // Each helper writes one view from the bean; setBgUI runs last and only changes colors,
        // choosing the set by the sold-out state.
        setGoodPic(mSivGoodsPicLeft, rowsLeftBean);
        setSodOutGood(mTvSodOutLeft, rowsLeftBean);
        setGlobalInfo(mTvGlobalLeft, rowsLeftBean);
        setDescribeMsg(mTvDescribeLeft, rowsLeftBean);
        setGoodsPrices(mTvPriceLeft, rowsLeftBean);
        setFullLabel(mTvFullGiftsLeft, rowsLeftBean);
        setFullCutLabel(mTvFullCutLeft, rowsLeftBean);
        setDownLabel(mTvDownLeft, rowsLeftBean);
        setSpellGroup(mSpellGroupLeft, rowsLeftBean);
        setSelfOperated(mTvOperatedLeft, rowsLeftBean);
        setTotalTvaluate(mTvTotalLeft, rowsLeftBean);
        setLabel(mTvLadleLeft, rowsLeftBean);
        setBgUI(rowsLeftBean, mRlLeftGoods, mTvDescribeLeft, mTvPriceLeft, mTvFullGiftsLeft, mTvFullCutLeft, mTvDownLeft, mSpellGroupLeft, mTvOperatedLeft);
    }

    /**
     * Mirrors setLeftUiData with the right card's views.
     */
    private void setRightUiData(SuitableRowsBean rowsRightBean) {
        setGoodPic(mSivGoodsPicRight, rowsRightBean);
        setSodOutGood(mTvSodOutRight, rowsRightBean);
        setGlobalInfo(mTvGlobalRight, rowsRightBean);
        setDescribeMsg(mTvDescribeRight, rowsRightBean);
        setGoodsPrices(mTvPriceRight, rowsRightBean);
        setFullLabel(mTvFullGiftsRight, rowsRightBean);
        setFullCutLabel(mTvFullCutRight, rowsRightBean);
        setDownLabel(mTvDownRight, rowsRightBean);
        setSpellGroup(mTvSpellGroupRight, rowsRightBean);
        setSelfOperated(mTvOperatedRight, rowsRightBean);
        setTotalTvaluate(mTvTotalRight, rowsRightBean);
        setLabel(mTvLabelRight, rowsRightBean);
        setBgUI(rowsRightBean, mRlRightGoods, mTvDescribeRight, mTvPriceRight, mTvFullGiftsRight, mTvFullCutRight, mTvDownRight, mTvSpellGroupRight, mTvOperatedRight);
    }


    /**
     * 添加图片
     *
     * @param rowsBean
     */
    private void setGoodPic(SimpleDraweeView picView, SuitableRowsBean rowsBean) {
        // An empty path still sets an empty URI, so a reused view is given a new URI instead of
        // keeping the previous item's picture.
        if (!TextUtils.isEmpty(rowsBean.goodsImgPath)) {
            picView.setImageURI(rowsBean.goodsImgPath);
        } else {
            picView.setImageURI("");
        }
    }

    /**
     * Sold-out cards get the suitable_999999 color on every passed view; otherwise description and
     * price get suitable_333333 and the promotion views get suitable_FF6F6F. tvO receives a
     * background color rather than a text color in both branches.
     */
    private void setBgUI(SuitableRowsBean rowsBean, RelativeLayout rL, TextView tvDescribe, TextView tvPrices, TextView tvFullCut, TextView tvFullGift,
                         TextView tvDown, TextView tvS, TextView tvO) {
        if (judgmentSoldOut(rowsBean)) {
            tvDescribe.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));
            tvPrices.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));
            tvFullGift.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));
            tvDown.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));
            tvFullCut.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));
            tvS.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));
            tvO.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_999999));
        } else {
            tvDescribe.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_333333));
            tvPrices.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_333333));
            tvFullGift.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_FF6F6F));
            tvDown.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_FF6F6F));
            tvFullCut.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_FF6F6F));
            tvS.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_FF6F6F));
            tvO.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.suitable_FF6F6F));
        }
    }

    /**
     * 设置标签
     *
     * @param tagView
     * @param mRows
     */
    private void setLabel(TextView tagView, SuitableRowsBean mRows) {
        // Checked in priority order: bought when boughtGood is "1", then best seller for any
        // non-empty bestSeller value, then new when newGoods is "1". Only the first match is
        // shown, so an item that is both bought and new shows only the bought tag; no match hides
        // the view.
        if (!TextUtils.isEmpty(mRows.boughtGood) && TextUtils.equals("1", mRows.boughtGood)) {
            //已购
            setTvLabel(tagView, R.drawable.suitable_shop_good_label, "已购买", "#000000");
        } else if (!TextUtils.isEmpty(mRows.bestSeller)) {
            //热销
            setTvLabel(tagView, R.drawable.suitable_good_hote_label, "热销", "#FF6F6F");
        } else if (!TextUtils.isEmpty(mRows.newGoods) && TextUtils.equals("1", mRows.newGoods)) {
            //新品
            setTvLabel(tagView, R.drawable.suitable_good_hote_label, "新品", "#FF6F6F");
        } else {
            tagView.setVisibility(View.GONE);
        }
    }

    /**
     * color must be a string Color.parseColor accepts, such as "#FF6F6F"; anything else makes it
     * throw IllegalArgumentException.
     */
    private void setTvLabel(TextView view, int bg, String content, String color) {
        view.setVisibility(View.VISIBLE);
        view.setBackgroundResource(bg);
        view.setText(content);
        view.setTextColor(Color.parseColor(color));
    }

    /***
     * 判断是否无货
     * @return 是否无货
     */
    public boolean judgmentSoldOut(SuitableRowsBean rowsBean) {
        // Sold out means isAvailable is exactly "0" and activityType is not "22". A null or any
        // other isAvailable counts as in stock, and activityType "22" is never sold out.
        if (TextUtils.equals("0", rowsBean.isAvailable) && !TextUtils.equals("22", rowsBean.activityType)) {
            return true;
        }
        return false;
    }

    /**
     * 设置综合评论
     *
     * @param tvTotal
     * @param rowsLeftBean
     */
    private void setTotalTvaluate(TextView tvTotal, SuitableRowsBean rowsLeftBean) {
        // Movement method is LinkMovementMethod; an empty result makes the view INVISIBLE rather
        // than GONE, so it keeps its space in the card.
        String stringBuffer = getTotalEvaluate(rowsLeftBean);
        if (!TextUtils.isEmpty(stringBuffer)) {
            tvTotal.setText(stringBuffer);
            tvTotal.setMovementMethod(LinkMovementMethod.getInstance());
            tvTotal.setVisibility(View.VISIBLE);
        } else {
            tvTotal.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    private String getTotalEvaluate(SuitableRowsBean rowsLeftBean) {
        String evaluate = "";
        /** 总评价*/
        String totalEvaluate = rowsLeftBean.totalEvaluate;
        /** 好评率*/
        String goodRatio = rowsLeftBean.goodRatio;
        // A ratio of "0.0" is turned into "0" so the zero check below skips it.
        if ("0.0".equals(goodRatio)) {
            goodRatio = "0";
        }
        // The count part is added only for a non-empty value other than "0".
        if (!TextUtils.isEmpty(totalEvaluate) && !"0".equals(totalEvaluate)) {
            evaluate = totalEvaluate + "评论";
        }
        if (!TextUtils.isEmpty(goodRatio) && !"0".equals(goodRatio)) {
            // goodRatio is a fraction: totalEvaluate "120" with goodRatio "0.956" gives rint(95.6)
            // = 96 and the text "120评论\t96%好评". Without a count the result starts with the tab. A
            // non-numeric ratio makes parseDouble throw NumberFormatException.
            int rint = (int) Math.rint(Double.parseDouble(goodRatio) * 100.0);
            evaluate = evaluate + "\t" + rint + "%好评";
        }
        return evaluate;
    }

    /**
     * 设置拼团view
     *
     * @param view
     * @param rowsLeftBean
     */
    private void setSpellGroup(TextView view, SuitableRowsBean rowsLeftBean) {
        // Visible only when judgmentSpellGroup sees ptActivityType "50".
        if (judgmentSpellGroup(rowsLeftBean)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void setSelfOperated(TextView view, SuitableRowsBean rowsLeftBean) {
        String yunType = rowsLeftBean.yunType;
        // Visible only when yunType is exactly "1"; null or any other value hides the view.
        if (!TextUtils.isEmpty(yunType) && TextUtils.equals(yunType, "1")) {
            //自营
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否支持拼团
     *
     * @param rowsLeftBean
     */
    private boolean judgmentSpellGroup(SuitableRowsBean rowsLeftBean) {
        // A null bean or an empty type means no group buy; only the exact value "50" returns true.
        if (rowsLeftBean == null || TextUtils.isEmpty(rowsLeftBean.ptActivityType)) {
            return false;
        }
        if (TextUtils.equals("50", rowsLeftBean.ptActivityType)) {
            return true;
        }

        return false;
    }

    /**
     * 设置团购,降价，秒杀类型
     *
     * @param view
     * @param rowsLeftBean
     */
    private void setDownLabel(TextView view, SuitableRowsBean rowsLeftBean) {
        // Wraps the short activity name in square brackets, e.g. activityType "13" shows "[团购]";
        // an unmatched type clears the text and hides the view.
        String s = judgmentTypeMsg(rowsLeftBean);
        if (!TextUtils.isEmpty(s)) {
            view.setText("[" + s + "]");
            view.setVisibility(View.VISIBLE);
        } else {
            view.setText("");
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Static and public, using no holder state; maps four activityType values to short labels and
     * returns "" for any other or null type. The bean itself must not be null.
     */
    public static String judgmentTypeMsg(SuitableRowsBean rowsLeftBean) {
        String result = "";
        if (TextUtils.equals("15", rowsLeftBean.activityType)) {

            result = "降";
            // 降价
        } else if (TextUtils.equals("13", rowsLeftBean.activityType)) {
            //团购
            result = "团购";
        } else if (TextUtils.equals("11", rowsLeftBean.activityType)) {
            ///秒杀
            result = "闪购";
        } else if (TextUtils.equals("23", rowsLeftBean.activityType)) {
            //篮筐
            result = "篮筐";
        }
        return result;
    }

    /**
     * 获取子类的一条规则
     *
     * @param view         view
     * @param rowsLeftBean rowsLeftBean
     */
    private void setFullLabel(TextView view, SuitableRowsBean rowsLeftBean) {
        // Uses the last entry of resultList as the rule to show; with no entry the view is hidden
        // and keeps its old text.
        SuitableResultListBean resultListBean = getFullLabel(rowsLeftBean);
        if (resultListBean == null || TextUtils.isEmpty(String.valueOf(resultListBean.ruletype))) {
            view.setVisibility(View.GONE);
            return;
        }
        // fullCutRule returns "" for an unknown rule type, which clears and hides the view.
        String s = fullCutRule(String.valueOf(resultListBean.ruletype), resultListBean.popDes);
        if (!TextUtils.isEmpty(s)) {
            view.setText(s);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setText("");
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 获取子类的一条规则(满减)
     *
     * @param view         view
     * @param rowsLeftBean rowsLeftBean
     */
    private void setFullCutLabel(TextView view, SuitableRowsBean rowsLeftBean) {
        // Reads the same last rule through getFullLabel and fullCutRule as setFullLabel, so
        // whenever both views are visible they show the same text.
        SuitableResultListBean resultListBean = getFullLabel(rowsLeftBean);
        if (resultListBean == null || TextUtils.isEmpty(String.valueOf(resultListBean.ruletype))) {
            view.setVisibility(View.GONE);
            return;
        }
        String s = fullCutRule(String.valueOf(resultListBean.ruletype), resultListBean.popDes);
        if (!TextUtils.isEmpty(s)) {
            view.setText(s);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setText("");
            view.setVisibility(View.GONE);
        }
    }

    @NonNull
    private SuitableResultListBean getFullLabel(SuitableRowsBean rowsLeftBean) {
        // Result is the last element of resultList, or null when the list is null or empty; both
        // callers check for null before use.
        SuitableResultListBean resultListBean = null;
        List<SuitableResultListBean> resultList = rowsLeftBean.resultList;
        if (resultList != null && resultList.size() > 0) {
            resultListBean = resultList.get(resultList.size() - 1);
        }
        return resultListBean;
    }


    /**
     * Maps a rule type to its bracketed label: "1" and "7" wrap the bean's popDes as given, e.g.
     * popDes "满100减20" gives "[满100减20]"; "6", "4" and "2" give fixed labels; anything else gives
     * "", which callers treat as hide.
     */
    private String fullCutRule(String ruletype, String popDes) {
        String str = "";
        if (TextUtils.equals("1", ruletype)) {
            str = "[" + popDes + "]";
        } else if (TextUtils.equals("7", ruletype)) {
            str = "[" + popDes + "]";
        } else if (TextUtils.equals("6", ruletype)) {
            str = "[满赠]";
        } else if (TextUtils.equals("4", ruletype)) {
            str = "[满返]";
        } else if (TextUtils.equals("2", ruletype)) {
            str = "[折扣]";
        }
        return str;
    }

    /**
     * 设置商品价格
     *
     * @param view
     * @param rowsLeftBean
     */

    private void setGoodsPrices(TextView view, SuitableRowsBean rowsLeftBean) {
        String s = getPrices(rowsLeftBean);
        // With an empty price the view's text is cleared, so a recycled holder does not show the
        // previous item's price.
        if (!TextUtils.isEmpty(s)) {
            view.setText(s);
            // Size is set only when a price exists; the empty branch changes the text alone.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            view.setText("");
        }
    }

    /**
     * 设置go全球
     *
     * @param view
     * @param rowsLeftBean
     */
    private void setGlobalInfo(TextView view, SuitableRowsBean rowsLeftBean) {
        // 为8时展示go全球
        if (TextUtils.equals("8", rowsLeftBean.goodsType)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 设置商品描述
     *
     * @param tvDescribeLeft
     * @param rowsLeftBean
     */
    private void setDescribeMsg(TextView tvDescribeLeft, SuitableRowsBean rowsLeftBean) {
        // Clears the text when goodsMsg is empty, so a reused view does not keep the previous
        // description.
        if (!TextUtils.isEmpty(rowsLeftBean.goodsMsg)) {
            tvDescribeLeft.setText(rowsLeftBean.goodsMsg);
        } else {
            tvDescribeLeft.setText("");
        }
    }

    @NonNull
    private String getPrices(SuitableRowsBean rowsLeftBean) {
        String prices = "";
        // A null bean or an empty marketPrice gives "", which makes setGoodsPrices clear the view.
        if (rowsLeftBean == null || TextUtils.isEmpty(rowsLeftBean.marketPrice)) {
            return prices;
        }
        // Always two decimals after the ¥ sign: "12.5" gives "¥12.50" and "3" gives "¥3.00". A
        // non-numeric price makes Double.valueOf throw NumberFormatException.
        DecimalFormat df = new DecimalFormat("0.00");
        prices = "¥" + df.format(Double.valueOf(rowsLeftBean.marketPrice));
        return prices;
    }

    private void setSodOutGood(TextView sodOutTv, SuitableRowsBean rowsLeftBean) {
        // Four outcomes: sold out with a presale message shows that message; sold out without one
        // shows 无货; in stock with a message shows it; in stock without one clears the text and
        // becomes INVISIBLE, keeping its space. For example activityType "18" with isAvailable "0"
        // shows 预售中.
        String sodOutMsg = getSodOutMsg(rowsLeftBean);
        if (judgmentSoldOut(rowsLeftBean)) {
            if (!TextUtils.isEmpty(sodOutMsg)) {
                sodOutTv.setText(sodOutMsg);
            } else {
                sodOutTv.setText("无货");
            }
            sodOutTv.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(sodOutMsg)) {
                sodOutTv.setText(sodOutMsg);
                sodOutTv.setVisibility(View.VISIBLE);
            } else {
                sodOutTv.setText("");
                sodOutTv.setVisibility(View.INVISIBLE);
            }
        }
    }

    private String getSodOutMsg(SuitableRowsBean rowsBean) {
        // Only activityType "18", marked presale below, yields a message; an empty or any other
        // type gives "".
        if (TextUtils.isEmpty(rowsBean.activityType)) {
            return "";
        }
        // 预售
        if (TextUtils.equals("18", rowsBean.activityType)) {
            return "预售中";
        }
        return "";
    }
}
