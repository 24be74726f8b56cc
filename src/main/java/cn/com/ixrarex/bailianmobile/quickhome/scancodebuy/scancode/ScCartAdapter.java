/*
 * Shows a scan-to-buy cart as a RecyclerView built from one flat list of ItemData rows, each
 * tagged with one of three view types: a promotion group header, a single goods row, or a package
 * row holding two entries. getItemViewType reads the row's own type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder hands off to bindPopHead, bindGoodsVH or bindPkgVH.
 * The adapter never changes quantities itself. Plus, minus, delete and typed quantities go to a
 * ScBasketListener together with the bound position and the cart item. Typed edits work with the
 * InterceptTouchLinearLayout root: focusing a quantity field blocks touches there, and a later
 * intercepted touch or Enter/Done commits the edit.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.scancode;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.InterceptTouchLinearLayout;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.math.BigDecimal;
import java.util.List;

/**
 * Keeps the list reference given to the constructor. It reads rows from it at bind time, so the
 * displayed rows follow whatever that list holds when RecyclerView rebinds.
 */
public class ScCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match ItemData.type, because getItemViewType returns that field unchanged.
     * For any other value, onCreateViewHolder has no layout to offer.
     */
    public static final int TYPE_POP_HEAD = 1;
    public static final int TYPE_GOODS = 2;
    public static final int TYPE_PKG = 3;

    /**
     * A single flag shared by every package row, not one per row. When it is true, bindPkgVH shows
     * the expanded layout. A toggle only calls notifyItemChanged for the tapped row, so any other
     * package row keeps its old layout until it is rebound.
     */
    private boolean fold = false;
    private List<ItemData> mDatas;
    private ScBasketListener scBasketListener;
    /**
     * The root layout blocks touches while a goods quantity field has focus, and reports the next
     * intercepted touch through onCanNotTouch.
     */
    private InterceptTouchLinearLayout rootView;

    public ScCartAdapter(List<ItemData> datas, InterceptTouchLinearLayout rootView) {
        this.mDatas = datas;
        this.rootView = rootView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_POP_HEAD) {
            View popItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sc_cart_pop_head, parent, false);
            return new PopHeadViewHolder(popItem);
        } else if (viewType == TYPE_GOODS) {
            View goodsItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sc_cart_good, parent, false);
            return new GoodViewHolder(goodsItem);
        } else if (viewType == TYPE_PKG) {
            View PkgItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sc_cart_pkg, parent, false);
            return new PkgViewHolder(PkgItem);
        }
        // Reached only for a type outside the three constants, so every ItemData must carry one of
        // them.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PopHeadViewHolder) {
            bindPopHead((PopHeadViewHolder) holder,
                    position);
        } else if (holder instanceof GoodViewHolder) {
            final GoodViewHolder vh = (GoodViewHolder) holder;
            bindGoodsVH(vh, position);
            // The goods row at index size - 2 hides its divider. For example, with 5 rows, the
            // goods row at position 3 gets an invisible line and every other goods row shows one.
            if ((position) == mDatas.size() - 2) {
                vh.line.setVisibility(View.INVISIBLE);
            } else {
                vh.line.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof PkgViewHolder) {
            bindPkgVH((PkgViewHolder) holder,
                    position);
        }
    }

    private void bindPopHead(PopHeadViewHolder holder, final int position) {
        ItemData itemData = mDatas.get(position);
        holder.tvPopDecs.setText(itemData.groupLstBean.getDesc());
    }

    public void bindGoodsVH(final GoodViewHolder vh, final int position) {
        ItemData itemData = mDatas.get(position);
        // A group type of "1" shows the vertical line and circle marker. Any other value,
        // including null, hides them and keeps their space (INVISIBLE).
        if (TextUtils.equals("1", itemData.groupLstBean.getType())) {
            vh.vVerticalLine.setVisibility(View.VISIBLE);
            vh.vCircle.setVisibility(View.VISIBLE);
        } else {
            vh.vVerticalLine.setVisibility(View.INVISIBLE);
            vh.vCircle.setVisibility(View.INVISIBLE);
        }

        final ScCartBean.CartItemsBean cartItemsBean = itemData.cartItemsBean;
        vh.tvGoodsName.setText(QhUtil.goodsName(cartItemsBean.getGoodsName()));

        // Listeners are replaced on every bind, so a recycled holder only reports its newest item.
        // The position is captured at bind time, so a callback reports the stale index if rows
        // move without a rebind. Each action first closes the swipe menu on the row.
        vh.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vh.swipe_layout.smoothCloseRightMenu();
                if (scBasketListener != null) {
                    scBasketListener.addGoods(position, cartItemsBean);
                }
            }
        });
        vh.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vh.swipe_layout.smoothCloseRightMenu();
                if (scBasketListener != null) {
                    scBasketListener.reduceGoods(position, cartItemsBean);
                }
            }
        });
        vh.tvRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vh.swipe_layout.smoothCloseRightMenu();
                if (scBasketListener != null) {
                    scBasketListener.deleteGoods(position, cartItemsBean);
                }
            }
        });

        // BigDecimal accepts decimal quantity strings, and longValue truncates them. For example,
        // "2.000" shows 2 and "1.5" shows 1. A null or unparseable quantity leaves 0 in the field.
        long goodsNumber = 0;
        try {
            goodsNumber = new BigDecimal(cartItemsBean.getQuantity()).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final EditText etNumber = vh.etModify;
        etNumber.setText(String.valueOf(goodsNumber));
        // The hardware Enter key and the IME Done action both go through keyEvent. Returning true
        // consumes the event, so Enter does not insert a newline or move focus.
        etNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    keyEvent(v, etNumber, cartItemsBean, position);
                    return true;
                }
                return false;
            }
        });
        etNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    keyEvent(v, etNumber, cartItemsBean, position);
                    return true;
                }
                return false;
            }
        });
        // Gaining focus blocks touches on the root and installs a callback. When the root reports
        // onCanNotTouch, the callback unblocks touches, drops focus, hides the keyboard and
        // commits the typed number. Losing focus does nothing here.
        etNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rootView.setBlockTouch(true);
                    rootView.setLister(new InterceptTouchLinearLayout.CanTouchLister() {
                        @Override
                        public void onCanNotTouch() {
                            Context context = etNumber.getContext();
                            if (context != null) {
                                rootView.setBlockTouch(false);
                                // Turning focusability off clears the current focus. Turning
                                // touch-mode focus back on lets a later tap focus the field again.
                                etNumber.setFocusable(false);
                                etNumber.setFocusableInTouchMode(true);
                                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(etNumber.getWindowToken(), 0); //强制隐藏键盘
                                editGoodsNumber(context, etNumber, cartItemsBean, position);
                            }
                        }
                    });
                }
            }
        });

        try {
            // The struck-through original price appears only when amountDue is below amount. For
            // example, amountDue "8.5" with amount "10" shows "¥ " plus
            // DoubleUtils.formatPrice("10") with a strikethrough. Equal prices, or either value
            // null or unparseable, clear the text.
            if (new Double(cartItemsBean.getAmountDue()) < new Double(cartItemsBean.getAmount())) {
                String text = "¥ " + DoubleUtils.formatPrice(cartItemsBean.getAmount());
                SpannableString spannableString = new SpannableString(text);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                vh.tvOriginalPrice.setText(spannableString);
            } else {
                vh.tvOriginalPrice.setText("");
            }
        } catch (Exception e) {
            vh.tvOriginalPrice.setText("");
        }

        // The payable price is shown without the "¥ " prefix that the original price gets.
        vh.tvTotalPrice.setText(DoubleUtils.formatPrice(cartItemsBean.getAmountDue()));

        // The weight label needs flagWeight "Y" and a weight that parses to a nonzero number. The
        // raw string is shown, so "0.35" becomes "重量: 0.35kg". "0", null or unparseable text
        // leaves the label empty.
        if (TextUtils.equals("Y", cartItemsBean.getFlagWeight())) {
            double realWeight = 0.0;
            try {
                realWeight = Double.valueOf(cartItemsBean.getWeight());
            } catch (Exception ignored) {
            }
            if (realWeight != 0.0) {
                vh.tvGoodsWeight.setText("重量: " + cartItemsBean.getWeight() + "kg");
            } else {
                vh.tvGoodsWeight.setText("");
            }
        } else {
            vh.tvGoodsWeight.setText("");
        }

        // There are four outcomes. If the item is both unsupported by the account and one-yuan,
        // both tips show. If only unsupported, the ECP tip shows and the one-yuan tip is GONE. If
        // only one-yuan, the ECP tip is INVISIBLE and keeps its space while the one-yuan tip
        // shows. If neither, both are GONE.
        boolean disEcpFlag = itemData.scCartBean.isEcpAccountFlag() && !cartItemsBean.isSupportEcp();       //true不支持电子账户
        boolean oneYuanFlag = TextUtils.equals("1", cartItemsBean.getGoodsSmgType());//true是1元购
        if (disEcpFlag) {
            vh.tvSupportEcp.setVisibility(View.VISIBLE);
            vh.tvOneYuanTip.setVisibility(oneYuanFlag ? View.VISIBLE : View.GONE);
        } else {
            if (oneYuanFlag) {
                vh.tvSupportEcp.setVisibility(View.INVISIBLE);
                vh.tvOneYuanTip.setVisibility(View.VISIBLE);
            } else {
                vh.tvSupportEcp.setVisibility(View.GONE);
                vh.tvOneYuanTip.setVisibility(View.GONE);
            }
        }

        // popType 为 2 的促销显示优惠信息
        ScCartBean.PopVosBean discountBean = null;
        // The loop never breaks, so when several promotions have popType "2", the last one wins. A
        // null list or null entries simply hide the discount bar.
        List<ScCartBean.PopVosBean> popVos = cartItemsBean.getPopVos();
        if (popVos != null) {
            for (ScCartBean.PopVosBean popVosBean : popVos) {
                if (popVosBean != null && TextUtils.equals("2", popVosBean.getPopType())) {
                    discountBean = popVosBean;
                }
            }
        }
        if (discountBean != null) {
            vh.tvPopTypeDesc.setText(discountBean.getPopDesc());
            vh.llDiscount.setVisibility(View.VISIBLE);
        } else {
            vh.llDiscount.setVisibility(View.GONE);
        }
    }

    //手动编辑回车键触发方法
    private void keyEvent(View v, EditText editText, ScCartBean.CartItemsBean cartItemsBean, int position) {
        // Nothing happens without a context: the keyboard stays up, focus is kept and the root
        // stays blocked.
        Context context = v.getContext();
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
            }
            // Clears focus the same way as the onCanNotTouch path and unblocks the root before
            // committing, so taps work again even if the commit shows a toast.
            v.setFocusable(false);
            v.setFocusableInTouchMode(true);
            rootView.setBlockTouch(false);
            editGoodsNumber(context, editText, cartItemsBean, position);
        }
    }

    /**
     * Reads the typed text and compares it with the item's current quantity, both truncated to
     * int. For example, typing "3" over quantity "2.0" calls modifyGoods with 3. Typing "2" over
     * "2.0" does nothing and leaves the text as typed.
     */
    private void editGoodsNumber(Context context, EditText editText, ScCartBean.CartItemsBean cartItemsBean, int position) {
        String number = editText.getText().toString();//获取修改后得数量
        // Empty input is rejected, and the field is reset to the stored quantity truncated through
        // Double.intValue. For example, "4.0" resets to 4.
        if (TextUtils.isEmpty(number)) {
            QhToastUtil.showShort(context, "数量不能为空");
            editText.setText(String.valueOf(new Double(cartItemsBean.getQuantity()).intValue()));
        } else {
            int newNumber = 0;
            int oldNumber = 0;
            try {
                // Both values are parsed in one try. If the typed text fails to parse, newNumber
                // stays 0 and the zero branch below rejects it. Typing "0.5" also truncates to 0
                // and is rejected the same way.
                newNumber = new BigDecimal(number).intValue();
                oldNumber = new BigDecimal(cartItemsBean.getQuantity()).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (newNumber == 0) {
                QhToastUtil.showShort(context, "数量不能为0");
                editText.setText(String.valueOf(new Double(cartItemsBean.getQuantity()).intValue()));
            } else {
                // modifyGoods receives a nonzero integer that differs from the current truncated
                // quantity. Without a listener, the typed text stays in the field but nothing
                // changes.
                if (newNumber != oldNumber && scBasketListener != null) {
                    scBasketListener.modifyGoods(position, cartItemsBean, newNumber);
                }
            }
        }
    }

    /**
     * pkgList must hold at least two entries: index 0 is the small package and index 1 is the big
     * one. Both the expanded and collapsed paths read both indexes.
     */
    private void bindPkgVH(final PkgViewHolder holder, final int position) {
        ItemData itemData = mDatas.get(position);
        List<ScCartBean.CartItemsBean> pkgList = itemData.pkgList;
        // True selects the expanded layout. It shows the open bar with the big and small package
        // rows, and tvClose flips the flag back.
        if (fold) {
            holder.rvCloseLayout.setVisibility(View.GONE);
            holder.rvOpenLayout.setVisibility(View.VISIBLE);
            holder.rvBigPkg.setVisibility(View.VISIBLE);
            holder.rvSmallPkg.setVisibility(View.VISIBLE);
            holder.tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fold = !fold;
                    notifyItemChanged(position);
                }
            });
            //绑定大份商品信息
            ScCartBean.CartItemsBean bigBean = pkgList.get(1);
            ScCartBean.CartItemsBean smallBean = pkgList.get(0);
            bindPkg(bigBean, position, holder.btnPlusBig, holder.tvModifyBig, holder.btnMinusBig);
            bindPkg(smallBean, position, holder.btnPlusSmall, holder.tvModifySmall, holder.btnMinusSmall);
        } else {
            holder.rvCloseLayout.setVisibility(View.VISIBLE);
            // The collapsed badge shows the sum of both package quantities, each truncated to int.
            // For example, small "1" and big "2" show 3 with "展开". If the total is 0, or either
            // quantity fails to parse, the badge is hidden and the text is "请选择".
            int totalPkgNumber = 0;
            try {
                int smallPkgNumber = new BigDecimal(pkgList.get(0).getQuantity()).intValue();
                int bigPkgNumber = new BigDecimal(pkgList.get(1).getQuantity()).intValue();
                totalPkgNumber = smallPkgNumber + bigPkgNumber;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (totalPkgNumber == 0) {
                holder.tvPkgNumber.setVisibility(View.GONE);
                holder.tvOpen.setText("请选择");
            } else {
                holder.tvOpen.setText("展开");
                holder.tvPkgNumber.setText(String.valueOf(totalPkgNumber));
                holder.tvPkgNumber.setVisibility(View.VISIBLE);
            }
            holder.tvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fold = !fold;
                    notifyItemChanged(position);
                }
            });
            holder.rvOpenLayout.setVisibility(View.GONE);
            holder.rvBigPkg.setVisibility(View.GONE);
            holder.rvSmallPkg.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one entry of a package row. Both the big and small entries report the package row's
     * position, so the listener tells them apart only by the cart item it receives. Unlike goods
     * rows, there is no swipe menu to close.
     */
    public void bindPkg(final ScCartBean.CartItemsBean cartItemsBean, final int position, Button btnPlus, TextView tvModify, Button btnMinus) {

        // The quantity string is shown exactly as received, without the integer truncation used on
        // goods rows.
        tvModify.setText(cartItemsBean.getQuantity());
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scBasketListener != null) {
                    scBasketListener.addGoods(position, cartItemsBean);
                }
            }
        });

        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scBasketListener != null) {
                    scBasketListener.reduceGoods(position, cartItemsBean);
                }
            }
        });

        // Minus is enabled only when the quantity parses to a value above zero. For example, "0"
        // disables it and "1" enables it. Unparseable text also leaves it disabled, while plus
        // stays enabled in every case.
        boolean buttonCanUse = false;
        try {
            BigDecimal compareTo = new BigDecimal(cartItemsBean.getQuantity());
            if (compareTo.compareTo(new BigDecimal("0")) > 0) {
                buttonCanUse = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnMinus.setEnabled(buttonCanUse);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so getItemViewType, which assumes a non-null list, is only
        // called when rows exist.
        return null == mDatas ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    /**
     * Holders look up their child views once per inflated row, so binding only sets values and
     * listeners.
     */
    static class PopHeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvPop;
        TextView tvPopDecs;

        public PopHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPop = itemView.findViewById(R.id.tv_pop);
            tvPopDecs = itemView.findViewById(R.id.tv_pop_decs);
        }
    }

    /**
     * The swipe layout provides the right-side delete action (tvRightView). Each tap on plus,
     * minus or delete closes it.
     */
    static class GoodViewHolder extends RecyclerView.ViewHolder {
        SwipeMenuLayout swipe_layout;
        Button btnMinus;
        EditText etModify;
        Button btnPlus;
        TextView tvGoodsName;
        TextView tvTotalPrice;
        TextView tvOriginalPrice;
        TextView tvGoodsWeight;
        TextView tvSupportEcp;
        TextView tvOneYuanTip;
        LinearLayout llDiscount;
        TextView tvPopTypeDesc;
        View line;
        TextView tvRightView;
        View vVerticalLine;
        View vCircle;

        public GoodViewHolder(View itemView) {
            super(itemView);
            swipe_layout = itemView.findViewById(R.id.swipe_layout);

            btnMinus = itemView.findViewById(R.id.btn_minus);
            etModify = itemView.findViewById(R.id.et_modify);
            btnPlus = itemView.findViewById(R.id.btn_plus);

            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvTotalPrice = itemView.findViewById(R.id.tv_total_price);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
            tvGoodsWeight = itemView.findViewById(R.id.tv_goods_weight);
            tvSupportEcp = itemView.findViewById(R.id.tv_support_ecp);
            tvOneYuanTip = itemView.findViewById(R.id.tv_one_yuan_tip);
            llDiscount = itemView.findViewById(R.id.ll_discount);
            tvPopTypeDesc = itemView.findViewById(R.id.tv_pop_type_desc);
            line = itemView.findViewById(R.id.line);

            tvRightView = itemView.findViewById(R.id.tv_right_view);

            vVerticalLine = itemView.findViewById(R.id.v_vertical_line);
            vCircle = itemView.findViewById(R.id.v_circle);

        }
    }

    /**
     * Holds both layouts of a package row, collapsed (close layout with badge) and expanded (open
     * layout plus big and small rows). bindPkgVH switches visibility between them.
     */
    static class PkgViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rvCloseLayout;
        TextView tvPkgNumber;
        TextView tvOpen;
        RelativeLayout rvOpenLayout;
        TextView tvClose;
        RelativeLayout rvBigPkg;
        Button btnMinusBig;
        TextView tvModifyBig;
        Button btnPlusBig;
        RelativeLayout rvSmallPkg;
        Button btnMinusSmall;
        TextView tvModifySmall;
        Button btnPlusSmall;

        public PkgViewHolder(View itemView) {
            super(itemView);
            rvCloseLayout = itemView.findViewById(R.id.rv_close_layout);
            tvPkgNumber = itemView.findViewById(R.id.tv_pkg_number);
            tvOpen = itemView.findViewById(R.id.tv_open);

            rvOpenLayout = itemView.findViewById(R.id.rv_open_layout);
            tvClose = itemView.findViewById(R.id.tv_close);

            rvBigPkg = itemView.findViewById(R.id.rv_big_pkg);
            btnMinusBig = itemView.findViewById(R.id.btn_minus_big);
            tvModifyBig = itemView.findViewById(R.id.tv_modify_big);
            btnPlusBig = itemView.findViewById(R.id.btn_plus_big);

            rvSmallPkg = itemView.findViewById(R.id.rv_small_pkg);
            btnMinusSmall = itemView.findViewById(R.id.btn_minus_small);
            tvModifySmall = itemView.findViewById(R.id.tv_modify_small);
            btnPlusSmall = itemView.findViewById(R.id.btn_plus_small);
        }
    }

    //使用内部类（静态）封装商品数据，定义type设定该数据的viewHolder类型
    public static class ItemData {

        //Viewholder类型
        int type;
        /**
         * Which fields matter depends on type. Goods rows read cartItemsBean, scCartBean and
         * groupLstBean. Package rows read pkgList. Header rows read groupLstBean.
         */
        ScCartBean.CartItemsBean cartItemsBean;
        List<ScCartBean.CartItemsBean> pkgList;
        ScCartBean scCartBean;
        ScCartBean.GroupLstBean groupLstBean;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ScCartBean.CartItemsBean getCartItemsBean() {
            return cartItemsBean;
        }

        public void setCartItemsBean(ScCartBean.CartItemsBean cartItemsBean) {
            this.cartItemsBean = cartItemsBean;
        }

        public List<ScCartBean.CartItemsBean> getPkgList() {
            return pkgList;
        }

        public void setPkgList(List<ScCartBean.CartItemsBean> pkgList) {
            this.pkgList = pkgList;
        }

        public ScCartBean getScCartBean() {
            return scCartBean;
        }

        public void setScCartBean(ScCartBean scCartBean) {
            this.scCartBean = scCartBean;
        }

        public ScCartBean.GroupLstBean getGroupLstBean() {
            return groupLstBean;
        }

        public void setGroupLstBean(ScCartBean.GroupLstBean groupLstBean) {
            this.groupLstBean = groupLstBean;
        }
    }

    /**
     * Receives every change the user asks for. The adapter edits neither the items nor the list,
     * so visible changes depend on the implementer updating the data and notifying the adapter.
     */
    public interface ScBasketListener {
        void addGoods(int position, ScCartBean.CartItemsBean cartItemsBean);

        void reduceGoods(int position, ScCartBean.CartItemsBean cartItemsBean);

        void deleteGoods(int position, ScCartBean.CartItemsBean cartItemsBean);

        /**
         * goodsQuantity is the typed value truncated to int. It is never 0 and always differs from
         * the item's current truncated quantity.
         */
        void modifyGoods(int position, ScCartBean.CartItemsBean cartItemsBean, int goodsQuantity);
    }

    /**
     * Every click handler checks the listener when the click happens, so setting or replacing it
     * after rows are bound still takes effect. A null listener makes all actions no-ops.
     */
    public void setScBasketListener(ScBasketListener scBasketListener) {
        this.scBasketListener = scBasketListener;
    }
}
