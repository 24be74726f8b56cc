/*
 * Keeps the local address database in step with a server-side version number. init reads the
 * stored version. A version of 0 fills the database from the bundled asset, and a positive one
 * asks the server for changes since that version. The reply is applied on a background thread as
 * per-record delete, add and modify calls inside one transaction, and the actuator is closed after
 * that. The database's success hook raises curVersion to the server's maxVersion and saves it.
 * This is a single shared instance whose fields are touched both by main-thread callbacks and by
 * the AsyncTask.
 */
package com.bl.plugin.addressselection.util;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.bl.plugin.addressselection.bean.CAResAddress;
import com.bl.plugin.addressselection.bean.CAResAreaInfo;
import com.bl.plugin.addressselection.bean.CAddressEntity;
import com.bl.plugin.addressselection.db.DBInestCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CAddressManager {
    private int curVersion = 0;//当前版本
    private int maxVersion = 0;//最大版本
    /**
     * Replaced on each init. After close() it stays non-null but does nothing, because
     * AddressDBActuator drops its manager.
     */
    private IAddressSaveActuator actuator;
    private CAddressManager() {

    }

    public static CAddressManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final CAddressManager instance = new CAddressManager();
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        actuator = new AddressDBActuator(new DBInestCallBack() {
            @Override
            public void success() {
                // For example, stored 5 and server max 9 gives curVersion 9, which is saved. A
                // reply with max 5 or less saves nothing.
                if(maxVersion>curVersion){
                    curVersion = maxVersion;
                    SpUtils.saveVersion(curVersion,context);
                }
            }

            @Override
            public void fail() {

            }

            @Override
            public void inited() {
                // Once the initial load reports inited, the server is asked for changes since
                // whatever curVersion holds at that moment.
                restoreAddressInfo();
            }
        }, context);
        curVersion = SpUtils.getVersion(context);
        // A negative stored value matches neither branch, so nothing is loaded or requested.
        if(curVersion == 0){
            actuator.init(getDefaultAddress(context));
        }else if (curVersion>0){
            restoreAddressInfo();
        }
    }


    /**
     * 网络获取还原地址信息
     */
    private void restoreAddressInfo(){
        JSONObject jsonObject = new JSONObject();
        try {
            // The version is sent as a string, for example 5 becomes "5".
            jsonObject.put("version",curVersion+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkHelper.query("app/areaInfo/findByVersion.htm", jsonObject, new NetworkCallback<CAResAddress>() {
            @Override
            public void onSuccess(@NonNull CCResult ccResult, CAResAddress caResAddress) {
                handle(caResAddress);
            }

            @Override
            public void onFailed(@NonNull CCResult ccResult) {
                // After a failed request the actuator is closed, so no further writes reach the
                // database until init runs again.
                if(actuator!=null){
                    actuator.close();
                }
            }

            @Override
            public void onFinally(@NonNull CCResult ccResult) {

            }
        });
    }

    private void handle(CAResAddress resAddress){
        if(resAddress==null)
            return;
        // The task class is static, so the manager is handed over as the first parameter and its
        // fields are reached through it.
        new AddressModifyTask().execute(this,resAddress);
    }

    /**
     * 在异步线程中操作地址库
     */
    private static class AddressModifyTask extends AsyncTask<Object,Void,Void> {

        @Override
        protected Void doInBackground(Object... params) {
            try {
                CAddressManager addressManager = (CAddressManager) params[0];
                CAResAddress resAddress = (CAResAddress) params[1];
                if(addressManager == null || resAddress == null)
                    return null;
                // maxVersion is recorded before any write, so the success hook has the server's
                // value to compare against.
                addressManager.maxVersion = resAddress.getMaxVersion();
                List<CAResAreaInfo> areaInfos = resAddress.getList();
                if(addressManager.actuator!=null)
                    addressManager.actuator.beginTransaction();
                // All records in the reply are applied between begin and end as a single batch. An
                // exception is only logged and skips the remaining steps, including endTransaction
                // and close.
                if(areaInfos!=null && areaInfos.size()>0){
                    for(int i=0;i<areaInfos.size();i++){
                        addressManager.operation(areaInfos.get(i));
                    }
                }
                if(addressManager.actuator!=null){
                    addressManager.actuator.endTransaction();
                }
                if(addressManager.actuator!=null)
                addressManager.actuator.close();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * 获取默认地址
     */
    public static List<CAddressEntity>  getDefaultAddress(Context context){
        // Reads the asset one byte at a time into memory and decodes it as UTF-8. If reading
        // fails, json stays null, and Gson returns null for null input, so callers then receive
        // null.
        InputStream in = null;
        String json =null;
        try {
            in = context.getResources().getAssets().open("allCityAreas.json");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int rb = -1;
            while ((rb = in.read()) != -1) {
                baos.write(rb);
            }
            byte[] data = baos.toByteArray();
            baos.close();
            in.close();
            json = new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<List<CAddressEntity>>(){}.getType();
        List<CAddressEntity> addressEntities = new Gson().fromJson(json, type);

        return addressEntities;
    }

    /**
     * 根据返回状态操作地址库   0 删除    1    增加数据    2    更改数据
     */
    private void operation(CAResAreaInfo areaInfo){
        if(actuator == null)
            return;
        // Any operation code other than the three listed is skipped without notice.
        switch (areaInfo.getOperation()){
            case 0:actuator.delete(areaInfo);break;
            case 1:actuator.add(areaInfo);break;
            case 2:actuator.modify(areaInfo);break;
        }
    }
}
