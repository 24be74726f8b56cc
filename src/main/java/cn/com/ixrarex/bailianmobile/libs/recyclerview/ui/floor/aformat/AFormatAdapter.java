/*
 * Feeds a horizontal row of goods tiles with at most seven goods. When a resource is set, one
 * extra tile at the end opens that resource. Each tile binds a picture, name, price and slogan
 * from a goods bean, and the extra tile is a bean built on the fly with a local image and empty
 * texts. Clicks go to the event given at construction: goods tiles open goods details and the
 * extra tile raises the resource click. setAdvListBean does not notify, so callers set it before
 * setGoodsEntityList, whose notify also picks up the new count.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.goods.GoodsBean;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AFormatAdapter extends RecyclerView.Adapter<AFormatAdapter.IconHolder> {

    private static final String TAG = AFormatAdapter.class.getSimpleName();
    /**
     * Cap on the number of goods tiles; the extra tile, if any, comes after them.
     */
    private static final int GOODS_MAX_NUM = 7;

    public class IconHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rltGoods;
        private final SimpleDraweeView mSimpleDraweeView;
        private TextView tvGoodsName;
        private TextView tvGoodsPrice;
        private TextView tvLogo;

        public IconHolder(View itemView) {
            super(itemView);
            rltGoods = itemView.findViewById(R.id.rlt_goods);
            mSimpleDraweeView = itemView.findViewById(R.id.sdv_goods_pic);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tvLogo = itemView.findViewById(R.id.tv_logo);
        }

        public void bind(GoodsBean goodsEntity, boolean isMore) {
            mSimpleDraweeView.setImageURI(goodsEntity.url);
            tvGoodsName.setText(goodsEntity.goods_sales_name);
            // The price is shown only when the name is non-empty, so the extra tile, whose name is
            // empty, gets no price text.
            if (!TextUtils.isEmpty(goodsEntity.goods_sales_name)) {
                String strPrice = String.format("¥ %s", goodsEntity.sale_price);
                SpannableString span = new SpannableString(strPrice);
                // Only the first character, the currency sign, is shrunk to 11sp; with a price of
                // 9.9, "¥ 9.9" keeps " 9.9" at the view's own text size.
                span.setSpan(new AbsoluteSizeSpan(UnitUtil.sp2px(11)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsPrice.setText(span);
            } else {
                tvGoodsPrice.setText("");
            }
            if (goodsEntity.promInfo != null && !TextUtils.isEmpty(goodsEntity.promInfo.slogan)) {
                tvLogo.setText(goodsEntity.promInfo.slogan);
                tvLogo.setVisibility(View.VISIBLE);
            } else {
                tvLogo.setVisibility(View.GONE);
            }
            initListener(goodsEntity, isMore);
        }

        private void initListener(final GoodsBean goodsEntity, boolean isMore) {
            if (isMore) {
                rltGoods.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // The extra tile's click reads the adapter's current resource when the
                        // click happens, and does nothing while the resource or the event is null.
                        if (advListBean != null && resourceGoodsEvent != null) {
                            resourceGoodsEvent.onResourceClick(advListBean);
                        }
                    }
                });
            } else {
                rltGoods.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (resourceGoodsEvent != null)
                            resourceGoodsEvent.toGoodsDetail(goodsEntity);
                    }
                });
            }
        }
    }

    private List<GoodsBean> goodsEntityList;
    private AdvListBean advListBean;
    /**
     * Receives every tile click; when it is null, clicks are ignored.
     */
    private IResourceGoodsEvent resourceGoodsEvent;

    public AFormatAdapter(List<GoodsBean> goodsEntityList, IResourceGoodsEvent resourceGoodsEvent) {
        this.goodsEntityList = goodsEntityList;
        this.resourceGoodsEvent = resourceGoodsEvent;
    }

    public void setGoodsEntityList(List<GoodsBean> goodsEntityList) {
        this.goodsEntityList = goodsEntityList;
        notifyDataSetChanged();
    }

    public void setAdvListBean(AdvListBean advListBean) {
        this.advListBean = advListBean;
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hoz_goods_layout,
                parent, false);
        return new IconHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AFormatAdapter.IconHolder holder, int position) {
        // The index just past the last goods tile is the extra tile. With 10 goods and a resource
        // the count is 8, and index 7 is the extra tile; with 3 goods it is index 3. Without a
        // resource the count never reaches this index.
        if (position == Math.min(goodsEntityList.size(), GOODS_MAX_NUM)) {
            GoodsBean goodsEntity = new GoodsBean();
            goodsEntity.url = "res:///" + R.mipmap.icon_a_format_more;
            goodsEntity.goods_sales_name = "";
            goodsEntity.sale_price = "";
            holder.bind(goodsEntity, true);
        } else {
            holder.bind(goodsEntityList.get(position), false);
        }
    }

    @Override
    public int getItemCount() {
        // The count is 0 for a null or empty list, even when a resource is set, so a lone extra
        // tile never appears; otherwise it is min(size, 7), plus one when a resource is set.
        int size = 0;
        if (goodsEntityList != null) {
            size = goodsEntityList.size();
        }
        if (size == 0) {
            return 0;
        }
        if (advListBean != null) {
            if (size > GOODS_MAX_NUM) {
                return GOODS_MAX_NUM + 1;
            } else {
                return size + 1;
            }
        } else {
            if (size > GOODS_MAX_NUM) {
                return GOODS_MAX_NUM;
            } else {
                return size;
            }
        }
    }
}
