/*
 * Shows the coupon row of the goods detail page. Up to two coupon memos are shown, one in each
 * text view, and a view whose memo is missing or empty is hidden. Tapping anywhere on the row asks
 * the listener to open the coupon dialog.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLabelAndCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.ItemData;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.GoodsDetailAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

import java.util.List;

public class CouponVH extends BaseViewHolder{

    public static final int LAYOUT_ID = R.layout.item_qh_goods_detail_coupon;

    TextView tvCouponItem1;
    TextView tvCouponItem2;

    public CouponVH(View itemView) {
        super(itemView);
        tvCouponItem1 = itemView.findViewById(R.id.tv_coupon_item_1);
        tvCouponItem2 = itemView.findViewById(R.id.tv_coupon_item_2);
    }

    @Override
    public void onBindViewHolder(Context ctx, ItemData itemData, GoodsDetailAdapter.OnGoodsDetailListener onGoodsDetailListener) {
        // The label-and-coupon bean and its list must both be non-null. The list must also hold at
        // least one entry, because get(0) runs in both branches below.
        List<QhGoodsLabelAndCouponBean.CouponInfoListBean> couponInfoList = itemData.getQhGoodsLabelAndCouponBean().getCouponInfoList();

        // One coupon passes null for the second label, which hides it. Two or more coupons show
        // the first two and ignore the rest.
        if (couponInfoList.size() == 1){
            setCouponLabel(couponInfoList.get(0), tvCouponItem1);
            setCouponLabel(null, tvCouponItem2);
        } else {
            setCouponLabel(couponInfoList.get(0), tvCouponItem1);
            setCouponLabel(couponInfoList.get(1), tvCouponItem2);
        }

        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onGoodsDetailListener != null){
                    onGoodsDetailListener.showCouponDialog();
                }
            }
        });

    }

    // 设置优惠券的文字
    private void setCouponLabel(QhGoodsLabelAndCouponBean.CouponInfoListBean couponBean, TextView tvCoupon){
        String memo = null;

        if (couponBean != null){
            memo = couponBean.getMemo();
        }

        // A null bean or an empty memo hides the label. Visibility is set in both branches, so a
        // recycled holder shows or hides each label correctly for the current data.
        if(TextUtils.isEmpty(memo)){
            tvCoupon.setVisibility(View.GONE);
        }else{
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText(memo);
        }
    }

}
