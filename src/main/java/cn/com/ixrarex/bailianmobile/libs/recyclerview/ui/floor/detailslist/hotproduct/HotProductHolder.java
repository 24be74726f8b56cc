/*
 * Renders one product card in the details list from the first Goods of a floor's hot-product list.
 * bind(Floor) unwraps that list and hands it to bind(List), which fills image, name and sell
 * point, then picks one of two layouts by the static ClassifyTitleUtil.pageType. When pageType is
 * "1" the price, tag, buy button, limit tip, reference price and sold-out mark are hidden and a
 * surprise-price label is shown. Otherwise the full card is built and setViewData decides the
 * promotion tag. Because holders are recycled, each branch sets the visibility of the views it
 * toggles instead of relying on layout defaults.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.hotproduct;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.Goods;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.ProductEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util.ClassifyTitleUtil;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util.GoodsFormatUtil;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util.TextFormatUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HotProductHolder extends BaseFloorHolder<Floor<ProductEntity>> {

    private RelativeLayout mGoodsLyout;
    private SimpleDraweeView mGoodsImg;
    private ImageView mSellOutImg;
    private TextView mGoodNameText;
    private TextView mSellpointText;
    private TextView mTVTagText;
    private TextView mGoodsSyText;
    private TextView mGoodsPriceText;
    private View mDividerView;
    private TextView mGoodsBugText;
    private TextView mLimitBuyTipText;
    private TextView mRefrencePriceText;
    private View mView;

    /**
     * Child views are looked up once here so bind only updates them; the casts assume these ids
     * hold these view types in item_act_goods.
     */
    public HotProductHolder(View itemView) {
        super(itemView);
        mGoodsLyout = itemView.findViewById(R.id.goods_relativelayout);
        mGoodsImg = (SimpleDraweeView) itemView.findViewById(R.id.rwg_act_goods_im);
        mSellOutImg = (ImageView) itemView.findViewById(R.id.sell_out_image);
        mGoodNameText = (TextView) itemView.findViewById(R.id.rwg_act_goods_name);
        mSellpointText = (TextView) itemView.findViewById(R.id.rwg_prosell_point);
        mTVTagText = (TextView) itemView.findViewById(R.id.tv_tag);
        mGoodsSyText = (TextView) itemView.findViewById(R.id.rwg_act_goods_symbol);
        mGoodsPriceText = (TextView) itemView.findViewById(R.id.rwg_act_goods_price);
        mDividerView = itemView.findViewById(R.id.rwg_act_goods_divider);
        mGoodsBugText = (TextView) itemView.findViewById(R.id.rwg_act_goods_bug);
        mLimitBuyTipText = (TextView) itemView.findViewById(R.id.rwg_limit_buy_tips);
        mRefrencePriceText = (TextView) itemView.findViewById(R.id.refrence_price);
        mView = itemView.findViewById(R.id.view_layout);

    }

    @Override
    public void bind(Floor<ProductEntity> data) {

        bind(data.getData().getmHotProduct());
    }


    /**
     * Only datas.get(0) is shown, so the list must hold at least one item; an empty list makes
     * get(0) throw IndexOutOfBoundsException.
     */
    public void bind(@NonNull final List<Goods> datas) {

        final Goods goods = datas.get(0);
        mGoodsImg.setImageURI(goods.getGoodsImgPath());
        mGoodNameText.setText(goods.getGoodsMsg());
        mSellpointText.setText(goods.getProSellPoint());

        // pageType is a static field read on every bind, so changing it affects all later binds;
        // "1" selects the reduced card, and any other value, including null or empty, selects the
        // full card.
        if (!TextUtils.isEmpty(ClassifyTitleUtil.pageType) && "1".equals(ClassifyTitleUtil.pageType)) {
            mTVTagText.setVisibility(View.GONE);
            mGoodsPriceText.setVisibility(View.GONE);
            mDividerView.setVisibility(View.GONE);
            mGoodsBugText.setVisibility(View.GONE);
            mLimitBuyTipText.setVisibility(View.GONE);
            mRefrencePriceText.setVisibility(View.GONE);
            mSellOutImg.setVisibility(View.GONE);
            // The name colour is reset here because a recycled holder may still carry the grey
            // sold-out colour from a full-card bind.
            mGoodNameText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.txt_333));
            mGoodsSyText.setText(itemView.getContext().getString(R.string.surprise_price) + "￥ ??");
            mGoodsSyText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_red));
        } else {
            // The listener reads datas.get(0) at click time rather than the captured goods, so it
            // jumps with whatever is first in the list when tapped.
            mGoodsLyout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datas.get(0).jump(v);
                }
            });
            // These views may have been hidden by an earlier surprise-price bind of this holder,
            // so they are shown again.
            mGoodsPriceText.setVisibility(View.VISIBLE);
            mGoodsBugText.setVisibility(View.VISIBLE);
            // Anything but exactly "1" counts as sold out: "0", "" or null all give soldOut true,
            // and TextUtils.equals accepts null.
            final boolean soldOut = !TextUtils.equals("1", goods.getIsAvailable());
            if (soldOut) {
                mSellOutImg.setVisibility(View.VISIBLE);
            } else {
                mSellOutImg.setVisibility(View.GONE);
            }
            if (soldOut) {
                mGoodNameText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_ccc));
                mGoodsSyText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_ccc));
                mGoodsPriceText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_ccc));
                mGoodsBugText.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.act_goods_btn_grey_bg));
                mGoodsBugText.setText(itemView.getContext().getString(R.string.buy_out));
            } else {
                mGoodNameText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.txt_333));
                mGoodsSyText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_red));
                mGoodsPriceText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_red));
                mGoodsBugText.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.act_goods_btn_bg));
                mGoodsBugText.setText(itemView.getContext().getString(R.string.quick_buy));
            }
            String ruleType = goods.getRuleType();
            String popDes = goods.getPopDes();
            // Hiding first matters because setViewData only ever makes the tag visible, so
            // unlisted rule types would otherwise keep the visibility left by an earlier bind.
            mTVTagText.setVisibility(View.GONE);
            setViewData(ruleType, popDes);
            String stringMarket = TextFormatUtil.setStringFormat(goods.getMarketPrice());
            mGoodsPriceText.setText(stringMarket);

            int limitBuy = GoodsFormatUtil.getLimitBuy(goods.getLimitBuyPersonSum());

            // -1 and values of 999 or more hide the limit line; for example limitBuy 5 shows the
            // divider and tip, while 999 hides both.
            if (limitBuy >= 999 || limitBuy == -1) {
                mDividerView.setVisibility(View.GONE);
                mLimitBuyTipText.setVisibility(View.GONE);
            } else {
                mDividerView.setVisibility(View.VISIBLE);
                mLimitBuyTipText.setVisibility(View.VISIBLE);
            }

            // The tip text is set even when it is hidden; passing it through Html.fromHtml and
            // toString keeps plain text only and drops any markup styling.
            String limitBuyTip = Html.fromHtml(itemView.getContext().getString(R.string.rwg_limit_buy, limitBuy)).toString();
            mLimitBuyTipText.setText(limitBuyTip);
            if (goods.isShowReference()) {
                mRefrencePriceText.setVisibility(View.VISIBLE);
            } else {
                mRefrencePriceText.setVisibility(View.GONE);
            }
            // The reference text is always filled from the goods price, and only isShowReference
            // decides whether it is visible.
            String nprice = TextFormatUtil.setStringFormat(goods.getGoodsPrice());
            String backPrice = itemView.getContext().getString(R.string.rwg_reference_price, nprice);
            mRefrencePriceText.setText(backPrice);
        }

    }

    /**
     * Puts popDes in the tag, then shows the tag for rule types 1, 2, 4, 6 and 7; any other type,
     * including null, leaves visibility unchanged, so callers must hide the tag first.
     */
    public void setViewData(String ruleType, String popDes) {

        mTVTagText.setText(popDes);
        // the tag is shown only for these rule types
        if (TextUtils.equals("1", ruleType)) {
            mTVTagText.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", ruleType)) {
            mTVTagText.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("7", ruleType)) {
            mTVTagText.setText(popDes);
            mTVTagText.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("6", ruleType)) {
            mTVTagText.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("4", ruleType)) {
            mTVTagText.setVisibility(View.VISIBLE);
        }
    }
}
