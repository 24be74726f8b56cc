/*
 * Holds the data for one home-page module as a plain bean with no behaviour beyond field access.
 * Each field is read and written only through its own getter and setter pair, and nothing ties
 * fields together or validates them. Many fields serve only certain module kinds, so on any one
 * item most of them stay at their defaults: null for references and 0 for styleType. Nested lists,
 * a single resource, store and goods object, and a map keyed by string hold related records. All
 * of them are stored and handed back as the same references the caller passed in.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;

import java.util.List;
import java.util.Map;

/**
 * Has only the implicit no-argument constructor, so every field starts unset and must be filled
 * through the setters.
 */
public class QhHomeModuleItem {
    /**
     * Public string tags naming module kinds, exposed for other code to compare against. Nothing
     * in this class reads them, and moduleType is stored without any check that it matches one of
     * them.
     */
    public static final String HEAD = "Head";
    public static final String TAB = "Tab";
    public static final String CATEGORY = "Category";
    public static final String TIMER = "Timer";
    public static final String PROMOTION = "Promotion";
    public static final String SLIDE = "Slide";
    public static final String PICTURE = "Picture";
    public static final String NOTIFY = "Notify";
    public static final String PRODUCT = "Product";
    public static final String PRODUCTHOT = "ProductHot";
    public static final String PRODUCTLIKE = "ProductLike";
    public static final String SPLIT = "Split";
    public static final String SHOPNEAR = "ShopNear";
    public static final String SEARCH = "Search";
    public static final String CHANGESHOP = "ChangeShop";
    /**
     * Each tag is a distinct literal; ShopNear and ShopNearTitle share a prefix, but an equals
     * comparison tells them apart while a startsWith check would not.
     */
    public static final String SHOPNEARTITLE = "ShopNearTitle";


    /**
     * 头部头像带地址模式
     */
    private String modeType;

    /**
     * Kept as text, so a check for the single-image mode must compare with the string "1", not the
     * number 1; the value is null when nothing was set.
     */
    private String showType; //显示类型（1=单个图片,2=多个图片轮播

    /**
     * This is the only primitive field, so when it is never set it reads as 0. That value lies
     * outside the 1 to 3 styles listed beside it, so 0 means no style was given.
     */
    private int styleType;//   模块样式{头部模块}：1、 2、 3、

    /**
     * The unnumbered button id and name are separate from the numbered but1 to but6 fields below;
     * setting one set leaves the other untouched.
     */
    private String butId;

    private String butName;

    private String pic; // 系统公告-图片地址

    private String sign1Pic; // 标签1图片

    private String sign2Pic; // 标签2图片

    private String sign3Pic; // 标签3图片

    private String signPic; //标签图片

    private String resourceId;// 资源id

    private String showText;

    /**
     * 模块位置
     */
    private String position;
    /**
     * 模块类型
     */
    private String moduleType;

    /**
     * 模块id
     */
    private String sid;
    private String textColor; // 字体颜色服务城市-字体颜色  活动倒计时-字体颜色

    /**
     * Buttons live in numbered slots rather than a list, so code walking them has to call each
     * getter in turn and test each result for null.
     */
    private String but1Id; //服务城市-按钮1标识  系统公告-按钮1标识 倒计时-标识 活动广告-活动标识

    private String but2Id; // 服务城市-按钮2标识  系统公告-按钮2标识

    private String but3Id; // 服务城市-按钮3标识 系统公告-按钮3标识

    private String but4Id; // 服务城市-按钮4标识 系统公告-按钮4标识

    private String but5Id; // 服务城市-按钮5标识 系统公告-按钮5标识

    /**
     * but6Id is the last id slot. Together with but6Name it forms a sixth button that has no
     * matching icon field, because icons stop at but5Pic.
     */
    private String but6Id; // 服务城市-按钮6标识

    private String but1Name; // 分类-按钮1名称
    private String but2Name; // 分类-按钮2名称
    private String but3Name; // 分类-按钮3名称
    private String but4Name; // 分类-按钮4名称
    private String but5Name; // 分类-按钮5名称
    private String but6Name; // 分类-按钮6名称


    private String but1Pic; // 服务城市-按钮1图标
    private String but2Pic; // 服务城市-按钮2图标
    private String but3Pic; // 服务城市-按钮3图标
    private String but4Pic; // 服务城市-按钮4图标
    private String but5Pic; // 服务城市-按钮5图标

    /**
     * Line and picture sizes are held as text. Any numeric use needs parsing, and the reader has
     * to handle a null or non-numeric value.
     */
    private String lineHeight;// 分割线高度

    private String lineWidth;// 分割线宽度

    private String type;     // 分割线类型

    private String picWidth; // 图片宽度

    private String picHeight; // 图片高度

    /**
     * Lists are stored by reference: the getter returns the very list the setter received, so
     * changes made through either side show in the other. An unset list is null, not empty.
     */
    private List<QhCategoryLev3Bean> categoryBeanList;// 分类（四个按钮跳转）

    private List<QhResourceBean> resourceBeanList;    // 分类资源（五个按钮资源跳转）

    //跳转资源数据
    private QhResourceBean resourceBean;


    /**
     * 门店信息
     */
    private QhStoreInfoBean storeInfo;

    /**
     * Blank height is text like the other sizes and must be parsed before use.
     */
    private String blankHeight; // 空白高度 空白

    private List<QhCategoryInfoListBean> categoryInfoList; // 导航 // 秒杀列表

    /**
     * 限时抢购商品列表
     */
    private List<QhGoodsInfoBean> goodsInfoBeanList;

    /**
     * 商品信息
     */
    private QhGoodsInfoBean goodsInfoBean;

    /**
     * 根据资源id存储模块关联的资源信息map
     */
    private Map<String, QhResourceListBean> resourceBeanListMap;

    /**
     * The showSign field is declared further down, after its accessors. Java allows members in any
     * order, so this position has no effect.
     */
    public String getShowSign() {
        return showSign;
    }

    public void setShowSign(String showSign) {
        this.showSign = showSign;
    }

    /**
     * 社区角标 1代表展示角标  0代表不展示角标
     */
    private String showSign;

    /**
     * The three numbered sign pictures and the unnumbered signPic are four independent fields;
     * setting one never fills another.
     */
    public String getSign1Pic() {
        return sign1Pic;
    }

    public void setSign1Pic(String sign1Pic) {
        this.sign1Pic = sign1Pic;
    }

    public String getSign2Pic() {
        return sign2Pic;
    }

    public void setSign2Pic(String sign2Pic) {
        this.sign2Pic = sign2Pic;
    }

    public String getSign3Pic() {
        return sign3Pic;
    }

    public void setSign3Pic(String sign3Pic) {
        this.sign3Pic = sign3Pic;
    }

    public String getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(String picWidth) {
        this.picWidth = picWidth;
    }

    public String getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(String picHeight) {
        this.picHeight = picHeight;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Returns the module kind exactly as stored, so an unknown or null kind passes through
     * unchanged.
     */
    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getBut1Id() {
        return but1Id;
    }

    public void setBut1Id(String but1Id) {
        this.but1Id = but1Id;
    }

    public String getBut1Name() {
        return but1Name;
    }

    public void setBut1Name(String but1Name) {
        this.but1Name = but1Name;
    }

    public String getBut1Pic() {
        return but1Pic;
    }

    public void setBut1Pic(String but1Pic) {
        this.but1Pic = but1Pic;
    }

    public String getBut2Id() {
        return but2Id;
    }

    public void setBut2Id(String but2Id) {
        this.but2Id = but2Id;
    }

    public String getBut2Name() {
        return but2Name;
    }

    public void setBut2Name(String but2Name) {
        this.but2Name = but2Name;
    }

    public String getBut2Pic() {
        return but2Pic;
    }

    public void setBut2Pic(String but2Pic) {
        this.but2Pic = but2Pic;
    }

    public String getBut3Id() {
        return but3Id;
    }

    public void setBut3Id(String but3Id) {
        this.but3Id = but3Id;
    }

    public String getBut3Name() {
        return but3Name;
    }

    public void setBut3Name(String but3Name) {
        this.but3Name = but3Name;
    }

    public String getBut3Pic() {
        return but3Pic;
    }

    public void setBut3Pic(String but3Pic) {
        this.but3Pic = but3Pic;
    }

    public String getBut4Id() {
        return but4Id;
    }

    public void setBut4Id(String but4Id) {
        this.but4Id = but4Id;
    }

    public String getBut4Name() {
        return but4Name;
    }

    public void setBut4Name(String but4Name) {
        this.but4Name = but4Name;
    }

    public String getBut4Pic() {
        return but4Pic;
    }

    public void setBut4Pic(String but4Pic) {
        this.but4Pic = but4Pic;
    }

    public String getBut5Id() {
        return but5Id;
    }

    public void setBut5Id(String but5Id) {
        this.but5Id = but5Id;
    }

    public String getBut5Name() {
        return but5Name;
    }

    public void setBut5Name(String but5Name) {
        this.but5Name = but5Name;
    }

    public String getBut5Pic() {
        return but5Pic;
    }

    public void setBut5Pic(String but5Pic) {
        this.but5Pic = but5Pic;
    }

    public String getModeType() {
        return modeType;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public List<QhCategoryInfoListBean> getCategoryInfoList() {
        return categoryInfoList;
    }

    public void setCategoryInfoList(List<QhCategoryInfoListBean> categoryInfoList) {
        this.categoryInfoList = categoryInfoList;
    }

    public List<QhCategoryLev3Bean> getCategoryBeanList() {
        return categoryBeanList;
    }

    public void setCategoryBeanList(List<QhCategoryLev3Bean> categoryBeanList) {
        this.categoryBeanList = categoryBeanList;
    }

    public List<QhResourceBean> getResourceBeanList() {
        return resourceBeanList;
    }

    public void setResourceBeanList(List<QhResourceBean> resourceBeanList) {
        this.resourceBeanList = resourceBeanList;
    }

    /**
     * Hands back the map itself, and nothing in this class builds it. If the setter was never
     * called this returns null, so a caller must test for null before calling get; a missing key
     * also yields null.
     */
    public Map<String, QhResourceListBean> getResourceBeanListMap() {
        return resourceBeanListMap;
    }

    public void setResourceBeanListMap(Map<String, QhResourceListBean> resourceBeanListMap) {
        this.resourceBeanListMap = resourceBeanListMap;
    }

    public String getButId() {
        return butId;
    }

    public void setButId(String butId) {
        this.butId = butId;
    }

    public String getButName() {
        return butName;
    }

    public void setButName(String butName) {
        this.butName = butName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    /**
     * Returns 0 when the style was never set, because the int field has no null state.
     */
    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public String getBut6Id() {
        return but6Id;
    }

    public void setBut6Id(String but6Id) {
        this.but6Id = but6Id;
    }

    public String getBut6Name() {
        return but6Name;
    }

    public void setBut6Name(String but6Name) {
        this.but6Name = but6Name;
    }

    /**
     * The goods list and the single goods object are independent fields; setting one leaves the
     * other as it was.
     */
    public List<QhGoodsInfoBean> getGoodsInfoBeanList() {
        return goodsInfoBeanList;
    }

    public void setGoodsInfoBeanList(List<QhGoodsInfoBean> goodsInfoBeanList) {
        this.goodsInfoBeanList = goodsInfoBeanList;
    }

    public QhGoodsInfoBean getGoodsInfoBean() {
        return goodsInfoBean;
    }

    public void setGoodsInfoBean(QhGoodsInfoBean goodsInfoBean) {
        this.goodsInfoBean = goodsInfoBean;
    }

    public String getSignPic() {
        return signPic;
    }

    public void setSignPic(String signPic) {
        this.signPic = signPic;
    }

    public QhStoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(QhStoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public String getBlankHeight() {
        return blankHeight;
    }

    public void setBlankHeight(String blankHeight) {
        this.blankHeight = blankHeight;
    }

    public String getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(String lineHeight) {
        this.lineHeight = lineHeight;
    }

    public String getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(String lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This single jump resource is kept apart from resourceBeanList and resourceBeanListMap, and
     * none of the three is derived from another.
     */
    public QhResourceBean getResourceBean() {
        return resourceBean;
    }

    public void setResourceBean(QhResourceBean resourceBean) {
        this.resourceBean = resourceBean;
    }
}
