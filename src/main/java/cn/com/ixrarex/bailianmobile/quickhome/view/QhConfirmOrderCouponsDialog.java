/*
 * A bottom-sheet dialog that lists coupons during order confirmation. changDataType flattens
 * grouped coupon query results into one QhCouponContentData per coupon code. newInstance marks
 * entries selected when their code matches a selected entry and puts the list in the fragment
 * arguments, and onCreate reads it back into couponList, on which the adapter is built. Confirm,
 * close and item clicks go to the single listener set by the caller. After the view exists,
 * updateCouponsData swaps the list contents in place.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhConfirmOrderCouponsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryCouponsDataBean;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhConfirmOrderCouponsBinding;

import java.util.ArrayList;
import java.util.List;

public class QhConfirmOrderCouponsDialog extends DialogFragment {
    /**
     * Argument key for the flattened coupon list.
     */
    private static String DATA = "data";
    private QhConfirmOrderCouponsAdapter couponsAdapter;
    private DialogQhConfirmOrderCouponsBinding bind;
    private OnClickCouponDialogButtonListener onClickCouponDialogButtonListener;
    private ArrayList<QhCouponContentData> couponList;

    /**
     * Selection is matched on first coupon codes. For example, if a selected entry has code "A"
     * and the flattened list has entries "A" and "B", only the "A" entry is marked selected.
     * Entries in selectedList whose flag is false are skipped, and each selected entry must hold
     * at least one code.
     */
    public static QhConfirmOrderCouponsDialog newInstance(List<QhQueryCouponsDataBean.QueryResultInfoBean> couponList, List<QhCouponContentData> selectedList) {
        Bundle args = new Bundle();
        ArrayList<QhCouponContentData> changData = changDataType(couponList);
        if (!changData.isEmpty() && selectedList != null && !selectedList.isEmpty()) {
            for (QhCouponContentData select : selectedList) {
                if (!select.isSelected()) {
                    continue;
                }
                String code = select.getCouponCodes().get(0);
                for (QhCouponContentData changD : changData) {
                    // An empty or null code matches nothing; every flattened entry holds exactly
                    // one code, so get(0) reads that code.
                    if (!TextUtils.isEmpty(code) && TextUtils.equals(code, changD.getCouponCodes().get(0))) {
                        changD.setSelected(true);
                    }
                }
            }
        }

        args.putParcelableArrayList(DATA, changData);
        QhConfirmOrderCouponsDialog fragment = new QhConfirmOrderCouponsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            couponList = arguments.getParcelableArrayList(DATA);
        }
        // Falls back to an empty list, so couponList is non-null for updateCouponsData and
        // getCouponList.
        if (couponList == null) {
            couponList = new ArrayList<>();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        View view = inflater.inflate(R.layout.dialog_qh_confirm_order_coupons, container, false);
        bind = DataBindingUtil.bind(view);
        // The adapter is created only when there are coupons; with none, hasAvailableCoupon is
        // false and couponsAdapter stays null until updateCouponsData supplies data.
        if (couponList != null && !couponList.isEmpty()) {
            bind.setHasAvailableCoupon(true);
            initCouponsAdapter();
        } else {
            bind.setHasAvailableCoupon(false);

        }
        bind.tvCouponConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickCouponDialogButtonListener != null) {
                    onClickCouponDialogButtonListener.onClickConfirm(view);
                }
            }
        });

        bind.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickCouponDialogButtonListener != null) {
                    onClickCouponDialogButtonListener.onClickClose(view);
                }
            }
        });

        // The button reads confirm when there are coupons and cancel otherwise; either way it
        // calls onClickConfirm.
        if (couponList != null && couponList.size() > 0) {
            bind.tvCouponConfirm.setText(getString(R.string.qh_coupon_confirm));
        } else {
            bind.tvCouponConfirm.setText(getString(R.string.qh_coupon_cancel));
        }
        return view;
    }

    /**
     * Builds the adapter on couponList itself and forwards each item click, with its position and
     * item, to the dialog's listener.
     */
    private void initCouponsAdapter() {
        couponsAdapter = new QhConfirmOrderCouponsAdapter(getContext(), couponList);
        couponsAdapter.setOnItemClickListener(new QhConfirmOrderCouponsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, QhCouponContentData bean) {
                if (onClickCouponDialogButtonListener != null) {
                    onClickCouponDialogButtonListener.onClickItem(view, pos, bean);
                }
            }
        });
        bind.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        bind.recyclerview.setAdapter(couponsAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Fixes the height at 60% of the display height, for example 1200 pixels on a
            // 2000-pixel display, overriding the WRAP_CONTENT set in onCreateView.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (dm.heightPixels * 0.6));
        }
    }

    public void updateCouponsData(List<QhQueryCouponsDataBean.QueryResultInfoBean> list) {
        ArrayList<QhCouponContentData> data = changDataType(list);
        updateCouponsData(data);
    }

    /**
     * Needs the view to exist, since bind is assigned in onCreateView. The list object is cleared
     * and refilled rather than replaced, so the adapter built on it and holders of getCouponList
     * keep the same instance. If no adapter exists yet, this call builds one.
     */
    public void updateCouponsData(@NonNull ArrayList<QhCouponContentData> data) {
        bind.setHasAvailableCoupon(!data.isEmpty());
        couponList.clear();
        couponList.addAll(data);
        if (couponsAdapter != null) {
            couponsAdapter.notifyDataSetChanged();
            return;
        }
        initCouponsAdapter();
    }

    public void setOnClickCouponDialogButtonListener(OnClickCouponDialogButtonListener onClickCouponDialogButtonListener) {
        this.onClickCouponDialogButtonListener = onClickCouponDialogButtonListener;
    }

    /**
     * Returns the list the adapter was built on, not a copy, so changes made by a caller reach the
     * dialog's data.
     */
    public ArrayList<QhCouponContentData> getCouponList() {
        return couponList;
    }

    /**
     * Flattens group, coupon info and coupon list into one entry per coupon code. For example, a
     * group with two infos holding two and three codes gives five entries. Each carries the group
     * id (used as both rule id and state), the group name, that info's offset amount and the
     * code's expiry time. Null lists at either inner level are skipped, and a null input yields an
     * empty list.
     */
    public static ArrayList<QhCouponContentData> changDataType(List<QhQueryCouponsDataBean.QueryResultInfoBean> list) {
        ArrayList<QhCouponContentData> changData = new ArrayList<QhCouponContentData>();
        if (list == null) {
            return changData;
        }
        for (int i = 0; i < list.size(); i++) {
            String couponRuleId = list.get(i).getGroupId();
            String descriptionInformation = list.get(i).getGroupName();
            list.get(i).getMaxAmount();
            List<QhQueryCouponsDataBean.CouponInfoDataBean> couponInfo = list.get(i).getCouponInfo();
            if (couponInfo == null) {
                continue;
            }
            for (int m = 0; m < couponInfo.size(); m++) {
                couponInfo.get(m).getCouponName();
                couponInfo.get(m).getDetailPic();
                couponInfo.get(m).getListPic();
                couponInfo.get(m).getMaxNum();
                String couponsInDenominations = couponInfo.get(m).getOffset_amount();
                couponInfo.get(m).getPicUrl();
                List<QhQueryCouponsDataBean.CouponListDataBean> couponList = couponInfo.get(m).getCouponList();
                if (couponList == null) {
                    continue;
                }
                for (int n = 0; n < couponList.size(); n++) {
                    String couponCodes = couponList.get(n).getCouponCode();
                    String timeInformation = couponList.get(n).getExpireTime();

                    QhCouponContentData data = new QhCouponContentData();
                    data.setCouponRuleId(couponRuleId);
                    // Each entry holds exactly one code, which newInstance relies on when it
                    // compares get(0).
                    ArrayList<String> codes = new ArrayList<>();
                    codes.add(couponCodes);
                    data.setCouponCodes(codes);
                    data.setCouponsInDenominations(couponsInDenominations);
                    data.setDescriptionInformation(descriptionInformation);
                    data.setStateSecurities(couponRuleId);
                    data.setTimeInformation(timeInformation);
                    changData.add(data);
                }
            }
        }

        return changData;
    }

    /**
     * Callback for the dialog's three user actions; the dialog dismisses nothing itself, so the
     * implementation decides whether to close it.
     */
    public interface OnClickCouponDialogButtonListener {
        void onClickConfirm(View view);

        void onClickClose(View view);

        void onClickItem(View view, int position, QhCouponContentData data);
    }
}
