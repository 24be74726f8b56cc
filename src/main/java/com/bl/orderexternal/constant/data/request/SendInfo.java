/*
 * Holds how an order is sent: pickup place, store, send type and a weekday or holiday preference
 * code. Two setters also update a derived field. setSendTime writes the matching text through
 * setTimeDes, which calls notifyPropertyChanged(BR.timeDes) so bound views refresh. setSendType
 * maps its two known texts to sendTypeSid. sendTypeSid has only a private setter, so it changes
 * only through setSendType or init.
 */
package com.bl.orderexternal.constant.data.request;

import android.databinding.Bindable;

import com.bl.orderexternal.BR;
import com.bl.sdk.entity.BaseEntity;
import com.bl.sdk.utils.annotation.annotations.CompleteCheck;
import com.google.gson.annotations.Expose;

public class SendInfo extends BaseEntity {

    private String extrPlace;
    private String extrPlaceSid;
    private String shopIndustrySid;
    private String storeCode;
    @Expose
    @Bindable
    private String timeDes;


    public String getExtrPlace() {
        return extrPlace;
    }

    public void setExtrPlace(String extrPlace) {
        this.extrPlace = extrPlace;
    }

    public String getExtrPlaceSid() {
        return extrPlaceSid;
    }

    public void setExtrPlaceSid(String extrPlaceSid) {
        this.extrPlaceSid = extrPlaceSid;
    }

    @CompleteCheck.Necessary
    private String sendTypeSid;

    public int getSendTime() {
        return sendTime;
    }

    public void setSendTime(int sendTime) {
        this.sendTime = sendTime;
        // Codes 0, 1 and 2 each write their own text. Any other code stores sendTime but leaves
        // the previous timeDes in place.
        switch (sendTime) {
            case 0:
                setTimeDes("工作日/双休日/假日均可配送");
                break;
            case 1:
                setTimeDes("双休日/假日可配送");
                break;
            case 2:
                setTimeDes("仅工作日可配送");
            default:
                break;
        }
    }



    /**
     * The initializer sets 0, but timeDes stays null until setSendTime or init runs, because the
     * field initializer skips the setter.
     */
    @CompleteCheck.Necessary
    private int sendTime = 0;//(0,工作日/双休日/假日均可配送; 1, 只有双休日/假日可配送  2,仅工作日可配送)

    public String getTimeDes() {
        return timeDes;
    }

    public void setTimeDes(String timeDes) {
        this.timeDes = timeDes;
        notifyPropertyChanged(BR.timeDes);
    }

    @CompleteCheck.Necessary
    private String sendType="送货上门(快递)";

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
        // A switch on a null String throws NullPointerException. Any text other than the two
        // listed leaves sendTypeSid at its previous value, for example null on a new instance.
        switch (sendType) {
            case "自提":
                setSendTypeSid("1");
                break;
            case "送货上门(快递)":
                setSendTypeSid("0");
                break;
            default:
                break;
        }
    }

    public String getSendTypeSid() {
        return sendTypeSid;
    }

    private void setSendTypeSid(String sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
    }

    public String getShopIndustrySid() {
        return shopIndustrySid;
    }

    public void setShopIndustrySid(String shopIndustrySid) {
        this.shopIndustrySid = shopIndustrySid;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * Restores the defaults: code 0 with its text, which also fires the timeDes change, and home
     * delivery with sid "0".
     */
    public void init(){
        setSendTime(0);
        setSendType("送货上门(快递)");
        setSendTypeSid("0");
    }
}
