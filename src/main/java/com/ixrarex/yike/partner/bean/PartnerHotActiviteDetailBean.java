/*
 * Holds one content entry as a flat set of fields. These cover display text and pictures, jump
 * target fields, member-group, plan and deploy identifiers, ordering numbers, and start and end
 * times in several forms. There is no logic: each getter and setter returns or assigns its field
 * directly. Keeping related fields consistent, such as the long start time and its string
 * counterparts, is left to the code that fills and reads the bean. Numeric fields default to zero,
 * and object fields to null, when never set.
 */
package com.ixrarex.yike.partner.bean;

public class PartnerHotActiviteDetailBean {
    /**
     * contentId, planId and deployId are ints, so an unset value reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int contentId;
    private String contentText;
    private String defaultShow;
    /**
     * endNtime and endTimePoint are strings beside the long endTime; the class keeps the three
     * independent and never derives one from another.
     */
    private String endNtime;
    private String endTimePoint;
    /**
     * goodIds and goodNames are single strings, not lists; any splitting into separate goods is
     * done by the reader.
     */
    private String goodIds;
    private String goodNames;
    private String hint;
    /**
     * jumpCode, jumpId, jumpType, jumpUrl and newJump are separate strings, with no rule here on
     * which combination must be filled.
     */
    private String jumpCode;
    private String jumpId;
    private String jumpType;
    private String jumpUrl;
    /**
     * mediaUrl and mediaUrl_x are independent; setting one never changes the other.
     */
    private String mediaUrl;
    private String memberGroupId;
    private String memberGroupName;
    private String newJump;
    private String picDesc1;
    private String picDesc2;
    private String picType;
    private String picUrl;
    private String placeId;
    private String planName;
    private int planId;
    /**
     * The p-prefixed fields have accessors with a lowercase p, as in getpBigId, so the accessor
     * name after get matches the field name exactly.
     */
    private String pBigId;
    private String pBigName;
    private String pCatalog;
    private String pGoodsId;
    private String pGoodsName;
    private String pName;
    private String pPageId;
    private String pPageName;
    private int deployId;
    /**
     * endTime and startTime are longs that default to 0 when unset; nothing checks that startTime
     * is not after endTime.
     */
    private long endTime;
    private String startNtime;
    private long startTime;
    private String startTimePoint;
    /**
     * status is a string, not a number or enum, so any value the source provides is kept as is.
     */
    private String status;
    private String timeType;
    private String type;
    private String showDay;
    /**
     * weight and priority are both ints with no stated range; any sorting by them happens outside
     * this class.
     */
    private int weight;
    private String mediaUrl_x;
    /**
     * showType and picType are free strings; the class defines no allowed values for either.
     */
    private String showType;
    private String resourceId;

    /**
     * displayContent, title and deployName sit apart from the other fields but behave the same
     * way.
     */
    private String displayContent;
    private String title;
    private String deployName;

    private int priority;

    public String getMediaUrl_x() {
        return mediaUrl_x;
    }

    public void setMediaUrl_x(String mediaUrl_x) {
        this.mediaUrl_x = mediaUrl_x;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getNewJump() {
        return newJump;

    }

    public void setNewJump(String newJump) {
        this.newJump = newJump;
    }

    public String getJumpCode() {
        return jumpCode;

    }

    public void setJumpCode(String jumpCode) {
        this.jumpCode = jumpCode;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    /**
     * Named getpCatalog to line up with the field pCatalog; under JavaBeans naming, getPCatalog
     * would expose the property as PCatalog instead.
     */
    public String getpCatalog() {
        return pCatalog;
    }

    public void setpCatalog(String pCatalog) {
        this.pCatalog = pCatalog;
    }

    public String getStartTimePoint() {
        return startTimePoint;
    }

    public void setStartTimePoint(String startTimePoint) {
        this.startTimePoint = startTimePoint;
    }

    public String getEndTimePoint() {
        return endTimePoint;
    }

    public void setEndTimePoint(String endTimePoint) {
        this.endTimePoint = endTimePoint;
    }

    /**
     * Returns the string form as stored; it is not derived from startTime.
     */
    public String getStartNtime() {
        return startNtime;
    }

    public void setStartNtime(String startNtime) {
        this.startNtime = startNtime;
    }

    public String getEndNtime() {
        return endNtime;
    }

    public void setEndNtime(String endNtime) {
        this.endNtime = endNtime;
    }

    public String getShowDay() {
        return showDay;
    }

    public void setShowDay(String showDay) {
        this.showDay = showDay;
    }

    public String getDefaultShow() {
        return defaultShow;
    }

    public void setDefaultShow(String defaultShow) {
        this.defaultShow = defaultShow;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGoodIds() {
        return goodIds;
    }

    public void setGoodIds(String goodIds) {
        this.goodIds = goodIds;
    }

    public String getGoodNames() {
        return goodNames;
    }

    public void setGoodNames(String goodNames) {
        this.goodNames = goodNames;
    }

    public String getMemberGroupId() {
        return memberGroupId;
    }

    public void setMemberGroupId(String memberGroupId) {
        this.memberGroupId = memberGroupId;
    }

    public String getMemberGroupName() {
        return memberGroupName;
    }

    public void setMemberGroupName(String memberGroupName) {
        this.memberGroupName = memberGroupName;
    }

    /**
     * The field behind this accessor, resStategy, is declared further down; Java allows members in
     * any order, so this compiles as written.
     */
    public String getResStategy() {
        return resStategy;
    }

    public void setResStategy(String resStategy) {
        this.resStategy = resStategy;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getpBigId() {
        return pBigId;
    }

    public void setpBigId(String pBigId) {
        this.pBigId = pBigId;
    }

    public String getpGoodsId() {
        return pGoodsId;
    }

    public void setpGoodsId(String pGoodsId) {
        this.pGoodsId = pGoodsId;
    }

    public String getpPageId() {
        return pPageId;
    }

    public void setpPageId(String pPageId) {
        this.pPageId = pPageId;
    }

    public String getpBigName() {
        return pBigName;
    }

    public void setpBigName(String pBigName) {
        this.pBigName = pBigName;
    }

    public String getpGoodsName() {
        return pGoodsName;
    }

    public void setpGoodsName(String pGoodsName) {
        this.pGoodsName = pGoodsName;
    }

    public String getpPageName() {
        return pPageName;
    }

    public void setpPageName(String pPageName) {
        this.pPageName = pPageName;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    /**
     * Returns 0 if never set, since deployId is a primitive int.
     */
    public int getDeployId() {
        return deployId;
    }

    public void setDeployId(int deployId) {
        this.deployId = deployId;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getDeployName() {
        return deployName;
    }

    public void setDeployName(String deployName) {
        this.deployName = deployName;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Accepts any int, including negatives; no range is enforced.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getPicDesc1() {
        return picDesc1;
    }

    public void setPicDesc1(String picDesc1) {
        this.picDesc1 = picDesc1;
    }

    public String getPicDesc2() {
        return picDesc2;
    }

    public void setPicDesc2(String picDesc2) {
        this.picDesc2 = picDesc2;
    }

    /**
     * Declared after its accessors; placement has no effect, and it stays null until set.
     */
    private String resStategy;

    /**
     * Stores and returns the raw long; this class fixes neither its unit nor its epoch.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDisplayContent() {
        return displayContent;
    }

    public void setDisplayContent(String displayContent) {
        this.displayContent = displayContent;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
