/*
 * Turns a list of QhHomeItem rows into the mixed-layout home feed. getItemViewType reads each
 * row's secondary view type, and onCreateViewHolder uses that number to pick which holder and
 * layout to inflate. Holders that extend QhBaseHomeViewHolder get a reference back to this adapter
 * and bind their own row, so this class only dispatches. Click callbacks are not called here: the
 * adapter just stores one OnClickHomeListener and hands it out through its getter. The row list is
 * kept by reference, so the caller must notify the adapter after changing it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.OneLeveCategory;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.List;

public class QhHomeAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list object itself, not a copy; adding or removing rows elsewhere changes what
     * getItemCount and getItemViewType see on the next layout pass.
     */
    private List<QhHomeItem> datas;

    public QhHomeAdapterNew(Context context, List<QhHomeItem> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starts as null and is set only by the cases below that build a holder.
        RecyclerView.ViewHolder holder = null;
        // viewType here is whatever getItemViewType returned, which is the row's secondary type,
        // so a row whose two types differ is laid out by its secondary one.
        switch (viewType) {
            case QhHomeItem.TYPE_TOP_BANNER:
                holder = new QhTopBannerVH(LayoutInflater.from(context).inflate(QhTopBannerVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_CURR_STORE:
                holder = new QhCurrStoreVH(LayoutInflater.from(context).inflate(QhCurrStoreVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_SCENE_ENTRANCE:
                holder = new QhSceneEntranceVH(LayoutInflater.from(context).inflate(QhSceneEntranceVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_NOTIFY:
                holder = new QhNotifyVH(LayoutInflater.from(context).inflate(QhNotifyVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_CATEGORY:
                holder = new QhCategoryVH(LayoutInflater.from(context).inflate(QhCategoryVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_SEA_VIEW_ROOM:
                holder = new QhSeaViewRoomVH(LayoutInflater.from(context).inflate(QhSeaViewRoomVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_STORE_MANAGER_RECOMMEND_TOP:
                break;
            case QhHomeItem.TYPE_STORE_MANAGER_RECOMMEND_LIST:
                break;
            case QhHomeItem.TYPE_WAIST_BANNER:
                holder = new QhWaistBannerVH(LayoutInflater.from(context).inflate(QhWaistBannerVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_LIMIT_GROUP_BUY_TOP:
                holder = new QhLimitGroupBuyTopVH(LayoutInflater.from(context).inflate(QhLimitGroupBuyTopVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_LIMIT_GROUP_BUY_LIST:
                break;
            case QhHomeItem.TYPE_TODAY_HOT_TOP:
                break;
            case QhHomeItem.TYPE_TODAY_HOT_LIST:
                break;
            case QhHomeItem.TYPE_FOUR_GRID:
                holder = new QhFourGridVH(LayoutInflater.from(context).inflate(QhFourGridVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_THREE_GRID:
                holder = new QhThreeGridVH(LayoutInflater.from(context).inflate(QhThreeGridVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_LOVE_FRESH_TOP:
                break;
            case QhHomeItem.TYPE_LOVE_FRESH_LIST:
                break;
            case QhHomeItem.TYPE_FEATURED_BASKET_TOP:
                break;
            case QhHomeItem.TYPE_FEATURED_BASKET_LIST:
                break;
            case QhHomeItem.TYPE_YOU_MAY_LIKE_TOP:
                break;
            case QhHomeItem.TYPE_YOU_MAY_LIKE_LIST:
                break;
            case QhHomeItem.TYPE_FLOOR_BLOCK_TOP:
                break;
            case QhHomeItem.TYPE_FLOOR_BLOCK_LIST:
                break;
            case QhHomeItem.TYPE_NEARBY_STORES_TITLE_BAR:
                break;
            case QhHomeItem.TYPE_NEARBY_STORE:
                holder = new QhNearbyStoreVH(LayoutInflater.from(context).inflate(QhNearbyStoreVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_NEARBY_STORE_GOODS_LIST:
                holder = new QhNearbyStoreGoodsListVH(LayoutInflater.from(context).inflate(QhNearbyStoreGoodsListVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_LOAD_MORE:
                holder = new QhLoadMoreVH(LayoutInflater.from(context).inflate(QhLoadMoreVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_LHJ_CATEGORY:
                holder = new LhjCategoryVH(LayoutInflater.from(context).inflate(LhjCategoryVH.LAYOUT_ID, parent, false));
                break;
            // The cases from here on use the bit-built constants (256 to 1536), which sit above
            // the plain 1 to 28 range, so both sets can share this one switch without clashing.
            case QhHomeItem.TYPE_HORIZONTAL_GOODS_LIST:
                holder = new QhHorizontalGoodsListVH(LayoutInflater.from(context).inflate(QhHorizontalGoodsListVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_BIG_IMAGE_TITLE_TOP:
                holder = new QhImageTitleTopVH_Big(LayoutInflater.from(context).inflate(QhImageTitleTopVH_Big.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_MIDDLE_IMAGE_TITLE_TOP:
                holder = new QhImageTitleTopVH_Middle(LayoutInflater.from(context).inflate(QhImageTitleTopVH_Middle.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_SMALL_IMAGE_TITLE_TOP:
                holder = new QhImageTitleTopVH_Small(LayoutInflater.from(context).inflate(QhImageTitleTopVH_Small.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_TEXT_TITLE_BAR:
                holder = new QhTextTitleBarVH(LayoutInflater.from(context).inflate(QhTextTitleBarVH.LAYOUT_ID, parent, false));
                break;
            case QhHomeItem.TYPE_HORIZONTAL_IMAGE_LIST:
                holder = new QhHorizontalImageListVH(LayoutInflater.from(context).inflate(QhHorizontalImageListVH.LAYOUT_ID, parent, false));
                break;
        }
        // Only base-class holders receive the adapter reference, through which they can reach
        // getOnClickHomeListener; any other holder gets nothing extra.
        if (holder instanceof QhBaseHomeViewHolder) {
            ((QhBaseHomeViewHolder) holder).setQhHomeAdapterNew(this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is handed to the holder together with the row object and its position; a holder
        // that is not a QhBaseHomeViewHolder is left as inflated.
        if (holder instanceof QhBaseHomeViewHolder) {
            ((QhBaseHomeViewHolder) holder).onBindViewHolder(datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty feed instead of throwing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // An index past the end or a null row falls back to the base adapter's default type, 0,
        // which is below every QhHomeItem constant.
        if (position >= datas.size() || datas.get(position) == null) {
            return super.getItemViewType(position);
        }
        // The secondary type is used, not getViewType; setViewType(int) makes the two equal, so
        // they differ only for rows set with the two-argument form.
        return datas.get(position).getSeconderyViewType();
    }

    /**
     * Null until setOnClickHomeListener is called; holders read it through the getter, so setting
     * it later still reaches holders already bound.
     */
    private OnClickHomeListener onClickHomeListener;

    public void setOnClickHomeListener(OnClickHomeListener onClickHomeListener) {
        this.onClickHomeListener = onClickHomeListener;
    }

    public OnClickHomeListener getOnClickHomeListener() {
        return onClickHomeListener;
    }

    /**
     * Callbacks the home screen implements for taps inside the feed rows; the store and goods
     * arguments are the row data the tapped view was bound with.
     */
    public interface OnClickHomeListener {
        void clickCurrStoreMap();               //  点击当前门店地图

        void clickScanCodeBuy();                //  扫码购

        void clickSwitchStore();                //  切换门店

        void clickDeliveryAddress();            //  送货地址

        void clickMembershipCode();             //  会员码

        void clickResource(YkResourceEntity qhResourceInfoBean);     //  点击资源位

        void clickStoreManagerTop();

        void clickStoreManagerGoodsLookMore();

        void clickGoodsAdd(QhGoodsInfoBean qhGoodsInfoBean);

        void clickGoodsPic(QhGoodsInfoBean qhGoodsInfoBean);

        void clickCategory(QhCategoryLev3Bean qhCategoryLev3Bean);  //  店长推荐分类

        void clickNearbyStore(YkStoreEntity qhStoreInfoBean);

        void clickNearbyStoreGoods(YkStoreEntity qhStoreInfoBean, QhGoodsInfoBean qhGoodsInfoBean);

        void clickLHJCategory(OneLeveCategory oneLeveCategory);

    }

}
