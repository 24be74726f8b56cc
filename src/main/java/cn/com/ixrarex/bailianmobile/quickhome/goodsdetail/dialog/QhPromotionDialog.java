/*
 * Shows a bottom-anchored, horizontally centered dialog listing promotion items that arrive
 * through the fragment arguments. The list is read in onCreate, and an adapter is attached only
 * when it has items, so a missing or empty list leaves the view blank. On every resume the window
 * is sized to the full window width and to two thirds of the window height for more than three
 * items, or half of it otherwise.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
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
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhPromotionItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.QhPromotonAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhLoadingRingView;

import com.ixrarex.yike.widget.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情，促销信息弹出框
 */
public class QhPromotionDialog extends DialogFragment {
    /**
     * Null when no arguments were set; every use checks for that first.
     */
    private ArrayList<QhPromotionItemBean> qhPromotionItemBeans;
    private QhLoadingRingView lrvLoading;


    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList of parcelable beans or the
     * cast throws ClassCastException.
     */
    public static QhPromotionDialog newInstance(List<QhPromotionItemBean> qhPromotionItemBean) {
        Bundle args = new Bundle();
        QhPromotionDialog fragment = new QhPromotionDialog();
        args.putParcelableArrayList("promotion", (ArrayList<? extends Parcelable>) qhPromotionItemBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            qhPromotionItemBeans = getArguments().getParcelableArrayList("promotion");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //获得dialog的window窗口
        Window window = getDialog().getWindow();
        // The window attributes are set before the view is inflated, so the dialog opens at the
        // bottom without a title and with a transparent background.
        WindowManager.LayoutParams lp = window.getAttributes();
        //可设置dialog的位置
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
        //去掉dialog的标题，需要在setContentView()之前
        window.requestFeature(Window.FEATURE_NO_TITLE);
        //设置触摸dialog外围是否关闭
        getDialog().setCanceledOnTouchOutside(true);
        // 设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        View contentView = inflater.inflate(R.layout.dialog_qh_goods_detail_promotion, container, false);
        lrvLoading = contentView.findViewById(R.id.lrv_loading);
        contentView.findViewById(R.id.tv_close).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                getDialog().dismiss();
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // With a null or empty list no adapter is set, so the RecyclerView stays empty while the
        // close button still works.
        if (qhPromotionItemBeans != null && qhPromotionItemBeans.size() > 0) {
            QhPromotonAdapter qhPromotonAdapter = new QhPromotonAdapter(getActivity(), qhPromotionItemBeans);
            recyclerView.setAdapter(qhPromotonAdapter);
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied on every resume, after the view exists. For a window 1920px tall, 4 items give
        // 1280px and 3 items give 960px; width always follows UIUtils.getWindowWidth.
        if (qhPromotionItemBeans != null && qhPromotionItemBeans.size() > 3) {
            getDialog().getWindow().setLayout(UIUtils.getWindowWidth(getActivity()), UIUtils.getWindowHeight(getActivity()) * 2 / 3);
        }else{
            getDialog().getWindow().setLayout(UIUtils.getWindowWidth(getActivity()), UIUtils.getWindowHeight(getActivity()) * 1 / 2);
        }
    }

}
