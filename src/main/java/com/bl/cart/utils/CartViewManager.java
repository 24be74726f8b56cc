/*
 * Binds the cart screen's views and switches them between the empty, normal, delete (modify),
 * login-prompt, network-error and tips-bar states. One CartClick listener receives the button
 * clicks and forwards them by view id to the CartAction given through setAction; until an action
 * is set every such click is ignored. Modify mode is tracked in CartModifyState, which
 * changeModifyState flips and restView and stateToNormal reset. The bottom bar's totals, pay label
 * and select-all state are refreshed through updateActionInfo, updatePrice and the enable methods.
 */
package com.bl.cart.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.ixrarex.yike.widget.neterror.NeterrorLayout;
import com.bl.cart.CartAction;
import com.bl.cart.R;
import com.bl.cart.entity.BLResourceItem;
import com.bl.sdk.NoDoubleClickListener;

import java.math.BigDecimal;

/**
 * 购物车的view 初始化和 具体操作
 */
public class CartViewManager {
    /**
     * Used for strings and colors in showEmptyLayout; other methods take a context argument
     * instead.
     */
    private Context mContext;

    private RelativeLayout empty_layout;
    private RelativeLayout price_layout;
    /**
     * normal_layout and delete_layout are shown alternately by changeToDelete.
     */
    private LinearLayout normal_layout;
    private LinearLayout unlogin_layout;
    private XRefreshView xRefreshView;
    /**
     * Group and child taps are consumed in initLister.
     */
    private ExpandableListView list;

    private TextView titleTv;
    private Button modify_all;
    private Button  mOkBtn;
    /**
     * 价格
     */
    private TextView mTotalMoneyValueTv;
    private TextView mTxtUnit;
    /**
     * 优惠
     */
    private TextView mDiscountPrice;
    private LinearLayout mLayoutDiscount;

    private TextView selectAll;

    private LinearLayout delete_layout;
    private Button favourite;
    private Button del_select;

    private Button buy_something;

    /**
     * One listener instance serves every button, dispatching on view id.
     */
    private CartClick click = new CartClick();
    /**
     * Whether the screen is in modify (delete) mode; flipped by changeModifyState and reset by
     * restView and stateToNormal.
     */
    private CartModifyState state = new CartModifyState();

    /**
     * Receiver of all user actions; null until setAction is called.
     */
    private CartAction action;
    private RelativeLayout tips_layout;
    private TextView rescoureTips;

    private NeterrorLayout neterror;

    public CartViewManager(Context context, View view){
        this.mContext = context;


        delete_layout = (LinearLayout) view.findViewById(R.id.delete_layout);
        normal_layout = (LinearLayout) view.findViewById(R.id.normal_layout);
        empty_layout = (RelativeLayout) view.findViewById(R.id.empty_layout);
        price_layout = (RelativeLayout) view.findViewById(R.id.priceLayout);
        unlogin_layout = (LinearLayout) view.findViewById(R.id.unlogin_layout);
        xRefreshView = (XRefreshView) view.findViewById(R.id.bl_cart_refresh);
        // Pull-to-refresh is switched off.
        xRefreshView.setEnabled(false);
        list = (ExpandableListView) view.findViewById(R.id.listview);


        titleTv = (TextView) view.findViewById(R.id.titleTv);
        modify_all = (Button) view.findViewById(R.id.rightLayout);
        mOkBtn = (Button) view.findViewById(R.id.okBtn);
        favourite = (Button) view.findViewById(R.id.add_to_collection);
        del_select = (Button) view.findViewById(R.id.delete_by_select);
        buy_something = (Button) view.findViewById(R.id.to_buy_something);
        selectAll = (TextView) view.findViewById(R.id.selectAllCBtn);
        mTotalMoneyValueTv = (TextView) view.findViewById(R.id.totalMoneyValueTv);
        mTxtUnit = (TextView) view.findViewById(R.id.tv_unit);
        mDiscountPrice = (TextView) view.findViewById(R.id.discountPrice);
        mLayoutDiscount = (LinearLayout) view.findViewById(R.id.ll_discount);
        tips_layout = (RelativeLayout) view.findViewById(R.id.cart_tips);//资源位
        rescoureTips = (TextView) view.findViewById(R.id.notifi_tips_content);//描述信息
        neterror = (NeterrorLayout) view.findViewById(R.id.neterror);
        // The tips bar's close button goes through the shared listener, which hides tips_layout.
        View buttonView = view.findViewById(R.id.notifi_cancel_cart); // 资源位
        buttonView.setOnClickListener(click);

        // Listeners need the views found above, so this runs last.
        this.initLister();

    }

    /**
     * Makes the back button visible and routes its click to action.back().
     */
    public void showBack(View v){
        View backButton=v.findViewById(R.id.btn_left_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(click);
    }

    /**
     * true shows the delete bar and hides the normal bar and pay button; false reverses it. Does
     * nothing if any of the three views is missing.
     */
    public void changeToDelete(boolean flag){
        if (normal_layout == null || delete_layout == null  || mOkBtn == null) return;
        if(flag){
            delete_layout.setVisibility(View.VISIBLE);
            normal_layout.setVisibility(View.GONE);
            mOkBtn.setVisibility(View.GONE);
        }else{
            delete_layout.setVisibility(View.GONE);
            normal_layout.setVisibility(View.VISIBLE);
            mOkBtn.setVisibility(View.VISIBLE);
        }
    }

    public void showEmptyLayout(boolean show) {
        if(empty_layout == null && modify_all == null
                && price_layout == null) {
            return;
        }
        // The empty state hides the list and the edit button, zeroes the shown totals, disables
        // pay and select-all, and returns to normal mode; price_layout stays visible in both
        // states.
        if(show){
            empty_layout.setVisibility(View.VISIBLE);
            modify_all.setVisibility(View.GONE);
            price_layout.setVisibility(View.VISIBLE);
            xRefreshView.setVisibility(View.GONE);
            mTotalMoneyValueTv.setText("￥ 0.00");
            mDiscountPrice.setText("-￥ 0.00");
            mOkBtn.setText(mContext.getString(R.string.go_on_to_pay_default));
            mOkBtn.setEnabled(false);
            mTotalMoneyValueTv.setTextColor(mContext.getResources().getColor(R.color.commodity_color_b));
            mTxtUnit.setTextColor(mContext.getResources().getColor(R.color.commodity_color_b));
            selectAll.setEnabled(false);
            selectAll.setSelected(false);
            modify_all.setText(R.string.modify);
            changeToDelete(false);
        }else{
            empty_layout.setVisibility(View.GONE);
            modify_all.setVisibility(View.VISIBLE);
            price_layout.setVisibility(View.VISIBLE);
            xRefreshView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the screen to its initial empty state: modify mode off, default title, zero totals,
     * pay disabled, then the empty layout.
     */
    public void restView(Context context) {
        this.state.rest();
        this.titleTv.setText(R.string.cart);
        this.mTotalMoneyValueTv.setText("￥ 0.00");
        this.mDiscountPrice.setText("-￥ 0.00");
        this.mOkBtn.setText(context.getString(R.string.go_on_to_pay_default));
        this.mOkBtn.setEnabled(false);
        this.mTotalMoneyValueTv.setTextColor(context.getResources().getColor(R.color.commodity_color_b));
        this.mTxtUnit.setTextColor(context.getResources().getColor(R.color.commodity_color_b));
        this.selectAll.setSelected(false);
        this.modify_all.setText(R.string.modify);
        this.changeToDelete(false);
        this.showEmptyLayout(true);
    }

    /**
     * Leaves modify mode without touching totals or the list.
     */
    public void stateToNormal() {
        this.state.rest();
        this.modify_all.setText(R.string.modify);
        this.changeToDelete(false);
    }

    public void showLoginLayout(boolean show){
        unlogin_layout.setVisibility(show?View.VISIBLE:View.GONE);
    }

    private class CartClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Every click, closing the tips bar included, is dropped until an action is set.
            if (action == null) return;
            int id = v.getId();
            if (id == R.id.rightLayout) {
                changeModifyState();
            } else if (id == R.id.okBtn) {
                action.settleAccounts();
            } else if (id == R.id.add_to_collection) {
                action.addToCollection();
            } else if (id == R.id.delete_by_select) {
                action.deleteGoods();
            } else if (id == R.id.unlogin_layout) {
                action.toLogin();
            } else if (id == R.id.to_buy_something) {
                action.toMain();
            } else if (id == R.id.btn_left_back) {
                action.back();
            } else if (id == R.id.selectAllCBtn) {
                // Passes the current selected flag as it is; this listener does not toggle it,
                // changeSelectAll does.
                action.selectAll(selectAll.isSelected());
            } else if (id == R.id.notifi_cancel_cart) {
                if (tips_layout != null) {
                    tips_layout.setVisibility(View.GONE);
                }
            }
        }

    }

    private void initLister(){
        unlogin_layout.setOnClickListener(click);

        mOkBtn.setOnClickListener(click);
        selectAll.setOnClickListener(click);

        modify_all.setOnClickListener(click);
        favourite.setOnClickListener(click);
        del_select.setOnClickListener(click);
        buy_something.setOnClickListener(click);

        // Returning true marks the click as handled, so ExpandableListView does not expand or
        // collapse groups on tap.
        list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });

    }

    /**
     *切换修改状态
     */
    private void changeModifyState(){
        // The mode is flipped first, then the screen is laid out for the new mode. Entering modify
        // mode shows the delete bar, labels the button done, calls changeModify(false) and starts
        // select-all enabled but cleared. Leaving it restores select-all from isALlCheck and
        // canSelectAll. Either way notifyView lets the action redraw.
        this.state.change();
        if(this.state.isModifyState()){
            this.changeToDelete(true);
            modify_all.setText(R.string.done);
            if (this.action != null) {
                this.action.changeModify(false);
            }
            selectAll.setEnabled(true);
            selectAll.setSelected(false);
        }else{
            this.changeToDelete(false);
            modify_all.setText(R.string.modify);
            if (this.action != null) {
                this.selectAll.setSelected(this.action.isALlCheck());
                selectAll.setEnabled(this.action.canSelectAll());
            }
        }
        if (this.action != null) {
            this.action.notifyView();
        }
    }

    public void showNetError(boolean show){
        // true shows the timeout error view; false tells it the connection is back.
        if(show){
            neterror.onTimeoutError();
        }else {
            neterror.onConnected();
        }
    }

    public CartModifyState getState(){
        return this.state;
    }

    /**
     * Toggles select-all and returns the new value: if it was not selected it becomes selected and
     * true is returned.
     */
    public boolean changeSelectAll() {
        boolean selected = selectAll.isSelected();
        selectAll.setSelected(!selected);
        return !selected;
    }

    public void setSelectAll(boolean select) {
        selectAll.setSelected(select);
    }

    public void enableSelectAll(boolean enable) {
        selectAll.setEnabled(enable);
    }

    public void enableDelAll(boolean select) {
        del_select.setEnabled(select);
    }

    /**
     * Pay button and total color change together: color_19b5be when enabled, commodity_color_b
     * when disabled, the same disabled color showEmptyLayout and restView use.
     */
    public void enablePayBtn(Context context, boolean enable) {
        mOkBtn.setEnabled(enable);
        mTotalMoneyValueTv.setTextColor(enable ? context.getResources().getColor(R.color.color_19b5be) : context.getResources().getColor(R.color.commodity_color_b));
        mTxtUnit.setTextColor(enable ? context.getResources().getColor(R.color.color_19b5be) : context.getResources().getColor(R.color.commodity_color_b));
    }

    public void showTips(boolean isShow) {
        tips_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call replaces the click listener with one bound to this item, so a tap jumps to the
     * latest item; NoDoubleClickListener filters repeated taps.
     */
    public void handleTips(Context context, final BLResourceItem item) {

        tips_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (action != null) {
                    action.resJump(item);
                }
            }
        });

        tips_layout.setVisibility(View.VISIBLE);
        rescoureTips.setText(item.getHint());
    }

    /**
     * A size above zero formats cash_words with the count, otherwise the default pay label is
     * used. Both amounts are rounded half up to two places, e.g. 12.345 shows as 12.35. The
     * discount row appears only when the rounded discount exceeds zero, so 0.004 becomes 0.00 and
     * hides it. Both BigDecimal arguments must be non-null.
     */
    @SuppressLint("StringFormatMatches")
    public void updateActionInfo(Context context, int flag, int size, BigDecimal total_price, BigDecimal discountPrice) {
    //去结算
        String sizeString = "";
        if (size > 0) {
            sizeString = String.format(context.getString(R.string.cash_words), size);
        } else {
            sizeString = context.getString(R.string.go_on_to_pay_default);
        }
        mOkBtn.setText(sizeString);
        // 总价
        String code = total_price.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        mTotalMoneyValueTv.setText(code);
        // 优惠
        String disPrice = discountPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        if (!TextUtils.isEmpty(disPrice) && Double.parseDouble(disPrice) > 0) {
            mLayoutDiscount.setVisibility(View.VISIBLE);
            mDiscountPrice.setText(disPrice);
        } else {
            mLayoutDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * 更新价格
     */
    public void updatePrice(Context context, String salePrice, int total) {
        // Shows salePrice as given, without rounding. action must already be set, since select-all
        // is read from action.isALlCheck.
        mTotalMoneyValueTv.setText( salePrice);
        String sss = String.format(context.getString(R.string.cash_words), total);
        mOkBtn.setText(sss);
        selectAll.setSelected(this.action.isALlCheck());
    }

    /**
     * Returns the displayed total text, or "0" when the view is missing.
     */
    public String getCurrentPrice() {
        if (mTotalMoneyValueTv != null) {
            return mTotalMoneyValueTv.getText().toString();
        }
        return "0";
    }

    public void setAction(CartAction action) {
        this.action = action;
    }

}
