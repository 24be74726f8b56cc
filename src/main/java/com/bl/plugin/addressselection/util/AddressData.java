/*
 * Loads the address tree for the picker off the main thread and delivers it through IDataCallBack
 * on the main thread. The stored version decides the source. A nonzero version reads the local
 * database and falls back to the bundled asset if the query returns null. A zero version goes
 * straight to the asset.
 */
package com.bl.plugin.addressselection.util;

import android.content.Context;
import android.os.AsyncTask;

import com.bl.plugin.addressselection.bean.CAddressEntity;
import com.bl.plugin.addressselection.db.CADBManager;

import java.util.List;

public class AddressData {
    /**
     * A version of 0 is what SpUtils returns when nothing was ever saved, so it means the database
     * was never filled.
     */
    private static boolean hasInitAddress(Context context) {
        return SpUtils.getVersion(context) != 0;
    }

    public static void getData(IDataCallBack callBack, Context context) {
        new GetAddressTask(callBack).execute(context);
    }

    private static class GetAddressTask extends AsyncTask<Object, Void, List<CAddressEntity>> {
        IDataCallBack callBack;

        private GetAddressTask(IDataCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        protected List<CAddressEntity> doInBackground(Object... params) {
            // The Context travels as the first task parameter. Anything else gives a null result,
            // which the callback receives as is.
            if (null != params && params[0] instanceof Context) {
                Context context = (Context) params[0];
                if (hasInitAddress(context)) {
                    CADBManager dbManager = new CADBManager(context);
                    List<CAddressEntity> list = dbManager.query();
                    // The manager is opened and closed within this task, so it is separate from
                    // the one CAddressManager keeps.
                    dbManager.close();
                    if (list == null) {
                        list = CAddressManager.getDefaultAddress(context);
                    }
                    return list;
                } else {
                    return CAddressManager.getDefaultAddress(context);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<CAddressEntity> list) {
            super.onPostExecute(list);
            if(callBack!=null){
                callBack.callBack(list);
            }
        }
    }
}
