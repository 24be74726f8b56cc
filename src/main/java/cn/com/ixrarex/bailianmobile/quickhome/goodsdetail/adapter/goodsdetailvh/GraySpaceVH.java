/*
 * Holder for a gray spacer row; it adds only its layout id and keeps BaseViewHolder's
 * onBindViewHolder.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh;

import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class GraySpaceVH extends BaseViewHolder {
    public static final int LAYOUT_ID = R.layout.item_qh_goods_detail_gray_space;

    public GraySpaceVH(View itemView) {
        super(itemView);
    }
}
