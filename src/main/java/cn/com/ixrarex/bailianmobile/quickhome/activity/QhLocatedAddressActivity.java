/*
 * Shows the places around the device's current position and, when one is picked, checks that
 * stores serve it before returning it to the caller. onCreate builds the list and starts a fast
 * location fix; the fix's "longitude,latitude" goes to the presenter's reverse-geocode query. Each
 * returned place has province and district prefixed to its address and is appended to the list the
 * adapter reads. cityName is filled by that query. Tapping a row asks the presenter for stores at
 * the selected address, and only a non-empty store list ends with RESULT_OK, carrying locAddr from
 * the presenter and cityName.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhLocatedAddressAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhLocatedAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhLocatedAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAmapLocation;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhLocatedAddressPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 更多地址：定位点附近的全部地址；选中的地址附近有门店时，把地址（locAddr）和城市（cityName）回给选择地址页
 */
public class QhLocatedAddressActivity extends QhBaseActivity implements QhLocatedAddressAdapter.QhLocatedAddressItemClickListener {

    private QhLocatedAddressPresenter presenter;
    /**
     * The adapter is given this same list object, so rows appear once items are added here and
     * notifyDataSetChanged runs. It is only appended to, never cleared, so every successful query
     * adds to what is already shown.
     */
    private final List<QhLocatedAddrInfoBean> addrInfoBeanList = new ArrayList<>();
    private QhLocatedAddressAdapter adapter;
    /**
     * Set when the reverse-geocode response arrives, which is also when rows first exist. It is
     * sent back unchanged in the result Intent.
     */
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_qh_located_address);
        presenter = new QhLocatedAddressPresenter(this);
        // Registers the presenter with the base activity as well as keeping it locally for the two
        // requests below.
        setQhBasePresenter(presenter);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_address_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QhLocatedAddressAdapter(addrInfoBeanList);
        adapter.setClickListener(this);
        list.setAdapter(adapter);
        findViewById(R.id.iv_return).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // Runs last so that the adapter and list exist before any location or address result can
        // arrive.
        onLocation();
    }

    private void onLocation() {
        QhAmapLocation qhAmapLocation = QhAmapLocation.getInstance();
        // The callback is set on the shared QhAmapLocation instance before getFastLocation is
        // called, so the fix cannot arrive with no listener in place.
        qhAmapLocation.setICurrentLocation(new QhAmapLocation.ICurrentLocation() {
            @Override
            public void getCurrentLocation(String locationInfo) {
                // Dismisses first so the loading view ends on every outcome, including a JSON
                // parse failure caught below.
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(locationInfo);
                    // errorCode is compared as a string. "0" continues to the address query, and
                    // any other value only shows errorInfo.
                    if (TextUtils.equals(jsonObject.optString("errorCode"), "0")) {
                        // 经纬度按“经度,纬度”
                        queryAddressListByLoc(jsonObject.optString("longitude") + "," + jsonObject.optString("latitude"));
                    } else {
                        // No address query is made on failure, so the list stays empty.
                        showToast(jsonObject.optString("errorInfo"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Shown after the listener is registered and dismissed in the callback. The later address
        // query runs without a loading view.
        showLoading();
        qhAmapLocation.getFastLocation(getContext());
    }

    private void queryAddressListByLoc(String location) {
        presenter.requestQueryAddressListByLoc(location, new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // getJSONObject throws if regeocode or addressComponent is missing. The catch
                    // below then leaves the list unchanged.
                    JSONObject regeocode = new JSONObject(response).getJSONObject("regeocode");
                    JSONObject addressComponent = regeocode.getJSONObject("addressComponent");
                    String province = addressComponent.optString("province");
                    // Read as Object because city is not always a non-empty string. Any other
                    // value, such as "" or a non-string, falls back to province. Example: city ""
                    // with province "P" gives cityName "P".
                    Object city = addressComponent.opt("city");
                    cityName = city instanceof String && !TextUtils.isEmpty((String) city) ? (String) city : province;
                    // Province and district are joined with no separator. For example, "P" and "D"
                    // give "PD".
                    String address = province + addressComponent.optString("district");
                    // The same regeocode object is parsed again by Gson to get the pois list.
                    QhLocatedAddrListBean body = new Gson().fromJson(regeocode.toString(), QhLocatedAddrListBean.class);
                    if (body.getPois() != null) {
                        // 同选择地址页：地点地址前拼上省、区
                        for (QhLocatedAddrInfoBean poi : body.getPois()) {
                            // Each place's address becomes "<province><district> <original
                            // address>". For example, "PD" and "X Road" give "PD X Road".
                            poi.setAddress(address + " " + poi.getAddress());
                        }
                        addrInfoBeanList.addAll(body.getPois());
                    }
                    // Runs even when pois is null, which simply leaves the rows as they were.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // The loading view was already dismissed by the location callback, so there is
                // nothing to dismiss here.
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void onItemClickListener(String selectedAddrStr) {
        // Loading is dismissed in both callbacks below before anything else happens.
        showLoading();
        presenter.requestStoreListByAddress(selectedAddrStr, new ApiCallback<QhStoreListInfoBean>() {
            @Override
            public void onSuccess(QhStoreListInfoBean response) {
                dismissLoading();
                // A null response, null list or empty list means no store serves the address. The
                // toast is shown and the page stays open for another choice.
                if (response == null || response.getList() == null || response.getList().isEmpty()) {
                    showToast(getString(R.string.qh_no_store_text));
                    return;
                }
                Intent data = new Intent();
                // The address returned is whatever the presenter reports from getAddress(), not
                // selectedAddrStr itself.
                data.putExtra("locAddr", presenter.getAddress());
                data.putExtra("cityName", cityName);
                setResult(Activity.RESULT_OK, data);
                finish();
            }

            @Override
            public void onError(Exception e) {
                dismissLoading();
                showToast(e.getMessage());
            }
        });
    }
}
