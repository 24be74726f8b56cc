/*
 * Lists goods rows for a RecyclerView, optionally followed by a load-more footer row and a bottom
 * spacer row, controlled by the isMore and isMarginBottom flags. getItemCount and getItemViewType
 * have to agree. Goods take positions 0 to size-1, the footer takes position size, and the spacer
 * takes the next free position. Each goods row is filled by its holder's bind, which sets the
 * name, price, promotion label, stock hint and struck-through base price, and links the image to a
 * goods detail page. Tapping the add area passes the bean to OnAddGoodsListener unless the goods
 * are in the GOODS_ROBBED state.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemFavourableGoodsBinding;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class QhFavourableGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Goods list. clear empties this same list in place.
     */
    private List<QhGoodsInfoBean> mList;
    private WeakReference<Context> weak;
    private OnAddGoodsListener onAddGoodsListener;
    /**
     * When true, a load-more footer row follows the goods.
     */
    private boolean isMore = true;
    /**
     * When true, a spacer row follows the goods, placed after the footer if both flags are on.
     */
    private boolean isMarginBottom = false;
    private final int GOODS_ITEM = 0;
    private final int MORE_ITEM = 1;
    private final int MARGIN_BOTTOM = 2;

    public QhFavourableGoodsAdapter(List<QhGoodsInfoBean> list, Context context) {
        this.mList = list;
        weak = new WeakReference<>(context);
    }

    public QhGoodsInfoBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list has no rows at all because getItemCount returns 0, so the type chosen here
        // is never used.
        if (mList.size() == 0) {
            return GOODS_ITEM;
        }
        if (position < mList.size()) {
            return GOODS_ITEM;
        } else if (position == mList.size()) {
            if (isMore) {
                return MORE_ITEM;
            } else if (isMarginBottom) {
                return MARGIN_BOTTOM;
            }
        }
        if (position == mList.size() + 1) {
            return MARGIN_BOTTOM;
        }
        return GOODS_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GOODS_ITEM) {
            View view = LayoutInflater.from(weak.get())
                    .inflate(R.layout.item_favourable_goods, parent, false);
            return new GoodsViewHodler(view);
        } else if (viewType == MORE_ITEM) {
            View view = LayoutInflater.from(weak.get())
                    .inflate(R.layout.qh_common_load_more_footer_view, parent, false);
            return new MoreViewHodler(view);
        } else if (viewType == MARGIN_BOTTOM) {
            View view = LayoutInflater.from(weak.get()).inflate(R.layout.qh_favourable_margin_bottom, parent, false);
            return new MarginBottomViewHodler(view);
        }
        // An unknown view type gives null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHodler) {
            GoodsViewHodler hodler = (GoodsViewHodler) holder;
            QhGoodsInfoBean item = getItem(position);
            // The state is read once at bind time and captured by the click listener, so a later
            // state change takes effect only after the row is bound again.
            final int state = QhUtil.getGoodsState(item);
            // The listener is set on every bind because a holder is reused for other items.
            hodler.layout_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (state != QhUtil.GOODS_ROBBED && onAddGoodsListener != null) {
                        onAddGoodsListener.onAddyGoods(item);
                    }
                }
            });
            hodler.bind(item);
        } else if (holder instanceof MoreViewHodler) {
            ((MoreViewHodler) holder).tv.setText(R.string.qh_more);
        }
    }

    @Override
    public int getItemCount() {
        int size = mList.size();
        // With no goods, the footer and spacer rows are left out too.
        if (size == 0) {
            return size;
        }
        if (isMore) {
            size = size + 1;
        }
        if (isMarginBottom) {
            size = size + 1;
        }
        return size;
    }

    private String getImgUrl(QhGoodsInfoBean bean) {
        try {
            // Takes the first URL under key "10010", falls back to key "10006", and returns null
            // when neither key has entries or pic is not a map. Any exception during the cast or
            // lookup is swallowed and also gives null.
            if (bean.getPic() instanceof Map) {
                Map<String, List<String>> pics = (Map<String, List<String>>) bean.getPic();
                if (pics.get("10010") != null && pics.get("10010").size() != 0) {
                    return pics.get("10010").get(0);
                }
                if (pics.get("10006") != null && pics.get("10006").size() != 0) {
                    return pics.get("10006").get(0);
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        // Only stores the flag. Row count and types change on the caller's next refresh.
        isMore = more;
    }

    public void setOnAddGoodsListener(OnAddGoodsListener onAddGoodsListener) {
        this.onAddGoodsListener = onAddGoodsListener;
    }

    public void clear() {
        // Empties the shared list and redraws, which also drops the footer and spacer rows.
        mList.clear();
        notifyDataSetChanged();
    }

    public void setMarginBottom(boolean marginBottom) {
        // Like setMore, this triggers no refresh.
        isMarginBottom = marginBottom;
    }

    class GoodsViewHodler extends RecyclerView.ViewHolder {
        View itemview;
        private ItemFavourableGoodsBinding binding;
        FrameLayout layout_add;

        public GoodsViewHodler(View itemview) {
            super(itemview);
            this.itemview = itemview;
            // Binds the data-binding object to the inflated row once. layout_add caches the add
            // area for the adapter's click handling.
            binding = DataBindingUtil.bind(itemview);
            layout_add = binding.layoutAdd;
        }

        private void bind(@NonNull final QhGoodsInfoBean bean) {
            binding.tvName.setText(QhUtil.goodsName(bean.getSalesName()));
            binding.tvTotal.setText("¥" + DoubleUtils.formatPrice(bean.getSalePrice()));
            // Cleared first because setBasePrice writes text only when a higher base price exists.
            // Otherwise a recycled row would keep another item's struck price.
            binding.tvBasePrice.setText("");
            setGoodsPopinfos(binding, bean.getPopinfosList());
            setGoodsHintInfo(binding.tvStock, bean);
            // Any non-empty limit text, including "-1" and "null", shows this label.
            if (!TextUtils.isEmpty(bean.getLimitBuyPersonSum())) {
                binding.tvStraightDown.setVisibility(View.VISIBLE);
            } else {
                binding.tvStraightDown.setVisibility(View.GONE);
            }
            binding.img.setImageURI(getImgUrl(bean));
            binding.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = weak.get();
                    if (context != null && context instanceof Activity) {
                        // isLH goods open through the helper with the whole bean. Other goods go
                        // through a component call that carries only goodsId.
                        if (bean.isLH()) {
                            QhHandleMainCompnentHelper.gotoGoodsDetail(context, bean);
                        } else {
                            JSONObject params = new JSONObject();
                            try {
                                params.put("goodsId", bean.getSid());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            CC.obtainBuilder("quickhome").setActionName("navigateGoodsDetail").setContext(context).setParams(params).build().call();
                        }
                    }
                }
            });
        }

        /**
         * A limit of empty, "null", "-1" or unparseable text is treated as -1 (no limit). When a
         * positive limit is set and the goods are not sold out, the stock hint is hidden.
         */
        @SuppressLint("StringFormatMatches")
        private void setGoodsHintInfo(TextView view, QhGoodsInfoBean bean) {
            String limitBuyPerson = bean.getLimitBuyPersonSum();
            int limitBuyPersonSum = -1;
            // A parse failure is logged and the limit stays -1.
            if (!TextUtils.isEmpty(limitBuyPerson) && !TextUtils.equals("null", limitBuyPerson) && !TextUtils.equals("-1", limitBuyPerson)) {
                try {
                    limitBuyPersonSum = Integer.parseInt(limitBuyPerson);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The GOODS_ROBBED check comes first, so it wins over any limit or stock value. It is
            // also the only case that switches the add button to the gray drawable.
            if (QhUtil.GOODS_ROBBED == QhUtil.getGoodsState(bean)) {
                setGoodsStock(view, weak.get().getString(R.string.yk_sell_out), "#808080", R.drawable.qh_gray_add, View.VISIBLE);
            } else if (limitBuyPersonSum <= 0) {
                // Shows the low-stock hint when stock is 3 or less. Non-numeric stock text shows
                // no hint.
                if (bean == null || TextUtils.isEmpty(bean.getSaleStockSum()) || !isLowStock(bean.getSaleStockSum())) {
                    setGoodsStock(view, "", "#00000000", R.drawable.qh_red_add, View.INVISIBLE);
                } else {
                    setGoodsStock(view, weak.get().getString(R.string.qh_inventory_nervous), "#99666666", R.drawable.qh_red_add, View.VISIBLE);
                }
            } else {
                setGoodsStock(view, "", "#00000000", R.drawable.qh_red_add, View.INVISIBLE);
            }
            // Runs last in the hint update, after bind has already cleared the base price text.
            setBasePrice(bean);
        }

        private boolean isLowStock(String stock) {
            try {
                // Example: "3" gives true, "4" gives false, and "3.0" cannot be parsed by
                // Integer.parseInt, so it gives false.
                return Integer.parseInt(stock) <= 3;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        private void setGoodsStock(TextView view, String str, String color, int drawable, int visible) {
            // All four properties are set on every call, so recycled rows never keep another
            // item's stock look.
            view.setVisibility(visible);
            view.setText(str);
            view.setBackgroundColor(Color.parseColor(color));
            binding.imgAdd.setBackgroundResource(drawable);
        }

        private void setBasePrice(QhGoodsInfoBean bean) {
            // Shown only when a base price is present and greater than the sale price. For
            // example, base 12 with sale 9.9 shows the formatted base price struck through, while
            // equal prices show nothing.
            if (!TextUtils.isEmpty(bean.getBasePrice()) && DoubleUtils.getDouble(bean.getBasePrice()) > DoubleUtils.getDouble(bean.getSalePrice())) {
                String basePriceStr = "¥ " + DoubleUtils.formatPrice(bean.getBasePrice());
                SpannableString spannablestring = new SpannableString(basePriceStr);
                StrikethroughSpan spans = new StrikethroughSpan();
                // The strike covers the whole text, the currency symbol included.
                spannablestring.setSpan(spans, 0, basePriceStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvBasePrice.setText(spannablestring);
            }
        }

        private void setGoodsPopinfos(ItemFavourableGoodsBinding binding, List<QhGoodsPopinfos> list) {
            // Cleared first so a reused row does not stack labels. Only the first promotion in the
            // list is shown.
            binding.activityLayout.removeAllViews();
            if (list != null && list.size() > 0) {
                QhGoodsPopinfos qhGoodsPopinfos = list.get(0);
                View view1 = LayoutInflater.from(weak.get()).inflate(R.layout.qh_goods_favourable_item_2, binding.activityLayout, false);
                TextView tvType = view1.findViewById(R.id.tv_type);
                tvType.setText(qhGoodsPopinfos.getPopDes());
                binding.activityLayout.addView(view1);
            }
        }
    }

    /**
     * Plain spacer row. onBindViewHolder writes nothing to it.
     */
    class MarginBottomViewHodler extends RecyclerView.ViewHolder {
        public MarginBottomViewHodler(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the bean when its add area is tapped and the goods are not in the GOODS_ROBBED
     * state.
     */
    public interface OnAddGoodsListener {
        void onAddyGoods(QhGoodsInfoBean bean);
    }
}
