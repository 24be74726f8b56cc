/*
 * Shows a module's goods as a grid of 2 or 3 columns, chosen by the module's showType, inside a
 * vlayout DelegateAdapter. getRowHeight derives a fixed cell height from the screen width, the
 * column count and an 11dp margin. onCreateViewHolder applies that height to every cell, and
 * calculateHeight multiplies it by the row count. The item count is trimmed to whole rows, so a
 * partly filled last row is never shown. Binding fills name, prices, a purchase-limit or sold-out
 * banner and up to four promotion tags, and forwards picture and add taps to the IModuleDelegate.
 * The list is filled only by update, which replaces its contents when the module matches.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class Product23Adapter extends DelegateAdapter.Adapter<Product23Adapter.GoodsVH> implements UpdateAdapter.UpdateResourceGoodsList, CalculateAdapterHeight {
    /**
     * Created once; update clears and refills this same list so getItemCount always reflects the
     * latest data.
     */
    private final List<QhGoodsInfoBean> goodsInfoBeanList;
    private YkResourceEntity qhResourceBean;
    private ModuleItemBean moduleItemBean;
    private Context context;
    private IModuleDelegate homeDelegate;

    /**
     * Only the first resource entity is kept; a null or empty list leaves qhResourceBean null.
     */
    public Product23Adapter(Context context, ModuleItemBean moduleItemBean, IModuleDelegate homeDelegate, List<YkResourceEntity> qhResourceBeanList) {
        this.context = context;
        this.moduleItemBean = moduleItemBean;
        this.homeDelegate = homeDelegate;
        goodsInfoBeanList = new ArrayList<>();
        if (qhResourceBeanList != null && !qhResourceBeanList.isEmpty()) {
            this.qhResourceBean = qhResourceBeanList.get(0);
        }
    }

    @Override
    public GoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_qh_home_goods_2, parent, false);
        final GoodsVH goodsVH = new GoodsVH(itemView);
        // Every cell's container gets the same fixed height from getRowHeight, so each row matches
        // the height that calculateHeight reports.
        ViewGroup.LayoutParams layoutParams = goodsVH.llLayout.getLayoutParams();
        layoutParams.height = getRowHeight();
        goodsVH.llLayout.setLayoutParams(layoutParams);
        return goodsVH;
    }

    @Override
    public void onBindViewHolder(GoodsVH holder, int position) {
        final QhGoodsInfoBean qhGoodsInfoBean = goodsInfoBeanList.get(position);
        // A null entry leaves the holder showing whatever it was last bound to.
        if (qhGoodsInfoBean == null) {
            return;
        }
        // Reset here because setBasePrice only ever makes the base price visible and never hides
        // it, so a recycled holder would otherwise keep an old struck-through price.
        holder.tvBasePrice.setVisibility(View.GONE);
        holder.tvGoodsName.setText(QhUtil.goodsName(qhGoodsInfoBean.getSalesName()));
        holder.tvGoodsPrice.setText("¥" + DoubleUtils.formatPrice(qhGoodsInfoBean.getSalePrice()));
        setGoodsHintInfo(holder, qhGoodsInfoBean);
        // A failure while building or setting the image URI is only printed; the row still binds
        // its remaining content.
        try {
            Uri uri = Uri.parse(QhImageUtils.getFrescoImaUrlWithDefaultImage(qhGoodsInfoBean));
            holder.sdvGoods.setImageURI(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //普通商品点击
        holder.flGoodsPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeDelegate.clickGoodsPic(qhGoodsInfoBean);
            }
        });
        //加号点击事件
        final int state = QhUtil.getGoodsState(qhGoodsInfoBean);
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state != QhUtil.GOODS_ROBBED) {
                    homeDelegate.clickGoodsAdd(qhGoodsInfoBean);
                }
            }
        });
        setGoodsPopinfos(holder, qhGoodsInfoBean.getPopinfosList());
    }

    /**
     * 设置促销信息
     */
    private void setGoodsPopinfos(GoodsVH holder, List<QhGoodsPopinfos> popinfosList) {
        // All four tags are hidden first so recycled holders drop old tags. Each non-null
        // promotion whose ruletype is "1", "2", "6" or "7" then shows its fixed tag text. Other
        // types are ignored, and repeated types just show the same tag again.
        holder.tvRule1.setVisibility(View.GONE);
        holder.tvRule2.setVisibility(View.GONE);
        holder.tvRule6.setVisibility(View.GONE);
        holder.tvRule7.setVisibility(View.GONE);
        if (popinfosList != null && popinfosList.size() > 0) {
            for (int i = 0; i < popinfosList.size(); i++) {
                QhGoodsPopinfos popinfos = popinfosList.get(i);
                if (popinfos == null) {
                    continue;
                }
                if (TextUtils.equals("1", popinfos.getRuletype())) {
                    holder.tvRule1.setVisibility(View.VISIBLE);
                    holder.tvRule1.setText(R.string.qh_goods_favourable_type_1);
                } else if (TextUtils.equals("2", popinfos.getRuletype())) {
                    holder.tvRule2.setVisibility(View.VISIBLE);
                    holder.tvRule2.setText(R.string.qh_goods_favourable_type_2);
                } else if (TextUtils.equals("6", popinfos.getRuletype())) {
                    holder.tvRule6.setVisibility(View.VISIBLE);
                    holder.tvRule6.setText(R.string.qh_goods_favourable_type_6);
                } else if (TextUtils.equals("7", popinfos.getRuletype())) {
                    holder.tvRule7.setVisibility(View.VISIBLE);
                    holder.tvRule7.setText(R.string.qh_goods_favourable_type_7);
                }
            }
        }
    }

    /**
     * 设置商品提示信息
     */
    @SuppressLint("StringFormatMatches")
    private void setGoodsHintInfo(GoodsVH holder, QhGoodsInfoBean qhGoodsInfoBean) {
        String limitBuyPersonSum = qhGoodsInfoBean.getLimitBuyPersonSum();
        // The total limit is preferred; the per-person limit is used only when the total is empty
        // or the literal text "null".
        if (TextUtils.isEmpty(limitBuyPersonSum) || TextUtils.equals("null", limitBuyPersonSum)) {
            limitBuyPersonSum = qhGoodsInfoBean.getLimitBuyPersonal();
        }
        // -1 means no limit. It stays -1 for empty, "null", "-1" or non-numeric values, and a
        // parsed "0" also shows no hint because the hint needs a value above 0.
        int maxCount = -1;
        if (!TextUtils.isEmpty(limitBuyPersonSum)
                && !TextUtils.equals("null", limitBuyPersonSum)
                && !TextUtils.equals("-1", limitBuyPersonSum)) {
            try {
                maxCount = Integer.parseInt(limitBuyPersonSum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int state = QhUtil.getGoodsState(qhGoodsInfoBean);
        // Sold out takes priority over a purchase limit, and a limit over no banner. Each branch
        // also sets the add icon, so the icon follows the same choice.
        if (state == QhUtil.GOODS_ROBBED) {
            holder.tv_stock.setVisibility(View.VISIBLE);
            holder.tv_stock.setText(R.string.qh_rob);
            holder.tv_stock.setBackgroundColor(Color.parseColor("#B2000000"));
            holder.ivAdd.setImageResource(R.drawable.qh_gray_add);
        } else if (maxCount > 0) {
            holder.tv_stock.setVisibility(View.VISIBLE);
            // For example, a limit of 5 becomes "每人限购5件" on a brown background.
            String text = String.format("每人限购%s件", maxCount + "");
            holder.tv_stock.setText(text);
            holder.tv_stock.setBackgroundColor(Color.parseColor("#8B572A"));
            holder.ivAdd.setImageResource(R.drawable.qh_red_add);
        } else {
            // INVISIBLE with empty text and a transparent background keeps the banner's space, so
            // cell contents do not shift between goods.
            holder.tv_stock.setVisibility(View.INVISIBLE);
            holder.tv_stock.setText("");
            holder.tv_stock.setBackgroundColor(Color.parseColor("#00000000"));
            holder.ivAdd.setImageResource(R.drawable.qh_red_add);
        }
        setBasePrice(holder, qhGoodsInfoBean);
    }

    /**
     * 设置商品基准价格
     */
    private void setBasePrice(GoodsVH holder, QhGoodsInfoBean qhGoodsInfoBean) {
        boolean isEmpty = TextUtils.isEmpty(qhGoodsInfoBean.getBasePrice());
        if (!isEmpty) {
            // Shown only when the base price is non-empty and above the sale price; in every other
            // case it stays as onBindViewHolder left it, GONE.
            if (DoubleUtils.getDouble(qhGoodsInfoBean.getBasePrice()) > DoubleUtils.getDouble(qhGoodsInfoBean.getSalePrice())) {
                holder.tvBasePrice.setVisibility(View.VISIBLE);
                String strBasePrice = "¥ " + DoubleUtils.formatPrice(qhGoodsInfoBean.getBasePrice());
                SpannableString ss = new SpannableString(strBasePrice);
                ss.setSpan(new StrikethroughSpan(), 0, strBasePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvBasePrice.setText(ss);
            }
        }
    }

    @Override
    public int getItemCount() {
        int showTypeCount;
        try {
            // A non-numeric showType falls back to 2 columns here.
            showTypeCount = Integer.parseInt(moduleItemBean.getShowType());
        } catch (Exception e) {
            e.printStackTrace();
            showTypeCount = 2;
        }
        // Integer division trims the count to whole rows: 7 goods with showType "3" give 7 / 3 * 3
        // = 6, so the seventh item is never shown.
        return goodsInfoBeanList.size() / showTypeCount * showTypeCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper layoutHelper = null;
        // Only "2" and "3" are mapped to a column count.
        switch (moduleItemBean.getShowType()) {
            case "2":
                layoutHelper = new GridLayoutHelper(2);
                break;
            case "3":
                layoutHelper = new GridLayoutHelper(3);
                break;
        }
        // Auto-expand is turned off so cells keep their column width instead of stretching to fill
        // a row.
        layoutHelper.setAutoExpand(false);
        // The 11dp side margins and horizontal gap match the (showType + 1) * margin that
        // getRowHeight subtracts from the screen width.
        int margin = QhDisplays.dp2px(context, 11);
        layoutHelper.setMargin(margin, 0, margin, 0);
        layoutHelper.setHGap(margin);
        return layoutHelper;
    }

    @Override
    public void update(ModuleItemBean module, YkResourceEntity qhResourceBean, List<QhGoodsInfoBean> listGoodsInfos) {
        // Updates for another module are ignored; a null list still clears the grid and refreshes
        // it.
        if (ModuleManager.equaleModule(moduleItemBean, module)) {
            goodsInfoBeanList.clear();
            if (listGoodsInfos != null) {
                goodsInfoBeanList.addAll(listGoodsInfos);
            }
            notifyDataSetChanged();
        }
    }

    static class GoodsVH extends RecyclerView.ViewHolder {
        LinearLayout llLayout;
        FrameLayout flGoodsPic;
        SimpleDraweeView sdvGoods;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        ImageView ivAdd;
        TextView tvRule1;
        TextView tvRule2;
        TextView tvRule6;
        TextView tvRule7;
        TextView tvBasePrice;
        TextView tv_stock;

        public GoodsVH(View itemView) {
            super(itemView);
            llLayout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            flGoodsPic = (FrameLayout) itemView.findViewById(R.id.fl_goods_pic);
            sdvGoods = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvRule1 = (TextView) itemView.findViewById(R.id.rule_1);
            tvRule2 = (TextView) itemView.findViewById(R.id.rule_2);
            tvRule6 = (TextView) itemView.findViewById(R.id.rule_6);
            tvRule7 = (TextView) itemView.findViewById(R.id.rule_7);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            tvBasePrice = (TextView) itemView.findViewById(R.id.tv_base_price);
            tv_stock = (TextView) itemView.findViewById(R.id.tv_stock);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.PRODUCT_2_3;
    }

    /**
     * 高度计算 行数*行高
     */
    @Override
    public void calculateHeight(int[] heights) {
        // An empty grid adds nothing to the shared total.
        if (getItemCount() == 0) {
            return;
        }
        int showTypeCount;
        try {
            showTypeCount = Integer.parseInt(moduleItemBean.getShowType());
        } catch (Exception e) {
            e.printStackTrace();
            showTypeCount = 0;
        }
        // Because getItemCount is already a multiple of the column count, the ceiling is exact: 6
        // items in 3 columns give 2 rows.
        int rowCount = (int) Math.ceil(getItemCount() * 1.0f / showTypeCount);
        heights[0] += getRowHeight() * rowCount;
    }

    /**
     * 获取行高
     */
    private int getRowHeight() {
        // A showType that cannot be parsed stays 0, and the row height returned is then 0.
        int showType = 0;
        try {
            showType = Integer.parseInt(moduleItemBean.getShowType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int rowHeight = 0;
        if (showType > 0) {
            int margin = QhDisplays.dp2px(context, 11);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Cell width is the screen width minus one margin per gap and edge, split across the
            // columns. For example, 1080px wide, 2 columns and a margin of 33px give (1080 - 99) /
            // 2 = 490px. Adding dp2px(87) for the text area then yields the row height.
            int itemWidth = (int) ((dm.widthPixels - (showType + 1) * margin) * 1.0f / showType);
            rowHeight = itemWidth + QhDisplays.dp2px(context, 87);
        }
        return rowHeight;
    }
}
