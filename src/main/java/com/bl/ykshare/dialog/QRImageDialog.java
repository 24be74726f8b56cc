/*
 * Centered dialog that shows a QR code for a url. show(String) stores the url before showing, so
 * onStart can build the bitmap from it. A null or empty url leaves the image empty. dismiss clears
 * the image and recycles the bitmap before the base dismissal.
 */
package com.bl.ykshare.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bl.share.R;
import com.bl.ykshare.utils.BitmapUtils;

/**
 * 二维码图片弹窗
 */
public class QRImageDialog extends BaseShareDialog {

    /**
     * Kept after dismissal, so calling plain show() again renders the last url.
     */
    private String url;

    private Bitmap qrBitmap;

    private ImageView ivImage;

    public QRImageDialog(@NonNull Context context) {
        super(context, R.style.share_style_center);
    }

    @Override
    public void initUI() {
        setContentView(R.layout.share_qrimage_dialog);
        // Full width, with height fitted to the image.
        setDialogAttr(Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivImage = (ImageView) findViewById(R.id.iv_image);
    }

    @Override
    protected void onStart() {
        super.onStart();
        displayQRImage();
    }

    @Override
    public void dismiss() {

        if (qrBitmap != null && ivImage != null) {

            // Detach the bitmap from the view before recycling it, so the view does not draw a
            // recycled bitmap.
            ivImage.setImageDrawable(null);

            qrBitmap.recycle();
        }
        super.dismiss();
    }


    private void displayQRImage() {

        if (!TextUtils.isEmpty(url)) {

            qrBitmap = BitmapUtils.createQRBitmap(url);

            ivImage.setImageBitmap(qrBitmap);
        }

    }

    public void show(String url) {

        this.url = url;

        show();
    }
}
