/*
 * Builds the parameter object for the stores map page, either as an object or as Gson JSON. A
 * Builder fills one shared instance, sets the show type and store list, and stores the delivery
 * coordinates. The show type comes from whichever store method ran last. Two static converTo
 * overloads map YkStoreEntity values to QhStorePositionInfoBean so they can be passed to
 * singleStore or multiStores.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.map;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStorePositionInfoBean;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * qhNavigateToStoresMap页面参数封装。用法：
 * new QhNavigateToStoresMapParams.Builder()
 * .allStores()
 * .deliveryAddress("","")
 * .build()
 * 或  new QhNavigateToStoresMapParams.Builder()
 * .allStores()
 * .deliveryAddress("","")
 * .buildJson()
 */

public class QhNavigateToStoresMapParams {

    /**
     * These are the values written to storeShowType. Because an int field starts at 0, an instance
     * whose type was never set reads as ALL_STORE.
     */
    public static final int ALL_STORE = 0;
    public static final int MULTI_STORE = 1;
    public static final int SINGLE_STORE = 2;
    /**
     * 0, 表示展示所有的门店
     * 1, 表示展示多个门店
     * 2，表示展示单一门店
     */
    private int storeShowType;

    /**
     * 收货地址，size为2
     */
    private String[] deliveryAddress;

    /**
     * 可营业门店列表
     * 单一门店(storeShowType=2):门店经纬度坐标
     * 多个门店(storeShowType=1):门店经纬度坐标
     * 全部门店(storeShowType=0):不传
     */
    private List<QhStorePositionInfoBean> stores;

    public int getStoreShowType() {
        return storeShowType;
    }

    public void setStoreShowType(int storeShowType) {
        this.storeShowType = storeShowType;
    }

    public String[] getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String[] deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public List<QhStorePositionInfoBean> getStores() {
        return stores;
    }

    public void setStores(List<QhStorePositionInfoBean> stores) {
        this.stores = stores;
    }

    /**
     * Private, so outside code gets instances only through Builder.
     */
    private QhNavigateToStoresMapParams() {
    }

    public static class Builder {
        /**
         * The one instance that every builder call changes. build() returns this same object, so
         * builder calls made after build() also change what build() returned.
         */
        private QhNavigateToStoresMapParams params;

        public Builder() {
            this.params = new QhNavigateToStoresMapParams();
        }

        /**
         * Appends rather than replaces, so calling this twice leaves two stores in the list and
         * the type still SINGLE_STORE.
         */
        public Builder singleStore(QhStorePositionInfoBean store) {
            List<QhStorePositionInfoBean> list = params.getStores();
            if (list == null) {
                list = new ArrayList<QhStorePositionInfoBean>();
                params.setStores(list);
            }
            list.add(store);
            params.setStoreShowType(SINGLE_STORE);
            return this;
        }

        /**
         * Only sets the type. Any stores added earlier stay in the list and are serialized with
         * it.
         */
        public Builder allStores() {
            params.setStoreShowType(ALL_STORE);
            return this;
        }

        /**
         * Appends to any stores already added. For example, singleStore(a) then multiStores([b,
         * c]) gives stores [a, b, c] and type MULTI_STORE. A null list makes addAll throw
         * NullPointerException.
         */
        public Builder multiStores(List<QhStorePositionInfoBean> list) {
            List<QhStorePositionInfoBean> temps = params.getStores();
            if (temps == null) {
                temps = new ArrayList<QhStorePositionInfoBean>();
                params.setStores(temps);
            }
            temps.addAll(list);
            params.setStoreShowType(MULTI_STORE);
            return this;
        }

        /**
         * Reuses an existing array, so a second call overwrites both slots. Slot 0 holds latitude
         * and slot 1 holds longitude.
         */
        public Builder deliveryAddress(String latitude, String longtitude) {
            String[] arrays = params.getDeliveryAddress();
            if (arrays == null) {
                arrays = new String[2];
            }
            arrays[0] = latitude;
            arrays[1] = longtitude;
            params.setDeliveryAddress(arrays);
            return this;
        }

        /**
         * Serializes the current state with a new Gson instance. Gson leaves out null fields by
         * default, so deliveryAddress and stores appear in the JSON only once set, while
         * storeShowType always appears, as 0 if unset.
         */
        public String buildJson() {
            Gson gson = new Gson();
            String json = gson.toJson(params, QhNavigateToStoresMapParams.class);
            return json;
        }

        public QhNavigateToStoresMapParams build() {
            return params;
        }
    }

    /**
     * 门店实体类转换成门店坐标实体
     */
    public static QhStorePositionInfoBean converTo(YkStoreEntity storeEntity) {
        // Null input gives null rather than an empty bean.
        if (storeEntity == null) {
            return null;
        }
        QhStorePositionInfoBean bean = new QhStorePositionInfoBean();
        bean.setStoreName(storeEntity.getStoreName());
        bean.setComSid(storeEntity.getComSid());
        bean.setLogo(storeEntity.getLogo());
        bean.setStoreCode(storeEntity.getStoreCode());
        bean.setStoreType(storeEntity.getStoreType());
        // Coordinates move between differently spelled accessors: getLongtitude goes to
        // setLongitude, and getLatitude goes to setLantitude.
        bean.setLongitude(storeEntity.getLongtitude());
        bean.setLantitude(storeEntity.getLatitude());
        return bean;
    }

    /**
     * 门店列表转换
     */
    public static List<QhStorePositionInfoBean> converTo(List<YkStoreEntity> list) {
        // A null list gives null and an empty list gives an empty list. Null elements are skipped,
        // so [s1, null, s2] yields two beans.
        if (list == null) {
            return null;
        }
        List<QhStorePositionInfoBean> toList = new ArrayList<QhStorePositionInfoBean>();
        for (YkStoreEntity source : list) {
            if (source != null) {
                QhStorePositionInfoBean bean = converTo(source);
                toList.add(bean);
            }
        }
        return toList;
    }
}
