/*
 * Builds a multi-type goods detail page in a RecyclerView. Each ItemData reports its type through
 * getItemViewType, and onCreateViewHolder inflates the matching BaseViewHolder subclass from that
 * class's LAYOUT_ID. onBindViewHolder then hands the item and the page listener to that holder,
 * which fills itself in. The adapter keeps no per-row state, and user actions reach the host
 * screen through the OnGoodsDetailListener passed to every bind.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLabelAndCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.ItemData;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh.BaseViewHolder;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh.ColumnTitleVH;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh.CommentVH;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh.CouponVH;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh.GoodsInfoVH;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh.GoodsListVH;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh.GoodsPicturesVH;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh.GraySpaceVH;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh.PictureTextVH;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh.PromotionVH;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh.StoreVH;

import java.util.List;

/**
 * 商品详情页面的多种类型的适配器
 */
public class GoodsDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private OnGoodsDetailListener onGoodsDetailListener;
    /**
     * Shared with the caller, not copied; row order and types come straight from this list.
     */
    private List<ItemData> datas;
    private Context context;

    public GoodsDetailAdapter(Context context, List<ItemData> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // One inflater is reused for every type. Each layout is inflated without attaching to
        // parent, so RecyclerView can add the view itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Stays null for a viewType that matches none of the cases, and that null is returned as
        // is.
        BaseViewHolder holder = null;
        switch (viewType) {
            // TYPE_GRAY_SPACE (65536) is kept apart from the small content type numbers 1 to 9.
            case ItemData.TYPE_GRAY_SPACE://灰色间隔
                holder = new GraySpaceVH(inflater.inflate(GraySpaceVH.LAYOUT_ID, parent, false));
                break;
            case ItemData.TYPE_PICTURES://商品图片
                holder = new GoodsPicturesVH(inflater.inflate(GoodsPicturesVH.LAYOUT_ID, parent, false));
                break;
            case ItemData.TYPE_GOODS_INFO://商品信息
                holder = new GoodsInfoVH(inflater.inflate(GoodsInfoVH.LAYOUT_ID, parent, false));
                break;
            case ItemData.TYPE_COUPON://优惠券
                holder = new CouponVH(inflater.inflate(CouponVH.LAYOUT_ID, parent, false));
                break;
            case ItemData.TYPE_PROMOTION://促销
                holder = new PromotionVH(inflater.inflate(PromotionVH.LAYOUT_ID, parent, false));
                break;
            case ItemData.TYPE_STORE://门店
                holder = new StoreVH(inflater.inflate(StoreVH.LAYOUT_ID, parent, false));
                break;

            case ItemData.TYPE_COLUMN_TITLE://栏目标题
                holder = new ColumnTitleVH(inflater.inflate(ColumnTitleVH.LAYOUT_ID, parent, false));
                break;
            case ItemData.TYPE_GOODS_LIST://商品列表
                holder = new GoodsListVH(inflater.inflate(GoodsListVH.LAYOUT_ID, parent, false));
                break;
            case ItemData.TYPE_COMMENT://评论入口
                holder = new CommentVH(inflater.inflate(CommentVH.LAYOUT_ID, parent, false));
                break;
            case ItemData.TYPE_PICTURE_TEXT://图文详情
                holder = new PictureTextVH(inflater.inflate(PictureTextVH.LAYOUT_ID, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ItemData item = datas.get(position);
        // Binding is delegated to the holder. It receives a Context from its own getContext (given
        // the adapter's context), the item, and the current listener, which is null until
        // setOnGoodsDetailListener is called.
        holder.onBindViewHolder(holder.getContext(context), item, onGoodsDetailListener);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the ItemData type, so every type put into the list needs a matching case in
        // onCreateViewHolder.
        return datas.get(position).getType();
    }

    public void setOnGoodsDetailListener(OnGoodsDetailListener onGoodsDetailListener) {
        // The listener is handed over in onBindViewHolder, so only rows bound after this call
        // receive it.
        this.onGoodsDetailListener = onGoodsDetailListener;
    }

    /**
     * 商品详情的交互
     */
    public interface OnGoodsDetailListener {
        /**
         * Implemented by the screen hosting this adapter and passed unchanged to every view holder
         * at bind time.
         */
        void showCouponDialog();

        void showPromotionInfo(QhGoodsLabelAndCouponBean.LabelListBean labelBean);

        void addCart(String goodsId);

        void addCartByRecommend(String goodsId);

        void showAllCommentsPage();

        void navigateHome();

        void navigateGoodsDetail(QhGoodsInfoBean infoBean);

        void showReferencePriceTip();
    }
}
