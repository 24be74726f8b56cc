/*
 * One order detail row, of floor type ORDER_DETAILS_FLOOR_ONE, holding order status, pickup store
 * and delivery address data for display. Two setters fill a second field as a side effect. setTime
 * sets showTime, and setStautsCode looks up the status text in the app's string resources through
 * CC.getApplication(). Explicit setters called later override these derived values, so the order
 * of calls decides what is shown.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

/**
 * 订单状态及收货地址 item
 */

public class QhOrderDetailsItemOne extends QhOrderDetailsItem {
    private String orderNo;
    private String stautsCode;
    private String stautsTxt;
    private String statusDes;
    private String restTime;
    private String typeCode;
    private String time;
    private String takeStore;
    private String takeStoreAddress;
    private String storeOpenTime;
    private String storePhone;
    private String addressee;
    private String tel;
    private String address;
    private boolean isPost;
    private boolean showTakeSelf;
    private boolean showAddress;
    /**
     * Becomes true only through setTime with a non-empty value or through setShowTime.
     */
    private boolean showTime=false;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isPost() {
        return isPost;
    }

    public void setPost(boolean post) {
        isPost = post;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTime() {
        return time;
    }

    /**
     * Sets showTime as well. A null or empty time hides it, and "10:00" shows it. A later
     * setShowTime call overrides this.
     */
    public void setTime(String time) {
        this.time = time;
        showTime=!TextUtils.isEmpty(time);
    }

    public String getTakeStore() {
        return takeStore;
    }

    public void setTakeStore(String takeStore) {
        this.takeStore = takeStore;
    }

    public String getTakeStoreAddress() {
        return takeStoreAddress;
    }

    public void setTakeStoreAddress(String takeStoreAddress) {
        this.takeStoreAddress = takeStoreAddress;
    }

    public String getStoreOpenTime() {
        return storeOpenTime;
    }

    public void setStoreOpenTime(String storeOpenTime) {
        this.storeOpenTime = storeOpenTime;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public boolean isShowTakeSelf() {
        return showTakeSelf;
    }

    public void setShowTakeSelf(boolean showTakeSelf) {
        this.showTakeSelf = showTakeSelf;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStautsCode() {
        return stautsCode;
    }

    /**
     * Builds the resource name "qh_status_" plus the code, so code "5" looks up string
     * qh_status_5, and a null code looks up "qh_status_null". An unknown name gives id 0,
     * getString throws Resources.NotFoundException, and the exception is caught, so stautsTxt ends
     * up null. This call overwrites any text set earlier through setStautsTxt.
     */
    public void setStautsCode(String stautsCode) {
        this.stautsCode = stautsCode;
        String str = null;
        try {
            // Needs CC.getApplication() to return an application. Only NotFoundException is
            // caught, so any other exception from this lookup reaches the caller.
            Context context = CC.getApplication().getApplicationContext();
            int id = context.getResources().getIdentifier("qh_status_" + stautsCode,
                    "string", context.getPackageName());
            str = context.getResources().getString(id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        this.stautsTxt = str;
    }


    public String getStautsTxt() {
        return stautsTxt;
    }

    /**
     * Overrides the text looked up by setStautsCode. Call it after setStautsCode, or the lookup
     * will replace it.
     */
    public void setStautsTxt(String stautsTxt) {
        this.stautsTxt = stautsTxt;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    @Override
    public int getType() {
        return ORDER_DETAILS_FLOOR_ONE;
    }
}
