/*
 * Drives the scan-to-buy screen. It locates the device, asks the presenter for nearby stores and
 * selects the nearest one, then keeps that store's cart in cartBean while scanned or typed codes
 * are added through the presenter. Presenter callbacks update these fields and the cart badge, and
 * the cart dialog sends edits back through updateCart and starts checkout through goConfirmOrder.
 * Scan results arrive through a registration made in onCreate and removed in onDestroy, and each
 * handled result resumes the camera preview. A store must be selected before any cart request can
 * be made.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.scancode;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseFragment;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAmapLocation;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhCCMananger;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.activity.ScInputCodeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.adapter.ScStoreListAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫一扫界面：定位附近的扫码购门店，扫到（或输入）的条码加入该门店的扫码购购物车，购物车弹窗里去结算
 */
public class ScScanCodeFragment extends QhBaseFragment implements QhCCMananger.Callback,
        ScStoreListAdapter.ScStoreClickListener, ScCartDialog.ScCartDialogClickListener {

    /**
     * The two request codes have different values so that activity results can be told apart. Only
     * REQUEST_INPUT_CODE is handled in onActivityResult; REQUEST_CONFIRM_ORDER is only passed
     * along with the confirm-order navigation.
     */
    private static final int REQUEST_INPUT_CODE = 0x1602;
    private static final int REQUEST_CONFIRM_ORDER = 0x1603;

    private ScScanCodePresenter presenter;
    private TextView tvStoreName;
    private TextView tvCartNum;
    private RecyclerView rvStoreList;
    private ScCartDialog cartDialog;

    /**
     * The store adapter is built with this list, so storeApiCallbackSuccess refills it in place
     * and then notifies the adapter, instead of assigning a new list.
     */
    private List<ScStoreInfoBean> storeList = new ArrayList<>();
    /**
     * Null until the first store is selected. addCart, showCartDialog and onResume all check it
     * before using it.
     */
    private ScStoreInfoBean storeInfoBean;
    /**
     * Null right after a store is selected and until that store's cart arrives. refreshCartNum
     * treats null as an empty cart.
     */
    private ScCartBean cartBean;
    // 购物袋（小、大），数量只在本地改，去结算时提交
    private List<ScCartBean.CartItemsBean> pkgList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 扫码页面把扫到的结果交给 CC quickhome.handleScanCodeResult，由这里处理
        QhCCMananger.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sc_scan_code_fragment, container, false);
        // The presenter is created before locate() runs at the end of this method, because the
        // location callback calls into it.
        presenter = new ScScanCodePresenter(this);
        setQhBasePresenter(presenter);
        tvStoreName = view.findViewById(R.id.tv_store_name);
        tvCartNum = view.findViewById(R.id.tv_cart_num);
        rvStoreList = view.findViewById(R.id.rv_store_list);
        rvStoreList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStoreList.setAdapter(new ScStoreListAdapter(storeList, this));
        tvStoreName.setOnClickListener(clickListener);
        view.findViewById(R.id.tv_input_code).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_order_list).setOnClickListener(clickListener);
        view.findViewById(R.id.rl_cart).setOnClickListener(clickListener);
        // Runs on every view creation, so a recreated view locates again and then reselects the
        // nearest store.
        locate();
        return view;
    }

    /**
     * A field initializer runs when the fragment is constructed, so the listener already exists
     * when onCreateView attaches it, even though it is declared further down.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.tv_store_name) {
                // 附近有几家门店时可以切换
                if (storeList.size() > 1) {
                    // Toggles the store list. With one store or none the tap does nothing.
                    rvStoreList.setVisibility(rvStoreList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            } else if (v.getId() == R.id.tv_input_code) {
                startActivityForResult(new Intent(getActivity(), ScInputCodeActivity.class), REQUEST_INPUT_CODE);
            } else if (v.getId() == R.id.tv_order_list) {
                // The order list opens through the "navigate" action with a path parameter,
                // without waiting for a result.
                CC.obtainBuilder("quickhome").setActionName("navigate").setContext(getActivity())
                        .addParam("path", "/sc/orderList").build().callAsync();
            } else if (v.getId() == R.id.rl_cart) {
                showCartDialog();
            }
        }
    };

    /** 定位后查附近的扫码购门店 */
    private void locate() {
        tvStoreName.setText(R.string.sc_locating);
        // The callback is registered before getFastLocation starts, so a quick answer is not
        // missed.
        QhAmapLocation.getInstance().setICurrentLocation(new QhAmapLocation.ICurrentLocation() {
            @Override
            public void getCurrentLocation(String locationInfo) {
                if (presenter == null) {
                    return;
                }
                try {
                    JSONObject location = new JSONObject(locationInfo);
                    // Only errorCode "0" counts as a fix. Any other code, a missing code or
                    // unreadable JSON falls through to noStoreShowDialog below.
                    if (TextUtils.equals("0", location.optString("errorCode"))) {
                        // optString returns "" for a missing key, so the coordinates are passed on
                        // without being checked here.
                        presenter.requestStore(location.optString("latitude"), location.optString("longitude"));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                noStoreShowDialog();
            }
        });
        QhAmapLocation.getInstance().getFastLocation(getContext());
    }

    /** 附近的门店，由近到远 */
    public void storeApiCallbackSuccess(String result) {
        List<ScStoreInfoBean> stores = null;
        try {
            // Any parse failure is caught, and stores stays null.
            stores = new Gson().fromJson(result, new TypeToken<List<ScStoreInfoBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty store list shows the same dialog as a failed location, and the current
        // store list is left as it was.
        if (stores == null || stores.isEmpty()) {
            noStoreShowDialog();
            return;
        }
        storeList.clear();
        storeList.addAll(stores);
        rvStoreList.getAdapter().notifyDataSetChanged();
        // The first entry is selected automatically. Because the list is sorted from nearest to
        // farthest, that is the closest store.
        onClickStore(stores.get(0));
    }

    public void noStoreShowDialog() {
        // Returns when the fragment is not attached, because building the dialog needs the
        // activity's fragment manager.
        if (getActivity() == null) {
            return;
        }
        new QhMessageDialog.Builder()
                .setDialogType(2)
                .setTitle("提示")
                .setMsg("您附近暂无可扫码购的门店")
                .setOk("我知道了")
                .setCenter(true)
                .setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
                    @Override
                    public void onClickCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickOk(DialogInterface dialog) {
                        dialog.dismiss();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                })
                .show(getActivity().getSupportFragmentManager(), QhMessageDialog.class.getSimpleName());
    }

    /** 选中门店：之后扫的商品加入这家门店的购物车 */
    @Override
    public void onClickStore(ScStoreInfoBean bean) {
        storeInfoBean = bean;
        tvStoreName.setText(bean.getStoreName());
        rvStoreList.setVisibility(View.GONE);
        // A cart belongs to one store, so the old store's cart and bag choices are dropped.
        // refreshCartNum then hides the badge until the new cart arrives through doCart.
        cartBean = null;
        pkgList.clear();
        refreshCartNum();
        presenter.requestQueryCart(bean.getStoreCode(), bean.getStoreType());
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从确认订单等页面回来，购物车可能已经下单清空
        if (storeInfoBean != null) {
            presenter.requestQueryCart(storeInfoBean.getStoreCode(), storeInfoBean.getStoreType());
        }
    }

    @Override
    public String getActionName() {
        // The action name these scan results are registered under. It must match the name the
        // scanning page calls.
        return "handleScanCodeResult";
    }

    /** 扫码结果（CC 参数 Code 为 zxing 的 Result） */
    @Override
    public boolean onCCCall(CC cc) {
        // Assumes the Code parameter holds a zxing Result with text. The success result is sent
        // right away, before the add-to-cart request finishes.
        Result result = cc.getParamItem("Code");
        addCart(result.getText());
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed manual entry with data is added. The confirm-order request code is not
        // handled here; onResume reloads the cart when the user comes back.
        if (requestCode == REQUEST_INPUT_CODE && resultCode == Activity.RESULT_OK && data != null) {
            addCart(data.getStringExtra("code"));
        }
    }

    private void addCart(String code) {
        // Without a store there is no cart to add to, so the scan is refused and the preview
        // resumes so that scanning can go on.
        if (storeInfoBean == null) {
            showToast("正在定位附近的门店，请稍后再扫");
            continuePreview();
            return;
        }
        presenter.requestAddCart(storeInfoBean.getStoreCode(), code, storeInfoBean.getStoreType());
    }

    public void doCart(ScCartBean result) {
        cartBean = result;
        // 购物袋随购物车一起给出，数量之后在本地选；购物车空了（新的或已下单）从没选购物袋开始
        if (result != null && result.getCartItems() != null
                && (pkgList.isEmpty() || result.getGroupLst() == null || result.getGroupLst().isEmpty())) {
            pkgList.clear();
            for (ScCartBean.CartItemsBean item : result.getCartItems()) {
                if (TextUtils.equals("PKG", item.getFlagWeight())) {
                    pkgList.add(item);
                }
            }
        }
        // The badge is refreshed on every response, including a null one, and a null cart shows as
        // 0.
        refreshCartNum();
    }

    /**
     * Same as a cart load, plus a confirmation toast. The preview resumes so the next code can be
     * scanned.
     */
    public void doAddCart(ScCartBean result) {
        doCart(result);
        showToast("已加入购物车");
        continuePreview();
    }

    /**
     * Failure also resumes the preview, so one bad code never stops scanning.
     */
    public void addCartFail(String msg) {
        showToast(msg);
        continuePreview();
    }

    /** 处理完一个结果后接着扫 */
    private void continuePreview() {
        // Only ScScanCodeActivity can resume a preview. Under any other host activity this does
        // nothing.
        if (getActivity() instanceof ScScanCodeActivity) {
            ((ScScanCodeActivity) getActivity()).continuePreview();
        }
    }

    private void refreshCartNum() {
        // Counts goods only from groupLst, so shopping bags in pkgList are not counted. Null
        // groups and groups with no items are skipped. Example: quantities "2" and "3" give 5. A
        // quantity such as "1.5" throws NumberFormatException, adds 0 and is only logged.
        int num = 0;
        if (cartBean != null && cartBean.getGroupLst() != null) {
            for (ScCartBean.GroupLstBean group : cartBean.getGroupLst()) {
                if (group == null || group.getCartItems() == null) {
                    continue;
                }
                for (ScCartBean.CartItemsBean item : group.getCartItems()) {
                    try {
                        num += Integer.parseInt(item.getQuantity());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        tvCartNum.setText(String.valueOf(num));
        // The badge is hidden at 0. goConfirmOrder uses this visibility to decide whether the cart
        // has goods.
        tvCartNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    private void showCartDialog() {
        // The dialog needs a store. cartBean may still be null here and is passed on as it is.
        if (storeInfoBean == null) {
            return;
        }
        cartDialog = ScCartDialog.newInstance(cartBean, pkgList, storeInfoBean);
        cartDialog.setListener(this);
        cartDialog.show(getChildFragmentManager(), ScCartDialog.class.getSimpleName());
    }

    @Override
    public void updateCart(ScCartBean cart, List<ScCartBean.CartItemsBean> pkgList) {
        // The dialog hands back both the cart and the bag list. Both fields take the new
        // references, and the badge is recounted.
        this.cartBean = cart;
        this.pkgList = pkgList;
        refreshCartNum();
    }

    @Override
    public void goConfirmOrder() {
        // The badge is visible only if the last refreshCartNum counted more than 0, and that count
        // needs a non-null cartBean, so the token can be read below.
        if (tvCartNum.getVisibility() != View.VISIBLE) {
            showToast("购物车还没有商品");
            return;
        }
        showLoading();
        // Sends the cart token together with the locally chosen bags; bag quantities only reach
        // the server at this point. The loading indicator stays up until one of the two submitCart
        // callbacks dismisses it.
        presenter.submitCart(cartBean.getTokenId(), pkgList);
    }

    /** 提交购物车后去确认订单 */
    public void submitCartCallbackSuccess(String result) {
        dismissLoading();
        if (cartDialog != null) {
            cartDialog.dismiss();
        }
        // The store is serialized to JSON and the submitCart response is passed on as the raw
        // string. REQUEST_CONFIRM_ORDER goes along as a parameter.
        CC.obtainBuilder("QuickHomeScanCodeBuyComponent")
                .setActionName("navigateConfirmOrder")
                .setContext(getActivity())
                .addParam("sc_store_info", new Gson().toJson(storeInfoBean))
                .addParam("sc_cart_goods_list", result)
                .addParam("request_code", REQUEST_CONFIRM_ORDER)
                .build()
                .callAsync();
    }

    public void submitCartCallbackError(String msg) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so that no scan result reaches a fragment that is
        // being destroyed.
        QhCCMananger.unregister(this);
        super.onDestroy();
    }
}
