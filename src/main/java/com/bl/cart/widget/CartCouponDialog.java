/*
 * Shows a bottom sheet of coupons passed in through the fragment arguments and lets the user
 * either claim a coupon or open the goods it applies to. A claim posts a request with the current
 * store and member token; on success the coupon row is updated in place and redrawn. The list and
 * dialog heights scale with the coupon count, capped at three visible rows. A pending claim
 * request is cancelled when the dialog pauses.
 */
package com.bl.cart.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.UIUtils;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.bl.cart.R;
import com.bl.cart.adapter.CartCouponAdapter;
import com.bl.cart.entity.CartCouponBean;
import com.bl.cart.entity.CartCouponInfoList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CartCouponDialog extends DialogFragment {

    /**
     * Never null after onCreate; a missing argument yields an empty list.
     */
    private List<CartCouponInfoList> qhCouponBeanList;
    /**
     * Holds only the most recent claim request; onPause cancels that one.
     */
    private ApiCall receiveOneApiCall;
    private CartCouponAdapter adapter;
    /**
     * Store captured in onCreate when arguments exist; receiveOneCoupon reads its type and code
     * for the request.
     */
    private YkStoreEntity qhStoreInfoBean;

    public static CartCouponDialog newInstance(List<CartCouponInfoList> couponList) {
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List type fails here with
        // ClassCastException.
        args.putParcelableArrayList("couponList", (ArrayList<? extends Parcelable>) couponList);
        CartCouponDialog fragment = new CartCouponDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            qhCouponBeanList = bundle.getParcelableArrayList("couponList");
            qhStoreInfoBean = YkStoreUtil.getCurrentStore();
        }
        if (qhCouponBeanList == null) {
            qhCouponBeanList = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 去掉边色
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width and anchored to the bottom, so the dialog shows as a sheet; onStart later
        // resets the height.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);

        //绑定Layout
        View view = inflater.inflate(R.layout.bc_dialog_coupon_layout, container, false);
        final Dialog finalDialog = dialog;
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });
        // RecyclerView优惠券列表
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        int couponHeight;
        // Each coupon row gets 120 dp, capped at three rows: 2 coupons give 240 dp, and 5 coupons
        // give 360 dp and scroll.
        if (qhCouponBeanList.size() > 3) {
            couponHeight = 360;
        } else {
            couponHeight = 120 * qhCouponBeanList.size();
        }
        int convertHeight = UIUtils.dip2px(getContext(), couponHeight);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = convertHeight;
        recyclerView.setLayoutParams(layoutParams);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new CartCouponAdapter(qhCouponBeanList, getContext());
        adapter.setOnClickCouponCenterListener(new CartCouponAdapter.OnClickCouponCenterAdapter() {

            @Override
            public void onClickAcquireCoupon(int position, CartCouponInfoList qhCouponBean) {
                //先判断是否登录
                if (!YKUserInfoUtil.isLogin()) {
                    // A user who is not logged in only gets the dialog closed; no claim is sent.
                    if (getContext() != null) {
                        finalDialog.dismiss();
                    }
                    return;
                }
                String couponTemplateId = qhCouponBean.getCouponTemplateId();
                // 领取一张优惠券
                receiveOneCoupon(position, couponTemplateId);
                // showLoading and hideLoading have empty bodies, so no indicator appears while the
                // claim runs.
                showLoading();
            }


            @Override
            public void onClickApplicableGoods(int position, CartCouponInfoList qhCouponBean) {

                JSONObject params6 = new JSONObject();
                try {
                    params6.put("couponTemplateId", qhCouponBean.getCouponTemplateId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Navigation happens only when the context is an Activity: the dialog closes
                // first, then the commodity action of the quickhome component is called
                // asynchronously with the coupon template id.
                if (getContext() instanceof Activity) {
                    finalDialog.dismiss();
                    CC.obtainBuilder("quickhome")
                            .setContext(getActivity())
                            .setActionName("commodity")
                            .addParam("couponTemplateId", qhCouponBean.getCouponTemplateId())
                            .build()
                            .callAsync();
                }


            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        int dialogH;
        // Adds 94 dp to the list height used in onCreateView: 2 coupons give 334 dp, and more than
        // three give 454 dp (360 + 94).
        if (qhCouponBeanList.size() > 3) {
            dialogH = 454;
        } else {
            dialogH = 94 + 120 * qhCouponBeanList.size();
        }
        // Replaces the WRAP_CONTENT height set in onCreateView with the computed height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), dialogH));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (receiveOneApiCall != null) {
            receiveOneApiCall.cancel();
        }
    }

     public void hideLoading() {

    }

    public void showLoading() {

    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void receiveOneCoupon(final int position, String templateId) {
        JSONObject params = new JSONObject();

        try {
            // comId comes from the store read at call time, while bizId and shopId use the store
            // saved in onCreate; an exception while filling the JSON is printed and the request is
            // still sent.
            params.put("comId", YkStoreUtil.getCurrentStore().getComSid());
            params.put("bizId", qhStoreInfoBean.getStoreType());
            params.put("shopId", qhStoreInfoBean.getStoreCode());
            // The channel id is a fixed value sent with every claim.
            params.put("channelId", "53");
            params.put("templateId", templateId);
            params.put("memberToken", YKUserInfoUtil.getMemberToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        receiveOneApiCall = ApiManager.queryQhApi2("/h5-web/kdjapp/coupon/receiveOne.html", params, new ApiCallback<CartCouponBean>() {
            @Override
            public void onSuccess(CartCouponBean data) {
                // position is the adapter position captured at click time; that row's coupon is
                // updated from the response and only that row is redrawn.
                qhCouponBeanList.get(position).update(data);
                adapter.notifyItemChanged(position);
                showToast("领券成功");
                hideLoading();
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());
                hideLoading();
            }
        });

    }


}
