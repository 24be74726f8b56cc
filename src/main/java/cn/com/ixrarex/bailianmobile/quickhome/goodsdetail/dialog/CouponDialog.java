/*
 * Shows a bottom-anchored list of coupons that arrives through the fragment arguments together
 * with a store. Tapping "acquire" sends a logged-out user to login after closing the dialog; for a
 * logged-in user it posts a receive request built from the store and member token and shows the
 * loading ring. The server's response is merged into the tapped row's bean by position and only
 * that row is redrawn. Tapping "applicable goods" closes the dialog and routes to a goods page
 * with the coupon template id. A pending receive request is cancelled when the fragment pauses.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.dialog;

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

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.CouponAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhIndustryUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhLoadingRingView;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取优惠卷弹出框
 */
public class CouponDialog extends DialogFragment {

    /**
     * Made visible when a receive request starts and hidden again by both the success and the
     * error callback.
     */
    private QhLoadingRingView lrvLoading;
    /**
     * Not null once onCreate has run; indexes match the adapter's rows, so a receive result can be
     * written back by position.
     */
    private List<QhCouponBean> qhCouponBeanList;
    private CouponAdapter adapter;
    /**
     * Holds the latest receive request so onPause can cancel it; each new tap overwrites this
     * reference.
     */
    private ApiCall receiveOneApiCall;


    /**
     * Supplies the company, business and shop ids sent by receiveOneCoupon.
     */
    private YkStoreEntity qhStoreInfoBean;

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList of parcelable beans or the
     * cast throws ClassCastException; storing both values in arguments lets them survive fragment
     * recreation.
     */
    public static CouponDialog newInstance(List<QhCouponBean> qhCouponBeanList, YkStoreEntity qhStoreInfoBean) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("couponList", (ArrayList<? extends Parcelable>) qhCouponBeanList);
        args.putParcelable("storeInfoBean", qhStoreInfoBean);
        CouponDialog fragment = new CouponDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            qhCouponBeanList = bundle.getParcelableArrayList("couponList");
            qhStoreInfoBean = bundle.getParcelable("storeInfoBean");
        }
        // With missing arguments or no list, an empty list is used, so the size checks below work
        // and the dialog shows zero rows.
        if (qhCouponBeanList == null) {
            qhCouponBeanList = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        // Window features have to be requested before content is added, which is why the window is
        // set up ahead of inflating the layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        param.gravity = Gravity.BOTTOM;
        window.setAttributes(param);
        dialog.setCanceledOnTouchOutside(true);
        View contentView = inflater.inflate(R.layout.dialog_qh_goods_detail_coupon, container, false);
        lrvLoading = contentView.findViewById(R.id.lrv_loading);
        contentView.findViewById(R.id.tv_close).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        // Rows are 120dp each and the list shows at most three before it scrolls: 2 coupons give
        // 240dp, 5 coupons give the 360dp cap, and an empty list gives 0dp.
        int heightDp = 0;
        if (qhCouponBeanList.size() > 3) {
            heightDp = 360;
        } else {
            heightDp = (120 * qhCouponBeanList.size());
        }

        int height = QhDisplayHelper.dp2px(getContext(), heightDp);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = height;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new CouponAdapter(qhCouponBeanList, getContext());
        adapter.setOnClickCouponCenterListener(new CouponAdapter.OnClickCouponCenterAdapter() {
            @Override
            public void onClickAcquireCoupon(int position, QhCouponBean bean) {
                if (!YKUserInfoUtil.isLogin()) {

                    // The context check skips the login jump when the fragment is no longer
                    // attached.
                    if (getContext() != null) {
                        dialog.dismiss();
                        QhHandleMainCompnentHelper.login(getContext());
                    }
                } else {
                    // The request starts first and the loading ring is shown right after;
                    // whichever callback runs hides it again.
                    String couponTemplateId = bean.getCouponTemplateId();
                    receiveOneCoupon(position, couponTemplateId);
                    showLoading();
                }
            }

            /**
             * 适用商品
             */
            @Override
            public void onClickApplicableGoods(int position, QhCouponBean bean) {
                // Builds {"couponTemplateId": id} as the route parameter; if put throws, only the
                // stack trace is printed and an empty object is sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("couponTemplateId", bean.getCouponTemplateId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Navigation needs an Activity, so if the context is not one, the tap does
                // nothing.
                if (getContext() instanceof Activity) {
                    dialog.dismiss();
                    QhRouter.navigate((Activity) getContext(), "/qh/coupongoods", jsonObject.toString());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is always 94dp taller than the list computed in onCreateView: 2 coupons give
        // 334dp, 5 or more give 454dp, none give 94dp. Setting the layout here replaces the
        // WRAP_CONTENT height set in onCreateView.
        int height = 0;
        if (qhCouponBeanList.size() > 3) {
            height = 454;
        } else {
            height = 94 + 120 * qhCouponBeanList.size();
        }
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, QhDisplayHelper.dp2px(getContext(), height));
    }

    /**
     * Only valid after onCreateView, because lrvLoading is assigned there.
     */
    public void showLoading() {
        lrvLoading.setVisibility(View.VISIBLE);
        lrvLoading.startAnimation();
    }

    public void hideLoading() {
        lrvLoading.setVisibility(View.INVISIBLE);
        lrvLoading.stopAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the request held in receiveOneApiCall is cancelled.
        if (receiveOneApiCall != null) {
            receiveOneApiCall.cancel();
        }
    }

    /**
     * 领取一张优惠券
     */
    public void receiveOneCoupon(final int positon, String templateId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If building the body throws, the trace is printed and the request still goes out
            // with whatever fields were added.
            jsonObject.put("comId", QhIndustryUtils.industrySid(qhStoreInfoBean));
            jsonObject.put("bizId", qhStoreInfoBean.getStoreType());
            jsonObject.put("shopId", qhStoreInfoBean.getStoreCode());
            jsonObject.put("channelId", "53");
            jsonObject.put("templateId", templateId);
            jsonObject.put("memberToken", YKUserInfoUtil.getMemberToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        receiveOneApiCall = ApiManager.queryQhApi2("/h5-web/kdjapp/coupon/receiveOne.html", jsonObject, new ApiCallback<QhCouponBean>() {
            @Override
            public void onSuccess(QhCouponBean qhCouponBean) {
                // Uses the position captured at tap time: the row's bean takes the server data and
                // only that row is rebound.
                QhCouponBean qhCouponBean1 = qhCouponBeanList.get(positon);
                qhCouponBean1.update(qhCouponBean);
                adapter.notifyItemChanged(positon);
                QhToastUtil.showShort(getContext(), "领券成功");
                hideLoading();
            }

            @Override
            public void onError(Exception e) {
                // The error message is shown as a toast, and the ring is hidden just as on
                // success.
                QhToastUtil.showShort(getContext(), e.getMessage());
                hideLoading();
            }
        });
    }
}
