/*
 * Works out a store's industry id. A non-empty comSid is returned as it is; otherwise the result
 * is the store type with its last two characters replaced by "00". Two overloads apply the same
 * rule to the two store bean types. Every case without a usable value returns an empty string,
 * never null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;

import com.ixrarex.yike.widget.entity.YkStoreEntity;

public class QhIndustryUtils {
    public static String industrySid(QhStoreInfoBean storeInfoBean) {
        if(storeInfoBean == null) return "";
        String industrySid = storeInfoBean.getComSid();
        if(!TextUtils.isEmpty(industrySid)) {
            return industrySid;
        }

        if(TextUtils.isEmpty(storeInfoBean.getStoreType())) {
            return "";
        }
        // eg. storeType: 90102  industrySid: 90100
        if(storeInfoBean.getStoreType().length() > 2) {
            String storeType = storeInfoBean.getStoreType();
            return storeType.substring(0, storeType.length() - 2) + "00";
        }

        return "";
    }

    public static String industrySid(YkStoreEntity storeInfoBean) {
        if(storeInfoBean == null) return "";
        String industrySid = storeInfoBean.getComSid();
        if(!TextUtils.isEmpty(industrySid)) {
            return industrySid;
        }

        if(TextUtils.isEmpty(storeInfoBean.getStoreType())) {
            return "";
        }
        // eg. storeType: 90102  industrySid: 90100
        if(storeInfoBean.getStoreType().length() > 2) {
            String storeType = storeInfoBean.getStoreType();
            return storeType.substring(0, storeType.length() - 2) + "00";
        }

        return "";
    }
}
