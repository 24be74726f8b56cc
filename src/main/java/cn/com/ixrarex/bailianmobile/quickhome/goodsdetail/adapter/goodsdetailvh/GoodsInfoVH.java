/*
 * Binds the main goods-info block: name, promotion price, and an optional reference price with its
 * help icon. It also binds the specification, delivery terms and total sales count. The reference
 * price appears only when the promotion price is numerically lower than the sale price. Delivery
 * terms and sales come from a separate sale-info bean and fall back to defaults when that bean is
 * absent.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsDetail;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsSaleInfo;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.ItemData;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.GoodsDetailAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import java.math.BigDecimal;

public class GoodsInfoVH extends BaseViewHolder {

    public static final int LAYOUT_ID = R.layout.item_qh_goods_detail_goods_info;

    TextView tvGoodsName;
    TextView tvGoodsPrice;
    TextView tvReferencePrice;
    ImageView ivQuestionMark;
    TextView tvSpecification;
    TextView tvDeliveryInfo;
    TextView tvDeliveryInfoWeight;
    View vLineVertical2;
    TextView tvTotalSaleNumber;

    public GoodsInfoVH(View itemView) {
        super(itemView);

        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
        tvReferencePrice = itemView.findViewById(R.id.tv_reference_price);
        ivQuestionMark = itemView.findViewById(R.id.iv_question_mark);
        tvSpecification = itemView.findViewById(R.id.tv_specification);
        tvDeliveryInfo = itemView.findViewById(R.id.tv_delivery_info);
        tvDeliveryInfoWeight = itemView.findViewById(R.id.tv_delivery_info_weight);
        vLineVertical2 = itemView.findViewById(R.id.v_line_vertical_2);
        tvTotalSaleNumber = itemView.findViewById(R.id.tv_total_sale_number);
    }

    @Override
    public void onBindViewHolder(Context ctx, ItemData itemData, final GoodsDetailAdapter.OnGoodsDetailListener onGoodsDetailListener) {
        // The goods detail must be non-null, because its getters are called here without a check.
        QhGoodsDetail qhGoodsDetail = itemData.getQhGoodsDetail();

        String goodsSalesName = qhGoodsDetail.getGoodsSalesName();
        tvGoodsName.setText(QhUtil.goodsName(goodsSalesName));

        String promotionPrice = qhGoodsDetail.getPromotionPrice();
        // The promotion price is the main displayed price. The sale price is only used as the
        // reference price below.
        tvGoodsPrice.setText(QhUtil.formatPrice(promotionPrice));

        String salePrice = qhGoodsDetail.getSalePrice();
        boolean showReferencePrice = false;

        // This stays false if either price is null or not a number, since the BigDecimal
        // constructor throws and the catch swallows it. For example, promotion "9.90" against sale
        // "12.00" gives true and shows "参考价¥" (reference price) followed by the formatted 12.00.
        // Equal prices give false and hide the reference price.
        try {
            showReferencePrice = new BigDecimal(promotionPrice).compareTo(new BigDecimal(salePrice)) < 0;
        } catch (Exception e){
            e.printStackTrace();
        }

        if (showReferencePrice){
            tvReferencePrice.setText("参考价¥" + QhUtil.formatPrice(salePrice));
            tvReferencePrice.setVisibility(View.VISIBLE);
            ivQuestionMark.setVisibility(View.VISIBLE);
            // The same listener is shared by the reference-price text and the question-mark icon,
            // so tapping either one opens the reference-price tip through the listener.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onGoodsDetailListener != null){
                        onGoodsDetailListener.showReferencePriceTip();
                    }
                }
            };

            tvReferencePrice.setOnClickListener(onClickListener);
            ivQuestionMark.setOnClickListener(onClickListener);

        } else {
            // Hidden here; the other branch makes them visible again, so a recycled
            // holder that once hid the reference price shows it when it should.
            tvReferencePrice.setVisibility(View.GONE);
            ivQuestionMark.setVisibility(View.GONE);
        }

        // A null or empty specification shows as blank text.
        String specification = TextUtils.isEmpty(qhGoodsDetail.getKdjStan()) ? "" : qhGoodsDetail.getKdjStan();
        tvSpecification.setText(specification);

        // These defaults apply when the sale info or its freight template is missing. In that case
        // the delivery lines read "满免首重" and "(kg内)", and the sales line reads "0件".
        String freeFreightMoney = "";
        String initialWeight = "";
        String saleSum = "0";

        QhGoodsSaleInfo qhGoodsSaleInfo = itemData.getQhGoodsSaleInfo();

        if (qhGoodsSaleInfo != null){

            if (qhGoodsSaleInfo.getFreightTemplete() != null){
                freeFreightMoney = qhGoodsSaleInfo.getFreightTemplete().getFreeFreightMoney();
                initialWeight = qhGoodsSaleInfo.getFreightTemplete().getInitialWeight();
            }

            saleSum = qhGoodsSaleInfo.getSaleSum();
        }

        // For freeFreightMoney "39" and initialWeight "5", the texts are "满39免首重" (free
        // first-weight shipping from 39) and "(5kg内)" (within 5 kg). A saleSum of "120" shows as
        // "120件".
        tvDeliveryInfo.setText("满" + freeFreightMoney + "免首重");
        tvDeliveryInfoWeight.setText("(" + initialWeight + "kg内)");

        tvTotalSaleNumber.setText(saleSum + "件");
    }

}
