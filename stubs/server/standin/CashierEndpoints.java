// Stand-in backend: the cashier's pay services (pay method list, order status, pay gateway, member,
// point and HTC cards, ABC installments, the banks' web pages). A billing service: no request pays an
// order; only a test's own markPaid call does.
package standin;

import com.ixrarex.bailianmobile.component.cashier.util.PCUtil;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class CashierEndpoints implements StandInServer.Endpoints {

    private static final String RETURN_URL = "blmodule://talnoNor/cashier";
    private static final String UNPAID = "{\"respCode\":\"9999\",\"respMsg\":\"支付服务暂不可用，订单未支付\"}";

    /**
     * Test only: the pay service reports the order paid (amount in fen, by the given pay type).
     */
    public static synchronized void markPaid(String merOrderNo, String payAmt, String tranType) throws Exception {
        cashier().getJSONObject("paidOrders").put(merOrderNo, new JSONObject().put("PayAmt", payAmt).put("TranType", tranType));
    }

    static JSONObject cashier() throws Exception {
        return StandInServer.data().getJSONObject("cashier");
    }

    @Override
    public void register() {
        // 支付方式：去掉 excludeTemplate 里的方式，没有安全芯片（androidSeType）时去掉手机Pay
        StandInServer.mw("/app/blpay/queryCashierPayList.htm", request -> {
            JSONArray exclude = request.params.optJSONArray("excludeTemplate");
            String excluded = exclude == null ? "" : "," + exclude.join(",").replace("\"", "") + ",";
            boolean se = !request.params.optString("androidSeType").isEmpty();
            JSONArray groups = new JSONArray(cashier().getJSONArray("payGroups").toString());
            for (int i = 0; i < groups.length(); i++) {
                for (String list : new String[]{"payShowList", "payCombineList"}) {
                    JSONArray methods = groups.getJSONObject(i).optJSONArray(list);
                    for (int j = methods == null ? -1 : methods.length() - 1; j >= 0; j--) {
                        String type = methods.getJSONObject(j).getString("payType");
                        if (excluded.contains("," + type + ",") || !se && "mipay,huaweipay,samsungpay,meizupay".contains(type)) {
                            methods.remove(j);
                        }
                    }
                }
            }
            return groups;
        });
        // 微信预支付
        StandInServer.mw("/app/syn/000000000006/0/0/0/0/0.htm", request ->
                new JSONObject().put("respCode", "1018").put("respMsg", "").put("prepay_id", "wx" + request.params.optString("MerOrderNo")));
        StandInServer.raw("/gateway/queryOrder.htm", request -> {
            String orderNo = request.params.optString("MerOrderNo");
            JSONObject paid = cashier().getJSONObject("paidOrders").optJSONObject(orderNo);
            if (paid == null) {
                return new JSONObject().put("respCode", "3441").put("respMsg", "订单未支付");
            }
            JSONArray channels = new JSONArray().put(new JSONObject().put("ChannelId", "01").put("TranType", paid.getString("TranType"))
                    .put("TranStat", "0000").put("TransAmt", paid.getString("PayAmt")));
            return new JSONObject().put("respCode", "0000").put("respMsg", "交易成功").put("OrderStatus", "0000")
                    .put("PayAmt", paid.getString("PayAmt")).put("ReturnResv", channels.toString());
        });
        StandInServer.raw("/gateway/preOrder.htm", request -> new JSONObject().put("respCode", "0000").put("respMsg", "预下单成功"));
        StandInServer.raw("/gateway/pay.htm", CashierEndpoints::pay);
        // 支付网页（网银、OK支付、添加银行卡）
        StandInServer.raw("/gateway/page.htm", request -> "支付页面（替身）：订单 " + request.params.optString("MerOrderNo") + " 未支付");
        StandInServer.raw("/bill/pay.htm", request -> "快钱支付页面（替身）：订单 " + request.params.optString("MerOrderNo") + " 未支付");
        StandInServer.raw("/card/queryBalance.htm", CashierEndpoints::balance);
        StandInServer.raw("/card/queryHtcBalance.htm", request -> {
            JSONObject card = card("htc", null, request.params.getJSONObject("body").optString("cardPwd"));
            if (card == null) {
                return new JSONObject().put("header", new JSONObject().put("resCode", "0001").put("resMsg", "卡密码错误"));
            }
            String detail = new JSONArray().put(new JSONObject().put("balance", card.getString("balance")).put("cardNo", card.getString("cardNo"))).toString();
            return new JSONObject().put("header", new JSONObject().put("resCode", "0000").put("resMsg", ""))
                    .put("body", new JSONObject().put("cardDetail", Base64.getEncoder().encodeToString(detail.getBytes(StandardCharsets.UTF_8))));
        });
        StandInServer.raw("/card/sendCode.htm", request -> new JSONObject().put("Result_code", "200").put("Result_msg", "验证码已发送"));
        // 绑定会员卡：预留手机号记在卡上
        StandInServer.raw("/card/bindCard.htm", request -> {
            String time = request.params.getString("client_time");
            String key = PCUtil.getCommonValues(46) + PCUtil.getLast8Word(time);
            JSONObject card = card("member", decrypt(key, request.params.getString("dkhzh"), time), null);
            if (card == null) {
                return new JSONObject().put("Result_code", "404").put("Result_msg", "会员卡不存在");
            }
            card.put("mobile", decrypt(key, request.params.getString("dsjhm"), time));
            return new JSONObject().put("Result_code", "200").put("Result_msg", "绑定成功");
        });
        // 农行分期期数：每期金额与手续费（分）
        StandInServer.raw("/abc/credit.htm", request -> {
            BigDecimal amount = new BigDecimal(request.params.optString("payAmt", "0"));
            JSONArray periods = new JSONArray();
            for (int period : new int[]{3, 6, 12}) {
                periods.put(new JSONObject().put("period", String.valueOf(period))
                        .put("periodAmt", amount.divide(new BigDecimal(period), 0, BigDecimal.ROUND_HALF_UP).toPlainString())
                        .put("periodFee", amount.multiply(new BigDecimal("0.006")).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString()));
            }
            return new JSONObject().put("resCode", StandInServer.RES_CODE_SUCCESS).put("msg", "").put("obj", periods);
        });
    }

    /**
     * 支付网关：按交易类型交回调起第三方支付或支付网页所需的数据；卡支付与快捷支付不在这里完成
     */
    private static Object pay(StandInServer.Request request) throws Exception {
        String orderNo = request.params.optString("MerOrderNo");
        String type = request.params.optString("TranType");
        String server = StandInServer.start();
        JSONObject page = new JSONObject().put("MerOrderNo", orderNo).put("PayAmt", request.params.optString("PayAmt"))
                .put("pageReturnUrl", RETURN_URL);
        switch (type) {
            case "0024":
            case "0056":
                return ok().put("ParamData", "out_trade_no=\"" + orderNo + "\"&total_fee=\"" + request.params.optString("DeductionAmt") + "\"");
            case "0042":
                return new JSONObject().put("respCode", "1018").put("respMsg", "").put("orderInfo", "tn" + orderNo);
            case "0054":
                return ok().put("ParamData", "orderNo=" + orderNo);
            case "0052":
            case "0060":
                return ok().put("RedirectUrl", server + "/gateway/page.htm").put("ParamData", new JSONObject().put("TOKEN", "ABC" + orderNo).toString());
            case "0018":
                return ok().put("RedirectUrl", server + "/bill/pay.htm").put("ParamData", page.toString());
            case "0043":
            case "0058":
                return ok().put("RedirectUrl", server + "/gateway/page.htm").put("ParamData", page.toString());
            case "0033":
                return ok().put("RedirectUrl", server + "/gateway/page.htm")
                        .put("ParamData", page.put("pageReturnUrl", "blmodule://talnoNor/safepass").toString());
            case "0031":
                return ok().put("orderId", "SP" + orderNo);
            case "0016":
            case "0035":
            case "0032":
                return UNPAID;
            default:
                return new JSONObject().put("respCode", "9998").put("respMsg", "不支持的支付方式");
        }
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("respCode", "0000").put("respMsg", "");
    }

    /**
     * 会员卡（payMethod 01：卡号与密码）与积点卡（03：卡密，或卡号加 4 位密码）的余额
     */
    private static Object balance(StandInServer.Request request) throws Exception {
        String time = request.params.getString("timestamp");
        String key = PCUtil.getCommonValues(42) + PCUtil.getLast4Word(time);
        String pwd = decrypt(key, request.params.getString("payPwd"), time);
        JSONObject card = "01".equals(request.params.optString("payMethod"))
                ? card("member", decrypt(key, request.params.getString("payAccount"), time), pwd)
                : card("point", null, pwd);
        if (card == null) {
            return new JSONObject().put("Result_code", "401").put("Result_msg", "卡号或密码错误");
        }
        return new JSONObject().put("Result_code", "200").put("Result_msg", "").put("resp_info", new JSONObject()
                .put("dye", card.getString("balance")).put("dsjhm", card.optString("mobile", "null")).put("czkh", card.getString("cardNo")));
    }

    private static JSONObject card(String type, String cardNo, String password) throws Exception {
        JSONArray cards = cashier().getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.getJSONObject(i);
            String no = card.getString("cardNo");
            String pwd = card.getString("password");
            boolean match = cardNo != null ? no.equals(cardNo) && (password == null || pwd.equals(password))
                    : pwd.equals(password) || (no + pwd.substring(pwd.length() - 4)).equals(password);
            if (type.equals(card.getString("cardType")) && match) {
                return card;
            }
        }
        return null;
    }

    private static String decrypt(String key, String value, String time) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec((time + "bl").getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
    }
}
