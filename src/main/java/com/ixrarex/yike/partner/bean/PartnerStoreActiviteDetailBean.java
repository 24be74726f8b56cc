/*
 * Plain mutable data holder for one store activity record: every field is private and reached only
 * through a getter and setter pair that reads or writes it directly, with no validation,
 * conversion or link between fields. Nothing is computed here, so rules such as a start time
 * coming before its end time must be kept by whoever fills or reads the object. Unset reference
 * fields stay null and unset numeric fields stay 0, so a reader cannot tell a missing number from
 * a real zero.
 */
package com.ixrarex.yike.partner.bean;

public class PartnerStoreActiviteDetailBean {
    /**
     * Paired with showTimeStart below; both are raw longs with no unit or range check, and the
     * setters accept an end that is earlier than the start.
     */
    private long showTimeEnd;
    private String benefitType;
    private String deliveryChannel;
    /**
     * The int counters here and below (accessAmount, bookNum, storeCount, bookAmount) start at 0
     * and also accept negative values, because their setters copy whatever is passed.
     */
    private int accessAmount;
    private int bookNum;
    private int storeCount;
    private String memo;
    private String benefitCode;
    private String benefitSummary;
    private String benefitRuleDes;
    /**
     * The show, rule and book time pairs are independent longs; no method compares them or checks
     * that any time falls inside another window.
     */
    private long showTimeStart;
    private String benefitShowName;
    private String ioJoin;
    /**
     * Plain int with no bounds; nothing in this class sorts or compares records by it.
     */
    private int benefitPriority;
    private String buId;
    /**
     * Held as a String, unlike the int bookAmount beside it, so any arithmetic needs the caller to
     * parse it and to handle a null or non-numeric value.
     */
    private String bookCost;
    private int bookAmount;
    private long ruleEndTime;
    private String memberGroup;
    private String appUrl;
    private long updateTime;
    private String storeId;
    private long bookTimeStart;
    private String h5Url;
    private String imgUrl;
    private long bookTimeEnd;
    /**
     * Both coordinates are Strings passed through unparsed, so a null or malformed value shows up
     * only in the code that converts it to a number.
     */
    private String coordinateY;
    private String coordinateX;
    private long ruleStartTime;
    private String benefitName;
    /**
     * bookMethod and activityForm are raw ints with no range check; any meaning given to
     * particular values lives in the code that reads them.
     */
    private int bookMethod;
    private int activityForm;
    /**
     * A String, so callers compare it by content and must allow for null when the setter was never
     * called.
     */
    private String status;

    /**
     * Getters return each field as stored: for a String field that is the same reference the
     * setter received, and for a primitive a copy of the value.
     */
    public long getShowTimeEnd() {
        return showTimeEnd;
    }

    /**
     * Setters overwrite unconditionally, including with null for String fields, and raise no
     * change notification.
     */
    public void setShowTimeEnd(long showTimeEnd) {
        this.showTimeEnd = showTimeEnd;
    }

    public String getBenefitType() {
        return benefitType;
    }

    public void setBenefitType(String benefitType) {
        this.benefitType = benefitType;
    }

    public String getDeliveryChannel() {
        return deliveryChannel;
    }

    public void setDeliveryChannel(String deliveryChannel) {
        this.deliveryChannel = deliveryChannel;
    }

    public int getAccessAmount() {
        return accessAmount;
    }

    public void setAccessAmount(int accessAmount) {
        this.accessAmount = accessAmount;
    }

    public int getBookNum() {
        return bookNum;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getBenefitCode() {
        return benefitCode;
    }

    public void setBenefitCode(String benefitCode) {
        this.benefitCode = benefitCode;
    }

    public String getBenefitSummary() {
        return benefitSummary;
    }

    public void setBenefitSummary(String benefitSummary) {
        this.benefitSummary = benefitSummary;
    }

    public String getBenefitRuleDes() {
        return benefitRuleDes;
    }

    public void setBenefitRuleDes(String benefitRuleDes) {
        this.benefitRuleDes = benefitRuleDes;
    }

    public long getShowTimeStart() {
        return showTimeStart;
    }

    public void setShowTimeStart(long showTimeStart) {
        this.showTimeStart = showTimeStart;
    }

    public String getBenefitShowName() {
        return benefitShowName;
    }

    public void setBenefitShowName(String benefitShowName) {
        this.benefitShowName = benefitShowName;
    }

    public String getIoJoin() {
        return ioJoin;
    }

    public void setIoJoin(String ioJoin) {
        this.ioJoin = ioJoin;
    }

    public int getBenefitPriority() {
        return benefitPriority;
    }

    public void setBenefitPriority(int benefitPriority) {
        this.benefitPriority = benefitPriority;
    }

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
    }

    public String getBookCost() {
        return bookCost;
    }

    public void setBookCost(String bookCost) {
        this.bookCost = bookCost;
    }

    public int getBookAmount() {
        return bookAmount;
    }

    public void setBookAmount(int bookAmount) {
        this.bookAmount = bookAmount;
    }

    public long getRuleEndTime() {
        return ruleEndTime;
    }

    public void setRuleEndTime(long ruleEndTime) {
        this.ruleEndTime = ruleEndTime;
    }

    public String getMemberGroup() {
        return memberGroup;
    }

    public void setMemberGroup(String memberGroup) {
        this.memberGroup = memberGroup;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public long getBookTimeStart() {
        return bookTimeStart;
    }

    public void setBookTimeStart(long bookTimeStart) {
        this.bookTimeStart = bookTimeStart;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getBookTimeEnd() {
        return bookTimeEnd;
    }

    public void setBookTimeEnd(long bookTimeEnd) {
        this.bookTimeEnd = bookTimeEnd;
    }

    public String getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(String coordinateY) {
        this.coordinateY = coordinateY;
    }

    public String getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(String coordinateX) {
        this.coordinateX = coordinateX;
    }

    public long getRuleStartTime() {
        return ruleStartTime;
    }

    public void setRuleStartTime(long ruleStartTime) {
        this.ruleStartTime = ruleStartTime;
    }

    public String getBenefitName() {
        return benefitName;
    }

    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
    }

    public int getBookMethod() {
        return bookMethod;
    }

    public void setBookMethod(int bookMethod) {
        this.bookMethod = bookMethod;
    }

    public int getActivityForm() {
        return activityForm;
    }

    public void setActivityForm(int activityForm) {
        this.activityForm = activityForm;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
