/*
 * Turns request messages from the cashier screen into network calls and reports each response
 * back. update dispatches on message.what. Each handler reads url and urlParm from the message
 * data, or a resource id from message.obj, and issues the request either through
 * NetworkHelper.query callbacks or inside an RMFutureTask. It then passes the response, with the
 * same what code, to getMsgObj and sendState. The what codes checked are disjoint, so each message
 * reaches at most one handler, and unknown codes are ignored.
 */
package com.ixrarex.bailianmobile.component.cashier;

import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.ResourceBean;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.ixrarex.bailianmobile.component.cashier.base.RMBasePresenter;
import com.ixrarex.bailianmobile.component.cashier.util.RMComUtils;
import com.ixrarex.bailianmobile.component.cashier.util.RMFutureTask;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PCCashierActivityPresenter extends RMBasePresenter {

    public static final String tag = "PCCashierActivityPresenter";

    /**
     * 请求指定资源位
     */
    private void handleGetResource(Message message) {
        try {
            // message.obj must be a String resource position id; anything else fails the cast and is
            // only printed.
            final String pos = (String) message.obj;
            final int what = message.what;
            // The id is put into a fixed JSON template: pos "A1" gives
            // {"otherresource":{"resourceId":"A1"},"activity":[]}. A value that breaks the JSON
            // makes the JSONObject constructor throw, and the catch below prints it.
            String strData = String.format("{\"otherresource\":{\"resourceId\":\"%s\"},\"activity\":[]}", pos);
            JSONObject data = new JSONObject(strData);

            RMComUtils.mLog(tag, "请求资源位" + "===" + strData + "===" + pos);

            NetworkHelper.query(
                    "app/site/queryAdDeploy.htm",
                    data,
                    new NetworkCallback<String>() {
                        @Override
                        public void onSuccess(@NonNull CCResult ccResult, String jsonArrayString) {

                            // jsonToParse2 returns its input unchanged, so the raw response body
                            // goes to handleResource.
                            String parseString = jsonToParse2(jsonArrayString);

                            handleResource(parseString, what);
                        }

                        // The failure and finally callbacks are empty, so the screen gets no reply
                        // when the resource request fails.
                        @Override
                        public void onFailed(@NonNull CCResult ccResult) {

                        }

                        @Override
                        public void onFinally(@NonNull CCResult ccResult) {

                        }
                    }
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the body into ResourceBean with Gson and sends only its otherResource part. The what
     * check always passes for calls from handleGetResource, which passes 34. A null or empty body
     * makes Gson return null, so the field access throws and is logged as a parse error.
     */
    private void handleResource(String jsonArray, int what) {

        RMComUtils.mLog(tag, "资源位json====" + jsonArray);

        if (what == 34) {

            try {
                Gson gson = new Gson();

                ResourceBean resourceBean = gson.fromJson(jsonArray, ResourceBean.class);

                sendState(getMsgObj(what,resourceBean.otherResource));
            } catch (Exception e) {
                RMComUtils.mLog(tag, "资源位json处理异常====" + jsonArray);
                e.printStackTrace();
            }
        }
    }


    @Override
    public void update(Message message) {

        RMComUtils.mLog(tag, "Presenter update 接受消息====" + message.what + "===" + message.arg1 + "===" + message.obj);
        /**
         * 获得资源位数据
         */
        if (message.what == 34) {
            handleGetResource(message);
        }
        /**
         * 新支付方式
         */
        if (message.what == 12) {
            handleNewPayList(message);
        }

        /**
         * 老支付方式
         */
        if (message.what == 14) {
            handlePayList(message);
        }

        /**
         * 查看订单号获取相应数据
         */
        if (message.what == 13 ||
                message.what == 17 ||
                message.what == 15 ||
                message.what == 19 ||
                message.what == 20 ||
                message.what == 18 ||
                message.what == 23 ||
                message.what == 25 ||
                message.what == 21 ||
                message.what == 22
        ) {
            handleOrderInfo(message);
        }

        /**
         * 新查看订单号获取相应数据
         */
        if (message.what == 16
                ) {
            requsetNewOrderInfo(message);
        }


        /**
         * 农行代收付调接口
         */
        if (message.what == 24
                ) {
            requestABCreditInfo(message);
        }

    }

    /**
     * 农行代收付调接口
     */
    private void requestABCreditInfo(Message message) {
        // Reads url and urlParm from the message Bundle. The form request runs in the task's
        // doBack, and postDo forwards the string it receives through jsonToParse, which returns it
        // unchanged.
        final int what = message.what;
        final String url = message.getData().getString("url");
        final String parm = message.getData().getString("urlParm");
        RMComUtils.mLog("parm===" + parm);
        final RMFutureTask task = RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {

            @Override
            public void postDo(String object) {
                sendState(getMsgObj(what, jsonToParse(object)));
            }

            @Override
            public String doBack() {
                return NetworkHelper.queryServiceForm(url, parm);
            }
        });

        task.post();
    }

    /**
     * 新查看订单号获取相应数据
     */
    private void requsetNewOrderInfo(Message message) {
        final int what = message.what;
        // Only urlParm is read; this handler always queries the fixed path below and ignores any
        // url in the Bundle.
        final String parm = message.getData().getString("urlParm");

        JSONObject data = null;
        try {
            // A null urlParm, or one that is not valid JSON, leaves data null, and the request is
            // still sent.
            data = parm == null ? null : new JSONObject(parm);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkHelper.query(
                "app/syn/000000000006/0/0/0/0/0.htm",
                data,
                new NetworkCallback<String>() {
                    @Override
                    public void onSuccess(@NonNull CCResult ccResult, String object) {
                        sendState(getMsgObj(what,object));
                    }

                    @Override
                    public void onFailed(@NonNull CCResult ccResult) {
                        // Unlike the other callback-based handlers, a failure here answers with an
                        // empty string under the same what code, so the screen is told about it.
                        sendState(getMsgObj(what,""));
                    }

                    @Override
                    public void onFinally(@NonNull CCResult ccResult) {

                    }
                }
        );
    }

    /**
     * 获取订单详情数据
     */
    private void handleOrderInfo(Message message) {
        // Issues the same form-encoded request as requestABCreditInfo and is shared by the ten
        // what codes listed in update; each reply carries its own code.
        final int what = message.what;
        final String url = message.getData().getString("url");
        final String parm = message.getData().getString("urlParm");
        RMComUtils.mLog("parm===" + parm);
        final RMFutureTask task = RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {

            @Override
            public void postDo(String object) {
                sendState(getMsgObj(what, jsonToParse(object)));
            }

            @Override
            public String doBack() {
                return NetworkHelper.queryServiceForm(url, parm);
            }
        });

        task.post();
    }

    /**
     * 获取支付方式列表
     */
    private void handlePayList(Message message) {
        final int what = message.what;
        final String url = message.getData().getString("url");
        final String parm = message.getData().getString("urlParm");
        // Unlike handleOrderInfo, the background request goes through queryServiceJson rather than
        // queryServiceForm.
        final RMFutureTask task = RMFutureTask.getInstance(new RMFutureTask.OnResultListener() {

            @Override
            public void postDo(String object) {
                sendState(getMsgObj(what, jsonToParse(object)));
            }

            @Override
            public String doBack() {
                return NetworkHelper.queryServiceJson(url, parm);
            }
        });

        task.post();
    }

    /**
     * 获取支付方式列表
     */
    private void handleNewPayList(Message message) {
        final int what = message.what;
        final String url = message.getData().getString("url");
        final String parm = message.getData().getString("urlParm");

        JSONObject data = null;
        try {
            data = parm == null ? null : new JSONObject(parm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing or empty url ends the call here, after urlParm was already parsed, so no
        // request is made and no reply is sent.
        if (TextUtils.isEmpty(url)) return;
        NetworkHelper.query(
                url,
                data,
                new NetworkCallback<String>() {
                    @Override
                    public void onSuccess(@NonNull CCResult ccResult, String object) {
                        sendState(getMsgObj(what, object));
                    }

                    // Failures are not reported back to the screen.
                    @Override
                    public void onFailed(@NonNull CCResult ccResult) {

                    }

                    @Override
                    public void onFinally(@NonNull CCResult ccResult) {

                    }
                }
        );
    }

    @Override
    public void replyMessage(Message message) {
        // Replies are only logged; this presenter does not act on them.
        RMComUtils.mLog(tag, "Presenter replyMessage 接受消息====" + message.what + "===" + message.arg1 + "===" + message.obj);
    }


    /**
     * Identity pass-through, so responses reach sendState exactly as the network layer returned
     * them.
     */
    private String jsonToParse(String json) {
        return json;
    }

    private String jsonToParse2(String json) {
        return json;
    }
}
