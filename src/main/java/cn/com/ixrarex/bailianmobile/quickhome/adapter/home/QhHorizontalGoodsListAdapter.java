/*
 * Shows a horizontal row of goods cards with name, price, image, stock or purchase-limit badge,
 * struck-out market price and promotion tags. When showMore is on and the list is longer than the
 * threshold, the row is cut to threshold goods plus one trailing look-more card. The host sets
 * showMore and the click listener before the first layout. getItemCount and getItemViewType must
 * agree on that cut, and updateData replaces the copied list. Clicks on pictures, add buttons and
 * look-more (card or drag) all go to the single OnClickHomeGoods listener, which may be null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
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
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhAlignMiddleImageSpan;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.DragLookMoreRecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also a DragLookMoreRecyclerView drag listener, so dragging past the row's end can trigger the
 * same look-more callback as the trailing card.
 */
public class QhHorizontalGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        DragLookMoreRecyclerView.OnDragLookMoreListener {

    private Context context;

    /**
     * Threshold used by the two-argument constructor.
     */
    private static final int DEFAULT_TRESHOLD_LOOK_MORE = 6;
    private static final int TYPE_GOODS_ITEM = 1;
    private static final int TYPE_LOOK_MORE_ITEM = 2;

    /**
     * Owned copy of the caller's list; it is never null, so later clear/addAll calls on it are
     * safe to make.
     */
    private List<QhGoodsInfoBean> qhGoodsInfoBeanList;

    /**
     * Reported to DragLookMoreRecyclerView to allow the drag-to-see-more gesture.
     */
    private boolean dragLookMoreEnable = false;
    private int tresholdLookMore;
    /**
     * Off by default, so all goods are listed until the host calls setShowMore(true).
     */
    private boolean showMore = false;

    private OnClickHomeGoods onClickHomeGoods;

    public QhHorizontalGoodsListAdapter(Context context, List<QhGoodsInfoBean> qhGoodsInfoBeanList,
                                        int tresholdLookMore) {
        this.context = context;

        // Copies into a new list so later changes to the caller's list do not shift positions
        // under the RecyclerView; a null argument gives an empty row.
        this.qhGoodsInfoBeanList = new ArrayList<>();
        if (qhGoodsInfoBeanList != null) {
            this.qhGoodsInfoBeanList.addAll(qhGoodsInfoBeanList);
        }
        this.tresholdLookMore = tresholdLookMore;
        // Computed only here from the initial list; updateData does not recompute it. Example: 8
        // goods with threshold 6 enables dragging, 6 goods does not.
        if (this.qhGoodsInfoBeanList.size() > 0 && this.qhGoodsInfoBeanList.size() > this.tresholdLookMore) {
            this.dragLookMoreEnable = true;
        }
    }

    public QhHorizontalGoodsListAdapter(Context context, List<QhGoodsInfoBean> qhGoodsInfoBeanList) {
        this(context, qhGoodsInfoBeanList, DEFAULT_TRESHOLD_LOOK_MORE);
    }

    /**
     * Swaps in new goods but keeps the threshold and drag flag chosen at construction, then
     * redraws every row.
     */
    public void updateData(List<QhGoodsInfoBean> qhGoodsInfoBeanList) {
        this.qhGoodsInfoBeanList.clear();
        if (qhGoodsInfoBeanList != null) {
            this.qhGoodsInfoBeanList.addAll(qhGoodsInfoBeanList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With showMore on and more goods than the threshold, the slot at index threshold is the
        // look-more card. Example: 8 goods, threshold 6 gives positions 0 to 5 as goods and
        // position 6 as look-more.
        if (showMore) {
            if (this.qhGoodsInfoBeanList != null && this.qhGoodsInfoBeanList.size() > 0 &&
                    this.qhGoodsInfoBeanList.size() > tresholdLookMore && position == tresholdLookMore) {
                return TYPE_LOOK_MORE_ITEM;
            } else {
                return TYPE_GOODS_ITEM;
            }
        } else {
            return TYPE_GOODS_ITEM;
        }
    }

    @Override
    public boolean dragLookMoreEnable() {
        return this.dragLookMoreEnable;
    }

    @Override
    public void lookMore() {
        if (onClickHomeGoods != null) {
            onClickHomeGoods.onClickLookMore();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_LOOK_MORE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_look_more, parent, false);
            viewHolder = new LookMoreViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_goods, parent, false);
            viewHolder = new BigStoreGoodsViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderParent, final int position) {
        if (viewHolderParent != null && viewHolderParent instanceof BigStoreGoodsViewHolder) {
            // Only goods holders read the list, so the look-more slot never indexes past what the
            // row shows.
            final QhGoodsInfoBean qhGoodsInfoBean = qhGoodsInfoBeanList.get(position);

            BigStoreGoodsViewHolder viewHolder = (BigStoreGoodsViewHolder) viewHolderParent;
            // Hidden on every bind because holders are recycled; setBasePrice shows it again only
            // when a higher market price exists.
            viewHolder.tvBasePrice.setVisibility(View.GONE);
            String goodsName = qhGoodsInfoBean.getSalesName();
            // Goods flagged isLH get the plain name; all others get an icon drawn in front of the
            // name.
            if (qhGoodsInfoBean.isLH()) {
                viewHolder.tvGoodsName.setText(goodsName);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.qh_icon_delivered_quickly);
                // The "[icon]" placeholder text is covered by the image span below, so only the
                // drawable shows in its six characters.
                String tmpGoodsName = "[icon]" + goodsName;
                SpannableString spannableString = new SpannableString(tmpGoodsName);
                // An ImageSpan draws nothing useful until its drawable has bounds, so the
                // intrinsic size is applied first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                QhAlignMiddleImageSpan imageSpan = new QhAlignMiddleImageSpan(drawable, -100, 3.5f);
                spannableString.setSpan(imageSpan, 0, "[icon]".length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tvGoodsName.setText(spannableString);
            }
            viewHolder.tvGoodsPrice.setText("¥" + DoubleUtils.formatPrice(qhGoodsInfoBean.getSalePrice()));
            setGoodsHintInfo(viewHolder, qhGoodsInfoBean);
            try {
                // Parsing and loading are wrapped so a bad URL only logs and leaves the rest of
                // the card bound.
                Uri uri = Uri.parse(QhImageUtils.getFrescoImaUrlWithDefaultImage(qhGoodsInfoBean));
                viewHolder.sdvGoods.setImageURI(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener captures this bind's position and bean, so it is reset on every bind of
            // a recycled holder.
            viewHolder.flGoodsPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickHomeGoods != null) {
                        onClickHomeGoods.onClickGoodsPic(position, qhGoodsInfoBean);
                    }
                }
            });
            // The state is read once at bind time; a sold-out (GOODS_ROBBED) item ignores add
            // taps, matching the gray add icon set in setGoodsHintInfo.
            final int state = QhUtil.getGoodsState(qhGoodsInfoBean);
            viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (state != QhUtil.GOODS_ROBBED) {
                        if (onClickHomeGoods != null) {
                            onClickHomeGoods.onClickGoodsAdd(position, qhGoodsInfoBean);
                        }
                    }
                }
            });
            // Promotion tags are refreshed last, from the bean's popinfos list.
            setGoodsPopinfos(viewHolder, qhGoodsInfoBean.getPopinfosList());
        } else if (viewHolderParent != null && viewHolderParent instanceof LookMoreViewHolder) {
            LookMoreViewHolder viewHolder = (LookMoreViewHolder) viewHolderParent;
            viewHolder.llLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickHomeGoods != null) {
                        onClickHomeGoods.onClickLookMore();
                    }
                }
            });
        }
    }

    private void setStock(TextView tv_stock,int state){
        if (state == QhUtil.GOODS_NORMAL) {
            tv_stock.setVisibility(View.GONE);
        } else {
            tv_stock.setVisibility(View.VISIBLE);
            if (state == QhUtil.GOODS_ROBBED) {
                tv_stock.setText(R.string.qh_rob);
                tv_stock.setBackgroundColor(Color.parseColor("#B2000000"));
            }
        }
    }

    /**
     * Picks one badge for tv_stock with priority sold-out, then per-person limit, then none. Every
     * branch sets visibility, text, background and add icon so a recycled holder keeps no stale
     * badge. It ends by updating the market price.
     */
    private void setGoodsHintInfo(BigStoreGoodsViewHolder viewHolder, QhGoodsInfoBean bean) {
        int buyLimitCount = -1;
        // The per-person total limit is preferred; the individual limit is used when the total is
        // empty or the literal text "null".
        String buyLimitCountStr = bean.getLimitBuyPersonSum();
        if (TextUtils.isEmpty(buyLimitCountStr) || TextUtils.equals("null",buyLimitCountStr)) {
            buyLimitCountStr = bean.getLimitBuyPersonal();
        }
        // Values "null" and "-1" mean no limit, and a non-numeric string is logged and leaves
        // buyLimitCount at -1.
        if (!TextUtils.isEmpty(buyLimitCountStr) && !TextUtils.equals("null",buyLimitCountStr) && !TextUtils.equals("-1", buyLimitCountStr)) {
            try {
                buyLimitCount = Integer.parseInt(buyLimitCountStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (QhUtil.getGoodsState(bean) == QhUtil.GOODS_ROBBED) {
            viewHolder.tv_stock.setVisibility(View.VISIBLE);
            viewHolder.tv_stock.setText(R.string.qh_rob);
            viewHolder.tv_stock.setBackgroundColor(Color.parseColor("#B2000000"));
            viewHolder.ivAdd.setImageResource(R.drawable.qh_gray_add);
        } else if (buyLimitCount > 0) {
            viewHolder.tv_stock.setVisibility(View.VISIBLE);
            viewHolder.tv_stock
                    .setText(String.format("每人限购%s件", "" + buyLimitCount));
            viewHolder.tv_stock.setBackgroundColor(Color.parseColor("#8B572A"));
            viewHolder.ivAdd.setImageResource(R.drawable.qh_red_add);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so cards without a badge stay
            // the same size.
            viewHolder.tv_stock.setVisibility(View.INVISIBLE);
            viewHolder.tv_stock.setText("");
            viewHolder.tv_stock.setBackgroundColor(Color.parseColor("#00000000"));
            viewHolder.ivAdd.setImageResource(R.drawable.qh_red_add);
        }
        setBasePrice(viewHolder, bean);
    }

    /**
     * 设置商品市场价
     */
    private void setBasePrice(BigStoreGoodsViewHolder viewHolder, QhGoodsInfoBean bean) {

        // Shown only when the parsed market price is strictly above the sale price. Equal prices
        // leave it hidden from the bind-time reset.
        if (!TextUtils.isEmpty(bean.getBasePrice())
                && DoubleUtils.getDouble(bean.getBasePrice()) > DoubleUtils.getDouble(bean.getSalePrice())) {
            viewHolder.tvBasePrice.setVisibility(View.VISIBLE);
            // The whole string, including the "¥ " prefix, is struck through by the span below.
            String basePrice = "¥ " + DoubleUtils.formatPrice(bean.getBasePrice());
            SpannableString spannableString = new SpannableString(basePrice);
            spannableString.setSpan(new StrikethroughSpan(), 0, basePrice.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvBasePrice.setText(spannableString);
        }
    }


    /**
     * Hides all four tag views first, then shows one for each rule type "1", "2", "6" or "7"
     * found. Other types and null entries are skipped. A repeated type only sets the same text
     * again.
     */
    private void setGoodsPopinfos(BigStoreGoodsViewHolder viewHolder, List<QhGoodsPopinfos> popinfosList) {
        viewHolder.tvRule1.setVisibility(View.GONE);
        viewHolder.tvRule2.setVisibility(View.GONE);
        viewHolder.tvRule6.setVisibility(View.GONE);
        viewHolder.tvRule7.setVisibility(View.GONE);
        if (popinfosList != null && popinfosList.size() > 0) {
            for (int i = 0; i < popinfosList.size(); i++) {
                QhGoodsPopinfos popinfosBean = popinfosList.get(i);
                if (popinfosBean != null) {
                    if (TextUtils.equals("1", popinfosBean.getRuletype())) {
                        viewHolder.tvRule1.setVisibility(View.VISIBLE);
                        viewHolder.tvRule1.setText(R.string.qh_goods_favourable_type_1);
                    } else if (TextUtils.equals("2", popinfosBean.getRuletype())) {
                        viewHolder.tvRule2.setVisibility(View.VISIBLE);
                        viewHolder.tvRule2.setText(R.string.qh_goods_favourable_type_2);
                    } else if (TextUtils.equals("6", popinfosBean.getRuletype())) {
                        viewHolder.tvRule6.setVisibility(View.VISIBLE);
                        viewHolder.tvRule6.setText(R.string.qh_goods_favourable_type_6);
                    } else if (TextUtils.equals("7", popinfosBean.getRuletype())) {
                        viewHolder.tvRule7.setVisibility(View.VISIBLE);
                        viewHolder.tvRule7.setText(R.string.qh_goods_favourable_type_7);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must match getItemViewType. Example: 8 goods, threshold 6 and showMore on gives 7 rows
        // (6 goods and look-more), while 5 goods give 5 rows with no look-more card.
        if (showMore) {
            if (this.qhGoodsInfoBeanList != null && this.qhGoodsInfoBeanList.size() > 0) {
                if (this.qhGoodsInfoBeanList.size() > tresholdLookMore) {
                    return tresholdLookMore + 1;
                } else {
                    return this.qhGoodsInfoBeanList.size();
                }
            } else {
                return 0;
            }
        } else {
            return this.qhGoodsInfoBeanList != null ? this.qhGoodsInfoBeanList.size() : 0;
        }
    }

    public void setOnClickHomeGoods(OnClickHomeGoods onClickHomeGoods) {
        this.onClickHomeGoods = onClickHomeGoods;
    }

    /**
     * Changes only the flag and does not notify the RecyclerView, so it should be set before the
     * list is laid out or before updateData, which redraws.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * Callbacks run on the UI thread from click handlers. The position is the adapter position
     * captured at bind time.
     */
    public interface OnClickHomeGoods {
        void onClickGoodsPic(int position, QhGoodsInfoBean qhGoodsInfoBean);

        void onClickGoodsAdd(int position, QhGoodsInfoBean qhGoodsInfoBean);

        void onClickLookMore();
    }

    /**
     * Holder for the trailing card; its whole ll_look_more area is the tap target.
     */
    static class LookMoreViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llLookMore;

        public LookMoreViewHolder(View itemView) {
            super(itemView);
            this.llLookMore = (LinearLayout) itemView.findViewById(R.id.ll_look_more);
        }

    }

    /**
     * Holder for one goods card. The tvRule fields are the tag views for promotion rule types 1,
     * 2, 6 and 7.
     */
    static class BigStoreGoodsViewHolder extends RecyclerView.ViewHolder {

        FrameLayout flGoodsPic;
        SimpleDraweeView sdvGoods;
        TextView tvGoodsName;

        TextView tvRule1;
        TextView tvRule2;
        TextView tvRule6;
        TextView tvRule7;

        TextView tvGoodsPrice;
        ImageView ivAdd;
        TextView tv_stock;
        TextView tvBasePrice;

        public BigStoreGoodsViewHolder(View itemView) {
            super(itemView);
            this.flGoodsPic = (FrameLayout) itemView.findViewById(R.id.fl_goods_pic);
            this.sdvGoods = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods);
            this.tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            this.tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            this.ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);

            this.tvRule1 = (TextView) itemView.findViewById(R.id.rule_1);
            this.tvRule2 = (TextView) itemView.findViewById(R.id.rule_2);
            this.tvRule6 = (TextView) itemView.findViewById(R.id.rule_6);
            this.tvRule7 = (TextView) itemView.findViewById(R.id.rule_7);
            this.tv_stock = (TextView) itemView.findViewById(R.id.tv_stock);
            this.tvBasePrice = (TextView) itemView.findViewById(R.id.tv_base_price);
        }
    }
}
