package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.content.SharedPreferences;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.google.gson.Gson;

public class QhStoreInfoBeanUtil {

    /**
     * Returns null when nothing has been saved, because an empty string parses to null.
     */
    public static YkStoreEntity obtainStore() {
        SharedPreferences sharedPreferences = CC.getApplication().getSharedPreferences("now_store", 0);
        Gson gson = new Gson();

        return gson.fromJson(sharedPreferences.getString("now_store", ""), YkStoreEntity.class);
    }

    public static String obtainStoreCopy() {
        return CC.getApplication().getSharedPreferences("now_store", 0).getString("now_store_copy", "");
    }

    /**
     * Saving null writes the string "null" to now_store. The copy is only updated for non-null
     * stores. The copy is written into the "now_store" prefs file, which is where obtainStoreCopy
     * reads it from.
     */
    public static void saveStore(YkStoreEntity storeInfoBean) {
        SharedPreferences.Editor editor = CC.getApplication().getSharedPreferences("now_store", 0).edit();
        Gson gson = new Gson();
        String storeString = gson.toJson(storeInfoBean);
        editor.putString("now_store", storeString);
        if (storeInfoBean != null) {// 如果为null就不保存了
            editor.putString("now_store_copy", storeString);
        }
        editor.commit();
    }

    /**
     * Clears only now_store. now_store_copy is kept.
     */
    public static void toNull() {
        SharedPreferences.Editor editor = CC.getApplication().getSharedPreferences("now_store", 0).edit();
        editor.putString("now_store", "");
        editor.commit();
    }
}
