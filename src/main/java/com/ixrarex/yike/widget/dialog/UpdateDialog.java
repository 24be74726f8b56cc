/*
 * Shows an app-update prompt as a DialogFragment. The caller passes version data through
 * setVersionData before showing. onCreateView then builds an untitled, transparent-backed window,
 * and init fills the version and content texts. The same force-update test (getIsForceUpdate equal
 * to 1) is repeated in init, onClick and onKey, so a forced update hides the close icon and
 * ignores the back key. Tapping the update button opens an app-store listing and falls back to a
 * web page when that intent cannot start.
 */
package com.ixrarex.yike.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarex.yike.widget.R;
import com.ixrarex.yike.widget.entity.YKUpdataVersionEntity;
import com.ixrarex.yike.widget.utils.DialogManger;

/**
 * Description 描述   更新dialog
 */
public class UpdateDialog extends DialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {

    /**
     * Kept as fields so onClick can tell the two clickable views apart by identity.
     */
    private Button btnUpdate;
    private ImageView imgClose;
    /**
     * Set only through setVersionData. While null, the layout's own texts stay and closing is
     * treated as allowed.
     */
    private YKUpdataVersionEntity versionEntity;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // requestWindowFeature has to run before the dialog's content is set, which is why it is
        // called here, before the view is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(this);
        // A fully transparent color (0) replaces the default dialog frame, so only the inflated
        // layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.yk_dialog_update, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        TextView tvVersion = (TextView) view.findViewById(R.id.tv_version);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        btnUpdate = (Button) view.findViewById(R.id.btn_update);
        // The version texts are filled only when setVersionData has supplied an entity.
        if (versionEntity != null) {
            tvVersion.setText("V" + versionEntity.getVersion());
            tvContent.setText(versionEntity.getContent());
        }
        imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);

        // Under a forced update the close icon is removed. Because the back key is also consumed
        // and the update button does not dismiss, the dialog cannot be closed from its own
        // controls.
        if (versionEntity != null && versionEntity.getIsForceUpdate() == 1)
            imgClose.setVisibility(View.GONE);
        else
            imgClose.setVisibility(View.VISIBLE);
    }


    /**
     * Must be called before the view is created. init reads the entity once, so a later call does
     * not refresh texts already shown.
     */
    public void setVersionData(YKUpdataVersionEntity entity) {
        versionEntity = entity;
    }

    /**
     * Description: 点击事件
     */
    @Override
    public void onClick(View v) {
        if (v == imgClose) {
            //是否强制更新
            if (versionEntity != null && versionEntity.getIsForceUpdate() == 1) {
                return;
            }
            dismiss();
        } else if (v == btnUpdate) {
            // The download starts whether or not the update is forced. The dialog then stays open
            // when forced, and also when no entity was set, since the dismiss condition needs a
            // non-null entity.
            downloadApk();
            //是否强制更新
            if (versionEntity != null && versionEntity.getIsForceUpdate() != 1) {
                dismiss();
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this fragment first, in its own transaction, lets show run again on an
            // instance that was already added. Any exception here or in super.show is only
            // printed, and the dialog is then not shown.
            manager.beginTransaction().remove(this).commit();
            DialogManger.getInstance().showDialog(getActivity(), 1);
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Description: 通过应用宝下载apk
     */
    private void downloadApk() {
        try {
            // Builds a market URI for a fixed package id. setPackage limits resolution to a single
            // store app, so if that app is absent, startActivity throws and the catch below takes
            // over.
            Uri uri = Uri.parse(String.format("market://details?id=%s", "cn.com.ixrarex.bailianmobile.yike"));
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.setPackage("com.tencent.android.qqdownloader");
            // NEW_TASK lets the store open in its own task rather than inside this activity's
            // stack.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure on the market route, such as no matching activity, falls back to the web
            // download page.
            downloadByBrowser();
        }
    }

    /**
     * Description: 使用浏览器
     */
    private void downloadByBrowser() {
        try {
            // Opens the web page for the same package id in any app that handles BROWSABLE view
            // intents. A failure here is only printed, so the tap then has no visible effect.
            Uri uri = Uri.parse(String.format("https://a.app.qq.com/o/simple.jsp?pkgname=%s", "cn.com.ixrarex.bailianmobile.yike"));
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addCategory("android.intent.category.BROWSABLE");
            goToMarket.addCategory("android.intent.category.DEFAULT");
            getActivity().startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key is consumed in both branches, so the default cancel never runs and only a
        // non-forced update calls dismiss. Every other key returns false and keeps its default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //是否强制更新
            if (versionEntity != null && versionEntity.getIsForceUpdate() == 1) {
                return true;
            }
            dismiss();
            return true;
        } else
            return false;
    }
}
