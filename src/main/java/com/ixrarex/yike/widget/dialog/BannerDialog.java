/*
 * Shows a full-width advertisement image in a borderless, transparent dialog. The resource entity
 * is passed in through the fragment arguments by newInstance and read back when the view is built.
 * Its media URL fills the image, and tapping the image hands the entity to YKJumpUtil for
 * navigation. The close icon dismisses the dialog. Showing is gated by DialogManger, so a call to
 * show may display nothing.
 */
package com.ixrarex.yike.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.ixrarex.bailianmobile.libs.util.PhoneUtil;

import com.ixrarex.yike.widget.R;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.utils.DialogManger;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 广告弹出
 */

public class BannerDialog extends DialogFragment {

    /**
     * The entity is stored serialized under the "resource" key, which onCreateView reads back, so
     * dialogs created with the plain constructor get no image or click target.
     */
    public static BannerDialog newInstance(YkResourceEntity resource) {
        Bundle args = new Bundle();
        args.putSerializable("resource", resource);
        BannerDialog dialog = new BannerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        //去掉标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //不允许在外点击取消
        dialog.setCanceledOnTouchOutside(false);
        //设置背景色透明
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.yk_dialog_banner, container, false);
        double screenWidth = PhoneUtil.getWindowWidth(dialog.getContext());
        SimpleDraweeView imgBanner = view.findViewById(R.id.sdv_banner);
        // The banner takes 76% of the window width, truncated to an int: a 1080 px window gives
        // 820.8, stored as 820. The height wraps the loaded image.
        int bannerWidth = Double.valueOf(0.76 * screenWidth).intValue();
        imgBanner.setLayoutParams(new LinearLayout.LayoutParams(bannerWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView imgClose = view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Bundle bundle = getArguments();
        // Without arguments the view still inflates, but the image stays empty and tapping it does
        // nothing.
        if(bundle!=null){
            final YkResourceEntity entity = (YkResourceEntity)bundle.getSerializable("resource");
            imgBanner.setImageURI(entity.getMediaUrl());
            imgBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the dialog's context captured above rather than the clicked view's.
                    YKJumpUtil.jumpByResourse(dialog.getContext(),entity);
                }
            });
        }

        return view;
    }

    /**
     * 启动
     */
    @Override
    public void show(FragmentManager manager, String tag){
        // super.show runs only when DialogManger.showDialog returns true for this activity and the
        // value 2; otherwise the call is silently skipped.
        if(DialogManger.getInstance().showDialog(getActivity(), 2)){
            super.show(manager, tag);
        }
    }
}
