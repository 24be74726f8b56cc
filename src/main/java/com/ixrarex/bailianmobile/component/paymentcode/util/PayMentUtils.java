/*
 * Static helpers for the payment-code screens. They build display text for payment types and
 * balances, format cent amounts, dates and times, and decode Base64 payloads. They also launch
 * external payment apps and in-app pages, route order-status results, build the password request
 * body, and remember when the payment code was last opened. The only shared state is the
 * "payCodeTime" preferences, which savePayCodeTime writes and isOutOneMinute reads. setPayStatus
 * is the main dispatcher: it parses a result JSON and chooses between startPaySuccess, showToast
 * and setPayMentPwd.
 */
package com.ixrarex.bailianmobile.component.paymentcode.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.OtherResourceBean;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.MD5Utils;
import cn.com.ixrarex.bailianmobile.libs.util.StringUtil;

import com.ixrarex.bailianmobile.component.paymentcode.activity.PayInputPwdActivity;
import com.ixrarex.bailianmobile.component.paymentcode.activity.PayMentBarCodeLarge;
import com.ixrarex.bailianmobile.component.paymentcode.activity.PaymentQRCodeActivity;
import com.ixrarex.bailianmobile.component.paymentcode.activity.PaymentSuccessActivity;
import com.ixrarex.bailianmobile.component.paymentcode.bean.PayMentBean;
import com.ixrarex.bailianmobile.component.paymentcode.bean.PayMentTypeBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMentUtils {
    /**
     * 会员卡Tag
     */
    public static final String MEMBER_TAG = "member";
    /**
     * 付款码Tag
     */
    public static final String CODE_TAG = "code";

    //超时
    public static final String TIME_OUT = "查询超时";

    /**
     * Always two entries in this order: the member card under MEMBER_TAG, then the payment code
     * under CODE_TAG.
     */
    public static List<PayMentBean> getPayMentBeans() {
        List<PayMentBean> payMentBeans = new ArrayList<>();
        payMentBeans.add(new PayMentBean(MEMBER_TAG, "逸刻会员卡"));
        payMentBeans.add(new PayMentBean(CODE_TAG, "付款码"));
        return payMentBeans;
    }

    /**
     * 不关闭时展示的文案适配
     */
    public static String showPayName(PayMentTypeBean bean) {
        String style;
        // Types "02" and "05" show the balance in 元 and "01" in 分 inside HTML font markup, e.g.
        // payName "A", bannles "8.00", type "02" gives "A：剩余 <font …> 8.00</font> 元"; a TIME_OUT
        // balance or any other type shows only payName.
        switch (bean.payType) {
            case "02":
                if (TextUtils.equals(PayMentUtils.TIME_OUT, bean.bannles)) {
                    style = bean.payName;
                } else {
                    style = bean.payName + "：" + "剩余 <font color = '#17C1CB'> " + bean.bannles + "</font> 元";
                }
                break;
            case "05":
                if (TextUtils.equals(PayMentUtils.TIME_OUT, bean.bannles)) {
                    style = bean.payName;
                } else {
                    style = bean.payName + "：" + "剩余 <font color = '#17C1CB'> " + bean.bannles + "</font> 元";
                }
                break;
            case "01":
                //积分
                if (TextUtils.equals(PayMentUtils.TIME_OUT, bean.bannles)) {
                    style = bean.payName;
                } else {
                    style = bean.payName + "：" + "剩余 <font color = '#17C1CB'> " + bean.bannles + "</font> 分";
                }
                break;
            default:
                //默认值
                style = bean.payName;
                break;
        }

        return style;
    }


    /**
     * 关闭时展示的文案适配
     */
    public static String closeNameAdapter(PayMentTypeBean bean) {

        String style;
        // Same branches as showPayName, but the amount is masked as *** and no markup is added.
        switch (bean.payType) {
            case "02":
                if (TextUtils.equals(PayMentUtils.TIME_OUT, bean.bannles)) {
                    style = bean.payName;
                } else {
                    style = bean.payName + "：" + "剩余 ***元";
                }
                break;
            case "05":
                if (TextUtils.equals(PayMentUtils.TIME_OUT, bean.bannles)) {
                    style = bean.payName;
                } else {
                    style = bean.payName + "：" + "剩余 ***元";
                }
                break;
            case "01":
                //积分
                if (TextUtils.equals(PayMentUtils.TIME_OUT, bean.bannles)) {
                    style = bean.payName;
                } else {
                    style = bean.payName + "：" + "剩余 ***分";
                }
                break;

            default:
                //默认
                style = bean.payName;
                break;
        }

        return style;
    }


    /**
     * 会员逸刻展示文案适配
     */
    public static String showNameAdapter(PayMentTypeBean bean) {
        // Starts empty, so an unknown payType returns ""; unlike the other adapters, a timed-out
        // balance returns the TIME_OUT text itself and not payName.
        String style = "";

        switch (bean.payType) {
            case "02":
                if (TextUtils.equals(PayMentUtils.TIME_OUT, bean.bannles)) {
                    style = PayMentUtils.TIME_OUT;
                } else {
                    style = "(剩余 " + bean.bannles + " 元)";
                    break;
                }
                break;
            case "05":
                if (TextUtils.equals(PayMentUtils.TIME_OUT, bean.bannles)) {
                    style = PayMentUtils.TIME_OUT;
                } else {
                    style = "(剩余 " + bean.bannles + " 元)";
                    break;
                }
                break;
            case "01":
                //积分
                if (TextUtils.equals(PayMentUtils.TIME_OUT, bean.bannles)) {
                    style = PayMentUtils.TIME_OUT;
                } else {
                    style = "(剩余 " + bean.bannles + " 分)";
                    break;
                }
                break;
            default:

                break;
        }
        return style;
    }

    /**
     * 显示的金额
     */
    public static String formatMoney(float money) {
        // Input is in cents: 1234 becomes 12.34 and prints "12.34"; zero or negative amounts print
        // "0.00".
        float realMoney = money / 100;
        if (realMoney > 0) {
            return new DecimalFormat("0.00").format(realMoney);
        } else {
            return "0.00";
        }
    }

    /**
     * Always two decimals and at least one integer digit, using DecimalFormat's default half-even
     * rounding: 5.0 gives "5.00", 0.125 gives "0.12".
     */
    public static String formatdot(Double price) {
        //format:格式化小数 
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(price);
    }

    public static String formatPointDoubleString(String price) {
        // Treats the string as cents: "1999" becomes 19.99 and prints "19.99". Input that
        // StringUtil.checkNull reports empty, or text that does not parse, gives "0.00".
        if (StringUtil.checkNull(price)) {
            return "0.00";
        }
        double priceD;
        try {
            priceD = Double.parseDouble(price);

        } catch (Exception e) {
            return "0.00";
        }
        return PayMentUtils.formatdot(priceD / 100);
    }

    /**
     * 显示的日期
     */
    public static String formatDate(String date) {
        // Only an eight-character string is split as 4+2+2, e.g. "12345678" becomes "1234.56.78";
        // any other length is returned unchanged.
        if (date.length() == 8) {
            return date.substring(0, 4) + "." + date.substring(4, 6) + "." + date.substring(6);
        }
        return date;
    }

    /**
     * 显示的时间
     */
    public static String formatTime(String time) {
        // Only a six-character string is split into pairs, e.g. "123456" becomes "12:34:56"; other
        // lengths pass through.
        if (time.length() == 6) {
            return time.substring(0, 2) + ":" +
                    time.substring(2, 4) + ":" +
                    time.substring(4);
        }
        return time;
    }

    public static String decodeStr(String base64) {

        // Decodes with NO_WRAP and turns the bytes into text with the platform default charset;
        // the presenter uses this to unpack the record list.
        byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
        String str = new String(bytes);
        return str;
    }


    /**
     * 启动OK Pay支付
     */
    public static void startOKPayApp(Context context) {
        try {
            // Any exception from the launch, including the one raised when the app is missing,
            // becomes a not-installed toast; the other start…App methods follow the same pattern
            // with their own package names.
            startPackageApp(context, "com.blemall.okpayment.android");
        } catch (Exception e) {
            Toast.makeText(context, "未安装OK Pay", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动指定包名的支付
     */
    public static void  startPackageApp(Context context
            , String packageName) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        // The launch intent is null when the package has no launch entry, and startActivity then
        // throws; this method catches nothing and leaves handling to its callers.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        context.startActivity(intent);
    }

    /**
     * 启动支付宝
     */
    public static void startAliPayApp(Context context) {
        String packageName = "com.eg.android.AlipayGphone";
        try {
            startPackageApp(context,packageName);
        } catch (Exception e) {
            Toast.makeText(context, "未安装支付宝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动微信
     */
    public static void startWinXinApp(Context context) {
        String  packageName = "com.tencent.mm";
        try {
            startPackageApp(context,packageName);
        } catch (Exception e) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动云闪付
     */
    public static void startFlashPayApp(Context context) {
        String  packageName = "com.unionpay";
        try {
            startPackageApp(context,packageName);
        } catch (Exception e) {
            Toast.makeText(context, "未安装云闪付", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据不同的支付结果处理支付结果
     */
    public static void setPayStatus(Context context, String result, String payOrderNo, String merOrderNo) {
        // Nothing happens for an empty result or an empty orderStatus.
        if (TextUtils.isEmpty(result)) {
            return;
        }

        JsonObject jsonObject = new Gson().fromJson(result, JsonObject.class);
        if (TextUtils.isEmpty(jsonObject.get("orderStatus").getAsString())) {
            return;
        }

        String tag = jsonObject.get("orderStatus").getAsString();

        // "0000" opens the success page with the whole result, "9999" and "0001" only show a
        // toast, and "0002" asks for the payment password with both order numbers; any other
        // status is ignored.
        switch (tag) {
            case "0000":
                //支付成功
                PayMentUtils.startPaySuccess(context, result);
                break;
            case "9999":
                //支付失败
                PayMentUtils.showToast(context, "支付失败");
                break;

            case "0001":
                //未支付成功
                PayMentUtils.showToast(context, "未支付");
                break;
            case "0002":
                //需要输入支付密码
                PayMentUtils.setPayMentPwd(context,  merOrderNo, payOrderNo);
                break;
            default:

                break;
        }

        return;

    }


    /**
     * 支付成功
     */
    public static void startPaySuccess(Context context, String result) {
        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        // The full result JSON travels as the "params" extra; an empty result shows a toast and
        // opens nothing.
        if (!TextUtils.isEmpty(result)) {
            intent.putExtra("params", result);
            context.startActivity(intent);
        } else {
            PayMentUtils.showToast(context, "参数不能为空");
        }
    }

    /**
     * 显示toast
     */
    public static void showToast(Context context, String result) {
        Toast.makeText(context,
                result,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * 输入支付密码
     */
    public static void setPayMentPwd(Context mContext, String merOrderNo, String payOrderNo){
        // Both order numbers are required; they reach the password page as a JSON string in the
        // "params" extra, the same key the success page uses.
        if (TextUtils.isEmpty(merOrderNo) || TextUtils.isEmpty(payOrderNo)) {
            Toast.makeText(mContext,
                    "参数不能为空",
                    Toast.LENGTH_SHORT).show();
        } else {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("merOrderNo", merOrderNo);
                jsonObject.put("payOrderNo", payOrderNo);
                Intent intent = new Intent(mContext, PayInputPwdActivity.class);
                intent.putExtra("params", jsonObject.toString());
                mContext.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 设置支付密码
     */
    public static void setPayPwd(Context context) {
        // Appends a hash route to the H5 base URL from NetworkConfig and opens it through
        // openWebUrl.
        openWebUrl(context, NetworkConfig.getH5Url() + "#/userCenter/checkPhone");
    }

    /**
     * 跳转到web
     */
    public static void openWebUrl(Context context, String url) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", url);
            // Asks the component named "WebComponent" to run "startWeb" with {"url": url}. The
            // call is asynchronous and no result is read here, and any exception is only printed.
            CC.obtainBuilder("WebComponent")
                    .setActionName("startWeb")
                    .setContext(context)
                    .addParams(jsonObject)
                    .build()
                    .callAsync(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取图片地址
     */
    public static AdvListBean getResById(List<OtherResourceBean> otherResourceBeans, String resourceID) {
        // Null or empty input gives null.
        if (otherResourceBeans == null || otherResourceBeans.size() == 0) {
            return null;
        }

        for (OtherResourceBean otherResourceBean : otherResourceBeans) {
            if (TextUtils.equals(resourceID, otherResourceBean.resourceId)) {
                // A matching entry with an empty advList is skipped and the search goes on, so a
                // later entry with the same resourceId can still supply the first advertisement;
                // no match at all gives null.
                if (otherResourceBean.advList != null && otherResourceBean.advList.size() > 0) {

                    return otherResourceBean.advList.get(0);
                }
            }
        }
        return null;
    }

    /**
     * 跳转到大付款码
     */
    public static void startBarCodeLarge(Context context, String barcode) {
        // An empty barcode shows a toast and returns before any activity starts; startQRCode
        // follows the same rule for its URL.
        if (TextUtils.isEmpty(barcode)) {
            Toast.makeText(context, "参数不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(context, PayMentBarCodeLarge.class);
        intent.putExtra("barCode", barcode);
        context.startActivity(intent);
    }


    /**
     * 跳转到二维码详情
     */
    public static void startQRCode(Context context, String qrCodeUrl) {
        if (TextUtils.isEmpty(qrCodeUrl)) {
            Toast.makeText(context, "参数不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(context, PaymentQRCodeActivity.class);
        intent.putExtra("qrCode", qrCodeUrl);
        context.startActivity(intent);
    }


    /**
     * 输入密码参数
     */
    public static String getInputParam(String pwd,  String merOrderNo, String payOrderNo) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("deviceNo", NetworkConfig.deviceNum);
            // The password goes into the body only as the output of MD5Utils.string2MD5, never as
            // given; any exception makes the method return an empty string.
            jsonObject.addProperty("pwd", MD5Utils.string2MD5(pwd,32));
            jsonObject.addProperty("merOrderNo", merOrderNo);
            jsonObject.addProperty("payOrderNo", payOrderNo);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 保存支付码点击时间
     */
    public static void savePayCodeTime(Context context) {
        // Stores the current time in milliseconds under "time" in the "payCodeTime" preferences;
        // apply writes asynchronously, and isOutOneMinute reads the same key.
        context.getSharedPreferences("payCodeTime", Context.MODE_PRIVATE).edit().
                putLong("time", System.currentTimeMillis()).apply();

    }

    /**
     * 是否超过一分钟
     */
    public static boolean isOutOneMinute(Context context) {
        long minutes = 1000 * 60;
        long saveTime = context.getSharedPreferences("payCodeTime", Context.MODE_PRIVATE).
                getLong("time",0);

        // With no saved time the default 0 makes the gap huge, so the answer is true. The
        // comparison is strict: saved at t, a check at t+60000 gives false and one at t+60001
        // gives true.
        if ((System.currentTimeMillis() - saveTime) > minutes) {
            return true;
        }
        return false;
    }

}
