/*
 * Collects navigation options and turns them into a JSON string: a store entity, a tab index with
 * its payload, a second page with its data, and a location. Instances come only from the nested
 * Builder, because the constructor is private. Each Builder method creates the params object on
 * first use and then fills its own fields. Calls can therefore be chained in any order, and a
 * later call overwrites fields an earlier one set. buildJson serialises the result with Gson, and
 * build returns the same object the Builder keeps editing.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class QhToQuickHomeParams {

    // 指定门店实体
    private YkStoreEntity qhStoreInfoBean;

    // 指定Tab位置
    private int tabId = -1;
    // Tab携带参数
    private String tabNeedData;

    // 二级页面
    private String secondPage;

    // 二级页面数据
    private String secodPageData;

    // 纬度
    private String latitude;

    // 经度
    private String longitude;

    //用户地址
    private String userAddress;

    /**
     * Private, so only the nested Builder can create instances, through its lazy allocation.
     */
    private QhToQuickHomeParams() {

    }

    public YkStoreEntity getQhStoreInfoBean() {
        return qhStoreInfoBean;
    }

    public void setQhStoreInfoBean(YkStoreEntity qhStoreInfoBean) {
        this.qhStoreInfoBean = qhStoreInfoBean;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTabNeedData() {
        return tabNeedData;
    }

    public void setTabNeedData(String tabNeedData) {
        this.tabNeedData = tabNeedData;
    }

    public String getSecondPage() {
        return secondPage;
    }

    public void setSecondPage(String secondPage) {
        this.secondPage = secondPage;
    }

    public String getSecodPageData() {
        return secodPageData;
    }

    public void setSecodPageData(String secodPageData) {
        this.secodPageData = secodPageData;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    /**
     * Holds at most one params object. A fresh Builder holds null until one of the store, tab,
     * secondPage or location methods runs.
     */
    public static class Builder {
        private QhToQuickHomeParams params;

        //默认类型
        public Builder defaultType() {
          // Leaves the builder untouched and creates no params. A chain made of defaultType alone
          // therefore ends with build() returning null and buildJson returning an empty string.
          return this;
        }

        /**
         * 指定门店
         * @param store
         * @return
         */
        public Builder specifyStore(YkStoreEntity store) {
            // Every setter method uses this lazy creation: whichever runs first allocates the
            // object, and later calls reuse it.
            if (params == null) {
                params = new QhToQuickHomeParams();
            }
            params.setQhStoreInfoBean(store);
            return this;
        }

        /**
         * 指定门店【兼容】
         * @param storeId   门店编码
         * @param storeName 门店名称
         * @return
         */
        public Builder specifyResourceStore(String storeId, String storeName) {
            if (params == null) {
                params = new QhToQuickHomeParams();
            }
            //跳转首页Tab页
            params.setTabId(0);
            //门店编码、门店名称
            JsonObject object = new JsonObject();
            // Packs the two values into a JSON object string, so storeId "S1" and storeName "Shop"
            // become {"storeId":"S1","storeName":"Shop"}. This replaces any payload set earlier
            // and leaves qhStoreInfoBean unchanged. A later specifyTab call would overwrite both
            // the tab 0 set above and this payload.
            object.addProperty("storeId", storeId);
            object.addProperty("storeName", storeName);
            params.setTabNeedData(object.toString());
            return this;
        }

        /**
         * 指定Tab
         * @param tabId
         * @param tabNeedData
         * @return
         */
        public Builder specifyTab(int tabId, String tabNeedData) {
            if (params == null) {
                params = new QhToQuickHomeParams();
            }
            // Overwrites both tab fields together, so passing a null payload clears one set
            // earlier by specifyResourceStore.
            params.setTabId(tabId);
            params.setTabNeedData(tabNeedData);
            return this;
        }

        /**
         * 设置二级页面
         * @param secondPage
         * @param secondPageData
         * @return
         */
        public Builder secondPage(String secondPage, String secondPageData) {
            if (params == null) {
                params = new QhToQuickHomeParams();
            }
            // The second-page name and its data are set as a pair; the data string is stored as
            // given and not parsed.
            params.setSecondPage(secondPage);
            params.setSecodPageData(secondPageData);
            return this;
        }

        /**
         * 传递当前位置
         * @param latitude
         * @param longitude
         * @param userAddress
         * @return
         */
        public Builder location(String latitude, String longitude, String userAddress) {
            if (params == null) {
                params = new QhToQuickHomeParams();
            }
            // Coordinates and address stay as strings exactly as passed, with no range or format
            // check.
            params.setLatitude(latitude);
            params.setLongitude(longitude);
            params.setUserAddress(userAddress);
            return this;
        }

        public String buildJson() {
            if (params != null) {
                // Gson serialises by reflection, so the JSON keys are the field names exactly as
                // written. Fields still null are left out under Gson's default settings, and the
                // store entity is serialised the same way.
                return new Gson().toJson(params, QhToQuickHomeParams.class);
            }else {
                // Returns an empty string rather than null when no option was ever set.
                return "";
            }
        }

        public QhToQuickHomeParams build() {
            // Returns the builder's own object, not a copy, so builder calls made after build()
            // change the instance already handed out. It is null when nothing was set.
            return params;
        }
    }



}
