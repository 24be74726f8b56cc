/*
 * Adapts a CADBManager to the IAddressSaveActuator contract, so CAddressManager can drive the
 * address database through the interface alone. Every operation is passed straight to the manager.
 * Once close() has run, every operation does nothing, and getFormatData returns null.
 */
package com.bl.plugin.addressselection.util;

import android.content.Context;

import com.bl.plugin.addressselection.bean.CAResAreaInfo;
import com.bl.plugin.addressselection.bean.CAddressEntity;
import com.bl.plugin.addressselection.db.CADBManager;
import com.bl.plugin.addressselection.db.DBInestCallBack;

import java.util.List;

public class AddressDBActuator implements IAddressSaveActuator {
    /**
     * Created in the constructor and set to null by close(), which is why every method checks it
     * first.
     */
    private CADBManager dbManager;

    public AddressDBActuator(DBInestCallBack callBack, Context context) {
        dbManager = new CADBManager(context);
        dbManager.setCallBack(callBack);
    }

    @Override
    public void init(List<CAddressEntity> list) {
        if (dbManager == null)
            return;
        // A full reload: the table is emptied before the whole list is inserted, so no older rows
        // survive next to the new data.
        dbManager.deleteTable();
        dbManager.add(list);
    }

    @Override
    public void add(CAResAreaInfo areaInfo) {
        if (dbManager != null)
            dbManager.add(areaInfo);
    }

    @Override
    public void delete(CAResAreaInfo areaInfo) {
        if (dbManager != null)
            dbManager.delete(areaInfo);
    }

    @Override
    public void modify(CAResAreaInfo areaInfo) {
        if (dbManager != null)
            dbManager.update(areaInfo);
    }

    @Override
    public void beginTransaction() {
        if (dbManager != null)
            dbManager.beginTransaction();
    }

    @Override
    public void endTransaction() {
        if (dbManager != null)
            dbManager.endTransaction();
    }

    @Override
    public List<CAddressEntity> getFormatData() {
        // The null return here means only that the actuator was closed, not that the table is
        // empty.
        if (dbManager != null)
            return dbManager.query();
        return null;
    }

    @Override
    public void close() {
        if (dbManager != null) {
            dbManager.close();
            // Nulling the field makes a second close() and any later write a no-op instead of a
            // call on a closed manager.
            dbManager = null;
        }
    }
}
