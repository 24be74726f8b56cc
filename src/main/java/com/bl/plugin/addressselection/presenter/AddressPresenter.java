/*
 * Fetches the signed-in member's delivery addresses and hands them to a listener in display order.
 * getAllAddress posts the member token, a timestamp and a fixed system id, and on success runs the
 * returned list through formatAddress before calling IAddressBack.onGetAddress. curAddressId is
 * the shared state that decides which address comes back selected, so set it and the listener
 * before calling getAllAddress.
 */
package com.bl.plugin.addressselection.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.bl.plugin.addressselection.bean.AddressCollection;
import com.bl.plugin.addressselection.bean.AddressInfo;
import com.bl.plugin.addressselection.callback.IAddressBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class AddressPresenter {
    private IAddressBack iAddressBack;
    /**
     * Id of the address the caller already chose; empty means no choice, which makes formatAddress
     * select the default address instead.
     */
    private String curAddressId = "";

    public AddressPresenter() {

    }

    /**
     * 对获取到的地址列表进行处理，默认地址放在第一位
     *
     * @param addressInfos 未处理的地址
     * @return 已处理的地址 列表
     */
    private List<AddressInfo> formatAddress(List<AddressInfo> addressInfos) {
        List<AddressInfo> afterFormat = new ArrayList<>();
        // Null or empty input yields a new empty list, never null.
        if (addressInfos == null || addressInfos.size() == 0) {
            return afterFormat;
        }
        // Sets each item's selected flag and reorders: every default-flagged item is inserted at
        // the front, and the rest are appended in input order. For input [A, B default, C] the
        // result is [B, A, C]; with two defaults the later one ends up first. The flags are set on
        // the passed objects themselves.
        for (int i = 0; i < addressInfos.size(); i++) {
            AddressInfo addressInfo = addressInfos.get(i);
            if (!TextUtils.isEmpty(curAddressId) && TextUtils.equals(curAddressId, addressInfo.getAddressId())) {
                addressInfo.setSelected(true);
            } else {
                addressInfo.setSelected(false);
            }
            if (TextUtils.equals(addressInfo.getDefaultFlag(), "0")) {
                //当前的地址是默认地址
                afterFormat.add(0, addressInfo);
                // With no prior choice the default is selected, overriding the false flag set just
                // above.
                if (TextUtils.isEmpty(curAddressId)) {
                    //如果之前未选地址，那么就把默认地址选中
                    addressInfo.setSelected(true);
                }
            } else {
                afterFormat.add(addressInfo);
            }
        }
        return afterFormat;
    }

    /**
     * 获取所有地址
     */
    public void getAllAddress() {
        JSONObject jsonObject = new JSONObject();
        SimpleDateFormat sp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = new Date();
        try {
            jsonObject.put("member_token", YKUserInfoUtil.getMemberToken());
            jsonObject.put("timestamp", sp.format(date));
            jsonObject.put("sysid", "1103");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkHelper.query("app/myInformation/getDeliveryAddress.htm", jsonObject, new NetworkCallback<AddressCollection>() {
            @Override
            public void onSuccess(@NonNull CCResult ccResult, AddressCollection addressCollection) {
                // A null body, a missing listener or a failed request all end without any
                // callback, so the listener hears nothing in those cases.
                if (addressCollection == null) {
                    return;
                }
                if (iAddressBack != null) {
                    iAddressBack.onGetAddress(formatAddress(addressCollection.getList()));
                }
            }

            @Override
            public void onFailed(@NonNull CCResult ccResult) {

            }

            @Override
            public void onFinally(@NonNull CCResult ccResult) {

            }
        });
    }

    public String getCurAddressId() {
        return curAddressId;
    }

    public void setCurAddressId(String curAddressId) {
        this.curAddressId = curAddressId;
    }

    public void setiAddressBack(IAddressBack iAddressBack) {
        this.iAddressBack = iAddressBack;
    }
}
