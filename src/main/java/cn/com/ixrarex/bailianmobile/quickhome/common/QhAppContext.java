/*
 * Keeps process-wide state in static fields: the signed-in user parsed from a login JSON string,
 * the current location and order address, the store type, sort type, store service and payment
 * config lists, and a channel record taken from a link's query string. Most values live only in
 * memory and are replaced by plain setters. The channel record and the QhRrhShare record are also
 * kept in SharedPreferences and count as expired one day after they were saved. The sort type list
 * is read from SharedPreferences on first use.
 */
package cn.com.ixrarex.bailianmobile.quickhome.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhCashierUnsupportPaymentConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhRrhShare;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSortType;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreService;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreType;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局变量
 */
public class QhAppContext{
	/**
	 * Null until init or setQhUserInfo runs; getRealMerId checks for that case.
	 */
	private static QhUserInfo qhUserInfo;// 用户信息
    /**
     * The location fields start as empty strings rather than null, so their getters return ""
     * before setAddress is first called.
     */
    private static String latitude = "";//纬度
    private static String longitude = "";
    private static String userAddress = "";
    private static List<QhStoreType> storeTypeList;//所有店铺列表
    private static List<QhCashierUnsupportPaymentConfigBean> configs;
    /**
     * Every three-argument setAddress call clears this, so it only survives when it is set through
     * the four-argument overload.
     */
    private static QhPreAddrInfoBean orderAddrInfoBean;
    /**
     * In-memory copy of the channel record. getChannel loads it lazily and setChannel replaces it.
     */
    private static JSONObject channelJsonObject;
    private static List<QhSortType> sortTypeList;
    private static YkStoreEntity currentStore;
    private static boolean shoppingPage;
    private static List<QhStoreService> storeServiceList;

    public static  boolean isShoppingPage() {
        return shoppingPage;
    }

    public static void setShoppingPage(boolean shoppingPage) {
        QhAppContext.shoppingPage = shoppingPage;
    }

    public static void init(String jsonResult) {
		// Gson binds JSON keys to field names, and QhUserInfo keeps its config in a field named
		// qhserviceCfg, so this parse leaves the "serviceCfg" object unbound and the steps below
		// fill it in.
		qhUserInfo = new Gson().fromJson(jsonResult, QhUserInfo.class);
		try {
			// Skipped for empty input. If "serviceCfg" is missing, getString throws, the exception
			// is only printed, and the user keeps a null config. getString turns a nested object
			// into its JSON text, which Gson then parses.
			if (!TextUtils.isEmpty(jsonResult)) {
				JSONObject jsonObject = new JSONObject(jsonResult);
				qhUserInfo.setServiceCfg(new Gson().fromJson(jsonObject.getString("serviceCfg"), QhServiceCfg.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static QhUserInfo getQhUserInfo() {
		return qhUserInfo;
	}

	public static void setQhUserInfo(QhUserInfo qhUserInfo) {
		QhAppContext.qhUserInfo = qhUserInfo;
	}

	public static String getRealMerId() {
		// Falls back to "" only when the user or its config is missing; a config without realMerId
		// still yields null.
		if (qhUserInfo == null || qhUserInfo.getServiceCfg() == null) {
			return "";
		} else {
			return qhUserInfo.getServiceCfg().getRealMerId();
		}
	}

    public static void setAddress(String latitude, String longitude, String userAddress){
        QhAppContext.latitude = latitude;
        QhAppContext.longitude = longitude;
        QhAppContext.userAddress = userAddress;

        // Replacing the location always drops the order address, so an address set for an earlier
        // location is never returned alongside the new one.
        orderAddrInfoBean = null;
    }

    public static void setAddress(String latitude, String longitude, String userAddress, QhPreAddrInfoBean orderAddrInfoBean){
        // The three-argument form runs first because it nulls the order address; swapping these
        // two steps would erase the bean just passed in.
        setAddress(latitude, longitude, userAddress);

        QhAppContext.orderAddrInfoBean = orderAddrInfoBean;
    }

    public static String getLatitude() {
        return latitude;
    }

    public static String getLongitude() {
        return longitude;
    }

    public static String getUserAddress() {
        return userAddress;
    }

    public static List<QhStoreType> getStoreTypeList() {
        return storeTypeList;
    }

    public static void setStoreTypeList(List<QhStoreType> storeTypes){
        QhAppContext.storeTypeList = storeTypes;
    }

    public static List<QhCashierUnsupportPaymentConfigBean> getConfigs() {
        return configs;
    }

    public static void setConfigs(List<QhCashierUnsupportPaymentConfigBean> configs) {
        QhAppContext.configs = configs;
    }

    /**获取店铺名称*/
    public static String getStoreName(String storeType, String comSid){
        // With no store types loaded, or when nothing matches below, the result is the fallback
        // "超市".
        if(storeTypeList == null){
            return "超市" ;
        }

        // The search runs over every store type, then over each industry whose comSid matches,
        // then over that industry's store-type codes, and the first type holding the code wins.
        // Example: type A has an industry with comSid "1" and codes ["x"], and type B has comSid
        // "1" and codes ["y"]; then ("y", "1") returns B's name. TextUtils.equals treats two nulls
        // as equal.
        for(int i=0;i<storeTypeList.size();i++){
            QhStoreType qhStoreType = storeTypeList.get(i);
            // Null entries and types without industries are skipped instead of ending the search.
            if (qhStoreType == null)continue;
            List<QhStoreType.QhIndustry> industry = qhStoreType.getIndustry();
            if(industry == null) continue;

            for(int j = 0; j < industry.size(); j++){
                if(TextUtils.equals(comSid, industry.get(j).getComSid())){
                    for(int k = 0 ; k < industry.get(j).getStoreType().size();k ++ ){
                        if(TextUtils.equals(storeType, industry.get(j).getStoreType().get(k))){
                            return qhStoreType.getStoreTypeName();
                        }
                    }
                }
            }
        }

        return "超市" ;
    }

    public static QhPreAddrInfoBean getOrderAddrInfoBean(){
        return orderAddrInfoBean;
    }

    public static JSONObject getChannel() {
        // The record is loaded once, from the "data_drainage" preferences under the key of the
        // same name. Text that cannot be parsed falls back to an empty object.
        if (channelJsonObject == null) {
            SharedPreferences sp = CC.getApplication().getSharedPreferences("data_drainage", 0);
            try {
                channelJsonObject = new JSONObject(sp.getString("data_drainage", "{}"));
            } catch (JSONException e) {
                channelJsonObject = new JSONObject();
                e.printStackTrace();
            }
        }

        // 渠道信息只保留一天
        if (System.currentTimeMillis() - channelJsonObject.optLong("time") >
                86400000L ||
                System.currentTimeMillis() - channelJsonObject.optLong("time") <= 0) {
            // 86400000 ms is 24 hours. The record is dropped when it is older than that, or when
            // its time is now or later. A missing "time" reads as 0 and so counts as expired,
            // which means an empty record is reset again on each call. Storing null through
            // savaData clears the saved value.
            channelJsonObject = new JSONObject();
            savaData(null, "data_drainage");
        }

        // The cached object itself is returned, so changes made by a caller alter the record that
        // later calls see.
        return channelJsonObject;
    }

    public static void setChannel(String receierUrl) {
        try {
            // Only links containing both "=" and "&" are parsed, so a link with a single parameter
            // leaves the current channel untouched.
            if (TextUtils.isEmpty(receierUrl) || !receierUrl.contains("=") || !receierUrl.contains("&")) {
                return;
            }

            if (receierUrl.contains("?")) {
                // Everything up to and including the first "?" is dropped, which leaves only the
                // query string.
                int startPosition = receierUrl.indexOf("?");
                receierUrl = receierUrl.substring(startPosition + 1);
            }

            String[] strings = receierUrl.split("&");
            if (strings == null || strings.length <= 0) {
                return;
            }

            JSONObject jsonObject = new JSONObject();
            // Each part is tested against the known keys in this order, and only the first key it
            // contains is stored; the value is the text after that key's length. Example:
            // "p?cm_mmc=a1&store_id=9&x=2" gives cm_mmc "a1" and store_id "9", and "x=2" is
            // ignored.
            for (int i = 0; i < strings.length; i++) {
                if (strings[i].contains("cm_mmc=")) {
                    jsonObject.put("cm_mmc", strings[i].substring("cm_mmc=".length(), strings[i].length()));
                } else if (strings[i].contains("method=")) {
                    jsonObject.put("method", strings[i].substring("method=".length(), strings[i].length()));
                } else if (strings[i].contains("adverChannel=")) {
                    jsonObject.put("adverChannel", strings[i].substring("adverChannel=".length(), strings[i].length()));
                } else if (strings[i].contains("batch_id=")) {
                    jsonObject.put("batch_id", strings[i].substring("batch_id=".length(), strings[i].length()));
                } else if (strings[i].contains("buid=")) {
                    jsonObject.put("buid", strings[i].substring("buid=".length(), strings[i].length()));
                } else if (strings[i].contains("store_id=")) {
                    jsonObject.put("store_id", strings[i].substring("store_id=".length(), strings[i].length()));
                } else if (strings[i].contains("ads_uid=")) {
                    jsonObject.put("ads_uid", strings[i].substring("ads_uid=".length(), strings[i].length()));
                }
            }

            // getChannel checks this timestamp for its one-day expiry.
            jsonObject.put("time", System.currentTimeMillis());

            // The record is saved before the cache is replaced. Any exception leaves the previous
            // in-memory channel in place.
            savaData(jsonObject.toString(), "data_drainage");

            channelJsonObject = jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<QhSortType> getSortTypeList() {
        // Loaded lazily from the key "data_stor_type"; when nothing is stored, "[]" parses to an
        // empty list. setSortTypeList replaces only the in-memory list and writes nothing.
        if(sortTypeList == null) {
            SharedPreferences sp = CC.getApplication().getSharedPreferences("data_drainage", 0);
            String strJson = sp.getString("data_stor_type", "[]");
            Type type = new TypeToken<List<QhSortType>>(){}.getType();
            sortTypeList = new Gson().fromJson(strJson, type);
        }
        return sortTypeList;
    }

    public static void setSortTypeList(List<QhSortType> sortTypeList) {
        QhAppContext.sortTypeList = sortTypeList;
    }

    public static void savaData(String msg, String key) {
        // Writes one string into the "data_drainage" preferences. commit blocks until the write
        // finishes, and getChannel passes null here to clear the channel record.
        SharedPreferences.Editor editor = CC.getApplication().getSharedPreferences(
                "data_drainage", 0).edit();
        editor.putString(key, msg);
        editor.commit();
    }

    public static List<QhStoreService> getStoreServiceList() {
        return storeServiceList;
    }

    public static void setStoreServiceList(List<QhStoreService> storeServiceList) {
        QhAppContext.storeServiceList = storeServiceList;
    }

    public static QhRrhShare getRRH() {
        SharedPreferences sp = CC.getApplication().getSharedPreferences("quickhome_sp", Context.MODE_PRIVATE);
        String strJson = sp.getString("rrh_info", "");
        long timeSaved = sp.getLong("rrh_info_time", 0);
        long timeNow = (new Date()).getTime();
        // The saved record is returned only within 86400000 ms (24 hours) of saveRRH. With no
        // saved time, the default 0 puts the gap far beyond that, so the result is null. A parse
        // failure is printed and also yields null.
        if(timeNow - timeSaved < 86400000L){
            try{
                return new Gson().fromJson(strJson, QhRrhShare.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void saveRRH(QhRrhShare qhRrhShare) {
        // A null record is ignored, so the previous record and its save time stay as they were.
        if (qhRrhShare == null){
            return;
        }
        // The record and its save time go into the same edit so they change together. apply writes
        // in the background rather than blocking like the commit in savaData.
        SharedPreferences.Editor editor = CC.getApplication().getSharedPreferences("quickhome_sp", Context.MODE_PRIVATE).edit();
        editor.putString("rrh_info", new Gson().toJson(qhRrhShare));
        editor.putLong("rrh_info_time",(new Date()).getTime());
        editor.apply();
    }


}
