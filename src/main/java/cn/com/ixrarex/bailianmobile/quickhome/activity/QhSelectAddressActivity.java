/*
 * A delivery-address picker that reports the chosen address back to whoever started it, through
 * the CC call whose id arrives in the "ccId" intent extra. On creation it builds the views, asks
 * the presenter for the logged-in user's recent order addresses and requests location permission;
 * once permission is granted it locates the device and asks the presenter for nearby places.
 * Typing in the search box asks the presenter for keyword matches. The presenter answers through
 * the IYkSelectAddress callbacks, which fill two adapters that take turns on one RecyclerView.
 * Picking an address sends CCResult.success with userAddr (and usually cityName) and finishes,
 * while the return button and back key send CCResult.error.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhOrderAddressAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhSearchedAddressAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhLocatedAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhLocatedAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAmapLocation;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.IYkSelectAddress;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhSelectAddressPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhNavigationData;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择地址
 */

public class QhSelectAddressActivity extends QhBaseActivity
        implements QhOrderAddressAdapter.QhOrderAddressAdapterListener,
        QhSearchedAddressAdapter.QhRequestGDStoreListByGpsListener, IYkSelectAddress {
    private RecyclerView rvAddressList;
    private EditText etAddressKey;
    private QhOrderAddressAdapter orderAddressAdapter;
    private QhSearchedAddressAdapter searchedAddressAdapter;
    private QhSelectAddressPresenter presenter;
    private LinearLayout bottom_layout;
    /**
     * Set when the user leaves to add or manage addresses; onRestart reloads the recent addresses
     * only while it is true, then clears it.
     */
    private boolean isRefreshAddress = false;
    /**
     * Full recent-address list kept so refreshPreAddr can switch between its first three entries
     * and all of them.
     */
    private List<QhPreAddrInfoBean> preAddrInfoBeanList = null;
    private TextView tvLogin;
    private Handler handler;
    /**
     * Id of the CC call to answer; every sendCCResult here uses it.
     */
    private String ccId;
    private RelativeLayout rlyCurrStoreInfo;
    private TextView tvStoreName;
    private TextView tvOtherStore;
    /**
     * Requested under code 1283, the code handlePermissionResult reacts to.
     */
    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(QhSelectAddressActivity.this);
        // When not logged in, user info is fetched from the main component before the layout is
        // built.
        if (!YKUserInfoUtil.isLogin()) {
            QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        }
        setContentView(R.layout.activity_qh_select_address);
        // Created before the permission request, because handlePermissionResult posts its work to
        // this handler.
        handler = new Handler();
        // The presenter must exist before initVariables, which may already call
        // requestQueryPreOrderAddrList.
        presenter = new QhSelectAddressPresenter(QhSelectAddressActivity.this);
        initVariables();
        requestDangerousPermissions(locationPermissions, 1283);
        ccId = getIntent().getStringExtra("ccId");
    }

    @Override
    protected void onRestart() {
        // Permission is requested again each time the screen comes back while the adapter still
        // flags location as not permitted.
        if (!orderAddressAdapter.isLocationPermission()) {
            requestDangerousPermissions(locationPermissions, 1283);
        }
        initLoginViewnotify();
        if (YKUserInfoUtil.isLogin()) {
            // Recent addresses are reloaded only after a trip to the new-address or manage-address
            // page.
            if (isRefreshAddress) {
                presenter.requestQueryPreOrderAddrList();
            }
        }
        isRefreshAddress = false;
        super.onRestart();
    }

    protected void initVariables() {
        bottom_layout = (LinearLayout) findViewById(R.id.bottom_layout);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        etAddressKey = (EditText) findViewById(R.id.et_address_key);
        rvAddressList = (RecyclerView) findViewById(R.id.rv_address_list);
        rlyCurrStoreInfo = (RelativeLayout) findViewById(R.id.rly_curr_store_info);
        tvStoreName = (TextView) findViewById(R.id.tv_store_name);
        tvOtherStore = (TextView) findViewById(R.id.tv_other_store);
        rvAddressList.setLayoutManager(new LinearLayoutManager(QhSelectAddressActivity.this));
        // Starts with no data; queryOrderAddress fills it once the presenter answers.
        orderAddressAdapter = new QhOrderAddressAdapter(null,
                QhSelectAddressActivity.this);
        rvAddressList.setAdapter(orderAddressAdapter);
        YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
        // Shows an empty name when no current store is stored.
        tvStoreName.setText(currentStore != null ? currentStore.getStoreName() : "");
        initLoginViewnotify();
        if (YKUserInfoUtil.isLogin()) {
            presenter.requestQueryPreOrderAddrList();
        }
        findViewById(R.id.manage_receiving_address).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.new_receiving_address).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.iv_return).setOnClickListener(noDoubleClickListener);
        tvLogin.setOnClickListener(noDoubleClickListener);
        etAddressKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty edit triggers a keyword search; clearing the box restores the
                // order adapter and login/bottom views, which queryAddressListByKey had hidden.
                if (!TextUtils.isEmpty(s.toString())) {
                    presenter.requestQueryAddressListByKey(s.toString(), false);
                    tvLogin.setVisibility(View.GONE);
                } else {
                    initLoginViewnotify();
                    rvAddressList.setAdapter(orderAddressAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rvAddressList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An 85dp threshold in pixels; at density 3 that is 255px.
                int dip2px = UnitUtil.dip2px(85f);
                int rvHeight = rvAddressList.computeVerticalScrollOffset();
                if (dy > 0) {//大于0，手指向上滑动，需要显示店铺信息，小于0向下滑动需要隐藏
                    // The store bar appears only while scrolling up past the threshold and hides
                    // only while scrolling down below it; with a 255px threshold, an offset of
                    // 300px while scrolling up shows it, and an offset of 200px while scrolling
                    // down hides it.
                    if (rvHeight > dip2px) {
                        rlyCurrStoreInfo.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (rvHeight < dip2px) {
                        rlyCurrStoreInfo.setVisibility(View.GONE);
                    }
                }
            }
        });
        tvOtherStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goOtherStore();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1282 comes from goLocatedAddr and code 100 from goOtherStore; any other code with
        // RESULT_OK still sends a success with an empty JSON object and finishes.
        if (resultCode == RESULT_OK) {
            JSONObject jsonObject = new JSONObject();
            try {
                if (requestCode == 1282) {//回调定位页面
                    jsonObject.put("userAddr", data.getStringExtra("locAddr"));
                    jsonObject.put("cityName", data.getStringExtra("cityName"));
                } else if (requestCode == 100) {//选择其他店铺的回调
                    // After the store list returns, the store is read back from YkStoreUtil, and
                    // its province name fills cityName.
                    YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
                    jsonObject.put("userAddr", currentStore.getAddr());
                    jsonObject.put("cityName", currentStore.getProvinceName());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            CC.sendCCResult(ccId, CCResult.success(jsonObject));
            QhSelectAddressActivity.this.finish();
        } else {
            // A cancelled or failed result leaves this screen open and sends nothing to the CC
            // caller.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 判断登录的状态
     */
    private void initLoginViewnotify() {
        // Exactly one of the login prompt and the bottom address bar is visible, chosen by login
        // state.
        if (YKUserInfoUtil.isLogin()) {
            tvLogin.setVisibility(View.GONE);
            bottom_layout.setVisibility(View.VISIBLE);
        } else {
            bottom_layout.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Reports an error to the CC caller before the default back handling closes the screen.
        CC.sendCCResult(ccId, CCResult.error());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Drops a permission runnable still queued, so it cannot touch the adapter after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestStoreListByAddress(String addr, String cityName) {
        // Adapter callback for a chosen address; address and city go back as a success and the
        // screen closes.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userAddr", addr);
            jsonObject.put("cityName", cityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CC.sendCCResult(ccId, CCResult.success(jsonObject));
        QhSelectAddressActivity.this.finish();
    }

    @Override
    public void refreshLocation() {
        // Adapter callback; runs the same locate-then-query flow as a granted permission.
        onLocation();
    }

    @Override
    public void goLocatedAddr() {
        QhNavigationData navigationData = new QhNavigationData();
        navigationData.setActivity(QhSelectAddressActivity.this);
        navigationData.setDestPage("/locatedAddr");
        // The result comes back to onActivityResult as code 1282, carrying locAddr and cityName
        // extras.
        navigationData.setRequestCode(1282);
        QhRouter.navigate(navigationData);
    }

    @Override
    public void refreshPreAddr(boolean isAll) {
        // true shows the whole cached list; false shows its first three, which needs at least
        // three cached entries, as queryOrderAddress's true flag for lists longer than three
        // implies.
        if (isAll) {
            orderAddressAdapter.setAddrInfoBeanList(preAddrInfoBeanList, true);
        } else {
            orderAddressAdapter.setAddrInfoBeanList(preAddrInfoBeanList.subList(0, 3), true);
        }
        orderAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void goOtherStore() {
        Intent intent = new Intent(QhSelectAddressActivity.this, YkStoreListActivity.class);
        // The result comes back to onActivityResult as code 100.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onRequestStoreList(double gpsLatitude, double gpsLongitude, String searchAddress) {
        // Only the search text goes into the result; no cityName key is added here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userAddr", searchAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CC.sendCCResult(ccId, CCResult.success(jsonObject));
        QhSelectAddressActivity.this.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending presenter calls are cancelled whenever the screen stops, including trips to
        // login or address pages; onRestart reloads when needed.
        if (presenter != null) {
            presenter.cancelAllApiCall();
        }
    }

    @Override
    public boolean handlePermissionResult(final boolean isGranted, int requestCode) {
        // Work is posted to the main-thread handler, and the method returns true to mark code 1283
        // as handled; a denial changes nothing. Other codes go to the base class.
        if (requestCode == 1283) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isGranted) {
                        orderAddressAdapter.setLocationPermission(true);
                        orderAddressAdapter.notifyDataSetChanged();
                        onLocation();
                    }
                }
            });
            return true;
        }
        return super.handlePermissionResult(isGranted, requestCode);
    }

    private void onLocation() {
        QhAmapLocation qhAmapLocation = QhAmapLocation.getInstance();
        // The listener is set on the shared locator before getFastLocation starts, so the first
        // answer already reaches it.
        qhAmapLocation.setICurrentLocation(new QhAmapLocation.ICurrentLocation() {
            @Override
            public void getCurrentLocation(String locationInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(locationInfo);
                    String msg = jsonObject.optString("errorCode");
                    // errorCode "0" means a fix; the query is "longitude,latitude", so longitude
                    // 121.47 and latitude 31.23 give "121.47,31.23". Any other code flags the
                    // adapter as lacking location permission.
                    if (TextUtils.equals(msg, "0")) {
                        String lat = jsonObject.optString("latitude");
                        String lng = jsonObject.optString("longitude");
                        presenter.requestQueryAddressListByLoc(lng + "," + lat);
                    } else {
                        orderAddressAdapter.setLocationPermission(false);
                        orderAddressAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loading indicator shown before the request is dismissed after every
                // callback, whether or not parsing succeeded.
                dismissLoading();
            }
        });
        showLoading();
        qhAmapLocation.getFastLocation(getContext());
    }


    @Override
    public void queryOrderAddress(List<QhPreAddrInfoBean> preAddrInfoBeanList) {
        // Login views are refreshed first, because this callback also follows a login made from
        // this screen.
        initLoginViewnotify();
        // A null list leaves the cached and shown addresses unchanged.
        if (preAddrInfoBeanList == null) {
            return;
        }
        this.preAddrInfoBeanList = preAddrInfoBeanList;
        // Five addresses show the first three with flag true; three addresses show all three with
        // flag false.
        if (preAddrInfoBeanList.size() > 3) {
            orderAddressAdapter.setAddrInfoBeanList(preAddrInfoBeanList.subList(0, 3), true);
        } else {
            orderAddressAdapter.setAddrInfoBeanList(preAddrInfoBeanList, false);
        }
        // If the order adapter is attached it is just notified; if the search adapter or none is
        // attached, the order adapter is put back.
        if (rvAddressList.getAdapter() != null
                && rvAddressList.getAdapter() instanceof QhOrderAddressAdapter) {
            if (rvAddressList.getAdapter() instanceof QhOrderAddressAdapter) {
                orderAddressAdapter.notifyDataSetChanged();
            }
        } else {
            rvAddressList.setAdapter(orderAddressAdapter);
        }
    }

    @Override
    public void queryAddressListByKey(QhSearchedAddrListBean body) {
        // Drops stale answers: a response for "ab" arriving after the box already reads "abc" is
        // ignored.
        if (!TextUtils.equals(presenter.getKeyWords().trim(), etAddressKey.getText().toString().trim())) {
            return;
        }
        if (body != null) {
            List<QhSearchedAddrInfoBean> addrInfoBeanList = body.getTips();
            //若tips中某个对象的name、district、location任意一个为空，则将其过滤掉
            if (addrInfoBeanList != null && addrInfoBeanList.size() > 0) {
                // Entries missing a name, district or location are removed in place; i-- makes the
                // element shifted into index i get checked next.
                for (int i = 0; i < addrInfoBeanList.size(); i++) {
                    QhSearchedAddrInfoBean searchedAddrInfoBean = addrInfoBeanList.get(i);
                    if (TextUtils.isEmpty(searchedAddrInfoBean.getName())
                            || TextUtils.isEmpty(searchedAddrInfoBean.getDistrict())
                            || TextUtils.isEmpty(searchedAddrInfoBean.getLocation())) {
                        addrInfoBeanList.remove(searchedAddrInfoBean);
                        i--;
                    }
                }
            }
            // The bottom bar is hidden while search results show; each response gets a fresh
            // adapter.
            bottom_layout.setVisibility(View.GONE);
            searchedAddressAdapter = new QhSearchedAddressAdapter(addrInfoBeanList, etAddressKey, this);
            rvAddressList.setAdapter(searchedAddressAdapter);
        }
    }

    @Override
    public void queryAddressListByLoc(QhLocatedAddrListBean body, String address) {
        // body is dereferenced directly, so the presenter must pass a non-null bean.
        List<QhLocatedAddrInfoBean> pois = body.getPois();
        if (pois != null && pois.size() > 0) {
            for (int i = 0; i < pois.size(); i++) {
                String addr = pois.get(i).getAddress();
                pois.get(i).setAddress(address + " " + addr);//在原地址前拼接传入的地址
            }
            // More than four places show indices 1 to 3, skipping the first: ten places show the
            // second to fourth. Four or fewer show all of them, the first included.
            if (pois.size() > 4) {
                orderAddressAdapter.setLocatedAddrInfoBeanList(pois.subList(1, 4));
            } else {
                orderAddressAdapter.setLocatedAddrInfoBeanList(pois);
            }
            orderAddressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One listener serves the return, login, new-address and manage-address views, switching on
     * the view id.
     */
    private OnSingleClickListener noDoubleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.iv_return) {
                // Return reports an error to the CC caller and closes, like the back key.
                CC.sendCCResult(ccId, CCResult.error());
                finish();
            } else if (v.getId() == R.id.tv_login) { //登录
                QhHandleMainCompnentHelper.login(QhSelectAddressActivity.this, new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        // The login result is handled first; recent addresses load only if the
                        // user is now logged in.
                        QhHandleMainCompnentHelper.handleLoginResult(cc, result);
                        if (YKUserInfoUtil.isLogin()) {
                            presenter.requestQueryPreOrderAddrList();
                        }
                    }
                });
            } else if (v.getId() == R.id.new_receiving_address) { //新建收货地址
                QhHandleMainCompnentHelper.gotoAddOrModifyAddress(QhSelectAddressActivity.this, null);
                // Set after starting navigation so onRestart reloads the addresses when the user
                // comes back.
                isRefreshAddress = true;
            } else if (v.getId() == R.id.manage_receiving_address) { //管理全部地址
                JsonObject object = new JsonObject();
                // The address list route receives showSelectView=false as a JSON string.
                object.addProperty("showSelectView", false);
                QhRouter.navigate(QhSelectAddressActivity.this, "map_qh_address_list",
                        object.toString());
                isRefreshAddress = true;
            }
        }
    };
}
