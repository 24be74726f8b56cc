/*
 * Sends the member's delivery-address changes and lookups to the server and reports each outcome
 * to one IModifyCallBack. Add, update, delete, set-default and detail query each build a JSON body
 * with the member token, a timestamp from the shared formatter and a fixed system id, then post it
 * to its own endpoint. Each routes success to a matching after* method and failure to fail with a
 * tag naming the operation. getTipsInfo fetches a hint text for showTips, and hasSensitiveWord
 * returns flagged words through afterSensitive. The callback field is read only when each reply
 * arrives.
 */
package com.bl.plugin.addressselection.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.ResourceBean;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.bl.plugin.addressselection.bean.ModifyAddressInfo;
import com.bl.plugin.addressselection.callback.IModifyCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyAddressPresenter {
    private IModifyCallBack callBack;
    /**
     * One formatter shared by every request, yielding 14-digit timestamps ordered year, month,
     * day, hour, minute, second.
     */
    private SimpleDateFormat sp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    /**
     * 处理新增地址
     *
     * @param addressInfo 包含新增地址的相关信息
     */
    public void addNewAddress(ModifyAddressInfo addressInfo) {
        // Alias and zipcode are always sent empty; the rest comes from addressInfo. If a put
        // throws, the catch keeps the fields added so far and the request still goes out.
        JSONObject jsonObject = new JSONObject();
        try {
            Date date = new Date();
            jsonObject.put("member_token", YKUserInfoUtil.getMemberToken());
            jsonObject.put("default_flag", addressInfo.getDefaultFlag());
            jsonObject.put("addr_alias", "");
            jsonObject.put("receiver_name", addressInfo.getReceiverName());
            jsonObject.put("receiver_mphone", addressInfo.getReceiverMphone());
            jsonObject.put("address", addressInfo.getAddress());
            jsonObject.put("province", addressInfo.getProvince());
            jsonObject.put("city", addressInfo.getCity());
            jsonObject.put("district", addressInfo.getDistrict());
            jsonObject.put("timestamp", sp.format(date));
            jsonObject.put("sysid", "1103");
            jsonObject.put("zipcode", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkHelper.query("app/myInformation/addDeliveryAddress.htm", jsonObject, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult ccResult, String s) {
                if (callBack != null) {
                    // The raw response string goes to afterAddNew unparsed; failures report the
                    // tag add with the server's error message.
                    callBack.afterAddNew(s);
                }
            }

            @Override
            public void onFailed(@NonNull CCResult ccResult) {
                if (callBack != null) {
                    callBack.fail("add", ccResult.getErrorMessage());
                }
            }

            @Override
            public void onFinally(@NonNull CCResult ccResult) {

            }
        });
    }

    /**
     * 修改地址
     *
     * @param info      当前要修改的地址 的相关信息，
     * @param addressId 当前要修改的地址的id
     */
    public void modifyAddress(ModifyAddressInfo info, String addressId) {
        JSONObject jsonObject = new JSONObject();
        try {
            Date date = new Date();
            jsonObject.put("member_token", YKUserInfoUtil.getMemberToken());
            jsonObject.put("default_flag", info.getDefaultFlag());
            // Unlike adding, the update names its target by address_id; all other fields are sent
            // in full from info.
            jsonObject.put("address_id", addressId);
            jsonObject.put("receiver_name", info.getReceiverName());
            jsonObject.put("receiver_mphone", info.getReceiverMphone());
            jsonObject.put("zipcode", "");
            jsonObject.put("addr_alias", "");
            jsonObject.put("address", info.getAddress());
            jsonObject.put("province", info.getProvince());
            jsonObject.put("city", info.getCity());
            jsonObject.put("district", info.getDistrict());
            jsonObject.put("timestamp", sp.format(date));
            jsonObject.put("sysid", "1103");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkHelper.query("app/myInformation/updDeliveryAddress.htm", jsonObject, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult ccResult, String s) {
                if (callBack != null) {
                    callBack.afterUpdate(s);
                }
            }

            @Override
            public void onFailed(@NonNull CCResult ccResult) {
                if (callBack != null) {
                    callBack.fail("modify", ccResult.getErrorMessage());
                }
            }

            @Override
            public void onFinally(@NonNull CCResult ccResult) {

            }
        });
    }

    /**
     * 删除地址
     *
     * @param addressId 当前要删除的地址的id
     */
    public void deleteAddress(String addressId) {
        // A null or empty id returns at once, with no request and no callback.
        if (TextUtils.isEmpty(addressId)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_token", YKUserInfoUtil.getMemberToken());
            jsonObject.put("address_id", addressId);
            jsonObject.put("timestamp", sp.format(new Date()));
            jsonObject.put("sysid", "1103");
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkHelper.query("app/myInformation/delDeliveryAddress.htm", jsonObject, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult ccResult, String s) {
                if (callBack != null) {
                    callBack.afterDelete(s);
                }
            }

            @Override
            public void onFailed(@NonNull CCResult ccResult) {
                if (callBack != null) {
                    callBack.fail("delete", ccResult.getErrorMessage());
                }
            }

            @Override
            public void onFinally(@NonNull CCResult ccResult) {

            }
        });
    }

    /**
     * 设置默认地址
     *
     * @param addressId 当前要设置为默认地址 的地址id
     */
    public void setDefaultAddress(String addressId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_token", YKUserInfoUtil.getMemberToken());
            jsonObject.put("address_id", addressId);

            // The value 0 marks an address as default, the same value formatAddress in
            // AddressPresenter checks for.
            jsonObject.put("default_flag", "0");
            jsonObject.put("timestamp", sp.format(new Date()));
            jsonObject.put("sysid", "1103");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkHelper.query("app/myInformation/setDefaultDeliveryAddress.htm", jsonObject, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult ccResult, String s) {
                if (callBack != null) {
                    callBack.afterSetDefault(s);
                }
            }

            @Override
            public void onFailed(@NonNull CCResult ccResult) {
                if (callBack != null) {
                    callBack.fail("setDefault", ccResult.getErrorMessage());
                }
            }

            @Override
            public void onFinally(@NonNull CCResult ccResult) {

            }
        });
    }

    /**
     * 获取地址详情
     *
     * @param addressId 地址id
     */
    public void getAddressDetails(String addressId) {
        Date date = new Date();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_token", YKUserInfoUtil.getMemberToken());
            jsonObject.put("timestamp", sp.format(date));
            jsonObject.put("sysid", "1103");
            // This endpoint takes the id as a number under the camel-case key addressId. A
            // non-numeric id makes parseInt throw, the catch swallows it, and the request goes out
            // without that key.
            jsonObject.put("addressId", Integer.parseInt(addressId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkHelper.query("app/myInformation/queryAddressDetail.htm", jsonObject, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult ccResult, String s) {
                if (callBack != null) {
                    callBack.afterQuery(s);
                }
            }

            @Override
            public void onFailed(@NonNull CCResult ccResult) {
                if (callBack != null) {
                    callBack.fail("query", ccResult.getErrorMessage());
                }
            }

            @Override
            public void onFinally(@NonNull CCResult ccResult) {

            }
        });
    }

    /**
     * Single listener for every operation; replacing it redirects replies to requests already in
     * flight, because each reply reads the field when it arrives.
     */
    public void setCallBack(IModifyCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 获取提示的信息
     */
    public void getTipsInfo() {
        // The inner object holding resourceId is serialised with Gson and stored as a string value
        // under otherresource, not as a nested object, next to an empty activity array.
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("resourceId", "20181119");
        jsonObject.add("activity", new JsonArray());
        jsonObject.addProperty("otherresource", new Gson().toJson(jsonObject1));
        NetworkHelper.query("app/site/queryAdDeploy.htm", new Gson().toJson(jsonObject), new NetworkCallback<ResourceBean>() {
            @Override
            public void onSuccess(@NonNull CCResult ccResult, ResourceBean resourceBean) {
                if (callBack != null) {
                    try {
                        // Takes the hint of the first ad of the first resource; a null bean or an
                        // empty list throws and is caught, so showTips is not called. A failed
                        // request is ignored.
                        String hint = resourceBean.otherResource.get(0).advList.get(0).hint;
                        callBack.showTips(hint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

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

    /**
     * 检测敏感词汇
     *
     * @param textMap 要检测的文字信息
     */
    public void hasSensitiveWord(Map<String, String> textMap) {
        // Each map entry becomes an object with id set to the key and content set to its text, all
        // in the data array; an empty map sends an empty array.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (String key : textMap.keySet()) {
                JSONObject object = new JSONObject();
                object.put("id", key);
                object.put("content", textMap.get(key));
                jsonArray.put(object);
            }
            jsonObject.put("data", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkHelper.query("app/product/checkSensitiveData.htm", jsonObject, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult ccResult, String s) {
                // Walks resultInfo and each entry's sensitiveList, appending every sensitiveWord
                // followed by a comma; missing arrays count as empty.
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    JSONObject object = new JSONObject(s);
                    JSONArray resultInfo = object.optJSONArray("resultInfo");
                    // A reply without resultInfo, or a body that fails to parse, leaves the
                    // builder empty, so afterSensitive receives an empty string.
                    int length = resultInfo == null ? 0 : resultInfo.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = resultInfo.optJSONObject(i);
                        JSONArray sensitiveList = jsonObject.optJSONArray("sensitiveList");
                        int size = sensitiveList == null ? 0 : sensitiveList.length();
                        for (int j = 0; j < size; j++) {
                            JSONObject o = sensitiveList.optJSONObject(j);
                            stringBuilder.append(o.optString("sensitiveWord")).append(",");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 去掉末尾多余的逗号
                String result = stringBuilder.toString();
                // Words x and y build x,y, with a trailing comma, which becomes x,y; no words
                // leave the result as an empty string.
                if (!TextUtils.isEmpty(stringBuilder)) {
                    result = result.substring(0, result.length() - 1);
                }
                callBack.afterSensitive(result);
            }

            // A failed check reports an empty string, the same value as finding no words, so the
            // callback cannot tell the two apart.
            @Override
            public void onFailed(@NonNull CCResult ccResult) {
                //敏感词汇检测失败
                callBack.afterSensitive("");
            }

            @Override
            public void onFinally(@NonNull CCResult ccResult) {

            }
        });
    }


}
