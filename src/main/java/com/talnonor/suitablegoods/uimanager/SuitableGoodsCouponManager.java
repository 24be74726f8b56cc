/*
 * Shows a coupon banner on the goods activity and lets a logged-in user claim that coupon. Coupon
 * parameters arrive as JSON through bindView and later from the preloader's "SPLITPARAMS"
 * listener; each arrival replaces the stored bean and redraws the banner through setCollarInfo. A
 * tap on the claim button posts a request with a progress dialog shown, and the dialog is
 * dismissed whether the request succeeds or fails.
 */
package com.talnonor.suitablegoods.uimanager;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.JumpUtil;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.widget.BLToast;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;
import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog;

import com.billy.android.preloader.PreLoader;
import com.billy.android.preloader.interfaces.GroupedDataListener;
import com.google.gson.Gson;
import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.activity.SuitableGoodsActivity;
import com.talnonor.suitablegoods.bean.SuitableParsBean;
import com.talnonor.suitablegoods.utils.SuitableViewUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SuitableGoodsCouponManager {

    public SuitableGoodsCouponManager(SuitableGoodsActivity goodsActivity,int key)
    {
        this.mKey = key;
        // The weak reference must be set before initView, because initView builds the progress
        // dialog from mGoodsActivity.get().
        mGoodsActivity = new WeakReference<>(goodsActivity);
        initView(goodsActivity);
        initListener();
    }

    private RelativeLayout mRlCollar;
    private TextView mTvOneCaption,mTvTwoCaption,mLabel,mTvCoupon;
    private WeakReference<SuitableGoodsActivity> mGoodsActivity;
    private LoadingProgressDialog mProgressDialog;
    private SuitableParsBean mParsBean;
    private String mCurrentState;
    private int mKey;


    private void initView(SuitableGoodsActivity suitableGoodsActivity) {
        mProgressDialog = LoadingProgressDialog.createDialog(mGoodsActivity.get());
        mRlCollar = suitableGoodsActivity.findViewById(R.id.rl_collar);
        mLabel = suitableGoodsActivity.findViewById(R.id.tv_label);
        mTvOneCaption = suitableGoodsActivity.findViewById(R.id.tv_one_caption);
        mTvTwoCaption = suitableGoodsActivity.findViewById(R.id.tv_two_caption);
        mTvCoupon = suitableGoodsActivity.findViewById(R.id.tv_coupon);
    }

    private void initListener() {
        // Not-logged-in users are sent to login instead, and nothing is claimed for them.
        mTvCoupon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (UserInfoUtil.isLogin()) {
                    receiveGoodCollar(mParsBean.ruleId);
                }else {
                    JumpUtil.jump2Login(mGoodsActivity.get());
                }
            }
        });
    }

    /**
     * Builds the claim body with channel "1", the member token and the coupon template id, then
     * posts it. If a put fails, the exception is only printed and the request is still sent with
     * the fields already added. A success toast or the server's error message is shown, and
     * onFinally closes the dialog in both cases.
     */
    private void receiveGoodCollar(String ruleId) {
        showDialog();
        JSONObject mJsonParam = new JSONObject();
        try {
            mJsonParam.put("acquireChannel", "1");
            mJsonParam.put("userToken", UserInfoUtil.getMemberToken());
            mJsonParam.put("couponTemplateId", ruleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "/app/myCoupon/getCoupon.htm";
        NetworkHelper.query(url, mJsonParam.toString(), "post", new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult ret, String result) {
                BLToast.showToast(mGoodsActivity.get(),"领券成功");
            }

            @Override
            public void onFailed(@NonNull CCResult ret) {
                BLToast.showToast(mGoodsActivity.get(), ret.getErrorMessage());
            }

            @Override
            public void onFinally(@NonNull CCResult ret) {
                disMisDialog();
            }
        });
    }

    /**
     * The isShowing checks make show and dismiss safe to call twice in a row, for example when a
     * second claim starts before the first one ends.
     */
    public void showDialog() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void disMisDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * An empty string keeps any bean already stored. The state comes only from the bean parsed
     * here; data that arrives later through the listener replaces the bean and redraws the banner
     * without recomputing mCurrentState.
     */
    public void bindView(String splitPars)
    {
        if (!TextUtils.isEmpty(splitPars))
            mParsBean = new Gson().fromJson(splitPars,SuitableParsBean.class);


        if (mParsBean != null)
        mCurrentState = SuitableViewUtil.getAllState(mParsBean.type);

        setCollarInfo();
        PreLoader.listenData(mKey,new GroupedDataListener<SuitableParsBean>() {
            @Override
            public void onDataArrived(SuitableParsBean suitableParsBean) {
                mParsBean = suitableParsBean;
                setCollarInfo();
            }

            @Override
            public String keyInGroup() {
                return "SPLITPARAMS";
            }
        });
    }

    /**
     * With no bean, the whole banner is hidden. Otherwise the label is set from the current state,
     * or cleared when the state has no message.
     */
    private void setCollarInfo()  {

        if (mParsBean == null) {
            mRlCollar.setVisibility(View.GONE);
            return;
        }

        String collarMsg = SuitableViewUtil.getCollarMsg(mCurrentState);
        if (!TextUtils.isEmpty(collarMsg))
            mLabel.setText(collarMsg);
        else
            mLabel.setText("");

        // The description is skipped when it is empty or is the literal text "null". In that case
        // the caption keeps whatever visibility it had before.
        if (!TextUtils.isEmpty(mParsBean.des) && !TextUtils.equals("null",mParsBean.des)) {
            mTvOneCaption.setText(mParsBean.des);
            mTvOneCaption.setVisibility(View.VISIBLE);
        }

        // validType "1" means a relative period. With waitDays "3" and effectDays "7", the wait
        // branch shows both numbers. With waitDays "0", only the 7 effective days are shown. Any
        // other validType shows the fixed time, but only in the "coupon" state.
        if (TextUtils.equals("1",mParsBean.validType)) {
            if (Integer.parseInt(mParsBean.waitDays) > 0) {
                mTvTwoCaption.setText("使用期限:领券后"+mParsBean.waitDays+"天可以使用，有效时间"+mParsBean.effectDays+"天");
                mTvTwoCaption.setVisibility(View.VISIBLE);
            }else {
                mTvTwoCaption.setText("使用期限:领券后"+mParsBean.effectDays+"天内有效");
                mTvTwoCaption.setVisibility(View.VISIBLE);
            }
        }else {
            if (!TextUtils.isEmpty(mParsBean.time) && TextUtils.equals(mCurrentState, "coupon")) {
                mTvTwoCaption.setText("使用期限：" + mParsBean.time);
                mTvTwoCaption.setVisibility(View.VISIBLE);
            }

        }

        // The claim button shows only in the "coupon" state, when acquireType is "3" and
        // buttonFlag is "1". In every other case it is hidden.
        if (TextUtils.equals(mCurrentState, "coupon")) {
            if (TextUtils.equals("3", mParsBean.acquireType) && TextUtils.equals("1", mParsBean.buttonFlag)) {
                mTvCoupon.setVisibility(View.VISIBLE);
            } else {
                mTvCoupon.setVisibility(View.GONE);
            }
        }else {
            mTvCoupon.setVisibility(View.GONE);
        }

    }
}
