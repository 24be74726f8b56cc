/*
 * Sends the payment-code screen's network requests and turns their responses into values for the
 * UI. Static methods report to a one-off AbstractPayNetCallBack. Instance methods report through
 * the shared mPayNetHelpCallBack and pass the request's PayMentNetApi key as the type, so one
 * receiver can dispatch many results. getPayTypeInfo chains into reqPayMentType, which starts one
 * balance request per recognised pay type and writes the answer into that PayMentTypeBean's
 * bannles field. Parse failures in the balance helpers become fixed fallback text or a zero amount
 * instead of propagating.
 */
package com.ixrarex.bailianmobile.component.paymentcode.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.ResourceBean;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.bailianmobile.component.paymentcode.bean.PayMentIntegralInfo;
import com.ixrarex.bailianmobile.component.paymentcode.bean.PayMentPwdInfo;
import com.ixrarex.bailianmobile.component.paymentcode.bean.PayMentTypeBean;
import com.ixrarex.bailianmobile.component.paymentcode.util.PayMentUtils;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMentDataHelper {

    /**
     * 标准接口返回回调
     */
    private PayNetHelpCallBack mPayNetHelpCallBack;

    /**
     * Stores the receiver for the instance requests. It may be null, because each instance
     * callback that reports through it checks for null first.
     */
    public PayMentDataHelper(PayNetHelpCallBack payNetHelpCallBack) {
        this.mPayNetHelpCallBack = payNetHelpCallBack;
    }

    /**
     * Callbacks read the field only when a response arrives. Replacing or clearing it therefore
     * redirects or drops the results of requests already in flight.
     */
    public void setmPayNetHelpCallBack(PayNetHelpCallBack payNetHelpCallBack) {
        this.mPayNetHelpCallBack = payNetHelpCallBack;
    }

    /**
     * 查询是否设置过支付密码
     */
    public static void requestPayPwd(final AbstractPayNetCallBack<String> netHelpCallBack) {
        // Posts an empty JSON object and reports the response's status field. An empty body or an
        // unparsable one produces no callback at all, so the caller hears neither success nor
        // failure. A missing status field arrives as an empty string from optString.
        NetworkHelper.query(PayMentNetApi.PAY_MEMT_KEY_VALIDPAYPWD, new JSONObject().toString(), "post", new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        netHelpCallBack.onSuccess(jsonObject.optString("status"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                netHelpCallBack.onFailed(result.getErrorMessage());
            }
        });
    }

    /**
     * 获取授权类型
     */
    public static void getAuthType(final AbstractPayNetCallBack<String> netHelpCallBack) {
        final JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when given null, so a null token sends the
            // request without member_token instead of failing.
            jsonObject.put("member_token", YKUserInfoUtil.getMemberToken());
            jsonObject.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkHelper.query(PayMentNetApi.PAY_MEMT_KEY_AUTHTYPE, jsonObject.toString(), "post", new NetworkCallback<PayMentPwdInfo>() {
            @Override
            public void onSuccess(@NonNull CCResult result, PayMentPwdInfo o) {
                // Only the certCode of the parsed PayMentPwdInfo is passed on; the rest of the
                // object is dropped.
                netHelpCallBack.onSuccess(o.certCode);
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                netHelpCallBack.onFailed(result.getErrorMessage());
            }
        });
    }

    public static void checkIsInfoPerfect(final AbstractPayNetCallBack<String> netHelpCallBack) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("member_token", YKUserInfoUtil.getMemberToken());
            jsonObject.put("sysid", "1103");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the NetworkHelper overload that takes the JSONObject itself rather than a string
        // body and a method name.
        NetworkHelper.query(PayMentNetApi.PAY_MEMT_KEY_MEMBER_INFO, jsonObject, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                try {
                    JSONObject optObject = new JSONObject(data);
                    String flag = optObject.optString("perfectFlag");
                    // perfectFlag is read with optString, so a missing field is reported as
                    // success with an empty string, not as failure.
                    netHelpCallBack.onSuccess(flag);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not a JSON object is reported as a failure with an empty
                    // message, unlike requestPayPwd, which stays silent in that case.
                    netHelpCallBack.onFailed("");
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                netHelpCallBack.onFailed(result.getErrorMessage());
            }
        });

    }

    /**
     * Starts five independent requests in this order. Each one reports separately through
     * mPayNetHelpCallBack with its own key, so the receiver must tell results apart by key, not by
     * the order they were started.
     */
    public void getRequestAll() {
        // 请求资源位的资源
        getResource();

        // 获取会员信息的积分价值
        getIntegralInfo();

        // 生成二维码
        getMemberCodeInfo();

        // 授权码
        getAuthCodeInfo();

        // 请求支付方式的信息
        getPayTypeInfo();
    }

    /**
     * 请求资源数据
     */
    public void getResource() {
        JsonObject paramsJson = new JsonObject();
        JsonObject resourceJson = new JsonObject();
        resourceJson.addProperty("resourceId", "8425");
        paramsJson.add("activity", new JsonArray());
        // otherresource is a JSON string, not a nested object, so the body sent is
        // {"activity":[],"otherresource":"{\"resourceId\":\"8425\"}"}.
        paramsJson.addProperty("otherresource", new Gson().toJson(resourceJson));

        NetworkHelper.query(PayMentNetApi.PAY_MEMT_KEY_RESOURCE, new Gson().toJson(paramsJson), "post", new NetworkCallback<ResourceBean>() {
            @Override
            public void onSuccess(@NonNull CCResult result, ResourceBean data) {
                // The response is filtered back to the entry for the same resource id, so this
                // literal must match the one put into the request.
                if (null != mPayNetHelpCallBack)
                    mPayNetHelpCallBack.onSuccess(PayMentUtils.getResById(data.otherResource, "8425"), PayMentNetApi.PAY_MEMT_KEY_RESOURCE);
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (null != mPayNetHelpCallBack)
                    mPayNetHelpCallBack.onFailed(result.getErrorMessage(), PayMentNetApi.PAY_MEMT_KEY_RESOURCE);
            }
        });
    }

    /**
     * 获取会员信息的积分详情
     */
    public void getIntegralInfo() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("member_token", YKUserInfoUtil.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkHelper.query(PayMentNetApi.PAY_MEMT_KEY_INTEGRAL, jsonObject.toString(), "post", new NetworkCallback<PayMentIntegralInfo>() {
            @Override
            public void onSuccess(@NonNull CCResult result, PayMentIntegralInfo integralInfo) {
                // Reports the level label from getIntegralStatus, which can be null, rather than
                // the PayMentIntegralInfo itself. A null info produces no callback.
                if (null != integralInfo && null != mPayNetHelpCallBack) {
                    String integralStatus = getIntegralStatus(integralInfo);
                    mPayNetHelpCallBack.onSuccess(
                            integralStatus,
                            PayMentNetApi.PAY_MEMT_KEY_INTEGRAL);
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (null != mPayNetHelpCallBack)
                    mPayNetHelpCallBack.onFailed(result.getErrorMessage(), PayMentNetApi.PAY_MEMT_KEY_INTEGRAL);
            }
        });

    }

    /**
     * 生成二维码
     */
    public void getMemberCodeInfo() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("member_token", YKUserInfoUtil.getMemberToken());
            jsonObject.put("sysid", "1103");
            jsonObject.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkHelper.query(PayMentNetApi.PAY_MEMT_KEY_MEMBER_CODE, jsonObject.toString(), "post", new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                // The raw response string is forwarded unparsed; an empty body produces no
                // callback at all.
                if (!TextUtils.isEmpty(data) && null != mPayNetHelpCallBack)
                    mPayNetHelpCallBack.onSuccess(data, PayMentNetApi.PAY_MEMT_KEY_MEMBER_CODE);
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (null != mPayNetHelpCallBack)
                    mPayNetHelpCallBack.onFailed(result.getErrorMessage(), PayMentNetApi.PAY_MEMT_KEY_MEMBER_CODE);

            }
        });
    }

    /**
     * 请求支付码
     */
    public void getAuthCodeInfo() {
        // The pay-code time is saved before the request is sent, so it is recorded even when the
        // request then fails.
        PayMentUtils.savePayCodeTime(CC.getApplication());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceNo", NetworkConfig.deviceNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Goes through ApiManager rather than NetworkHelper, so a failure arrives as an exception.
        // Its message, which may be null, is what gets reported.
        ApiManager.queryYkApi(PayMentNetApi.PAY_MEMT_KEY_AUTHCODE, jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data) && null != mPayNetHelpCallBack) {
                    mPayNetHelpCallBack.onSuccess(data, PayMentNetApi.PAY_MEMT_KEY_AUTHCODE);
                }
            }

            @Override
            public void onError(Exception e) {
                if (null != mPayNetHelpCallBack)
                    mPayNetHelpCallBack.onFailed(e.getMessage(), PayMentNetApi.PAY_MEMT_KEY_AUTHCODE);
            }
        });

    }

    /**
     * 请求支付方式的信息
     */
    public void getPayTypeInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceNo", NetworkConfig.deviceNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.queryYkApi("/payment/queryPayType.htm", jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {

                if (!TextUtils.isEmpty(data)) {
                    // The body must be a JSON object whose payTypes field is an encoded string.
                    // PayMentUtils.decodeStr turns it back into JSON array text before Gson builds
                    // the bean list.
                    JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                    String payTypes = jsonObject.get("payTypes").getAsString();
                    payTypes = PayMentUtils.decodeStr(payTypes);
                    List<PayMentTypeBean> payMentTypeBeans = new Gson().fromJson(payTypes, new TypeToken<List<PayMentTypeBean>>() {
                    }.getType());

                    // Receivers identify this result by PAY_MEMT_KEY_MEMBER_PAY_TYPE, not by the
                    // path queried above.
                    if (null != mPayNetHelpCallBack)
                        mPayNetHelpCallBack.onSuccess(reqPayMentType(payMentTypeBeans), PayMentNetApi.PAY_MEMT_KEY_MEMBER_PAY_TYPE);
                }
            }

            @Override
            public void onError(Exception e) {
                if (null != mPayNetHelpCallBack)
                    mPayNetHelpCallBack.onFailed(e.getMessage(), PayMentNetApi.PAY_MEMT_KEY_MEMBER_PAY_TYPE);
            }
        });

    }

    /**
     * 获取积分会员信息
     *
     * @param integralInfo
     * @return
     */
    public String getIntegralStatus(PayMentIntegralInfo integralInfo) {
        // Turns the member's current level and the next level code into a display label. The
        // checks run in order, and a later match overwrites an earlier one. Level "40" with next
        // code "" gives the diamond label. Level "40" with next code "30" gives the silver label.
        // Any level other than "40" with a next code other than "20", "30" or "40" returns null.
        String level = UserInfoUtil.getMemberInfoByTag("memberLevel");
        String nextLevelCode = integralInfo.nextLevelCode;
        String arrivalLevel = null;
        if (!TextUtils.isEmpty(level) && "40".equals(level)) {
            arrivalLevel = "钻石卡会员";
        }
        if ("20".equals(nextLevelCode)) {
            arrivalLevel = "普卡会员";
        } else if ("30".equals(nextLevelCode)) {
            arrivalLevel = "银卡会员";
        } else if ("40".equals(nextLevelCode)) {
            arrivalLevel = "金卡会员";
        }
        return arrivalLevel;
    }

    /**
     * 请求支付方式的业务逻辑
     *
     * @param memtTypes
     */
    public List<PayMentTypeBean> reqPayMentType(List<PayMentTypeBean> memtTypes) {

        // Each entry is dispatched on its payType code: "01" starts the points request, "02" the
        // wallet summary request and "05" the cash-pack balance request. Any other code leaves the
        // bean untouched.
        for (PayMentTypeBean memtTypeBean : memtTypes) {
            switch (memtTypeBean.payType) {
                // 积分请求
                case "01":

                    // 获取积分的支付信息
                    getPayIntegralInfo(memtTypeBean);
                    break;
                case "02":

                    // 获取钱包汇总金额
                    getPaySummaryInfo(memtTypeBean);

                    break;
                case "05":

                    // 获取电子现金包的余额
                    getPayEcpInfo(memtTypeBean);
                    break;
            }
        }

        // The same list is returned before any of those requests complete. The beans are filled in
        // place as the responses arrive, so a receiver may first see bannles unset.
        return memtTypes;
    }

    /**
     * 获取积分支付信息
     *
     * @param memtTypeBean
     */
    public void getPayIntegralInfo(final PayMentTypeBean memtTypeBean) {
        // Fire-and-forget: the result is written into memtTypeBean.bannles and nobody is notified,
        // so whoever holds the bean sees the change only when it reads the bean again. An empty
        // body and a network failure both leave the timeout text.
        NetworkHelper.query(PayMentNetApi.PAY_MEMT_KEY_MEMBER_PAY_INTEGRAL, getPayIntegralParams(), "post", new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                if (!TextUtils.isEmpty(data)) {

                    memtTypeBean.bannles = getIntegralValue(data);
                } else {
                    memtTypeBean.bannles = "查询超时";
                }

            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                memtTypeBean.bannles = "查询超时";
            }
        });
    }

    /**
     * 获取钱包汇总信息
     *
     * @param memtTypeBean
     */
    public void getPaySummaryInfo(final PayMentTypeBean memtTypeBean) {
        // Same pattern as getPayIntegralInfo, but it uses the wallet summary request, and
        // getBalanceValue formats the amount.
        NetworkHelper.query(PayMentNetApi.PAY_MEMT_KEY_MEMBER_PAY_SUMMARY, getPaySummaryParams(), "post", new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                if (!TextUtils.isEmpty(data)) {
                    memtTypeBean.bannles = getBalanceValue(data);
                } else {
                    memtTypeBean.bannles = "查询超时";
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                memtTypeBean.bannles = "查询超时";
            }
        });
    }

    /**
     * 获取电子现金包的余额
     *
     * @param memtTypeBean
     */
    public void getPayEcpInfo(final PayMentTypeBean memtTypeBean) {
        // Same pattern again for the cash-pack balance, which getEcpValue parses.
        NetworkHelper.query(PayMentNetApi.PAY_MEMT_KEY_MEMBER_PAY_ECP, getPayEcpParams(), "post", new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                if (!TextUtils.isEmpty(data)) {
                    memtTypeBean.bannles = getEcpValue(data);
                } else {
                    memtTypeBean.bannles = "查询超时";
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                memtTypeBean.bannles = "查询超时";
            }
        });
    }

    /**
     * 获取积分支付的参数
     *
     * @return
     */
    public String getPayIntegralParams() {
        // The request body for the points query holds only the member token, which is dropped from
        // the body if it is null.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("member_token", YKUserInfoUtil.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * 获取积分详情的功能
     *
     * @param data
     * @return
     */
    private String getIntegralValue(String data) {
        String value;
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optInt yields 0 when points is missing or not numeric and coerces numeric strings.
            // So {"points":"120"} gives "120" and {} gives "0". Only a body that is not a JSON
            // object gives the timeout text.
            int points = jsonObject.optInt("points");
            value = String.valueOf(points);
        } catch (JSONException e) {
            e.printStackTrace();
            value = "查询超时";
        }

        return value;
    }

    /**
     * 获取钱包汇总的请求参数
     *
     * @return
     */
    public String getPaySummaryParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardType", "02");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * 获取钱包汇总的值
     *
     * @param data
     * @return
     */
    private String getBalanceValue(String data) {

        // Starts at zero, so any failure below, such as bad JSON or a missing obj or balanceValue,
        // falls through to formatting 0.00f rather than to the timeout text.
        float balanceValue = 0.00f;

        try {
            JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
            JsonObject asJsonObject = jsonObject.getAsJsonObject("obj");
            if (!asJsonObject.isJsonNull()) {
                // balanceValue is read as a float, so the amount carries float precision before
                // PayMentUtils.formatMoney formats it.
                balanceValue = asJsonObject.get("balanceValue").getAsFloat();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return PayMentUtils.formatMoney(balanceValue);
    }

    /**
     * 获取电子现金包的请求参数
     *
     * @return
     */
    public String getPayEcpParams() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accType", "100");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * 获取电子现金包的余额
     *
     * @param data
     * @return
     */
    private String getEcpValue(String data) {

        String value = "0.00";

        try {
            JSONObject jsonObject = new JSONObject(data);
            // Each failure path ends in the timeout text. A missing root array throws and is
            // caught. A missing first element takes the else branch. A missing bal gives an empty
            // string, which BigDecimal rejects.
            JSONObject optJSONObject = jsonObject.optJSONArray("root").optJSONObject(0);
            if (null != optJSONObject) {
                String bal = optJSONObject.optString("bal");
                if (bal != null) {
                    // bal is treated as hundredths: "12345" becomes 123.45, "5" becomes 0.05 and
                    // "12345.6" rounds half up to 123.46. Dividing by 100 always terminates, so
                    // the unscaled divide cannot throw.
                    value = new BigDecimal(bal).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                }
            } else {
                value = "查询超时";
            }

        } catch (Exception e) {
            value = "查询超时";
        }
        return value;
    }

    /**
     * Sends the same request as the single-argument getPayIntegralInfo, but hands the bean to
     * netHelpCallBack after writing bannles. A network failure leaves bannles unchanged and
     * reports the error message instead.
     */
    public void getPayIntegralInfo(final PayMentTypeBean memtTypeBean, final AbstractPayNetCallBack<PayMentTypeBean> netHelpCallBack) {
        NetworkHelper.query(PayMentNetApi.PAY_MEMT_KEY_MEMBER_PAY_INTEGRAL, getPayIntegralParams(), "post", new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {

                // The try also wraps netHelpCallBack.onSuccess, so an exception thrown by the
                // receiver is printed and swallowed here.
                try {
                    if (!TextUtils.isEmpty(data)) {
                        String value = getIntegralValue(data);
                        memtTypeBean.bannles = value;
                    } else {
                        memtTypeBean.bannles = "查询超时";
                    }
                    netHelpCallBack.onSuccess(memtTypeBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                netHelpCallBack.onFailed(result.getErrorMessage());
            }
        });

    }

    /**
     * Cash-pack balance variant with the same notify-after-write behaviour as the points overload
     * above.
     */
    public void getPayEcpInfo(final PayMentTypeBean memtTypeBean, final AbstractPayNetCallBack<PayMentTypeBean> netHelpCallBack) {
        NetworkHelper.query(PayMentNetApi.PAY_MEMT_KEY_MEMBER_PAY_ECP, getPayEcpParams(), "post", new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {

                try {
                    if (!TextUtils.isEmpty(data)) {
                        String value = getEcpValue(data);
                        memtTypeBean.bannles = value;
                    } else {
                        memtTypeBean.bannles = "查询超时";
                    }
                    netHelpCallBack.onSuccess(memtTypeBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                netHelpCallBack.onFailed(result.getErrorMessage());
            }
        });

    }

    /**
     * Wallet summary variant with the same notify-after-write behaviour.
     */
    public void getPaySummaryInfo(final PayMentTypeBean memtTypeBean, final AbstractPayNetCallBack<PayMentTypeBean> netHelpCallBack) {
        NetworkHelper.query(PayMentNetApi.PAY_MEMT_KEY_MEMBER_PAY_SUMMARY, getPaySummaryParams(), "post", new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {

                try {
                    if (!TextUtils.isEmpty(data)) {
                        String value = getBalanceValue(data);
                        memtTypeBean.bannles = value;
                    } else {
                        memtTypeBean.bannles = "查询超时";
                    }
                    netHelpCallBack.onSuccess(memtTypeBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                netHelpCallBack.onFailed(result.getErrorMessage());
            }
        });
    }

    /**
     * 请求支付结果
     *
     * @param merOrderNo
     * @param queryId
     */

    public void getQueryPaysInfo(String merOrderNo, String queryId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceNo", NetworkConfig.deviceNum);
            jsonObject.put("merOrderNo", merOrderNo);
            jsonObject.put("queryId", queryId);
            // orderDate is the device's current date, formatted with DateUtil.YMD_FORMAT_SEVEN at
            // call time, not a date taken from the order.
            jsonObject.put("orderDate", DateUtil.getTimeStr(DateUtil.getCurrentTimeInLong(), DateUtil.YMD_FORMAT_SEVEN));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.queryYkApi(PayMentNetApi.PAY_MEMT_KEY_MEMBER_PAY_QUERYPAYS, jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The raw result string is forwarded; an empty body produces no callback.
                if (!TextUtils.isEmpty(data) && null != mPayNetHelpCallBack) {
                    mPayNetHelpCallBack.onSuccess(data, PayMentNetApi.PAY_MEMT_KEY_MEMBER_PAY_QUERYPAYS);
                }
            }

            @Override
            public void onError(Exception e) {
                if (null != mPayNetHelpCallBack)
                    mPayNetHelpCallBack.onFailed(e.getMessage(), PayMentNetApi.PAY_MEMT_KEY_MEMBER_PAY_QUERYPAYS);
            }
        });
    }

}
