/*
 * Keeps the chosen store, the previous store, the located store and the store list as Gson JSON in
 * SharedPreferences of CC.getApplication(). The current and located stores share the "now_store"
 * file under different keys. The last store lives in "last_store", and the list lives in
 * "store_list" under the key "now_store". saveStore first moves the current store into the
 * last-store slot, then writes the new current store, so isSameStore() compares the new choice
 * with the one it replaced.
 */
package com.ixrarex.yike.widget.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class YkStoreUtil {

    /**
     * 选取的门店
     */
    public static final String NOW_STORE = "now_store";
    public static final String LAST_STORE = "last_store";
    public static final String LOCATE_STORE = "locate_store";

    /**
     * 门店列表
     */
    public static final String STORE_LIST = "store_list";

    public static String getCurrentStoreJson(){
        SharedPreferences sp = CC.getApplication().getSharedPreferences(NOW_STORE, Context.MODE_PRIVATE);
        // An empty string when nothing has been saved.
        String currentStoreJson = sp.getString(NOW_STORE, "");
        return currentStoreJson;
    }
    public static YkStoreEntity getCurrentStore(){
        SharedPreferences sp = CC.getApplication().getSharedPreferences(NOW_STORE, Context.MODE_PRIVATE);
        String currentStoreJson = sp.getString(NOW_STORE, "");
        // Gson returns null for the empty string, so this is null before the first save.
        YkStoreEntity nowStore = new Gson().fromJson(currentStoreJson, YkStoreEntity.class);
        return nowStore;
    }
    public static void saveStore(YkStoreEntity store) {
        // On the first save the new store is also written as the last store, so isSameStore() then
        // returns true; after that, the outgoing current store becomes the last store.
        if (TextUtils.isEmpty(getLastStoreJson())) {
            saveLastStore(store);
        } else {
            saveLastStore(getCurrentStoreJson());
        }
        SharedPreferences sp = CC.getApplication().getSharedPreferences(NOW_STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        String storeJson = new Gson().toJson(store);
        edit.putString(NOW_STORE, storeJson);
        // commit writes synchronously before returning.
        edit.commit();
    }

    public static List<YkStoreEntity> getStoreList(){
        SharedPreferences sp = CC.getApplication().getSharedPreferences(STORE_LIST, Context.MODE_PRIVATE);
        // Reads key "now_store" inside the "store_list" file, matching saveStoreList; returns null
        // when no list has been saved.
        String storeListJson = sp.getString(NOW_STORE, "");
        // The anonymous TypeToken subclass records List<YkStoreEntity>, so Gson builds each
        // element as a YkStoreEntity.
        Type type = new TypeToken<List<YkStoreEntity>>() {
        }.getType();
        List<YkStoreEntity> storeList = new Gson().fromJson(storeListJson, type);
        return storeList;
    }

    public static void saveStoreListJson(String storeListJson){
        Type type = new TypeToken<List<YkStoreEntity>>() {
        }.getType();
        // Parsing and re-serialising means the stored text is Gson's form of the list, not the
        // caller's original string.
        List<YkStoreEntity> storeList = new Gson().fromJson(storeListJson, type);
        saveStoreList(storeList);
    }
    public static void saveStoreList(List<YkStoreEntity>  storeList) {
        SharedPreferences sp = CC.getApplication().getSharedPreferences(STORE_LIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        String storeListJson = new Gson().toJson(storeList);
        edit.putString(NOW_STORE, storeListJson);
        edit.commit();
    }
    /**
     * Same rotation as the entity overload, but the JSON text is stored exactly as given.
     */
    public static void saveStore(String storeJson) {
        if (TextUtils.isEmpty(getLastStoreJson())) {
            saveLastStore(storeJson);
        }else {
            saveLastStore(getCurrentStoreJson());
        }
        SharedPreferences sp = CC.getApplication().getSharedPreferences(NOW_STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(NOW_STORE, storeJson);
        edit.commit();
    }
    public static void saveLastStore(YkStoreEntity store) {
        SharedPreferences sp = CC.getApplication().getSharedPreferences(LAST_STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        String storeJson = new Gson().toJson(store);
        edit.putString(LAST_STORE, storeJson);
        edit.commit();
    }
    public static void saveLastStore(String storeJson) {
        SharedPreferences sp = CC.getApplication().getSharedPreferences(LAST_STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(LAST_STORE, storeJson);
        edit.commit();
    }
    public static String getLastStoreJson(){
        SharedPreferences sp = CC.getApplication().getSharedPreferences(LAST_STORE, Context.MODE_PRIVATE);
        String lastStoreJson = sp.getString(LAST_STORE, "");
        return lastStoreJson;
    }
    public static YkStoreEntity getLastStore(){
        SharedPreferences sp = CC.getApplication().getSharedPreferences(LAST_STORE, Context.MODE_PRIVATE);
        String lastStoreJson = sp.getString(LAST_STORE, "");
        YkStoreEntity lastStore = new Gson().fromJson(lastStoreJson, YkStoreEntity.class);
        return lastStore;
    }

    public static boolean isSameStore(YkStoreEntity a,YkStoreEntity b){
        if (a != null && b != null){
            // Two stores match when both code and type are equal, and TextUtils.equals treats two
            // nulls as equal; a null argument gives false.
            return TextUtils.equals(a.getStoreCode(), b.getStoreCode()) && TextUtils.equals(a.getStoreType(), b.getStoreType());
        }
        return false;
    }

    /**
     * Compares the stored current and last stores, so it returns false until a store has been
     * saved.
     */
    public static boolean isSameStore(){
        YkStoreEntity nowStore = getCurrentStore();
        YkStoreEntity lastStore = getLastStore();
        if (nowStore != null && lastStore!=null){
            return TextUtils.equals(nowStore.getStoreCode(), lastStore.getStoreCode()) && TextUtils.equals(nowStore.getStoreType(), lastStore.getStoreType());
        }
        return false;
    }

    public static void saveLocateStore(String storeJson) {
        // Uses the same file as the current store but its own key, which saveStore does not touch.
        SharedPreferences sp = CC.getApplication().getSharedPreferences(NOW_STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(LOCATE_STORE, storeJson);
        edit.commit();
    }

    public static String getLocateStore(){
        SharedPreferences sp = CC.getApplication().getSharedPreferences(NOW_STORE, Context.MODE_PRIVATE);
        String locateStoreJson = sp.getString(LOCATE_STORE, "");
        return locateStoreJson;
    }
}
