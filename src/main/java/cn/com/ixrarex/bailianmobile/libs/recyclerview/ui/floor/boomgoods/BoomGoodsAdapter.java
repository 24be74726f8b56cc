/*
 * Horizontal adapter for the boom-goods strip. It shows at most twelve ResourceGoodsBean tiles,
 * plus one trailing tile that opens the 'more' resource when isShowMore is set and that resource
 * has a media URL. getItemCount stores the capped count in num, and onBindViewHolder compares each
 * position with num to find the extra tile, so num is only valid after getItemCount has run. The
 * inner holder fills each tile and sends clicks to the IResourceEvent.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.boomgoods;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean.ResourceGoodsBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean.goods.RefreshGoodsBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event.IResourceEvent;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util.CommonBizUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BoomGoodsAdapter extends RecyclerView.Adapter<BoomGoodsAdapter.BoomGoodsHolder> {

    /**
     * Tiles to show; null gives zero items.
     */
    private List<ResourceGoodsBean> mEntities;
    /**
     * Target of the trailing 'more' tile; if it is null or has no mediaUrl, the tile is not added.
     */
    private AdvListBean mAdvListBean;
    private IResourceEvent resourceEvent;

    public static final int BOOM_GOODS_MAX_NUM = 12;     //爆品列表楼层 最多显示资源数

    //是否显示查看更多资源位，默认不显示
    private boolean isShowMore;
    //资源位数量
    private int num;

    public BoomGoodsAdapter(BoomGoodsBean boomGoodsBean, IResourceEvent resourceEvent) {
        this.mEntities = boomGoodsBean.data;
        this.mAdvListBean = boomGoodsBean.mAdvListBean;
        this.resourceEvent = resourceEvent;
    }

    public BoomGoodsAdapter(BoomGoodsBean boomGoodsBean, IResourceEvent resourceEvent, boolean isShowMore) {
        this.mEntities = boomGoodsBean.data;
        this.mAdvListBean = boomGoodsBean.mAdvListBean;
        this.resourceEvent = resourceEvent;
        this.isShowMore = isShowMore;
    }

    /**
     * Swaps in a new list and 'more' resource without notifying, so the caller must call
     * notifyDataSetChanged.
     */
    public void setEntities(BoomGoodsBean boomGoodsBean) {
        this.mEntities = boomGoodsBean.data;
        this.mAdvListBean = boomGoodsBean.mAdvListBean;
    }

    /**
     * Also does not notify; callers must notify for the extra tile to appear or vanish.
     */
    public void setShowMore(boolean isShowMore) {
        this.isShowMore = isShowMore;
    }


    @Override
    public BoomGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.floor_explosions_view, parent, false);
        return new BoomGoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(BoomGoodsHolder holder, int position) {
        // position equals num only on the extra slot, which getItemCount adds only when isShowMore
        // is set and the 'more' resource is present; e.g. 15 entities give num 12, so positions 0
        // to 11 are goods and 12 is the 'more' tile.
        if (mEntities != null && position == num && !isAdBeanNull()) {
            ResourceGoodsBean bean = new ResourceGoodsBean();
            AdvListBean advListBean = new AdvListBean();
            // The image is a local mipmap referenced by resource URI. This synthetic advListBean
            // is never clicked through, since isLast makes the click send mAdvListBean.
            advListBean.mediaUrl = "res:///" + R.mipmap.icon_explosition_more;
            RefreshGoodsBean refreshGoodsBean = new RefreshGoodsBean();
            // An empty sale price and an unset reference price and promotion clear both price
            // views and hide the label.
            refreshGoodsBean.salePrice = "";
            refreshGoodsBean.mainPicturesUrl = "res:///" + R.mipmap.icon_explosition_more;

            bean.advListBean = advListBean;
            bean.refreshGoodsBean = refreshGoodsBean;
            holder.bind(bean, true);
        } else {
            holder.bind(mEntities != null ? mEntities.get(position) : null, false);
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = mEntities == null ? 0 : mEntities.size();
        // Caps the count at BOOM_GOODS_MAX_NUM and keeps it in num for onBindViewHolder; 5
        // entities give num 5, and 20 give 12.
        num = itemCount > BOOM_GOODS_MAX_NUM ? BOOM_GOODS_MAX_NUM : itemCount;
        if (isShowMore) {
            // The extra tile needs at least one goods tile and a 'more' resource with a media URL;
            // 12 goods with both give 13 items.
            if (num > 0 && !isAdBeanNull()) {
                return num + 1;
            }
        }

        return num;
    }

    //判断爆品资源位是否存在
    private boolean isAdBeanNull() {
        // True when there is no 'more' resource or its mediaUrl is null or empty.
        return mAdvListBean == null || TextUtils.isEmpty(mAdvListBean.mediaUrl) ? true : false;
    }

    /**
     * Tile holder; on click it reads the adapter's resourceEvent and mAdvListBean, so it uses
     * their values at click time.
     */
    public class BoomGoodsHolder extends RecyclerView.ViewHolder {

        private LinearLayout lltBoomGoods;
        private SimpleDraweeView mSimpleDraweeView;
        private TextView mTvMarketPrice;
        private TextView mTvGoodsPrice;
        private TextView mTvLogo;

        public BoomGoodsHolder(View itemView) {
            super(itemView);
            lltBoomGoods = (LinearLayout) itemView.findViewById(R.id.llt_boom_goods);
            mSimpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.im_icons);
            mTvMarketPrice = (TextView) itemView.findViewById(R.id.tv_market_price);
            mTvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            mTvLogo = (TextView) itemView.findViewById(R.id.tv_logo);
        }

        public void bind(ResourceGoodsBean resourceGoodsBean, boolean isLast) {
            // With a null refreshGoodsBean the image, prices and label are cleared, so a recycled
            // holder shows nothing from the previous item.
            if (resourceGoodsBean.refreshGoodsBean != null) {
                //商品主图
                if (!TextUtils.isEmpty(resourceGoodsBean.refreshGoodsBean.mainPicturesUrl)) {
                    mSimpleDraweeView.setImageURI(resourceGoodsBean.refreshGoodsBean.mainPicturesUrl);
                } else {
                    mSimpleDraweeView.setImageURI("");
                }
                //售价显示
                if (!TextUtils.isEmpty(resourceGoodsBean.refreshGoodsBean.salePrice)) {
                    // The sale price goes to mTvMarketPrice via getFormattedPrice, and the
                    // original price goes to mTvGoodsPrice via getReferencePrice.
                    mTvMarketPrice.setText(CommonBizUtil.getFormattedPrice(resourceGoodsBean.refreshGoodsBean.salePrice));
                } else {
                    mTvMarketPrice.setText("");
                }
                //参考价显示
                if (!TextUtils.isEmpty(resourceGoodsBean.refreshGoodsBean.originalPrice)) {
                    mTvGoodsPrice.setText(CommonBizUtil.getReferencePrice(resourceGoodsBean.refreshGoodsBean.originalPrice));
                } else {
                    mTvGoodsPrice.setText("");
                }
                //活动标签显示
                List<RefreshGoodsBean.RuleTypeBean> promotionList = resourceGoodsBean.refreshGoodsBean.promotion;
                if (promotionList != null && promotionList.size() > 0) {
                    // Only the first promotion entry sets the label; a null first entry hides it.
                    RefreshGoodsBean.RuleTypeBean promotion = promotionList.get(0);
                    if (promotion != null) {
                        //ruletype 为 7 时使用 popDes，否则使用对应的标签文字
                        String popDes = promotion.popDes;
                        int ruletype = promotion.ruletype;
                        // E.g. ruletype 3 shows getPromotionLabel(3) and ignores popDes.
                        if (ruletype != 7) {
                            popDes = CommonBizUtil.getPromotionLabel(ruletype);
                        }
                        mTvLogo.setText(popDes);
                        mTvLogo.setVisibility(View.VISIBLE);
                    } else {
                        mTvLogo.setVisibility(View.GONE);
                    }

                } else {
                    mTvLogo.setVisibility(View.GONE);
                }
            } else {
                mSimpleDraweeView.setImageURI("");
                mTvMarketPrice.setText("");
                mTvGoodsPrice.setText("");
                mTvLogo.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, so a recycled tile clicks through with its
            // current bean and isLast flag.
            lltBoomGoods.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (resourceEvent != null) {
                        if (isLast) {
                            resourceEvent.onResourceClick(mAdvListBean);
                        } else {
                            resourceEvent.onResourceClick(resourceGoodsBean.advListBean);
                        }
                    }
                }
            });
        }
    }
}
