/*
 * Collects the string keys used in parameter maps passed between pages and components, and builds
 * the Gson JsonObject for opening a goods detail view. Both factory methods write goodsSid,
 * goodsName, salePrice and imgUrlString, and the longer one adds maxCount. All values are stored
 * as JSON strings.
 */
package cn.com.ixrarex.bailianmobile.resourcepagemanager;

import com.google.gson.JsonObject;

/**
 *
 * @Description:全局字符串常量
 */
public class CommonDefines {

    /**
     * 商品ID
     */
    public static final String GOOD_SID = "goodsSid";
    /**
     * 商品名称
     */
    public static final String TITLE = "goodsName";
    /**
     * 商品价格
     */
    public static final String PRICE = "salePrice";
    /**
     * 商品图片地址
     */
    public static final String IMAGE_URL = "imgUrlString";

    /**
     * 设备号
     */
    public static final String DEVICE_NO = "deviceNo";

    public static final String PRE_LOAD = "preLoad";
    /**
     * 活动ID
     */
    public static final String ACTIVITY_CODE = "activityCode";
    /**
     * 商品类型
     */
    public static final String GOODSTYPE = "goodsType";
    public static final String EXIT = "EXIT";

    /**
     * 篮子相关参数
     */
    /**
     * 是否是篮子
     */
    public static final String IS_BASKET = "isBasket";
    /**
     * 篮子id
     */
    public static final String BASKETGROUNPID = "basketGroupId";
    /**
     * 商详跳转最大库存
     */
    public static final String MAX_COUNT = "maxCount";

    /**
     * 商详篮子领取实体
     */
    public static final String BASKETGROUNPENTITY = "basketGroupEntity";
    /**
     * 篮子列表实体
     */
    public static final String BASKETLISTENTITY = "basketListEntity";

    /**
     * 查看商品详情用的参数
     * @param goodsSid
     * @param imgUrlString
     * @param sailPrice
     * @param goodsName
     * @return JsonObject
     */
    public static JsonObject genGoodDetailViewParams(String goodsSid, String imgUrlString, String sailPrice, String goodsName) {
        // The argument order (sid, image, price, name) differs from the order of insertion. For
        // example, ("1001", "a.jpg", "9.9", "Tea") gives
        // {"goodsSid":"1001","goodsName":"Tea","salePrice":"9.9","imgUrlString":"a.jpg"}. A null
        // argument becomes JSON null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(CommonDefines.GOOD_SID, goodsSid);
        jsonObject.addProperty(CommonDefines.TITLE, goodsName);
        jsonObject.addProperty(CommonDefines.PRICE, sailPrice);
        jsonObject.addProperty(CommonDefines.IMAGE_URL, imgUrlString);
        return jsonObject;
    }

    /**
     * 商详页面参数，包含最大库存
     * @param goodsSid
     * @param imgUrlString
     * @param sailPrice
     * @param goodsName
     * @param maxCount
     * @return
     */
    public static JsonObject genGoodDetailViewParams(String goodsSid, String imgUrlString, String sailPrice, String goodsName, String maxCount) {
        // Builds the same four properties as the four-argument overload, so readers that use these
        // constant keys see identical fields plus maxCount.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(CommonDefines.GOOD_SID, goodsSid);
        jsonObject.addProperty(CommonDefines.TITLE, goodsName);
        jsonObject.addProperty(CommonDefines.PRICE, sailPrice);
        jsonObject.addProperty(CommonDefines.IMAGE_URL, imgUrlString);
        // maxCount stays a string, not a number, so a reader must parse it before comparing it
        // with a quantity; a null value is stored as JSON null.
        jsonObject.addProperty(CommonDefines.MAX_COUNT,maxCount);
        return jsonObject;
    }

}
