/*
 * Describes one row of the home feed: which layout to use and the data that layout shows. Each row
 * has two type numbers; setViewType(int) sets both to the same value and the two-argument form
 * lets them differ, and the feed adapter reads only the secondary one. The other fields are
 * optional payloads, and which of them a row fills depends on its type. Getters return the stored
 * objects themselves.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.List;
import java.util.Map;

/**
 * The TYPE constants are compile-time values used as case labels in the feed adapter's switch, so
 * each must stay unique across both groups.
 */
public class QhHomeItem {
    public static final int TYPE_TOP_BANNER = 1;
    public static final int TYPE_CURR_STORE = 2;
    public static final int TYPE_SCENE_ENTRANCE = 3;
    public static final int TYPE_NOTIFY = 4;
    public static final int TYPE_CATEGORY = 5;
    public static final int TYPE_SEA_VIEW_ROOM = 6;
    public static final int TYPE_STORE_MANAGER_RECOMMEND_TOP = 7;
    public static final int TYPE_STORE_MANAGER_RECOMMEND_LIST = 8;
    public static final int TYPE_FOUR_GRID = 9;
    public static final int TYPE_THREE_GRID = 10;
    public static final int TYPE_WAIST_BANNER = 11;
    public static final int TYPE_LIMIT_GROUP_BUY_TOP = 12;
    public static final int TYPE_LIMIT_GROUP_BUY_LIST = 13;
    public static final int TYPE_TODAY_HOT_TOP = 14;
    public static final int TYPE_TODAY_HOT_LIST = 15;
    public static final int TYPE_LOVE_FRESH_TOP = 16;
    public static final int TYPE_LOVE_FRESH_LIST = 17;
    public static final int TYPE_FEATURED_BASKET_TOP = 18;
    public static final int TYPE_FEATURED_BASKET_LIST = 19;
    public static final int TYPE_FLOOR_BLOCK_TOP = 20;
    public static final int TYPE_FLOOR_BLOCK_LIST = 21;
    public static final int TYPE_YOU_MAY_LIKE_TOP = 22;
    public static final int TYPE_YOU_MAY_LIKE_LIST = 23;
    public static final int TYPE_NEARBY_STORES_TITLE_BAR = 24;
    public static final int TYPE_NEARBY_STORE = 25;
    public static final int TYPE_NEARBY_STORE_GOODS_LIST = 26;
    public static final int TYPE_LOAD_MORE = 27;
    public static final int TYPE_LHJ_CATEGORY = 28;

    //更具体的视图分类type
    public static final int TYPE_HORIZONTAL_GOODS_LIST = 1 << 9;       //横向商品列表
    public static final int TYPE_HORIZONTAL_IMAGE_LIST = 1 << 10 | 1 << 9;       //横向图片列表
    public static final int TYPE_BIG_IMAGE_TITLE_TOP = 1 << 9 | 1 << 8;     //1/2宽度顶部图片/标题
    public static final int TYPE_MIDDLE_IMAGE_TITLE_TOP = 1 << 10;     //1/3宽度顶部图片/标题
    public static final int TYPE_SMALL_IMAGE_TITLE_TOP = 1 << 10 | 1 << 8;     //1/4宽度顶部图片/标题
    public static final int TYPE_TEXT_TITLE_BAR = 1 << 8;

    /**
     * The primary type is kept but not used by the feed adapter, which switches on
     * seconderyViewType.
     */
    private int viewType;
    /**
     * Never set on its own: both setViewType overloads write it, and until one is called it stays
     * 0, which matches no TYPE constant.
     */
    private int seconderyViewType;
    private List<YkResourceEntity> qhResourceBeans;              //资源位列表数据Bean，包括：TopBanner、WaistBanner
    private YkResourceEntity qhResourceBean;
    /**
     * Defaults to true, so a row shows the rolling notice unless setNotifyRoll(false) is called.
     */
    private boolean isNotifyRoll = true;                              //滚动公告是否显示
    private List<QhCategoryLev3Bean> qhCategoryLev3Beans;      //店长推荐分类bean
    private List<QhGoodsInfoBean> qhGoodsInfoBeans;            //商品列表数据Bean
    private String address;                             //当前门店地址
    private YkStoreEntity qhStoreInfoBean;                //门店信息
    /**
     * Image and title resources looked up by string key; which keys are present is left to whoever
     * fills the row.
     */
    private Map<String, YkResourceEntity> imageTitleResource;    //顶部图片和标题
    private List<LhjHomeCatagory> lhjHomeCatagoryList;//乐活街首屏专区

    public List<LhjHomeCatagory> getLhjHomeCatagoryList() {
        return lhjHomeCatagoryList;
    }

    public void setLhjHomeCatagoryList(List<LhjHomeCatagory> lhjHomeCatagoryList) {
        this.lhjHomeCatagoryList = lhjHomeCatagoryList;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * The one-argument form sets both types to the same value, for example
     * setViewType(TYPE_CATEGORY) makes both 5.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        this.seconderyViewType = viewType;
    }

    /**
     * Lets a row keep a broad type while being drawn with a finer layout, for example primary 9
     * with secondary 512 is drawn by the horizontal goods-list holder.
     */
    public void setViewType(int viewType, int seconderyViewType) {
        this.viewType = viewType;
        this.seconderyViewType = seconderyViewType;
    }

    public int getSeconderyViewType() {
        return seconderyViewType;
    }

    public List<YkResourceEntity> getQhResourceBeans() {
        return qhResourceBeans;
    }

    public void setQhResourceBeans(List<YkResourceEntity> qhResourceBeans) {
        this.qhResourceBeans = qhResourceBeans;
    }

    public YkResourceEntity getQhResourceBean() {
        return qhResourceBean;
    }

    public void setQhResourceBean(YkResourceEntity qhResourceBean) {
        this.qhResourceBean = qhResourceBean;
    }

    public List<QhCategoryLev3Bean> getQhCategoryLev3Beans() {
        return qhCategoryLev3Beans;
    }

    public void setQhCategoryLev3Beans(List<QhCategoryLev3Bean> qhCategoryLev3Beans) {
        this.qhCategoryLev3Beans = qhCategoryLev3Beans;
    }

    public List<QhGoodsInfoBean> getQhGoodsInfoBeans() {
        return qhGoodsInfoBeans;
    }

    public void setQhGoodsInfoBeans(List<QhGoodsInfoBean> qhGoodsInfoBeans) {
        this.qhGoodsInfoBeans = qhGoodsInfoBeans;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public YkStoreEntity getQhStoreInfoBean() {
        return qhStoreInfoBean;
    }

    public void setQhStoreInfoBean(YkStoreEntity qhStoreInfoBean) {
        this.qhStoreInfoBean = qhStoreInfoBean;
    }

    public boolean isNotifyRoll() {
        return isNotifyRoll;
    }

    public void setNotifyRoll(boolean notifyRoll) {
        isNotifyRoll = notifyRoll;
    }

    public Map<String, YkResourceEntity> getImageTitleResource() {
        return imageTitleResource;
    }

    public void setImageTitleResource(Map<String, YkResourceEntity> imageTitleResource) {
        this.imageTitleResource = imageTitleResource;
    }
}
