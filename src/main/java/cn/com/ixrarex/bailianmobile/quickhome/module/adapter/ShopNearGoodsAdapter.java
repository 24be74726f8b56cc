/*
 * Lays out one store's goods as a five-column grid, each cell showing a price, an optional
 * struck-through base price, a stock or per-person limit badge, and up to four promotion tags. The
 * goods list passed to the constructor is kept by reference. update() accepts promotion data for a
 * store; when the store matches, setPopinfos attaches each relevant entry to the first good with
 * the same sid through addPopinfos, and the grid refreshes only if anything was attached.
 * onBindViewHolder later reads each good's promotion list to decide which tags and spacers to
 * show. calculateHeight adds a height that scales with screen width.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopoInfosBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 附近商品adapter
 */
public class ShopNearGoodsAdapter extends DelegateAdapter.Adapter<ShopNearGoodsAdapter.ShopNearGoods> implements CalculateAdapterHeight, UpdateAdapter.UpdateShopNearGoods {
    private Context context;
    private IModuleDelegate homeDelegate;
    private YkStoreEntity qhStoreInfoBean;
    /**
     * May be null, in which case getItemCount reports 0; setPopinfos calls addPopinfos on the
     * elements of this same list.
     */
    private List<QhGoodsInfoBean> qhGoodsInfoBeanList;

    public ShopNearGoodsAdapter(Context context, IModuleDelegate homeDelegate, YkStoreEntity qhStoreInfoBean, List<QhGoodsInfoBean> qhGoodsInfoBeanList) {
        this.context = context;
        this.homeDelegate = homeDelegate;
        this.qhStoreInfoBean = qhStoreInfoBean;
        this.qhGoodsInfoBeanList = qhGoodsInfoBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Sets five columns with 15 dp side margins and a 26 dp gap between columns;
        // setAspectRatio then derives the row height from the width instead of from the cell
        // layout.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(5);

        int marginLR = QhDisplays.dp2px(context, (float) 15);
        int hGap = QhDisplays.dp2px(context, (float) 26);

        layoutHelper.setMargin(marginLR, 0, marginLR, 0);
        layoutHelper.setHGap(hGap);
        layoutHelper.setAspectRatio(3.537736f);
        layoutHelper.setAutoExpand(false);

        return layoutHelper;
    }

    @Override
    public ShopNearGoods onCreateViewHolder(ViewGroup parent, int viewType) {
        ShopNearGoods shopNearGoods = new ShopNearGoods(LayoutInflater.from(context).inflate(R.layout.item_qh_home_near_shop_goods, parent, false));

        return shopNearGoods;
    }

    @Override
    public void onBindViewHolder(ShopNearGoods holder, int position) {
        final QhGoodsInfoBean qhGoodsInfoBean = qhGoodsInfoBeanList.get(position);
        // The base price is hidden on every bind because setBasePrice only ever makes it visible,
        // so a recycled cell cannot keep the previous good's base price.
        holder.tvBasePrice.setVisibility(View.GONE);
        holder.tvGoodsPrice.setText("\u00a5" + DoubleUtils.formatPrice(qhGoodsInfoBean.getSalePrice()));
        setGoodsHintInfo(holder, qhGoodsInfoBean);

        // Any exception from building or parsing the image URL is printed and the image is left as
        // it was.
        try {
            Uri uri = Uri.parse(QhImageUtils.getFrescoImaUrlWithDefaultImage(qhGoodsInfoBean));
            holder.sdvGoods.setImageURI(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The final local ties each click to the good bound at this position, together with the
        // adapter's store.
        holder.llGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeDelegate != null) {
                    homeDelegate.clickNearbyStoreGoods(qhStoreInfoBean, qhGoodsInfoBean);
                }
            }
        });

        //设置商品的促销标示
        List<QhGoodsPopinfos> list = qhGoodsInfoBean.getPopinfosList();
        setGoodsPopinfos(holder, list);
    }

    /**
     * 设置商品‘已抢’和‘限购’提示
     */
    private void setGoodsHintInfo(ShopNearGoods holder, QhGoodsInfoBean qhGoodsInfoBean) {
        // Empty values, the literal "null" and "-1" all keep i at -1; an unparseable value is
        // logged and also stays -1. Example: "3" gives i = 3 and a limit badge, while "0" gives no
        // badge.
        String limit = qhGoodsInfoBean.getLimitBuyPersonal();
        int i = -1;
        if (!(TextUtils.isEmpty(limit) || TextUtils.equals("null", limit) || TextUtils.equals("-1", limit))) {
            try {
                i = Integer.parseInt(limit);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // The sold-out ("robbed") state wins over any purchase limit.
        if (QhUtil.getGoodsState(qhGoodsInfoBean) == QhUtil.GOODS_ROBBED) {
            holder.tv_stock.setVisibility(View.VISIBLE);
            holder.tv_stock.setText(R.string.qh_rob);
            holder.tv_stock.setBackgroundColor(Color.parseColor("#B2000000"));
        } else if (i > 0) {
            holder.tv_stock.setVisibility(View.VISIBLE);
            holder.tv_stock.setText(String.format(context.getString(R.string.qh_purchase_per_person), i + ""));
            holder.tv_stock.setBackgroundColor(Color.parseColor("#8B572A"));
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout, and the text is
            // cleared.
            holder.tv_stock.setVisibility(View.INVISIBLE);
            holder.tv_stock.setText("");
            holder.tv_stock.setBackgroundColor(Color.parseColor("#00000000"));
        }

        setBasePrice(holder, qhGoodsInfoBean);
    }


    /**
     * 设置商品原价显示
     */
    private void setBasePrice(ShopNearGoods holder, QhGoodsInfoBean qhGoodsInfoBean) {
        // The base price appears only when it is non-empty and numerically greater than the sale
        // price; for example, base "12" against sale "9.9" shows it, and base "9.9" against sale
        // "9.9" does not.
        if (!TextUtils.isEmpty(qhGoodsInfoBean.getBasePrice()) &&
                DoubleUtils.getDouble(qhGoodsInfoBean.getBasePrice()) > DoubleUtils.getDouble(qhGoodsInfoBean.getSalePrice())) {
            holder.tvBasePrice.setVisibility(View.VISIBLE);
            String value = "\u00a5 " + DoubleUtils.formatPrice(qhGoodsInfoBean.getBasePrice());

            SpannableString spanStr = new SpannableString(value);//直接构造，内容即为要显示的文本内容
            StrikethroughSpan stSpan = new StrikethroughSpan();

            //如果要设置位置，则可以用 setSpan(what, start, end, flags) 方法
            spanStr.setSpan(stSpan, 0, value.length(), Spannable.SPAN_POINT_MARK);
            holder.tvBasePrice.setText(spanStr);
        }
    }

    private void setGoodsPopinfos(ShopNearGoods holder, List<QhGoodsPopinfos> list) {
        // Every tag and spacer is reset first, so only this good's promotions show in a recycled
        // cell.
        holder.tvRule1.setVisibility(View.GONE);
        holder.tvRule2.setVisibility(View.GONE);
        holder.tvRule6.setVisibility(View.GONE);
        holder.tvRule7.setVisibility(View.GONE);
        holder.space12.setVisibility(View.GONE);
        holder.space26.setVisibility(View.GONE);
        holder.space67.setVisibility(View.GONE);

        // Rule types 1, 2, 6 and 7 each reveal their own tag; null entries and other types are
        // skipped without setting hasOne. The spacer for types 2, 6 and 7 appears only if a
        // recognized entry came earlier in the list. Example: [1, 7] shows rule1, rule7 and
        // space67, while [2, 1] shows both tags and no spacer.
        if (list != null && list.size() > 0) {
            boolean hasOne = false;
            for (int j = 0; j < list.size(); j++) {
                QhGoodsPopinfos qhGoodsPopinfos = list.get(j);
                if (qhGoodsPopinfos == null) {
                    continue;
                }

                String ruleType = qhGoodsPopinfos.getRuletype();
                if (TextUtils.equals(ruleType, "1")) {
                    holder.tvRule1.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(ruleType, "2")) {
                    holder.tvRule2.setVisibility(View.VISIBLE);
                    if (hasOne){
                        holder.space12.setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.equals(ruleType, "6")) {
                    holder.tvRule6.setVisibility(View.VISIBLE);
                    if (hasOne){
                        holder.space26.setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.equals(ruleType, "7")) {
                    holder.tvRule7.setVisibility(View.VISIBLE);
                    if (hasOne){
                        holder.space67.setVisibility(View.VISIBLE);
                    }
                } else {
                    continue;
                }
                hasOne = true;
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells.
        return qhGoodsInfoBeanList != null ? qhGoodsInfoBeanList.size() : 0;
    }

    @Override
    public void calculateHeight(int[] heights) {
        // Example: a 1080 px wide screen adds 1080 × 106 / 375 = 305.28, which the int cast
        // truncates to 305.
        heights[0] = (int) (heights[0] + context.getResources().getDisplayMetrics().widthPixels * 106f / 375f);
    }

    @Override
    public void update(YkStoreEntity storeInfo, QhGoodsPopoInfosBean res) {
        // Data for any other store is ignored, as is a null result or a null list.
        if (QhUtil.isSameStore(storeInfo, qhStoreInfoBean)) {
            if (res != null && res.getList() != null) {
                List<QhGoodsPopinfos> popinfos = res.getList();
                boolean isChange = setPopinfos(qhGoodsInfoBeanList, popinfos);

                if (isChange) {
                    // The whole grid rebinds only when at least one good received a promotion
                    // entry.
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 设置标示
     *
     * @return 是否有商品添加了标示
     */
    private boolean setPopinfos(List<QhGoodsInfoBean> infoBeanList, List<QhGoodsPopinfos> qhGoodsPopInfos) {
        // Returns false right away if either list is null or empty. Otherwise each promotion entry
        // of type 1, 2, 6 or 7 is attached to the first good whose sid equals its goodsDetSid; the
        // break means one entry reaches at most one good.
        boolean state = false;
        if (infoBeanList == null || infoBeanList.size() <= 0 || qhGoodsPopInfos == null || qhGoodsPopInfos.size() <= 0) {
            return state;
        }

        for (int j = 0; j < qhGoodsPopInfos.size(); j++) {
            QhGoodsPopinfos qhGoodsPopinfos = qhGoodsPopInfos.get(j);

            if (!(TextUtils.equals("1", qhGoodsPopinfos.getRuletype()) ||
                    TextUtils.equals("2", qhGoodsPopinfos.getRuletype()) ||
                    TextUtils.equals("6", qhGoodsPopinfos.getRuletype()) ||
                    TextUtils.equals("7", qhGoodsPopinfos.getRuletype()))) {
                continue;
            }

            for (int i = 0; i < infoBeanList.size(); i++) {
                QhGoodsInfoBean qhGoodsInfoBean = infoBeanList.get(i);

                if (TextUtils.equals(qhGoodsPopinfos.getGoodsDetSid(), qhGoodsInfoBean.getSid())) {
                    qhGoodsInfoBean.addPopinfos(qhGoodsPopinfos);
                    state = true;
                    break;
                }
            }
        }

        return state;
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell shares the same view type.
        return ItemType.SHOP_NEAR_GOODS;
    }


    /**
     * Caches the cell's views, including the three Space views that separate promotion tags.
     */
    static class ShopNearGoods extends RecyclerView.ViewHolder {
        LinearLayout llGoods;
        SimpleDraweeView sdvGoods;
        TextView tvRule1;
        TextView tvRule2;
        TextView tvRule6;
        TextView tvRule7;
        TextView tv_stock;
        TextView tvGoodsPrice;
        TextView tvBasePrice;
        Space space12;
        Space space26;
        Space space67;

        public ShopNearGoods(View itemView) {
            super(itemView);

            llGoods = (LinearLayout) itemView.findViewById(R.id.ll_goods);
            sdvGoods = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods);
            tvRule1 = (TextView) itemView.findViewById(R.id.rule_1);
            tvRule2 = (TextView) itemView.findViewById(R.id.rule_2);
            tvRule6 = (TextView) itemView.findViewById(R.id.rule_6);
            tvRule7 = (TextView) itemView.findViewById(R.id.rule_7);
            tv_stock = (TextView) itemView.findViewById(R.id.tv_stock);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvBasePrice = (TextView) itemView.findViewById(R.id.tv_base_price);
            space12 = (Space) itemView.findViewById(R.id.space_12);
            space26 = (Space) itemView.findViewById(R.id.space_26);
            space67 = (Space) itemView.findViewById(R.id.space_67);

        }
    }
}
