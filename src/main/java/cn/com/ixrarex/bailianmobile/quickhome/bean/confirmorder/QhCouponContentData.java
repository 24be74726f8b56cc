/*
 * Holds one coupon for order confirmation: its identifiers, display text, a selection flag and a
 * status, plus the rule id and codes that @Expose marks for Gson. Instances can be passed between
 * Android components as a Parcel or duplicated with clone. The Parcel carries seven values in one
 * fixed order: description, time, denomination, selected, state, rule id and codes. The Parcel
 * constructor and writeToParcel must share that order.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class QhCouponContentData implements Parcelable,Cloneable{

    private String couponTemplateId;                   //优惠券模板ID
    private String couponType;                         //1.全场券，2.品类券,3.商品券
    private String couponTypeId;                       //类型id

    private String descriptionInformation;              //优惠券描述内容
    private String timeInformation;                     //优惠券时间内容
    private String couponsInDenominations;              //优惠券面额金额
    /**
     * Defaults to false, so a new coupon starts unselected. The Parcel stores it as one byte, 1
     * for true.
     */
    private boolean selected;                        //是否可选中（选中或没选中）
    private String stateSecurities;                     //优惠券的状态（1可用，2不可用,3可赠送）
    private String coupon_template_id;

    @Expose
    private String couponRuleId;                       //优惠券id
    @Expose
    private List<String> couponCodes;                  //优惠券码

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getCoupon_template_id() {
        return coupon_template_id;
    }

    public void setCoupon_template_id(String coupon_template_id) {
        this.coupon_template_id = coupon_template_id;
    }

    public QhCouponContentData() {
    }

    /**
     * Reads in the same order writeToParcel wrote. Swapping two readString calls would silently
     * put one text into another field.
     */
    protected QhCouponContentData(Parcel in) {
        this.descriptionInformation = in.readString();
        this.timeInformation = in.readString();
        this.couponsInDenominations = in.readString();
        this.selected = in.readByte() != 0;
        this.stateSecurities = in.readString();
        this.couponRuleId = in.readString();
        // createStringArrayList returns null when a null list was written, so a null couponCodes
        // comes back as null.
        this.couponCodes = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.descriptionInformation);
        dest.writeString(this.timeInformation);
        dest.writeString(this.couponsInDenominations);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.stateSecurities);
        dest.writeString(this.couponRuleId);
        dest.writeStringList(this.couponCodes);
    }

    /**
     * Lets Android rebuild single coupons and arrays of coupons from a Parcel.
     */
    public static final Creator<QhCouponContentData> CREATOR = new Creator<QhCouponContentData>() {
        @Override
        public QhCouponContentData createFromParcel(Parcel source) {
            return new QhCouponContentData(source);
        }

        @Override
        public QhCouponContentData[] newArray(int size) {
            return new QhCouponContentData[size];
        }
    };

    public String getCouponRuleId() {
        return couponRuleId;
    }

    public void setCouponRuleId(String couponRuleId) {
        this.couponRuleId = couponRuleId;
    }

    public List<String> getCouponCodes() {
        return couponCodes;
    }

    public void setCouponCodes(List<String> couponCodes) {
        this.couponCodes = couponCodes;
    }

    public String getDescriptionInformation() {
        return descriptionInformation;
    }

    public void setDescriptionInformation(String descriptionInformation) {
        this.descriptionInformation = descriptionInformation;
    }

    public String getTimeInformation() {
        return timeInformation;
    }

    public void setTimeInformation(String timeInformation) {
        this.timeInformation = timeInformation;
    }

    public String getCouponsInDenominations() {
        return couponsInDenominations;
    }

    public void setCouponsInDenominations(String couponsInDenominations) {
        this.couponsInDenominations = couponsInDenominations;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only changes this coupon's flag and does not clear any other coupon, so a one-coupon-only
     * rule must be kept by the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getStateSecurities() {
        return stateSecurities;
    }

    public void setStateSecurities(String stateSecurities) {
        this.stateSecurities = stateSecurities;
    }

    /**
     * Makes a shallow copy through Object.clone. The strings are shared, which does no harm
     * because they cannot change, but couponCodes is the same List object in both copies, so
     * adding a code to one shows in the other.
     */
    @Override
    public Object clone() {
        QhCouponContentData couponData = null;
        try{
            couponData = (QhCouponContentData)super.clone();
        }catch(CloneNotSupportedException e) {
            // Not reached while the class implements Cloneable; if it were reached, the method
            // would print the stack trace and return null.
            e.printStackTrace();
        }
        return couponData;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
