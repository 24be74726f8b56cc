/*
 * Shows a row of goods as one vlayout item that wraps a horizontal RecyclerView driven by
 * QhHorizontalGoodsListAdapter. Goods arrive in one of two ways. update(List) keeps the given list
 * itself. The three-argument update copies goods into this adapter's list, and only for a matching
 * module. Both call notifyDataSetChanged, and onBindViewHolder then either builds the inner
 * adapter or pushes the list into it. The item exists only while there are goods, and
 * calculateHeight reports the same row height that onCreateViewHolder applies to the inner list.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixrarex.yike.widget.entity.YkResourceEntity;

import java.util.ArrayList;
import java.util.List;

public class Product4Adapter extends DelegateAdapter.Adapter<Product4Adapter.Product4VH> implements UpdateAdapter.UpdateResourceGoodsList, CalculateAdapterHeight {

    private Context context;
    private ModuleItemBean moduleItemBean;
    private IModuleDelegate iHomeDelegate;
    private YkResourceEntity qhResourceBean;
    /**
     * Goods for the row. This is null until the first update, and after update(List) it is the
     * caller's own list object rather than a copy.
     */
    private List<QhGoodsInfoBean> goodsInfoBeanList;

    public Product4Adapter(Context mContext, ModuleItemBean mQhModuleInfoBean, IModuleDelegate iHomeDelegate, List<YkResourceEntity> qhResourceBeanList) {
        this.context = mContext;
        this.moduleItemBean = mQhModuleInfoBean;
        this.iHomeDelegate = iHomeDelegate;
        // Only the first resource entry is kept; with a null or empty list the field stays null.
        if (qhResourceBeanList != null && !qhResourceBeanList.isEmpty()) {
            this.qhResourceBean = qhResourceBeanList.get(0);
        }
    }

    /**
     * Keeps the list by reference, so later edits the caller makes reach this adapter; the inner
     * adapter sees them at its next bind.
     */
    public void update(List<QhGoodsInfoBean> goodsInfoBeanList) {
        this.goodsInfoBeanList = goodsInfoBeanList;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        return singleLayoutHelper;
    }

    @Override
    public Product4VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_product_type, parent, false);
        Product4VH product4VH = new Product4VH(view);

        // Row height is the inner card width (screen width / 3.4) plus 65dp. On a 1080px-wide
        // screen that is (int)317.6 = 317 plus dp2px(65).
        int itemHeight = (int) (context.getResources().getDisplayMetrics().widthPixels / 3.4f) + QhDisplays.dp2px(context, 65f);
        ViewGroup.LayoutParams layoutParams = product4VH.recyclerview.getLayoutParams();
        // Layout params are only written when they differ, so a matching height triggers no extra
        // layout request.
        if (layoutParams.height != itemHeight) {
            layoutParams.height = itemHeight;
            product4VH.recyclerview.setLayoutParams(layoutParams);
        }
        return product4VH;
    }

    @Override
    public void onBindViewHolder(Product4VH holder, int position) {
        RecyclerView.Adapter recyclerViewAdapter = holder.recyclerview.getAdapter();
        // The first bind creates the inner adapter with a horizontal layout manager. Clicks reach
        // the delegate only when it is not null.
        if (recyclerViewAdapter == null) {
            QhHorizontalGoodsListAdapter qhHorizontalGoodsListAdapter = new QhHorizontalGoodsListAdapter(goodsInfoBeanList, new QhHorizontalGoodsListAdapter.OnClickHomeGoods() {
                @Override
                public void onClickGoodsPic(int position, QhGoodsInfoBean qhGoodsInfoBean) {
                    if (iHomeDelegate != null) {
                        iHomeDelegate.clickGoodsPic(qhGoodsInfoBean);
                    }
                }

                @Override
                public void onClickGoodsAdd(int position, QhGoodsInfoBean qhGoodsInfoBean) {
                    if (iHomeDelegate != null) {
                        iHomeDelegate.clickGoodsAdd(qhGoodsInfoBean);
                    }
                }
            });

            holder.recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.recyclerview.setAdapter(qhHorizontalGoodsListAdapter);
        } else {
            // On later binds the existing inner adapter refreshes its own copy through updateData
            // instead of being replaced.
            if (recyclerViewAdapter instanceof QhHorizontalGoodsListAdapter) {
                ((QhHorizontalGoodsListAdapter) recyclerViewAdapter).updateData(goodsInfoBeanList);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row when there are goods and none otherwise, so an empty module takes no space in
        // the list.
        return (goodsInfoBeanList != null && !goodsInfoBeanList.isEmpty()) ? 1 : 0;
    }

    static class Product4VH extends RecyclerView.ViewHolder {
        RecyclerView recyclerview;

        public Product4VH(View view) {
            super(view);
            recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        }
    }

    @Override
    public int getItemViewType(int position) {
        //数值随意，但需要与其它的adapter中的值不一样
        return ItemType.PRODUCT_4;
    }

    @Override
    public void update(ModuleItemBean moduleItemBean, YkResourceEntity qhResourceBean, List<QhGoodsInfoBean> qhGoodsInfoBeanList) {
        // Created lazily so clear and addAll have a list. If update(List) ran earlier, this clears
        // and refills that caller's list object.
        if (goodsInfoBeanList == null) {
            goodsInfoBeanList = new ArrayList<>();
        }
        // Data is applied only when ModuleManager.equaleModule reports that the incoming module
        // matches this adapter's. Otherwise the call is ignored and nothing is redrawn.
        boolean isEquale = ModuleManager.equaleModule(this.moduleItemBean, moduleItemBean);
        if (isEquale) {
            goodsInfoBeanList.clear();
            if (qhGoodsInfoBeanList != null) {
                goodsInfoBeanList.addAll(qhGoodsInfoBeanList);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void calculateHeight(int[] dataHeightArray) {
        // An empty row adds no height, and context is needed to read the screen metrics.
        if (getItemCount() == 0 || context == null) {
            return;
        }
        float productRate = 3.4f;
        float dpValue = 65f;
        // Uses the same formula as onCreateViewHolder, adding after the float division. For
        // 1080px: (int)(317.6 + dp2px(65)). Slot 0 is the running total that Search1Adapter also
        // adds to.
        int maxHeight = (int) ((context.getResources().getDisplayMetrics().widthPixels / productRate) + QhDisplays.dp2px(context, dpValue));
        dataHeightArray[0] += maxHeight;
    }
}
