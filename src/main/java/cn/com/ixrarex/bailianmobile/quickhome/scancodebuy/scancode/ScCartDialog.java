/*
 * Shows the scan-and-buy cart as a bottom-sheet dialog fragment. It lists goods by cart group,
 * followed by one package row, and lets the user add, reduce, delete or clear items. newInstance
 * serializes the cart, package list and store into JSON arguments, and onCreate restores them.
 * onCreateView then sizes the window and builds the list, and refreshCart rebuilds rows, totals
 * and the empty state. Quantity changes from the adapter go through modifyGoods into
 * ScCartPresenter requests, and the server's reply replaces the cart through refreshCart. Each
 * totals refresh reports the current cart and package list to the registered
 * ScCartDialogClickListener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.scancode;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseDialogFragment;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.InterceptTouchLinearLayout;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's ScBasketListener, so row buttons call back into the delete, add, reduce
 * and modify methods below.
 */
public class ScCartDialog extends QhBaseDialogFragment implements ScCartAdapter.ScBasketListener {

    private InterceptTouchLinearLayout rootView;
    private TextView all_price,discount,store_name,clear,go_confirm_order;
    private LinearLayout no_cart;
    private RecyclerView list;

    private ScCartPresenter presenter;
    private ScStoreInfoBean storeInfoBean;
    /**
     * Package items shown together in one extra row after the goods; their quantities are changed
     * in place and added to the total price on top of the server's payable amount.
     */
    private List<ScCartBean.CartItemsBean> pkgList;
    private ScCartBean mScCartBean;
    private ScCartAdapter adapter;
    /**
     * Flat row model handed to the adapter by reference, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<ScCartAdapter.ItemData> mDatas;
    private List<ScCartBean.CartItemsBean> goodsList;
    private ScCartDialogClickListener listener;

    /**
     * Host callbacks: updateCart runs after every totals refresh, and goConfirmOrder runs when the
     * confirm button is tapped.
     */
    public interface ScCartDialogClickListener{
        void updateCart(ScCartBean cart, List<ScCartBean.CartItemsBean> pkgList);
        void goConfirmOrder();
    }
    /**
     * Cart and store are stored only when non-null, so their keys may be absent when onCreate
     * reads them; pkgList is always serialized.
     */
    public static ScCartDialog newInstance(ScCartBean cart, List<ScCartBean.CartItemsBean> pkgList, ScStoreInfoBean store) {
        Bundle args = new Bundle();
        Gson gson = new Gson();
        if (cart != null)
            args.putString("cart", gson.toJson(cart));
        args.putString("pkgList", gson.toJson(pkgList));
        if (store != null)
            args.putString("store", gson.toJson(store));
        ScCartDialog fragment = new ScCartDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME,android.R.style.Theme_Holo_Light);
        Bundle arg = getArguments();
        // An absent key gives a null string, which Gson turns into null, so storeInfoBean and
        // mScCartBean may be null here; pkgList needs the TypeToken to keep its element type.
        storeInfoBean = new Gson().fromJson(arg.getString("store"),ScStoreInfoBean.class);
        pkgList = new Gson().fromJson(arg.getString("pkgList"),new TypeToken<List<ScCartBean.CartItemsBean>>(){}.getType());
        mScCartBean = new Gson().fromJson(arg.getString("cart"),ScCartBean.class);
        mDatas = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is created before initView, because the first refresh and any later edit
        // rely on it.
        presenter = new ScCartPresenter(this);
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.qh_popwin_anim_style;
        Window win = dialog.getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the screen height minus 34dp in pixels, and with bottom gravity this leaves a
        // strip of the screen uncovered at the top.
        lp.height = getResources().getDisplayMetrics().heightPixels - QhDisplays.dp2px(getContext(), 34);
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        View view = inflater.inflate(R.layout.sc_cart_dialog_layout,container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        rootView = view.findViewById(R.id.root_view);
        all_price = view.findViewById(R.id.all_price);
        discount = view.findViewById(R.id.discount);
        store_name = view.findViewById(R.id.store_name);
        clear = view.findViewById(R.id.clear);
        go_confirm_order = view.findViewById(R.id.go_confirm_order);
        no_cart = view.findViewById(R.id.no_cart);
        list = view.findViewById(R.id.list);

        clear.setOnClickListener(new OnSingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                clearCart();
            }
        });
        go_confirm_order.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null)
                    listener.goConfirmOrder();
            }
        });
        view.findViewById(R.id.take_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if(storeInfoBean != null){
            store_name.setText(storeInfoBean.getStoreName());
        }
        LinearLayoutManager ll = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL,false);
        list.setLayoutManager(ll);
        // The adapter receives mDatas itself plus the root layout; it must exist before
        // refreshCart, which notifies it.
        adapter = new ScCartAdapter(mDatas,rootView);
        adapter.setScBasketListener(this);
        list.setAdapter(adapter);
        // First render uses the cart restored from the arguments.
        refreshCart(mScCartBean);
    }

    private void clearCart() {
        // With nothing to clear, no confirmation is shown; it is also skipped when detached,
        // because the prompt needs the activity's fragment manager.
        if (isCartEmpty())
            return;
        if(getActivity() == null)
            return;
        new QhMessageDialog.Builder()
                .setTitle("清空购物车")
                .setMsg("确定要清空所有商品吗？")
                .setCancel("确定")
                .setOk("取消")
                .setCenter(true)
                .setOkColor("#FF6E4E")
                .setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
                    @Override
                    public void onClickCancel(DialogInterface dialog) {
                        // On success the cart becomes null, which shows the empty state and zeroes
                        // every package quantity in refreshCartList.
                        presenter.clearCart(mScCartBean.getTokenId(), storeInfoBean.getStoreCode(), storeInfoBean.getStoreType(), new ApiCallback<String>(){
                            @Override
                            public void onSuccess(String s) {
                                refreshCart(null);
                            }

                            @Override
                            public void onError(Exception rpe) {
                                showToast(rpe.getMessage());
                            }
                        });
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickOk(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .show(getActivity().getSupportFragmentManager(), QhMessageDialog.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        rootView.setLister(null);
        super.onDestroyView();
    }

    /**
     * Order matters: rows are rebuilt from the new cart first, then the adapter is notified, then
     * totals and visibility are derived from the same cart and pkgList.
     */
    private void refreshCart(ScCartBean cart) {
        mScCartBean = cart;
        refreshCartList();
        adapter.notifyDataSetChanged();
        refreshBottomMoneyState();
    }

    private void refreshBottomMoneyState() {
        if (isCartEmpty()) {
            no_cart.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            go_confirm_order.setBackgroundColor(Color.parseColor("#C3C3C3"));
            all_price.setText("¥ " + QhUtil.formatPrice("0"));
            discount.setVisibility(View.GONE);
        } else {
            no_cart.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            go_confirm_order.setBackgroundColor(Color.parseColor("#FF6E4E"));
            DecimalFormat df = new DecimalFormat("0.00");
            // Total is the server's payable amount plus price times quantity for each package item
            // above zero; e.g. needPayAmount 10.50 plus a package of quantity 2 at 1.25 gives
            // 13.00.
            BigDecimal totalPrice = new BigDecimal(mScCartBean.getNeedPayAmount());

            for (int i = 0;i<pkgList.size();i++){
                ScCartBean.CartItemsBean item = pkgList.get(i);
                BigDecimal n = new BigDecimal(item.getQuantity());
                if(n.compareTo(new BigDecimal("0")) > 0){
                    BigDecimal m = new BigDecimal(item.getPrice());
                    totalPrice =   totalPrice.add(n.multiply(m));
                }
            }
            // Pattern 0.00 always prints two decimals, using DecimalFormat's default half-even
            // rounding.
            String priceStr = df.format(totalPrice);

            all_price.setText("¥ " + priceStr);
            discount.setVisibility(View.VISIBLE);
            discount.setText("已优惠：¥" + QhUtil.formatPrice(mScCartBean.getActivityTotal()));
        }
        // Runs on every refresh, including bag edits that never reach the server, so the host also
        // receives local package quantities.
        if (listener != null)
            listener.updateCart(mScCartBean,pkgList);
    }
    /**
     * 是否清空了购物车
     */
    private boolean isCartEmpty() {
        // The cart counts as empty unless at least one group has a non-null, non-empty item list;
        // a null cart or group list is empty too.
        boolean isEmptyCart = true;
        if (mScCartBean == null || mScCartBean.getGroupLst() == null)
            return true;
        for (ScCartBean.GroupLstBean groupLst : mScCartBean.getGroupLst()) {
            if (groupLst == null || groupLst.getCartItems() == null || groupLst.getCartItems().isEmpty())
                continue;
            isEmptyCart = false;
        }
        return isEmptyCart;
    }

    private void refreshCartList() {
        // Both lists are refilled in place so the adapter keeps its reference to mDatas.
        mDatas.clear();
        if(goodsList == null){
            goodsList = new ArrayList<>();
        }else{
            goodsList.clear();
        }
        if (mScCartBean != null && mScCartBean.getGroupLst() != null) {
            for (ScCartBean.GroupLstBean groupLst : mScCartBean.getGroupLst()) {
                if (groupLst == null || groupLst.getCartItems() == null || groupLst.getCartItems().isEmpty())
                    continue;
                List<ScCartBean.CartItemsBean> cartItems = groupLst.getCartItems();
                // Only groups whose type is "1" get a header row before their goods; other groups
                // list their goods directly.
                if (TextUtils.equals("1", groupLst.getType())) { // 商品组标题
                    ScCartAdapter.ItemData itemData = new ScCartAdapter.ItemData();
                    itemData.setType(ScCartAdapter.TYPE_POP_HEAD);
                    itemData.setGroupLstBean(groupLst);
                    mDatas.add(itemData);
                }
                for (ScCartBean.CartItemsBean cartItem : cartItems) { // 商品组的商品
                    ScCartAdapter.ItemData itemData = new ScCartAdapter.ItemData();
                    itemData.setType(ScCartAdapter.TYPE_GOODS);
                    itemData.setCartItemsBean(cartItem);
                    // Each goods row carries its item, its group and the whole cart, so the
                    // adapter can read all three.
                    itemData.setScCartBean(mScCartBean);
                    itemData.setGroupLstBean(groupLst);
                    mDatas.add(itemData);
                    goodsList.add(cartItem);
                }
            }
        }
        // With no goods rows the package row is also left out, and the zeroed quantities drop
        // packages from the total computed next.
        if (mDatas.isEmpty()) { // 清空了商品，需要清空向上补货的包
            for (ScCartBean.CartItemsBean item : pkgList)
                item.setQuantity("0");
        } else {
            ScCartAdapter.ItemData pkgItemData = new ScCartAdapter.ItemData();
            pkgItemData.setType(ScCartAdapter.TYPE_PKG);
            pkgItemData.setPkgList(pkgList);
            mDatas.add(pkgItemData);
        }
    }

    public void setListener(ScCartDialogClickListener listener){
        this.listener = listener;
    }

    @Override
    public void deleteGoods(final int position, ScCartBean.CartItemsBean cartItemsBean) {
        modifyGoods(position,cartItemsBean,0);
    }

    @Override
    public void addGoods(final int position, ScCartBean.CartItemsBean cartItemsBean) {
        // An unparsable quantity counts as 0, so adding then gives 1.
        int quantity = 0;
        try {
            quantity = Integer.parseInt(cartItemsBean.getQuantity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        quantity ++;
        modifyGoods(position,cartItemsBean,quantity);
    }

    @Override
    public void reduceGoods(final int position, ScCartBean.CartItemsBean cartItemsBean) {
        int quantity = 0;
        try {
            quantity = Integer.parseInt(cartItemsBean.getQuantity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reduction stops at 0; going from 1 to 0 leads to the delete confirmation in modifyGoods.
        quantity--;
        quantity = quantity >= 0 ? quantity : 0;
        modifyGoods(position,cartItemsBean,quantity);
    }

    @Override
    public void modifyGoods(final int position, final ScCartBean.CartItemsBean cartItemsBean, int quantity) {
        // Large and small shopping-bag items, matched by goods name, change only locally: the
        // quantity is set, the row is redrawn and totals refresh, with no server request and no
        // delete prompt even at 0.
        if(TextUtils.equals("大购物袋",cartItemsBean.getGoodsName()) || TextUtils.equals("小购物袋",cartItemsBean.getGoodsName())){
            cartItemsBean.setQuantity(String.valueOf(quantity));
            adapter.notifyItemChanged(position);
            refreshBottomMoneyState();
            return;
        }
        // Zero means removal, so the user confirms first; the button slots are swapped as in
        // clearCart, so onClickCancel deletes.
        if (quantity == 0) {
            if(getActivity() == null)
                return;
            new QhMessageDialog.Builder()
                    .setTitle("")
                    .setMsg("确定要删除该商品吗？")
                    .setCancel("确定")
                    .setOk("取消")
                    .setCenter(true)
                    .setOkColor("#FF6E4E")
                    .setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
                        @Override
                        public void onClickCancel(DialogInterface dialog) {
                            _modifyGoods(position, cartItemsBean, 0);
                            dialog.dismiss();
                        }
                        @Override
                        public void onClickOk(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setCanceledOnTouchOutside(true)
                    .show(getActivity().getSupportFragmentManager(), QhMessageDialog.class.getSimpleName());
        } else {
            _modifyGoods(position, cartItemsBean, quantity);
        }
    }

    /**
     * Flag d marks a deletion and u an update; the presenter sends the flag along with the item's
     * new quantity.
     */
    private void _modifyGoods(final int position, final ScCartBean.CartItemsBean cartItemsBean, int quantity) {
        if (quantity == 0) {
            cartItemsBean.setFlag("d");
        } else {
            cartItemsBean.setFlag("u");
        }
        // The old quantity is kept so a failed request can restore it; the item is changed before
        // the request because the presenter reads its fields.
        String tempQuantity = cartItemsBean.getQuantity();
        cartItemsBean.setQuantity(String.valueOf(quantity));
        presenter.requestEditCart(mScCartBean.getTokenId(), storeInfoBean.getStoreCode(), storeInfoBean.getStoreType(), cartItemsBean, new ApiCallback<ScCartBean>() {
            @Override
            public void onSuccess(ScCartBean scCartBean) {
                // On success the server's cart replaces the local one and rows and totals are
                // redrawn.
                refreshCart(scCartBean);
            }

            @Override
            public void onError(Exception rpe) {
                showToast(rpe.getMessage());
                cartItemsBean.setQuantity(tempQuantity); // 失败后把商品数量还原
                cartItemsBean.setFlag(null); // 取消本地的修改flag标志
                adapter.notifyItemChanged(position);
            }
        });
    }
}
