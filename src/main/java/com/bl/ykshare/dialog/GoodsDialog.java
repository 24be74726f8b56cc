/*
 * Shows a product share card (name, price, reference price, icon and a QR code for the entity's
 * url) above a three-column grid of share actions. show adds the three actions only on its first
 * call, because the adapter outlives dismissal. onStart fills the card from the current entity on
 * every start and attaches the adapter once. displayGoodsUI also puts a weak reference to the card
 * layout into the entity's property JSON under "view", so whoever receives the action can reach
 * the card. dismiss clears the QR image, recycles its bitmap and then lets the base release the
 * listener.
 */
package com.bl.ykshare.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.share.R;
import com.bl.ykshare.entity.SceneEntity;
import com.bl.ykshare.listener.ShareInterface;
import com.bl.ykshare.module.ShareEntity;
import com.bl.ykshare.utils.BitmapUtils;
import com.bl.ykshare.utils.ShareUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 分享弹窗(产品)
 */

public class GoodsDialog extends BaseShareDialog {

    ImageView ivQrcode;

    SimpleDraweeView dvGoodsIcon;

    RelativeLayout releativeGoods;

    TextView tvGoodsName, tvPrice, tvMarketPrice;

    /**
     * Built again in each onStart and recycled in dismiss.
     */
    Bitmap qrBitmap;

    /**
     * Keeps the actions from being added again when the same dialog is shown a second time.
     */
    private boolean itemsAdded;

    public GoodsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initUI() {
        setContentView(R.layout.share_goods_dialog);
        // The dialog covers the whole screen, with its content centered.
        setDialogAttr(Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        findViewById(R.id.iv_close).setOnClickListener(this);
        ivQrcode = (ImageView) findViewById(R.id.iv_qrcode);
        dvGoodsIcon = (SimpleDraweeView) findViewById(R.id.dv_goods_icon);
        tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvMarketPrice = (TextView) findViewById(R.id.tv_market_price);
        releativeGoods = (RelativeLayout) findViewById(R.id.relative_goods);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so the card always reflects the entity the listener currently
        // returns.
        displayGoodsUI();
    }

    @Override
    public void show() {
        if (!itemsAdded) {
            itemsAdded = true;
            // viewType 1 makes ShareAdapter use the small item layout for these entries.
            mAdapter.addItems(new SceneEntity(1, ShareInterface.ActionSession, R.mipmap.share_wechat, getString(R.string.share_wechat_session)));
            mAdapter.addItems(new SceneEntity(1, ShareInterface.ActionTimeline, R.mipmap.share_circle, getString(R.string.share_wechat_timeline)));
            mAdapter.addItems(new SceneEntity(1, ShareInterface.ActionDownload, R.mipmap.share_save, "保存"));
        }
        super.show();
    }

    @Override
    public void dismiss() {

        if (qrBitmap != null && ivQrcode != null) {

            // Clear the image first so the view no longer draws a bitmap that is about to be
            // recycled.
            ivQrcode.setImageDrawable(null);

            qrBitmap.recycle();
        }

        if (releativeGoods != null) {

            // Disabling the drawing cache also discards any cached bitmap of the card.
            releativeGoods.setDrawingCacheEnabled(false);
        }
        super.dismiss();
    }

    private void displayGoodsUI() {
        ShareEntity entity = getEntity();

        // With no entity the card keeps its layout defaults, but the action grid is still attached
        // below.
        if (entity != null) {

            JSONObject json = entity.property;
            tvGoodsName.setText(entity.title);
            // For example, a "price" value of 99 is shown as "￥99".
            tvPrice.setText(String.format("￥%s", ShareUtils.getJsonValue(json, "price")));
            tvMarketPrice.setText(String.format("参考价: ￥%s", ShareUtils.getJsonValue(json, "refrencePrice")));
            dvGoodsIcon.setImageURI(entity.iconUrl);
            qrBitmap = BitmapUtils.createQRBitmap(entity.url);
            ivQrcode.setImageBitmap(qrBitmap);
            try {
                // A weak reference keeps the JSON from holding the card view alive after the
                // dialog is gone; any failure is printed and ignored.
                json.put("view", new WeakReference<Object>(releativeGoods));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Attach only once; later shows reuse the same adapter and its items.
        if (recyclerView.getAdapter() == null) {

            recyclerView.setAdapter(mAdapter);
        }
    }

}
