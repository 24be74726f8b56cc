/*
 * Builds the promotion block of the goods detail as a vertical list. It draws on two sources: an
 * optional purchase-limit entry first, then one entry for each label. The first bind builds the
 * list, sets the RecyclerView to 30 dp per entry and registers this holder for clicks. Every bind
 * also stores the item data and listener that onClickPromotion reads. A click maps the list
 * position back to a label bean and passes it to showPromotionInfo.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsDetail;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLabelAndCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.ItemData;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.GoodsDetailAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.PromotionAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class PromotionVH extends BaseViewHolder implements PromotionAdapter.OnClickPromotionInfoListener {
    public static final int LAYOUT_ID = R.layout.item_qh_goods_detail_promotion;

    TextView tvPromotionLabel;
    RecyclerView rvPromotion;

    /**
     * Taken from the latest bind, so clicks read the current data even though the list was built
     * on the first bind.
     */
    private ItemData itemData;
    private GoodsDetailAdapter.OnGoodsDetailListener onGoodsDetailListener;


    public PromotionVH(View itemView) {
        super(itemView);
        tvPromotionLabel = (TextView) itemView.findViewById(R.id.tv_promotion_label);
        rvPromotion = (RecyclerView) itemView.findViewById(R.id.rv_promotion);
    }

    @Override
    public void onBindViewHolder(Context context, ItemData itemData, GoodsDetailAdapter.OnGoodsDetailListener onGoodsDetailListener) {
        this.onGoodsDetailListener = onGoodsDetailListener;
        this.itemData = itemData;

        // Only the first bind builds the list; later binds change just the stored itemData and
        // listener.
        if (rvPromotion.getAdapter() == null) {
            List<PromotionAdapter.ItemData> promotionDataList = new ArrayList<>();

            QhGoodsDetail qhGoodsDetail = itemData.getQhGoodsDetail();
            // A non-empty limit count adds the fixed limit entry at position 0, e.g. "2" gives
            // 每人限购2件. No label bean stands behind this entry.
            if ( ! TextUtils.isEmpty(qhGoodsDetail.getLimitBuyPersonSum())) {
                PromotionAdapter.ItemData data = new PromotionAdapter.ItemData();
                data.setLabel("直降");
                data.setDesc("每人限购" + qhGoodsDetail.getLimitBuyPersonSum() + "件");
                promotionDataList.add(data);
            }

            List<QhGoodsLabelAndCouponBean.LabelListBean> labelListBeans = itemData.getLabelListBeans();
            // A null or empty label list adds nothing.
            if (labelListBeans != null && ! labelListBeans.isEmpty()) {
                for (QhGoodsLabelAndCouponBean.LabelListBean labelListBean : labelListBeans) {
                    PromotionAdapter.ItemData data = new PromotionAdapter.ItemData();
                    data.setLabel(labelListBean.getRuleName());
                    data.setDesc(labelListBean.getMemo());
                    promotionDataList.add(data);
                }
            }

            //1 设置recyclerView高度
            int height = QhDisplayHelper.dp2px(context, 30 * promotionDataList.size());
            // The height is 30 dp per entry, e.g. one limit entry plus two labels gives 90 dp.
            // With no entries the list gets zero height.
            ViewGroup.LayoutParams layoutParams = rvPromotion.getLayoutParams();
            layoutParams.height = height;
            rvPromotion.setLayoutParams(layoutParams);

            //2 为rvPromotion设置adapter
            //2.1 首先设置layoutmanager
            rvPromotion.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            //2.2 开始设置数据和相应的adapter
            PromotionAdapter promotionAdapter = new PromotionAdapter(context, promotionDataList);
            // This holder handles the clicks itself and reads itemData at click time.
            promotionAdapter.setOnClickPromotionInfoListener(this);
            rvPromotion.setAdapter(promotionAdapter);
        }
    }

    @Override
    public void onClickPromotion(int position) {
        // The position counts the limit entry too when one was added first, so it runs one ahead of
        // the labels; the limit entry itself has no label to show.
        if (itemData != null && itemData.getLabelListBeans() != null && itemData.getLabelListBeans().size() > 0) {
            // With a limit entry and labels A and B, position 0 is the limit entry and gives -1,
            // which the check below skips. Position 2 maps to index 1, which is B.
            int labelIndex = position;
            if ( ! TextUtils.isEmpty(itemData.getQhGoodsDetail().getLimitBuyPersonSum())) {
                labelIndex = position - 1;
            }
            if (onGoodsDetailListener != null && labelIndex >= 0) {
                onGoodsDetailListener.showPromotionInfo(itemData.getLabelListBeans().get(labelIndex));
            }
        }
    }
}
