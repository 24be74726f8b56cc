/*
 * Turns named component calls into screen launches or a UnionPay chip query. onCall switches on
 * the action name. The two launch actions copy the nested "params" object into Intent extras and
 * start either PCCashierActivity or TransActivity, for a result when a request code is given. The
 * chip query stores the detected type through SpUtil. Unknown names are answered with an error
 * result.
 */
package com.ixrarex.bailianmobile.component.cashier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.sp.SpUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.cashier.activity.PCCashierActivity;
import com.ixrarex.bailianmobile.component.cashier.activity.TransActivity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import java.util.Iterator;

import org.json.JSONObject;

public class BlcComponent implements IComponent {
    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        JSONObject params = cc.getParams();

        Context cxt = cc.getContext();
        switch (actionName) {
            case "actionCashier":
                try {
                    // 到收银台
                    int requestCode = params.optInt("requestCode", -1);
                    Intent cashierIntent = new Intent(cxt, PCCashierActivity.class);
                    JSONObject paramBundle = params.optJSONObject("params");
                    //携带token
                    if (paramBundle != null) {
                        Logger.e("actionCashier", paramBundle.toString());
                        // Every key of the nested object becomes a String extra read with
                        // getString, so {"a":"1"} arrives in the activity as extra a="1".
                        for (Iterator iterator = paramBundle.keys(); iterator.hasNext(); ) {
                            String key = (String) iterator.next();
                            cashierIntent.putExtra(key, paramBundle.getString(key));
                        }
                        // A caller-supplied memberToken wins; the logged-in user's token from
                        // YKUserInfoUtil is added only when the params lack one.
                        if (!cashierIntent.hasExtra("memberToken")) {
                            cashierIntent.putExtra("memberToken", YKUserInfoUtil.getMemberToken());
                        }

                        // -1 is the "no request code" default read above; it selects a plain
                        // startActivity instead of startActivityForResult.
                        if (requestCode != -1) {
                            // The caller may put a Fragment object into the JSON params so the
                            // result goes to that fragment. Without one, the context must be an
                            // Activity; otherwise the cast throws and the catch below swallows it.
                            Fragment fragment = (Fragment) params.opt("fragment");
                            if (fragment != null) {
                                fragment.startActivityForResult(cashierIntent, requestCode);
                            } else {
                                ((Activity) cxt).startActivityForResult(cashierIntent, requestCode);
                            }
                        } else {
                            cxt.startActivity(cashierIntent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try block, so success is reported even when "params" was
                // absent and nothing launched, or when the launch threw.
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            // This branch sends no CCResult; the chip query answers later through the UnionPay
            // callback, and that answer is only persisted.
            case "initAndroidSeType":
                if (cc.getContext() != null) {
                    // The application context is passed, so the asynchronous callback holds no
                    // reference to the calling Activity.
                    initUnionPay(cc.getContext().getApplicationContext());
                }
                break;
            case "ABCCredit":
                try {
                    // 农行代收付
                    int requestCode = params.optInt("requestCode", -1);
                    // This follows the same flow as actionCashier but targets TransActivity, does
                    // not log the params and adds no memberToken.
                    Intent creditIntent = new Intent(cxt, TransActivity.class);
                    JSONObject paramBundle = params.optJSONObject("params");
                    if (paramBundle != null) {
                        for (Iterator iterator = paramBundle.keys(); iterator.hasNext(); ) {
                            String key = (String) iterator.next();
                            creditIntent.putExtra(key, paramBundle.getString(key));
                        }

                        if (requestCode != -1) {
                            Fragment fragment = (Fragment) params.opt("fragment");
                            if (fragment != null) {
                                fragment.startActivityForResult(creditIntent, requestCode);
                            } else {
                                ((Activity) cxt).startActivityForResult(creditIntent, requestCode);
                            }
                        } else {
                            cxt.startActivity(creditIntent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;

            default:
                CC.sendCCResult(cc.getCallId(), CCResult.error());
                break;
        }
        return false;
    }

    /**
     * 调起银联服务，检查是否可以支付，并得到安全芯片种类
     */
    private static void initUnionPay(final Context context) {
        // Any Throwable from starting the query, not only an Exception, is printed and ignored,
        // and the stored type stays unchanged.
        try {
            UPPayAssistEx.getSEPayInfo(context, new UPQuerySEPayInfoCallback() {
                @Override
                public void onResult(String seName, String type, int code, Bundle data) {
                    Logger.e("sepay", "seName:" + seName + ",type:" + type);
                    // A type is kept only if it occurs in the listed string. For example, "04" is
                    // saved, while "05" saves nothing and leaves the previously stored value as it
                    // was.
                    if (!TextUtils.isEmpty(type) && "02,04,25,27".contains(type)) {
                        SpUtil.saveAndroidSeType(context, type);
                    }
                }

                @Override
                public void onError(String seName, String type, String errorCode, String errorDesc) {
                    Logger.e("sepay", "seName:" + seName + ",type:" + type + ",code=" + errorCode + ",desc=" + errorDesc);
                    // On error, the type is still kept when the error code is "02" and the type is
                    // listed. Every other error overwrites the stored type with an empty string.
                    if (TextUtils.equals("02", errorCode) && !TextUtils.isEmpty(type) && "02,04,25,27".contains(type)) {
                        SpUtil.saveAndroidSeType(context, type);
                    } else {
                        SpUtil.saveAndroidSeType(context, "");
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return "BLCashierComponent";
    }
}
