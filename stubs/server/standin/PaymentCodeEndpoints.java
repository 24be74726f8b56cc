// Stand-in backend: the member payment code (pay password state, member level, member QR code, pay
// codes, pay types and their balances, code payment results). A billing service: a code payment is
// only ever reported paid after a test's own markCodePaid call.
package standin;

import cn.com.ixrarex.bailianmobile.libs.network.interceptor.MD5Utils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhMD5;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentCodeEndpoints implements StandInServer.Endpoints {

    private static final AtomicLong codes = new AtomicLong(280000000000000000L);

    /**
     * Test only: the store's POS reports a code payment (orderStatus 0000 paid, 0002 waiting for the pay
     * password, 9999 failed) with what the success page shows.
     */
    public static synchronized void markCodePaid(String merOrderNo, JSONObject payment) throws Exception {
        payCode().getJSONObject("payments").put(merOrderNo, payment.put("merOrderNo", merOrderNo));
    }

    private static JSONObject payCode() throws Exception {
        return CashierEndpoints.cashier().getJSONObject("payCode");
    }

    /** 钱包与电子现金的余额（分）：payCode 里的是种子会员的，别的会员没有 */
    private static JSONObject balances(StandInServer.Request request) throws Exception {
        return QhOrderEndpoints.member(request) == StandInServer.data().getJSONObject("member") ? payCode() : new JSONObject();
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void register() {
        // 是否设置过支付密码：0 已设置，1 未设置
        StandInServer.mw("/app/myInformation/validPayPwdv2.htm", request -> {
            // 带了密码（确认订单）时校验密码
            if (request.params.has("pwd") && !QhMD5.encrypt(payCode().optString("payPwd")).equals(request.params.optString("pwd"))) {
                throw new StandInServer.Fail("00100001", "支付密码错误");
            }
            return new JSONObject().put("status", payCode().optString("payPwd").isEmpty() ? "1" : "0");
        });
        StandInServer.mw("/app/baseinfo/jn/queryBaseInfoAll.htm", request ->
                new JSONObject().put("perfectFlag", payCode().getString("perfectFlag")));
        StandInServer.mw("/app/myInformation/queryMemberLevelPoints.htm", request -> {
            JSONObject code = payCode();
            return new JSONObject().put("curLevelPoints", code.getString("curLevelPoints")).put("nextLevelPoints", code.getString("nextLevelPoints"))
                    .put("nextLevelCode", code.getString("nextLevelCode")).put("limitTime", code.getString("limitTime"));
        });
        // 会员二维码
        StandInServer.mw("/app/myInformation/generateTwoDimensionalCode.htm", request ->
                "MEMBER" + QhOrderEndpoints.member(request).getString("memberId") + "T" + request.params.optString("timestamp"));
        // 付款码：一次 5 个，每个只用一次
        StandInServer.mw("/portal/payment/getAuthCode.htm", request -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < 5; i++) {
                list.put(String.valueOf(codes.incrementAndGet()));
            }
            return new JSONObject().put("authCodes", base64(list.toString()));
        });
        StandInServer.mw("/portal/payment/queryPayType.htm", request ->
                new JSONObject().put("payTypes", base64(payCode().getJSONArray("payTypes").toString())));
        // 请求的会员的积分与余额
        StandInServer.mw("/app/myInformation/queryMemberPoint.htm", request ->
                new JSONObject().put("points", QhOrderEndpoints.member(request).optInt("point")));
        StandInServer.mw("/app/search/walletqueryBalancev2.htm", request ->
                new JSONObject().put("obj", new JSONObject().put("balanceValue", balances(request).optInt("walletBalance"))));
        StandInServer.mw("/app/search/accmsAcctMastInfov2.htm", request ->
                new JSONObject().put("root", new JSONArray().put(new JSONObject().put("bal", balances(request).optString("ecpBalance", "0")))));
        // 付款结果：POS 没有报过的订单为未支付
        StandInServer.mw("/portal/payment/queryPays.htm", request -> {
            JSONObject payment = payCode().getJSONObject("payments").optJSONObject(request.params.optString("merOrderNo"));
            return payment != null ? payment : new JSONObject().put("orderStatus", "0001");
        });
        // 校验支付密码（只校验，不付款）
        StandInServer.mw("/app/blpay/chkPwdPayv2.htm", request -> {
            if (!MD5Utils.string2MD5(payCode().getString("payPwd"), 32).equals(request.params.optString("pwd"))) {
                throw new StandInServer.Fail("00100001", "支付密码错误");
            }
            return new JSONObject().put("merOrderNo", request.params.optString("merOrderNo"));
        });
    }
}
