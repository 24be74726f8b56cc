/*
 * Shows the goods of one home-page module as a single-column list, one row per QhGoodsInfoBean,
 * inside a vlayout DelegateAdapter. The list starts empty and is filled only through the two
 * update overloads, which replace its contents when the incoming module matches this adapter's
 * module. Each bound row forwards taps on the picture and the add button to the IModuleDelegate.
 * For "ProductHot" modules the first three rows can carry a superscript badge taken from the
 * module. calculateHeight adds a fixed 130dp per row to a height total shared by the caller.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class Product1Adapter extends DelegateAdapter.Adapter<Product1Adapter.Product1VH> implements UpdateAdapter.UpdateResourceGoodsList, UpdateAdapter.UpdateProductHot, UpdateAdapter.UpdateProductLike, CalculateAdapterHeight {

    /**
     * Created once and never reassigned; update clears and refills this same list, so getItemCount
     * and onBindViewHolder always read the latest data.
     */
    private final List<QhGoodsInfoBean> goodsInfoBeanList;
    private ModuleItemBean moduleItemBean;
    private Context context;
    private IModuleDelegate homeDelegate;
    private YkResourceEntity qhResourceBean;

    /**
     * Only the first resource entity is kept; a null or empty list leaves qhResourceBean null.
     */
    public Product1Adapter(Context context, ModuleItemBean moduleItemBean, IModuleDelegate homeDelegate, List<YkResourceEntity> qhResourceBeanList) {
        this.context = context;
        this.moduleItemBean = moduleItemBean;
        this.homeDelegate = homeDelegate;
        goodsInfoBeanList = new ArrayList<>();
        if (qhResourceBeanList != null && !qhResourceBeanList.isEmpty()) {
            this.qhResourceBean = qhResourceBeanList.get(0);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper gets a divider height of 0 and the item count as it is when the helper is
        // created.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper(0, getItemCount());
        return layoutHelper;
    }

    @Override
    public Product1VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_qh_home_one_goods, parent, false);
        return new Product1VH(itemView);
    }

    @Override
    public void onBindViewHolder(Product1VH holder, int position) {
        // Positions index straight into goodsInfoBeanList, so the position must be below
        // getItemCount().
        final QhGoodsInfoBean bean = goodsInfoBeanList.get(position);
        setSuperscript(holder, position);//上角标
        // 图片
        holder.sdvGoods.setImageURI(QhImageUtils.getFrescoImaUrlWithDefaultImage(bean));

        // 商品价格
        holder.tvGoodsPrice.setText("¥ " + DoubleUtils.formatPrice(bean.getSalePrice()));
        // 商品名称
        holder.tvGoodsName.setText(QhUtil.goodsName(bean.getSalesName()));

        // 商品基准价
        boolean isEmpty = TextUtils.isEmpty(bean.getBasePrice());
        // The struck-through base price shows only when it is non-empty and numerically above the
        // sale price: base "12.5" with sale "9.9" shows "¥12.50"-style text, while equal prices
        // hide it. Every path sets visibility because recycled holders may still be VISIBLE from
        // an earlier row.
        if (!isEmpty) {
            if (DoubleUtils.getDouble(bean.getBasePrice()) > DoubleUtils.getDouble(bean.getSalePrice())) {
                holder.tvBasePrice.setVisibility(View.VISIBLE);
                String basePrice= "¥" + DoubleUtils.formatPrice(bean.getBasePrice());
                SpannableString spannableString = new SpannableString(basePrice);
                spannableString.setSpan(new StrikethroughSpan(),0,basePrice.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvBasePrice.setText(spannableString);
            } else {
                holder.tvBasePrice.setVisibility(View.GONE);
            }
        } else {
            holder.tvBasePrice.setVisibility(View.GONE);
        }
        //商品点击事件
        holder.sdvGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeDelegate != null) {
                    homeDelegate.clickGoodsPic(bean);
                }
            }
        });
        // The goods state is read once at bind time, so the add listener acts on the state as it
        // was when the row was bound.
        final int state = QhUtil.getGoodsState(bean);
        //加号点击事件
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods in the GOODS_ROBBED state ignore add taps; their icon is also switched to
                // the gray variant below.
                if (state != QhUtil.GOODS_ROBBED && homeDelegate != null) {
                    homeDelegate.clickGoodsAdd(bean);
                }
            }
        });
        if(QhUtil.getGoodsState(bean) == QhUtil.GOODS_ROBBED){
            holder.ivAdd.setImageResource(R.drawable.qh_gray_add);
        }else{
            holder.ivAdd.setImageResource(R.drawable.qh_red_add);
        }
        // 分割线
        int visibility = (position == getItemCount() - 1) ? View.INVISIBLE : View.VISIBLE;
        holder.vLine.setVisibility(visibility);
    }

    /**
     * 设置商品上标志
     */
    private void setSuperscript(Product1VH holder, int position) {
        String supName = null;
        // A badge is possible only in "ProductHot" modules and only for positions 0 to 2; every
        // other case leaves supName null and the badge is hidden.
        if (TextUtils.equals("ProductHot", moduleItemBean.getModuleType())) {
            switch (position) {
                case 0:
                    supName = moduleItemBean.getSign1Pic();
                    break;
                case 1:
                    supName = moduleItemBean.getSign2Pic();
                    break;
                case 2:
                    supName = moduleItemBean.getSign3Pic();
                    break;
            }
        }
        // Without a badge the picture gets a 10dp right padding; with a badge the padding is reset
        // to 0. Both branches set it because holders are reused.
        if (TextUtils.isEmpty(supName)) {
            holder.sdvSuperscript.setVisibility(View.GONE);
            holder.sdvGoods.setPadding(0, 0, QhDisplays.dp2px(context, 10), 0);
        } else {
            holder.sdvGoods.setPadding(0, 0, 0, 0);
            holder.sdvSuperscript.setVisibility(View.VISIBLE);
            holder.sdvSuperscript.setImageURI(supName);
        }
    }

    @Override
    public int getItemCount() {
        return goodsInfoBeanList.size();
    }

    static class Product1VH extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvGoods;
        SimpleDraweeView sdvSuperscript;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        ImageView ivAdd;
        TextView tvBasePrice;
        View vLine;

        public Product1VH(View itemView) {
            super(itemView);
            sdvGoods = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods);
            sdvSuperscript = (SimpleDraweeView) itemView.findViewById(R.id.sdv_superscript);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            tvBasePrice = (TextView) itemView.findViewById(R.id.tv_base_price);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.PRODUCT_1;
    }

    @Override
    public void update(ModuleItemBean module, YkResourceEntity qhResourceBean, List<QhGoodsInfoBean> listGoodsInfos) {
        // Updates meant for a different module are ignored. A null goods list still clears the
        // rows and refreshes the view.
        if (ModuleManager.equaleModule(moduleItemBean, module)) {
            goodsInfoBeanList.clear();
            if (listGoodsInfos != null) {
                goodsInfoBeanList.addAll(listGoodsInfos);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void calculateHeight(int[] heights) {
        int itemCount = getItemCount();
        // heights[0] is a running total the caller passes through each adapter; this adds 130dp
        // converted to pixels per row, so 3 goods add three times dp2px(130).
        heights[0] += QhDisplays.dp2px(context, 130) * itemCount;
    }

    @Override
    public void update(ModuleItemBean module, List<QhGoodsInfoBean> listGoodsInfos) {
        // Same replace-and-refresh behaviour as the three-argument update.
        if (ModuleManager.equaleModule(this.moduleItemBean, module)) {
            this.goodsInfoBeanList.clear();
            if (listGoodsInfos != null) {
                this.goodsInfoBeanList.addAll(listGoodsInfos);
            }
            notifyDataSetChanged();
        }
    }

}
