/*
 * Hosts an AddressView as a bottom-anchored DialogFragment. onCreateDialog inflates the layout,
 * starts an asynchronous load through AddressData and immediately wires the listener and title.
 * When the data arrives, it fills the wheels, applies any preset selection and can narrow the list
 * to a single province. onStart styles the window as a full-width, undimmed panel. The public show
 * methods go through a private show(FragmentManager) that tags the fragment with its class name
 * and reports onShow. onDestroy reports onDismiss.
 */
package com.bl.plugin.addressselection.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.bl.cc.addressselection.R;
import com.bl.plugin.addressselection.bean.CAddressEntity;
import com.bl.plugin.addressselection.util.AddressData;
import com.bl.plugin.addressselection.util.IDataCallBack;

import java.util.List;

public class AddressDialog extends DialogFragment {
    /**
     * Set true in show(FragmentManager, String) and false in onDestroy. isShow reports it.
     */
    private boolean mIsShow = false;
    protected IDialogListener mDialogListener;
    /**
     * Handed to the view in init(), which runs during onCreateDialog, so registerListener must be
     * called before the dialog is created.
     */
    private AddressView.OnAddressViewListener mListener;
    private AddressView addressView;
    private String mTitle;
    private String mP;//province
    private String mCi;//city
    private String mAr;//area
    private List<String> mLimitList;
    /**
     * Once set by setShowSingle it stays true for this instance.
     */
    private boolean showSingle = false;
    public void registerListener(AddressView.OnAddressViewListener listener){
        this.mListener = listener;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CATranslucentNoTitle);
        dialog.setContentView(R.layout.c_address_dialog);
        addressView = (AddressView) dialog.findViewById(R.id.c_address_select);
        // The load is asynchronous, so this callback runs after init() and after onCreateDialog
        // has returned.
        AddressData.getData(new IDataCallBack() {
            @Override
            public void callBack(List<CAddressEntity> addressEntities) {
                if(addressView!=null){
                    addressView.initData(addressEntities);
                    // The preset is applied only when a province id was given. setSeletion only
                    // computes indices, and changeData is posted so the wheels are updated on a
                    // later pass of the main-thread queue.
                    if(!TextUtils.isEmpty(mP)){
                        addressView.setSeletion(mP,mCi,mAr);
                        addressView.post(new Runnable() {
                            @Override
                            public void run() {
                                addressView.changeData();
                            }
                        });

                    }
                    // showSHData runs at once inside this callback, before the posted changeData.
                    if(showSingle)
                        addressView.showSHData();
                }
            }
        },getActivity());
        init();
        return dialog;
    }



    /**
     * Overridable hook. The title is shown only when a non-empty one was supplied.
     */
    protected void init(){
        addressView.setOnAddressViewListener(mListener);
        if(!TextUtils.isEmpty(mTitle))
            addressView.setTitle(mTitle);
    }

    /**
     * Ids are compared against entity ids in AddressView.setSeletion. They must be set before the
     * data callback runs to take effect.
     */
    public void setSelection(String p,String ci,String ar){
        this.mP = p;
        this.mCi = ci;
        this.mAr = ar;
    }

    public void setLimitList(List<String> list){
        this.mLimitList = list;
    }

    public void setShowSingle(){
        this.showSingle = true;
    }

    /**
     * 获取Window对象
     *
     * @return Window
     */
    protected Window getWindow() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            return dialog.getWindow();
        }
        return null;
    }

    /**
     * 设置style:在onStart()中调用
     */
    protected final void setStyle() {
        // Background first, then layout attributes. The attributes are fetched, adjusted by
        // setWindowLayoutParam and written back with setAttributes.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(getBackgroundDrawable());

                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                LayoutParams lp = window.getAttributes();
                setWindowLayoutParam(lp, window);
                window.setAttributes(lp);
            }
        }
    }

    /**
     * 设置{@link LayoutParams}
     *
     * @param lp     LayoutParams
     * @param window Window
     */
    protected void setWindowLayoutParam(LayoutParams lp, Window window) {
        // Bottom-centred, full width, height of its content, and no dimming behind. Subclasses can
        // override this to change the placement.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        window.setWindowAnimations(R.style.PopupAnimation);

        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.0f;
    }

    /**
     * 获取背景色:默认透明
     *
     * @return 背景色
     */
    protected Drawable getBackgroundDrawable() {
        return new ColorDrawable(getResources().getColor(android.R.color.transparent));
    }

    /**
     * 显示
     *
     * @param fragment
     */
    public final void show(Fragment fragment) {
        // Shows the dialog through the given fragment's FragmentManager.
        show(fragment.getFragmentManager());
    }


    /**
     * 回调IDialogListener的onDismiss方法
     */
    @Override
    public void onDestroy() {
        if (mDialogListener != null) {
            mDialogListener.onDismiss();
        }
        mIsShow = false;
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 显示并记录显示状态
     *
     * @param manager FragmentManager
     * @param tag     tag
     */
    @Override
    @Deprecated
    public void show(FragmentManager manager, String tag) {
        // mIsShow is set only after the framework's show call has returned.
        super.show(manager, tag);
        mIsShow = true;
    }

    /**
     * 显示
     *
     * @param activity
     */
    public final void show(Activity activity) {
        show(activity.getFragmentManager());
    }

    /**
     * 显示
     *
     * @param manager
     */
    private void show(FragmentManager manager) {
        // A null manager skips showing, but onShow is still reported.
        if (manager != null) {
            show(manager, getClass().getName());
        }
        if (mDialogListener != null) {
            mDialogListener.onShow();
        }
    }

    public void setDialogListener(IDialogListener dialogListener) {
        this.mDialogListener = dialogListener;
    }

    public boolean isShow() {
        return mIsShow;
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        // Styled here because by onStart the Dialog from onCreateDialog exists and getDialog() can
        // return its window.
        setStyle();
    }

    public static interface IDialogListener {
        /**
         * DialogFragment被dismiss后的回调
         */
        void onDismiss();

        /**
         * DialogFragment被show后的回调
         */
        void onShow();
    }
}
