/*
 * Builds a store page address from the H5 base URL. Each query value is percent-encoded with
 * Uri.encode, so characters such as & or spaces cannot break the query.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.net.Uri;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

/**
 * 第一医药门店：门店页为 H5
 */
public class FirstMedicineUtils {

    /** 第一医药门店 H5 地址 */
    public static String getStoreUrl(String longitude, String latitude, String address, String storeCode) {
        return NetworkConfig.getH5Url() + "firstMedicine/store.html?storeCode=" + Uri.encode(storeCode)
                + "&longitude=" + Uri.encode(longitude) + "&latitude=" + Uri.encode(latitude)
                + "&address=" + Uri.encode(address);
    }
}
