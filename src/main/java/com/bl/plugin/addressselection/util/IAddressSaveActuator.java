/*
 * Storage operations CAddressManager needs. init is a full reload. add, delete and modify are
 * meant to run between beginTransaction and endTransaction. getFormatData reads data back, and
 * close releases storage.
 */
package com.bl.plugin.addressselection.util;

import com.bl.plugin.addressselection.bean.CAResAreaInfo;
import com.bl.plugin.addressselection.bean.CAddressEntity;

import java.util.List;

public interface IAddressSaveActuator {

    void add(CAResAreaInfo areaInfo);

    void delete(CAResAreaInfo areaInfo);

    void modify(CAResAreaInfo areaInfo);

    void beginTransaction();

    void endTransaction();

    List<CAddressEntity> getFormatData();

    void init(List<CAddressEntity> list);

    void close();
}
