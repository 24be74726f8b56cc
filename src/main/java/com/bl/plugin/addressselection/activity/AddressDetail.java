/*
 * Reads ccId and a JSON params string from the intent, decides between add and edit mode, and
 * registers itself as the ModifyAddressPresenter callback. In edit mode it asks the presenter for
 * the saved address and fills the form in afterQuery, while the region row calls the
 * addressSelection component. Saving copies the form into the shared ModifyAddressInfo, checks it
 * and runs the sensitive-word check; only afterSensitive chooses add or modify. Every success
 * callback ends in done, which answers the CC call once and closes the screen, and leaving without
 * success makes onDestroy answer with an error instead.
 */
package com.bl.plugin.addressselection.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.bl.cc.addressselection.R;
import com.bl.plugin.addressselection.bean.ModifyAddressInfo;
import com.bl.plugin.addressselection.callback.IModifyCallBack;
import com.bl.plugin.addressselection.presenter.ModifyAddressPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新增 / 编辑收货地址。params：action 为 "add" 或 "modify"，modify 时带 addressId；
 * 保存或删除成功后把结果交给发起的 CC 调用（ccId）并关闭
 */
public class AddressDetail extends AppCompatActivity implements IModifyCallBack {

    private EditText etName, etPhone, etAddress;
    private TextView tvRegion, tvTips;
    private CheckBox cbDefault;
    private ModifyAddressPresenter presenter;
    /**
     * One instance serves every save attempt, so region ids picked earlier or loaded in afterQuery
     * stay in place when only the text fields change.
     */
    private final ModifyAddressInfo info = new ModifyAddressInfo();
    /**
     * Null in add mode; afterSensitive uses its emptiness to pick addNewAddress over
     * modifyAddress.
     */
    private String addressId;
    /**
     * Non-null while the CC call still waits for an answer; done and onDestroy both check it, and
     * done clears it so that only one result is sent.
     */
    private String ccId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_detail);
        ccId = getIntent().getStringExtra("ccId");
        JSONObject params;
        try {
            // A missing or malformed params string falls back to an empty object, which puts the
            // screen in add mode.
            params = new JSONObject(getIntent().getStringExtra("params"));
        } catch (Exception e) {
            params = new JSONObject();
        }
        // Both conditions are needed: {"action":"modify"} without an addressId still opens in add
        // mode, with the delete button hidden.
        boolean modify = TextUtils.equals("modify", params.optString("action")) && !TextUtils.isEmpty(params.optString("addressId"));
        addressId = modify ? params.optString("addressId") : null;

        etName = (EditText) findViewById(R.id.et_receiver_name);
        etPhone = (EditText) findViewById(R.id.et_receiver_phone);
        etAddress = (EditText) findViewById(R.id.et_address);
        tvRegion = (TextView) findViewById(R.id.tv_region);
        tvTips = (TextView) findViewById(R.id.tv_address_tips);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        ((TextView) findViewById(R.id.address_title)).setText(modify ? R.string.ca_modify_address : R.string.ca_add_address);
        View delete = findViewById(R.id.tv_delete);
        delete.setVisibility(modify ? View.VISIBLE : View.GONE);

        findViewById(R.id.address_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRegion();
            }
        });
        findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(AddressDetail.this)
                        .setMessage(R.string.ca_delete_confirm)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletion goes to the presenter only after the user confirms; its
                                // success arrives in afterDelete and then in done.
                                presenter.deleteAddress(addressId);
                            }
                        }).show();
            }
        });

        presenter = new ModifyAddressPresenter();
        presenter.setCallBack(this);
        // The tips request runs in both modes, but the detail request runs only in edit mode, and
        // its answer comes back through afterQuery.
        presenter.getTipsInfo();
        if (modify) {
            presenter.getAddressDetails(addressId);
        }
    }

    /**
     * 省市区由 addressSelection 组件的选择框选出
     */
    private void selectRegion() {
        CC.obtainBuilder("addressSelection")
                .setContext(this)
                .setActionName("show_view")
                .build()
                .callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        // A failed or empty selection returns early and keeps the region ids and
                        // label chosen before.
                        if (!result.isSuccess() || result.getData() == null) {
                            return;
                        }
                        JSONObject data = result.getData();
                        // Only ids go into info; the names are joined for display with no
                        // separator, provinceName then cityName then areaName.
                        info.setProvince(data.optString("provinceId"));
                        info.setCity(data.optString("cityId"));
                        info.setDistrict(data.optString("areaId"));
                        tvRegion.setText(data.optString("provinceName") + data.optString("cityName") + data.optString("areaName"));
                    }
                });
    }

    /**
     * 信息填全后先检测敏感词，通过后（afterSensitive）再提交
     */
    private void save() {
        info.setReceiverName(etName.getText().toString().trim());
        info.setReceiverMphone(etPhone.getText().toString().trim());
        info.setAddress(etAddress.getText().toString().trim());
        // A checked box maps to "0" and an unchecked one to "1", the same rule afterQuery uses
        // when it reads the flag back.
        info.setDefaultFlag(cbDefault.isChecked() ? "0" : "1");
        // The district id acts as the region check, because only a region selection or a loaded
        // address sets it, so an untouched region fails here; province and city are not checked.
        if (TextUtils.isEmpty(info.getReceiverName()) || TextUtils.isEmpty(info.getReceiverMphone())
                || TextUtils.isEmpty(info.getDistrict()) || TextUtils.isEmpty(info.getAddress())) {
            Tips.show(this, getString(R.string.ca_fill_all));
            return;
        }
        // Only the receiver name and the street address are screened, and LinkedHashMap keeps them
        // in insertion order.
        Map<String, String> texts = new LinkedHashMap<>();
        texts.put("receiverName", info.getReceiverName());
        texts.put("address", info.getAddress());
        presenter.hasSensitiveWord(texts);
    }

    @Override
    public void afterSensitive(String result) {
        // A non-empty result is shown as the offending text and stops the save; an empty one lets
        // the screen's mode decide which presenter call submits info.
        if (!TextUtils.isEmpty(result)) {
            Tips.show(this, getString(R.string.ca_sensitive, result));
        } else if (TextUtils.isEmpty(addressId)) {
            presenter.addNewAddress(info);
        } else {
            presenter.modifyAddress(info, addressId);
        }
    }

    @Override
    public void afterQuery(String result) {
        try {
            // Unparsable text is only logged, which leaves the form blank while addressId still
            // keeps the screen in edit mode.
            JSONObject address = new JSONObject(result);
            etName.setText(address.optString("receiverName"));
            etPhone.setText(address.optString("receiverMphone"));
            etAddress.setText(address.optString("address"));
            cbDefault.setChecked(TextUtils.equals("0", address.optString("defaultFlag")));
            // The ids also go into info, so an edit saved without reopening the picker still
            // passes the district check in save.
            info.setProvince(address.optString("province"));
            info.setCity(address.optString("city"));
            info.setDistrict(address.optString("district"));
            tvRegion.setText(address.optString("provinceName") + address.optString("cityName") + address.optString("districtName"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterAddNew(String result) {
        done(result);
    }

    @Override
    public void afterUpdate(String result) {
        done(result);
    }

    @Override
    public void afterDelete(String result) {
        done(result);
    }

    @Override
    public void afterSetDefault(String result) {
        done(result);
    }

    @Override
    public void fail(String code, String msg) {
        Tips.show(this, msg);
    }

    @Override
    public void showTips(String msg) {
        // An empty message leaves the tips view untouched.
        if (!TextUtils.isEmpty(msg)) {
            tvTips.setText(msg);
            tvTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The four success callbacks all end here; result text that does not parse becomes an empty
     * JSON object, so the answer is still sent.
     */
    private void done(String result) {
        if (!TextUtils.isEmpty(ccId)) {
            JSONObject data;
            try {
                data = new JSONObject(result);
            } catch (Exception e) {
                data = new JSONObject();
            }
            CC.sendCCResult(ccId, CCResult.success(data));
            // Cleared before finish so that onDestroy does not follow the success with a cancel
            // error.
            ccId = null;
        }
        // Also sets RESULT_OK for callers that started this screen with startActivityForResult.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 没有保存就离开时，CC 调用以 cancel 结束
     */
    @Override
    protected void onDestroy() {
        if (!TextUtils.isEmpty(ccId)) {
            CC.sendCCResult(ccId, CCResult.error("cancel"));
        }
        super.onDestroy();
    }
}
