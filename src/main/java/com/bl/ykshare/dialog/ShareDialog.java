/*
 * General share dialog anchored to the bottom of the screen, with a title, an optional HTML
 * description and a four-column grid of actions. Callers choose the actions through showCommon,
 * showGoodsQR (also reached through showCommonRRH) or show(boolean, List), each of which appends
 * items to the adapter and then shows the dialog. On the first start the adapter is attached, the
 * title and description are filled from the entity, and the chain listener receives the entity.
 * Later starts skip all of this because the adapter is already set. Items are appended on every
 * call and never removed here, so each call adds its items on top of any already present.
 */
package com.bl.ykshare.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bl.share.R;
import com.bl.ykshare.entity.SceneEntity;
import com.bl.ykshare.listener.OnChainListener;
import com.bl.ykshare.listener.ShareInterface;
import com.bl.ykshare.module.ShareEntity;

import java.util.List;

/**
 * 通用分享弹窗
 */

public class ShareDialog extends BaseShareDialog {

    private TextView tvTitle, tvCommonDesc;

    /**
     * Optional; when set it receives the entity once, on the first start.
     */
    private OnChainListener chainListener;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.share_style_common);
    }

    @Override
    public void initUI() {
        setContentView(R.layout.share_module_dialog);
        setDialogAttr(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCommonDesc = (TextView) findViewById(R.id.tv_common_desc);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Four columns fit the four actions added by showGoodsQR on one row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.bt_cancel == id) {
            dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        displayModule();
    }

    private void displayModule() {
        // The adapter doubles as a first-start flag, so the header and chain run only once per
        // dialog instance.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(mAdapter);
            displayCommon();
            // getEntity depends on the action listener, so setOnActionListener must be called
            // before show.
            executeChain(getEntity());
        }
    }

    /**
     * 设置模块节点
     *
     * @param entity 分享参数
     */
    private void executeChain(ShareEntity entity) {
        if (chainListener != null) {
            chainListener.onChain(entity);
        }
    }

    private void displayCommon() {

        ShareEntity entity = getEntity();
        if (entity != null) {
            // An empty title keeps the text that the layout already defines.
            if (!TextUtils.isEmpty(entity.commonTitle)) {
                tvTitle.setText(entity.commonTitle);
            }
            if (!TextUtils.isEmpty(entity.commonDesc)) {
                // The description is parsed as HTML, and the view is made visible only when there
                // is a description to show.
                tvCommonDesc.setText(Html.fromHtml(entity.commonDesc));
                tvCommonDesc.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 展示微信好友、朋友圈两项分享
     */
    public void showCommon() {
        mAdapter.addItems(new SceneEntity(ShareInterface.ActionSession, R.mipmap.share_wechat, getString(R.string.share_wechat_session)));
        mAdapter.addItems(new SceneEntity(ShareInterface.ActionTimeline, R.mipmap.share_circle, getContext().getResources().getString(R.string.share_wechat_timeline)));
        show();
    }

    /**
     * Shows the same four actions as showGoodsQR.
     */
    public void showCommonRRH() {
        showGoodsQR();
    }

    /**
     * 展示微信好友、朋友圈、链接、二维码四项分享
     */
    public void showGoodsQR() {

        mAdapter.addItems(new SceneEntity(ShareInterface.ActionSession, R.mipmap.share_wechat, getString(R.string.share_wechat_session)));
        mAdapter.addItems(new SceneEntity(ShareInterface.ActionTimeline, R.mipmap.share_circle, getString(R.string.share_wechat_timeline)));
        mAdapter.addItems(new SceneEntity(ShareInterface.ActionLink, R.mipmap.share_link, getString(R.string.share_link)));
        mAdapter.addItems(new SceneEntity(ShareInterface.ActionQRCode, R.mipmap.share_code, getString(R.string.share_qrcode)));
        show();
    }

    /**
     * @param common 未使用
     * @param data   分享项
     */
    public void show(boolean common, List<SceneEntity> data) {

        // The common flag is ignored; the given items are appended in order.
        mAdapter.addItems(data);
        show();
    }

    public void setOnChainListener(OnChainListener listener) {
        chainListener = listener;
    }
}
