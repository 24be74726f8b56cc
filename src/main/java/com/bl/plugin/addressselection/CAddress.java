/*
 * Component that handles three actions. "update" reinitialises CAddressManager with the caller's
 * context and answers success at once. "show_view" and "show_single_city" show an AddressDialog on
 * the main thread and answer only when it is dismissed. On confirm, the picked province, city and
 * area go into the shared result field, and then the dialog is dismissed. The dismiss listener
 * sends success with that JSON, or the error "cancel" when result is still null. Any other action
 * name gets an error.
 */
package com.bl.plugin.addressselection;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.bl.plugin.addressselection.bean.CAddressEntity;
import com.bl.plugin.addressselection.util.CAddressManager;
import com.bl.plugin.addressselection.view.AddressDialog;
import com.bl.plugin.addressselection.view.AddressView;

import org.json.JSONException;
import org.json.JSONObject;

public class CAddress implements IComponent{

    private final String COMPONENT_NAME = "addressSelection";

    private final String ACTION_UPDATE = "update";

    private final String ACTION_SHOW_VIEW = "show_view";

    private final String ACTION_SHOW_SINGLE_CITY = "show_single_city";

    /**
     * Bound to the main looper, so the dialog is built and shown on the UI thread whatever thread
     * onCall runs on.
     */
    private Handler handler;

    public CAddress() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        // The constant is compared first, so a null action name falls through to the "actionName
        // not specified" error.
        if (ACTION_UPDATE.equals(actionName)){
            CAddressManager.getInstance().init(cc.getContext());
            CC.invokeCallback(cc.getCallId(),CCResult.success(null));
        }else if (ACTION_SHOW_VIEW.equals(actionName)){
            if (cc.getContext() instanceof Activity){
                showDialog(cc.getContext(),cc,false);
                // Returns true because the callback is sent later, from the dialog's onDismiss.
                return true;
            }else {
                CC.invokeCallback(cc.getCallId(),CCResult.error("context is not instance of activity"));
            }
        }else if (ACTION_SHOW_SINGLE_CITY.equals(actionName)){
            if (cc.getContext() instanceof Activity){
                showDialog(cc.getContext(),cc,true);
                return true;
            }else {
                CC.invokeCallback(cc.getCallId(),CCResult.error("context is not instance of activity"));
            }
        }else {
            CC.invokeCallback(cc.getCallId(),CCResult.error("actionName not specified"));
        }
        // Reached after a callback has already been sent: after update, for a context that is not
        // an Activity, or for an unknown action.
        return false;
    }

    private void showDialog(Context context,final CC cc,final boolean isSingle){
        handler.post(new Runnable() {
            @Override
            public void run() {
                final AddressDialog dialog = new AddressDialog();
                if (isSingle){
                    dialog.setShowSingle();
                }
                // Cleared for each new dialog, so a pick from an earlier dialog is not reported
                // for this one; the field belongs to the component instance, not to the dialog.
                result = null;
                dialog.registerListener(new AddressView.OnAddressViewListener() {
                    @Override
                    public void onConfirm(CAddressEntity province, CAddressEntity city, CAddressEntity area) {
                        // Only non-null levels are written. With a province and a city but a null
                        // area, the JSON holds just the six province and city keys.
                        result = new JSONObject();
                        try {
                            if (province != null){
                                result.put("provinceId",province.getId());
                                result.put("provinceName",province.getNm());
                                result.put("provinceCd",province.getCd());
                            }
                            if (city != null){
                                result.put("cityId", city.getId());
                                result.put("cityName", city.getNm());
                                result.put("cityCd", city.getCd());
                            }
                            if (area != null){
                                result.put("areaId",area.getId());
                                result.put("areaName",area.getNm());
                                result.put("areaCd",area.getCd());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Dismissed only after result is filled, so onDismiss sees the pick and
                        // reports success.
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(CAddressEntity province, CAddressEntity city, CAddressEntity area) {
                        // result stays null here, so the dismiss listener reports the error
                        // "cancel".
                        dialog.dismiss();
                    }
                });
                dialog.setDialogListener(new AddressDialog.IDialogListener() {
                    @Override
                    public void onDismiss() {
                            if (result != null){
                                CC.invokeCallback(cc.getCallId(),CCResult.success(result));
                            }else {
                                CC.invokeCallback(cc.getCallId(),CCResult.error("cancel"));
                            }
                        
                    }

                    @Override
                    public void onShow() {

                    }
                });
                // The cast relies on onCall having checked that the context is an Activity before
                // calling showDialog.
                dialog.show((Activity) context);
            }
        });
    }

    /**
     * Shared by the confirm listener, which writes it, and the dismiss listener, which reads it;
     * null means nothing was confirmed.
     */
    private JSONObject result;

    @Override
    public String getName() {
        return COMPONENT_NAME;
    }
}
