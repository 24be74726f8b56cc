/*
 * Bottom-anchored dialog offering take picture, choose from album, or cancel. onCreate sets the
 * layout, pins the window to the bottom at full width, and wires the three text views to onClick.
 * onClick dismisses the dialog and then reports a type code to the listener given through
 * setOnSelectPhotoTypeListener.
 */
package com.ixrarex.yike.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrarex.yike.widget.R;

public class YkChooseImageDialog extends Dialog implements View.OnClickListener {

    /**
     * Codes sent to the listener: 1 for the camera row, 2 for the album row, and 0 for cancel or
     * any other view. These constants are private, so callers must compare against the raw
     * numbers.
     */
    private static final int TYPE_TAKING_PIC = 1;
    private static final int TYPE_PHOTO_ALBUM = 2;

    private TextView mTvTakePic;
    private TextView mTvPhotoAlbum;
    private TextView mTvCancel;

    private ImageView mIvHead;
    private RelativeLayout mLayoutHead;

    private Context mContext;
    private OnSelectPhotoTypeListener onSelectPhotoTypeListener;

    public YkChooseImageDialog(Context context) {
        // The one-argument constructor applies the R.style.dialog theme.
        this(context, R.style.dialog);
    }

    public YkChooseImageDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public void setOnSelectPhotoTypeListener(OnSelectPhotoTypeListener onSelectPhotoTypeListener) {
        this.onSelectPhotoTypeListener = onSelectPhotoTypeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yk_dialog_choose_iamge);
        setCancelable(true);
        // The back key still cancels the dialog (setCancelable true), but touches outside it do
        // not.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full-width, wrap-content size combined with bottom gravity makes the window span the
        // screen's bottom edge and take only the height of its rows.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        initView();
    }

    private void initView() {
        mTvPhotoAlbum = (TextView) findViewById(R.id.tv_photo_album);
        mTvTakePic = (TextView) findViewById(R.id.tv_taking_pictures);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);

        mTvPhotoAlbum.setOnClickListener(this);
        mTvTakePic.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the callback, so a listener that opens a camera or picker
        // starts with this dialog already closing. Cancel still notifies the listener, with type
        // 0.
        this.dismiss();
        int type = 0;
        if (v == mTvTakePic) {
            type = TYPE_TAKING_PIC;
        } else if (v == mTvPhotoAlbum) {
            type = TYPE_PHOTO_ALBUM;
        } else if (v == mTvCancel) {
            type = 0;
        }
        // With no listener set, a tap only dismisses the dialog.
        if (onSelectPhotoTypeListener != null) {
            onSelectPhotoTypeListener.onSelectPhotoType(type);
        }
    }

    public interface OnSelectPhotoTypeListener {
        void onSelectPhotoType(int type);
    }

}
