/*
 * Holds a tree of plain values with no logic of its own. The outer object keeps three loosely
 * typed slots and a list of OtherResourceBean entries, and each entry pairs a string id with a
 * list of YkResourceEntity items. AdvListBean sits one level further in and carries a long, flat
 * set of fields, each reached only through its own getter and setter. No method reads or changes
 * more than one field, so no call order is required and nothing is shared beyond the objects a
 * caller puts in. Lists are stored and returned as the same references, so whoever builds the
 * object and whoever reads it share those lists.
 */
package com.ixrarex.yike.login.entity;

import com.ixrarex.yike.widget.entity.YkResourceEntity;

import java.util.List;

/**
 * Every field starts as null until a setter or a direct assignment fills it, and no method checks
 * for null. Readers must therefore handle an unset value themselves.
 */
public class LoginResourceEntity {

    /**
     * search and coupon are typed Object, so they take any value given, whether a map, a string, a
     * number or null, and callers must inspect or cast it before use.
     */
    private Object search;
    private Object coupon;
    /**
     * With a wildcard list, elements come back as Object and the setter accepts a list of any
     * element type, so nothing here limits what the list contains.
     */
    private List<?> activity;
    /**
     * The field is public and also exposed by accessors, so code can assign it directly or through
     * setOtherResource. Both paths write the same field, and neither copies the list.
     */
    public List<OtherResourceBean> otherResource;

    public Object getSearch() {
        return search;
    }

    public void setSearch(Object search) {
        this.search = search;
    }

    public Object getCoupon() {
        return coupon;
    }

    public void setCoupon(Object coupon) {
        this.coupon = coupon;
    }

    public List<?> getActivity() {
        return activity;
    }

    public void setActivity(List<?> activity) {
        this.activity = activity;
    }

    /**
     * Returns the stored reference, not a copy, so adding to or clearing the returned list changes
     * this entity's list. It returns null when the field was never set.
     */
    public List<OtherResourceBean> getOtherResource() {
        return otherResource;
    }

    public void setOtherResource(List<OtherResourceBean> otherResource) {
        this.otherResource = otherResource;
    }

    /**
     * One entry in otherResource, made of a resource id string plus the list of items attached to
     * it.
     */
    public static class OtherResourceBean {

        /**
         * This is a String, unlike the int field of the same name in AdvListBean, so moving a
         * value between the two needs an explicit conversion by the caller.
         */
        private String resourceId;
        /**
         * Typed with YkResourceEntity from the widget package, so items placed here must be of
         * that type. The public field and the setter both store the caller's list reference as it
         * is.
         */
        public List<YkResourceEntity> advList;

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public List<YkResourceEntity> getAdvList() {
            return advList;
        }

        public void setAdvList(List<YkResourceEntity> advList) {
            this.advList = advList;
        }

        /**
         * A flat record with no behavior: each getter returns its field unchanged and each setter
         * overwrites it. There are no derived values or cross-field rules to keep.
         */
        public static class AdvListBean {

            /**
             * Fields typed Object accept any value and default to null, as the String fields do.
             * Only the int fields behave differently.
             */
            private Object contentId;
            private Object placeId;
            private Object resourceOrder;
            /**
             * As a primitive int, an unset value reads as 0, so 0 cannot be told apart from a
             * value that was never provided, and a source value outside int range cannot be held
             * here.
             */
            private int resourceId;
            private Object type;
            private Object memberGroupCode;
            private Object memberGroupName;
            private Object memberGroupId;
            private Object endTimePoint;
            private Object newJumpMain;
            private Object jumpUrlMain;
            private Object zhen;
            private Object endTime;
            private Object jumpCode;
            /**
             * startNtime, endNtime and the other String fields store text exactly as given, with
             * no parsing or format check here, so any interpretation of their contents belongs to
             * the reader.
             */
            private String startNtime;

            public Object getMemberGroupName() {
                return memberGroupName;
            }

            public void setMemberGroupName(Object memberGroupName) {
                this.memberGroupName = memberGroupName;
            }

            public int getResourceId() {
                return resourceId;
            }

            public void setResourceId(int resourceId) {
                this.resourceId = resourceId;
            }

            /**
             * Fields named with one lowercase letter before a capital, such as pBigId, get
             * accessors spelled getPBigId. java.beans introspection keeps a name starting with two
             * capitals as is, so the derived property is PBigId, not pBigId, and a rename on
             * either side needs care.
             */
            private Object pBigId;
            private Object timeType;
            /**
             * priority, weight and deployId are primitive ints that also read as 0 when unset.
             * Nothing here sorts or compares by them, so any ordering by these values is done by
             * the code that reads this object.
             */
            private int priority;
            private Object contentText;
            private Object resStategy;
            private int weight;
            private String jumpUrl;
            private Object hint;
            private Object pCatalog;
            private String deployName;
            private Object startTimePoint;
            private Object jumpTypeMain;
            private Object defaultShow;
            private Object pPageName;
            private Object pGoodsId;
            private Object jumpCodeMain;
            private Object startTime;
            private String newJump;
            private Object goodNames;
            private String endNtime;
            private String picType;
            private String picUrl;
            private String showType;
            private String showDay;
            private String jumpType;
            private int deployId;
            private Object pPageId;
            private Object jumpId;
            private Object jumpIdMain;
            private Object goodIds;
            /**
             * mediaUrl_x is typed Object while mediaUrl is a String. They are separate fields with
             * separate accessors, and setting one leaves the other untouched.
             */
            private Object mediaUrl_x;
            private Object pBigName;
            private String mediaUrl;
            private Object picDesc2;
            private Object picDesc1;
            private Object pName;
            private Object levelNames;
            private Object pGoodsName;
            private Object levelIds;

            public Object getPicDesc2() {
                return picDesc2;
            }

            public void setPicDesc2(Object picDesc2) {
                this.picDesc2 = picDesc2;
            }

            public String getShowType() {
                return showType;
            }

            public void setShowType(String showType) {
                this.showType = showType;
            }

            public Object getPicDesc1() {
                return picDesc1;
            }

            public void setPicDesc1(Object picDesc1) {
                this.picDesc1 = picDesc1;
            }

            public Object getContentId() {
                return contentId;
            }

            public void setContentId(Object contentId) {
                this.contentId = contentId;
            }

            public Object getPlaceId() {
                return placeId;
            }

            public void setPlaceId(Object placeId) {
                this.placeId = placeId;
            }

            public Object getResourceOrder() {
                return resourceOrder;
            }

            public void setResourceOrder(Object resourceOrder) {
                this.resourceOrder = resourceOrder;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public Object getMemberGroupCode() {
                return memberGroupCode;
            }

            public void setMemberGroupCode(Object memberGroupCode) {
                this.memberGroupCode = memberGroupCode;
            }

            public Object getMemberGroupId() {
                return memberGroupId;
            }

            public void setMemberGroupId(Object memberGroupId) {
                this.memberGroupId = memberGroupId;
            }

            public Object getEndTimePoint() {
                return endTimePoint;
            }

            public void setEndTimePoint(Object endTimePoint) {
                this.endTimePoint = endTimePoint;
            }

            public Object getNewJumpMain() {
                return newJumpMain;
            }

            public void setNewJumpMain(Object newJumpMain) {
                this.newJumpMain = newJumpMain;
            }

            public Object getJumpUrlMain() {
                return jumpUrlMain;
            }

            public void setJumpUrlMain(Object jumpUrlMain) {
                this.jumpUrlMain = jumpUrlMain;
            }

            public Object getZhen() {
                return zhen;
            }

            public void setZhen(Object zhen) {
                this.zhen = zhen;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public Object getJumpCode() {
                return jumpCode;
            }

            public void setJumpCode(Object jumpCode) {
                this.jumpCode = jumpCode;
            }

            public String getStartNtime() {
                return startNtime;
            }

            public void setStartNtime(String startNtime) {
                this.startNtime = startNtime;
            }

            public Object getPBigId() {
                return pBigId;
            }

            public void setPBigId(Object pBigId) {
                this.pBigId = pBigId;
            }

            public Object getTimeType() {
                return timeType;
            }

            public void setTimeType(Object timeType) {
                this.timeType = timeType;
            }

            public int getPriority() {
                return priority;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public Object getContentText() {
                return contentText;
            }

            public void setContentText(Object contentText) {
                this.contentText = contentText;
            }

            /**
             * The accessor names follow the field spelling resStategy exactly, so a rename must
             * change the field, both methods and every caller together.
             */
            public Object getResStategy() {
                return resStategy;
            }

            public void setResStategy(Object resStategy) {
                this.resStategy = resStategy;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public Object getHint() {
                return hint;
            }

            public void setHint(Object hint) {
                this.hint = hint;
            }

            public Object getPCatalog() {
                return pCatalog;
            }

            public void setPCatalog(Object pCatalog) {
                this.pCatalog = pCatalog;
            }

            public String getDeployName() {
                return deployName;
            }

            public void setDeployName(String deployName) {
                this.deployName = deployName;
            }

            public Object getStartTimePoint() {
                return startTimePoint;
            }

            public void setStartTimePoint(Object startTimePoint) {
                this.startTimePoint = startTimePoint;
            }

            public Object getJumpTypeMain() {
                return jumpTypeMain;
            }

            public void setJumpTypeMain(Object jumpTypeMain) {
                this.jumpTypeMain = jumpTypeMain;
            }

            public Object getDefaultShow() {
                return defaultShow;
            }

            public void setDefaultShow(Object defaultShow) {
                this.defaultShow = defaultShow;
            }

            public Object getPPageName() {
                return pPageName;
            }

            public void setPPageName(Object pPageName) {
                this.pPageName = pPageName;
            }

            public Object getPGoodsId() {
                return pGoodsId;
            }

            public void setPGoodsId(Object pGoodsId) {
                this.pGoodsId = pGoodsId;
            }

            public Object getJumpCodeMain() {
                return jumpCodeMain;
            }

            public void setJumpCodeMain(Object jumpCodeMain) {
                this.jumpCodeMain = jumpCodeMain;
            }

            public Object getStartTime() {
                return startTime;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public String getNewJump() {
                return newJump;
            }

            public void setNewJump(String newJump) {
                this.newJump = newJump;
            }

            public Object getGoodNames() {
                return goodNames;
            }

            public void setGoodNames(Object goodNames) {
                this.goodNames = goodNames;
            }

            public String getEndNtime() {
                return endNtime;
            }

            public void setEndNtime(String endNtime) {
                this.endNtime = endNtime;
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

            public String getShowDay() {
                return showDay;
            }

            public void setShowDay(String showDay) {
                this.showDay = showDay;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public Object getPName() {
                return pName;
            }

            public void setPName(Object pName) {
                this.pName = pName;
            }

            public Object getLevelNames() {
                return levelNames;
            }

            public void setLevelNames(Object levelNames) {
                this.levelNames = levelNames;
            }

            public int getDeployId() {
                return deployId;
            }

            public void setDeployId(int deployId) {
                this.deployId = deployId;
            }

            public Object getPPageId() {
                return pPageId;
            }

            public void setPPageId(Object pPageId) {
                this.pPageId = pPageId;
            }

            public Object getPGoodsName() {
                return pGoodsName;
            }

            public void setPGoodsName(Object pGoodsName) {
                this.pGoodsName = pGoodsName;
            }

            public Object getLevelIds() {
                return levelIds;
            }

            public void setLevelIds(Object levelIds) {
                this.levelIds = levelIds;
            }

            public Object getJumpId() {
                return jumpId;
            }

            public void setJumpId(Object jumpId) {
                this.jumpId = jumpId;
            }

            public Object getJumpIdMain() {
                return jumpIdMain;
            }

            public void setJumpIdMain(Object jumpIdMain) {
                this.jumpIdMain = jumpIdMain;
            }

            public Object getGoodIds() {
                return goodIds;
            }

            public void setGoodIds(Object goodIds) {
                this.goodIds = goodIds;
            }

            /**
             * The underscore carries into getMediaUrl_x and setMediaUrl_x, so bean-style property
             * names derived from these accessors keep it.
             */
            public Object getMediaUrl_x() {
                return mediaUrl_x;
            }

            public void setMediaUrl_x(Object mediaUrl_x) {
                this.mediaUrl_x = mediaUrl_x;
            }

            public Object getPBigName() {
                return pBigName;
            }

            public void setPBigName(Object pBigName) {
                this.pBigName = pBigName;
            }

            /**
             * Returns only the String field; a caller that also wants the loosely typed companion
             * value must call getMediaUrl_x separately.
             */
            public String getMediaUrl() {
                return mediaUrl;
            }

            public void setMediaUrl(String mediaUrl) {
                this.mediaUrl = mediaUrl;
            }

        }
    }
}
