/*
 * Bottom-sheet dialog listing coupons that can be applied. The list comes in through the arguments
 * Bundle, so it comes back when the fragment is recreated. Checking or unchecking a coupon goes
 * through the adapter to the listener. The owner then calls updateCouponsData with the coupons
 * that are still valid, and the confirm button reports couponConfirm. setListener works before or
 * after the view exists, because onCreateView also hands the current listener to the adapter.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhConfirmOrderCouponsBinding;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.adapter.ScConfirmOrderCouponsAdapter;

import java.util.ArrayList;

/**
 * 扫码购确认订单：选择优惠券（底部弹窗）。勾选即查询还能同时用的券，确定后计算优惠
 */
public class ScConfirmOrderCouponsDialog extends DialogFragment {

    private static final String DATA = "data";
    private DialogQhConfirmOrderCouponsBinding bind;
    private ScConfirmOrderCouponsAdapter couponsAdapter;
    private ScConfirmOrderCouponsDialogListener listener;
    private ArrayList<QhCouponContentData> couponList;

    /**
     * Puts the list into the arguments Bundle instead of a field, so it survives the fragment
     * being recreated.
     */
    public static ScConfirmOrderCouponsDialog newInstance(ArrayList<QhCouponContentData> couponList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(DATA, couponList);
        ScConfirmOrderCouponsDialog fragment = new ScConfirmOrderCouponsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing list both become an empty list, so the rest of the class
        // never sees null.
        if (getArguments() != null) {
            couponList = getArguments().getParcelableArrayList(DATA);
        }
        if (couponList == null) {
            couponList = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Must run before the dialog's content is set, which DialogFragment does after
        // onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and bottom gravity place the dialog as a sheet along the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        View view = inflater.inflate(R.layout.dialog_qh_confirm_order_coupons, container, false);
        bind = DataBindingUtil.bind(view);
        couponsAdapter = new ScConfirmOrderCouponsAdapter(getContext(), couponList);
        // Passes on whatever listener is already set. setListener covers a listener that is set
        // later.
        couponsAdapter.setListener(listener);
        bind.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        bind.recyclerview.setAdapter(couponsAdapter);
        // Drives the layout's empty or non-empty state from whether any coupon was given.
        bind.setHasAvailableCoupon(!couponList.isEmpty());
        // With no coupons, the button shows the cancel text but still calls couponConfirm when
        // tapped.
        bind.tvCouponConfirm.setText(couponList.isEmpty() ? R.string.qh_coupon_cancel : R.string.qh_coupon_confirm);
        bind.tvCouponConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.couponConfirm();
                }
            }
        });
        bind.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Runs after super.onStart, which shows the dialog, so this size is the one that
            // applies. Example: a 1920-pixel-tall screen gives a height of 1152 pixels.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (dm.heightPixels * 0.6));
        }
    }

    /** 勾选后重新查到的可用券 */
    public void updateCouponsData(ArrayList<QhCouponContentData> data) {
        // Clears and refills the same list the adapter was given, then notifies it. Needs
        // onCreateView to have run, because bind and couponsAdapter are used without a null check.
        couponList.clear();
        if (data != null) {
            couponList.addAll(data);
        }
        bind.setHasAvailableCoupon(!couponList.isEmpty());
        couponsAdapter.notifyDataSetChanged();
    }

    public ArrayList<QhCouponContentData> getCouponList() {
        // Returns the live list, so later updates show up in what the caller holds.
        return couponList;
    }

    public void setListener(ScConfirmOrderCouponsDialogListener listener) {
        this.listener = listener;
        // The adapter exists only after onCreateView. Before that, the listener is only stored and
        // is handed over when the view is created.
        if (couponsAdapter != null) {
            couponsAdapter.setListener(listener);
        }
    }

    /**
     * Callbacks to the owner. selectedCoupon comes from the adapter and couponConfirm from the
     * confirm button.
     */
    public interface ScConfirmOrderCouponsDialogListener {
        /** 确定 */
        void couponConfirm();

        /** 勾选或取消一张券 */
        void selectedCoupon(ArrayList<QhCouponContentData> list);
    }
}
