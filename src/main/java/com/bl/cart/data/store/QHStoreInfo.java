/*
 * Shared registry of StoreInfo objects keyed by store code joined to store type, plus a current
 * store that is set and read apart from the registry. The single instance exists from class load
 * and is reached through getInstance.
 */
package com.bl.cart.data.store;

import com.bl.cart.entity.StoreInfo;

import java.util.HashMap;
import java.util.Map;

public class QHStoreInfo {
	
     private Map<String,StoreInfo> infos;
     private static QHStoreInfo instance = new QHStoreInfo();
     
     private StoreInfo store;
     
     private QHStoreInfo() {
	}
     
     public static QHStoreInfo getInstance() {
		return  instance; 
	}
     
     public void addInfo(StoreInfo  info) {
    	 if (infos == null) {
			infos = new HashMap<String, StoreInfo>();
		}
    	 // The key is plain concatenation, so code "10" with type "1" and code "1" with type "01"
    	 // both make "101", and the later put replaces the earlier.
    	 String key = info.getStoreCode() + info.getStoreType();
    	 infos.put(key, info);
         
     }
     
     
     public void setCurrentStore(StoreInfo  info) {
    	this.store = info;
     }
     
     public StoreInfo getCurrentSotre() {
		return store;
	}
     
    public	StoreInfo get(String storeCode,String storeType) {
		return get(storeCode + storeType);
	}
     
     public StoreInfo get(String key) {
		// Before the first addInfo the map is still null, so every lookup returns null.
		if (infos!=null) {
			return infos.get(key);
		}
		return null;
	}

}
