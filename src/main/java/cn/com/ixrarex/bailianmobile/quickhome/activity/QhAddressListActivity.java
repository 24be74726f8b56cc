/*
 * Shows the user's delivery addresses from the presenter and lets the caller pick one, or only
 * manage them. Launch options come from the JSON body: flag picks the result format, addressId
 * marks the current choice, a currStore value turns on a delivery-range check, and showSelectView
 * can turn picking off. Picking either returns at once or first asks the presenter whether the
 * joined address text is in range, then backWith packs the result and finishes. Set-default and
 * delete share one callback that reloads the list, and onRestart reloads after the add or edit
 * screen.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhDefaultAddressRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhDeleteAddressRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhAddressListPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址列表：选择地址（确认订单、扫码购确认订单）、设为默认、编辑、删除、新建；
 * jsonBody 的 showSelectView 为 false 时只管理不选择
 */
public class QhAddressListActivity extends QhBaseActivity {

    private QhAddressListPresenter presenter;
    /**
     * Backing data for the adapter; it is cleared and refilled on every reload, so positions are
     * only valid until the next response.
     */
    private final List<QhPreAddrInfoBean> addressList = new ArrayList<>();
    private AddressAdapter adapter;
    /**
     * from_sc_confirm selects the RESULT_OK result shape in backWith; any other value, including
     * empty, gives result code 2049.
     */
    private String flag;
    /**
     * Id whose row shows the selected icon; it only marks that row and does not choose anything.
     */
    private String addressId;
    private boolean checkRange;
    private boolean showSelectView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_qh_address_list);
        presenter = new QhAddressListPresenter(this);
        setQhBasePresenter(presenter);
        // Starts as an empty object, so a missing or unparsable body leaves every option at its
        // default: empty strings and showSelectView true.
        JSONObject jsonBody = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getJsonBody())) {
                jsonBody = new JSONObject(getJsonBody());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        flag = jsonBody.optString("flag");
        addressId = jsonBody.optString("addressId");
        // 调用方带了门店时，选中的地址要在门店配送范围内
        checkRange = !TextUtils.isEmpty(jsonBody.optString("currStore"));
        // Defaults to true, so a caller must pass false explicitly to get the manage-only list.
        showSelectView = jsonBody.optBoolean("showSelectView", true);

        RecyclerView list = (RecyclerView) findViewById(R.id.rv_address_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter();
        list.setAdapter(adapter);
        findViewById(R.id.iv_return).setOnClickListener(listener);
        findViewById(R.id.new_receiving_address).setOnClickListener(listener);
        // The first load happens here; later reloads come from onRestart and from the change
        // callback.
        queryAddress();
    }

    /**
     * 新建、编辑地址回来后重新取地址
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        queryAddress();
    }

    private void queryAddress() {
        presenter.getAllAddress(new ApiCallback<QhPreAddrListBean>() {
            @Override
            public void onSuccess(QhPreAddrListBean response) {
                // The old list is cleared even when the response has no list, so a null list shows
                // the empty view.
                addressList.clear();
                if (response != null && response.getList() != null) {
                    addressList.addAll(response.getList());
                }
                adapter.notifyDataSetChanged();
                findViewById(R.id.tv_empty).setVisibility(addressList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Exception e) {
                // On failure the previous list stays on screen and only the error message is
                // shown.
                showToast(e.getMessage());
            }
        });
    }

    private void select(final QhPreAddrInfoBean bean) {
        // With no store to check against, the bean goes back immediately with no coordinates.
        if (!checkRange) {
            backWith(bean, null);
            return;
        }
        showLoading();
        // Province, city, district and street are joined with no separators and null or empty
        // parts dropped; for example the parts A, null, C, D give ACD.
        String address = notNull(bean.getProvinceName()) + notNull(bean.getCityName()) + notNull(bean.getDistrictName()) + notNull(bean.getAddress());
        presenter.requestByAddress(address, new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject result = new JSONObject(response);
                    // The range response must be a JSON object whose flag is true; that object is
                    // also passed on so backWith can read its longitude and lantitude.
                    if (result.optBoolean("flag")) {
                        backWith(bean, result);
                    } else {
                        showToast(getString(R.string.qh_choose_address_in_range));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                dismissLoading();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * 确认订单收结果码 2049、地址本身；扫码购确认订单收 RESULT_OK、地址与其经纬度
     */
    private void backWith(QhPreAddrInfoBean bean, JSONObject range) {
        // The whole bean is serialised with Gson; in the from_sc_confirm case this JSON is nested
        // as a string value, not as an object.
        String address = new Gson().toJson(bean);
        Intent data = new Intent();
        if (TextUtils.equals("from_sc_confirm", flag)) {
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("selected_address", address);
                // Coordinates come from the range response, or stay empty strings when no range
                // check was made.
                jsonBody.put("longitude", range == null ? "" : range.optString("longitude"));
                jsonBody.put("lantitude", range == null ? "" : range.optString("lantitude"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            data.putExtra("jsonBody", jsonBody.toString());
            setResult(Activity.RESULT_OK, data);
        } else {
            data.putExtra("jsonBody", address);
            // Any other flag returns the bare address JSON under jsonBody with result code 2049.
            setResult(2049, data);
        }
        finish();
    }

    /**
     * Both setDefault and delete show loading and hand the built request to the presenter;
     * changeCallback hides the loading and reloads the whole list on success.
     */
    private void setDefault(QhPreAddrInfoBean bean) {
        showLoading();
        presenter.putApiCall(new QhDefaultAddressRequest()
                .setAddressId(bean.getAddressId())
                .setApiCallback(changeCallback)
                .query());
    }

    private void delete(QhPreAddrInfoBean bean) {
        showLoading();
        presenter.putApiCall(new QhDeleteAddressRequest()
                .setAddressId(bean.getAddressId())
                .setCallback(changeCallback)
                .query());
    }

    /**
     * Declared after the methods but initialised with the instance, so it exists before any click
     * can use it.
     */
    private final ApiCallback<String> changeCallback = new ApiCallback<String>() {
        @Override
        public void onSuccess(String response) {
            dismissLoading();
            queryAddress();
        }

        @Override
        public void onError(Exception e) {
            dismissLoading();
            showToast(e.getMessage());
        }
    };

    private static String notNull(String text) {
        // Maps null to an empty string so that concatenation never inserts the text null.
        return TextUtils.isEmpty(text) ? "" : text;
    }

    private final OnSingleClickListener listener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.iv_return) {
                finish();
            } else if (v.getId() == R.id.new_receiving_address) {
                // Passing a null id is what sets this apart from the edit button, which passes the
                // row's address id.
                QhHandleMainCompnentHelper.gotoAddOrModifyAddress(QhAddressListActivity.this, null);
            }
        }
    };

    private class AddressAdapter extends RecyclerView.Adapter<AddressHolder> {

        @Override
        public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AddressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qh_address_list, parent, false));
        }

        @Override
        public void onBindViewHolder(AddressHolder holder, int position) {
            // Captured as final so every listener bound below acts on this row's address, whatever
            // the holder shows later.
            final QhPreAddrInfoBean bean = addressList.get(position);
            // defaultFlag 为 "0" 是默认地址
            final boolean isDefault = TextUtils.equals("0", bean.getDefaultFlag());
            holder.name.setText(bean.getReceiverName());
            holder.phone.setText(bean.getReceiverMphone());
            holder.address.setText(notNull(bean.getProvinceName()) + notNull(bean.getCityName()) + notNull(bean.getDistrictName()) + " " + notNull(bean.getAddress()));
            holder.select.setVisibility(showSelectView ? View.VISIBLE : View.GONE);
            // Only the row matching addressId gets the selected icon; this mark and the default
            // mark use the same two drawables.
            holder.select.setImageResource(TextUtils.equals(addressId, bean.getAddressId()) ? R.drawable.icon_addr_selected : R.drawable.icon_addr_selectable);
            holder.setDefault.setText(isDefault ? R.string.qh_default_address : R.string.qh_set_default);
            holder.setDefault.setCompoundDrawablesWithIntrinsicBounds(isDefault ? R.drawable.icon_addr_selected : R.drawable.icon_addr_selectable, 0, 0, 0);
            holder.addr.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // In manage-only mode tapping the row does nothing, matching the hidden select
                    // icon.
                    if (showSelectView) {
                        select(bean);
                    }
                }
            });
            holder.setDefault.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // A row that is already the default ignores the tap, so no request is sent to
                    // mark the current default again.
                    if (!isDefault) {
                        setDefault(bean);
                    }
                }
            });
            holder.edit.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    QhHandleMainCompnentHelper.gotoAddOrModifyAddress(QhAddressListActivity.this, bean.getAddressId());
                }
            });
            holder.delete.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Sends the delete request straight away; the row disappears only after the
                    // reload returns.
                    delete(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return addressList.size();
        }
    }

    private static class AddressHolder extends RecyclerView.ViewHolder {
        View addr;
        ImageView select;
        TextView name;
        TextView phone;
        TextView address;
        TextView setDefault;
        View edit;
        View delete;

        AddressHolder(View view) {
            super(view);
            addr = view.findViewById(R.id.ll_addr);
            select = view.findViewById(R.id.iv_select);
            name = view.findViewById(R.id.name);
            phone = view.findViewById(R.id.phone);
            address = view.findViewById(R.id.address);
            setDefault = view.findViewById(R.id.tv_default);
            edit = view.findViewById(R.id.tv_edit);
            delete = view.findViewById(R.id.tv_delete);
        }
    }
}
