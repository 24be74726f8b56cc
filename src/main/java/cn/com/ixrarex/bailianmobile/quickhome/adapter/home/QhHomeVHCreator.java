/*
 * Builds the rows of a home screen as QhHomeItem objects, each tagged with a view type, from
 * resource beans (onlineDeployList or advList entries), category lists, goods lists and store
 * entities. Every method is static and no state is kept between calls; each call returns a fresh
 * item or list. Most builders return null when their input lacks usable entries, so a caller can
 * skip that section. The banner builders thread one item through overloaded combine helpers: the
 * first non-empty source creates it and later sources append to it. The two list builders for
 * fresh food and baskets return a pair only when both halves can be built.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.OneLeveCategory;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhOtherResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QhHomeVHCreator {
    /**
     * 首页顶部banner
     * @param topBean banner资源
     * @param topSceneBean 情景banner
     * @param bottomBean banner资源
     */
    public static QhHomeItem topBanner(QhResourceListBean topBean, QhOtherResourceBean topSceneBean,
                                       QhResourceListBean bottomBean, String address) {
        // The innermost call runs first, so topBean entries come first, then topSceneBean, then
        // bottomBean. For example, 2 top entries, 1 scene entry and an empty bottom bean give one
        // item with 3 resources in that order. If all three are null or empty, the result stays
        // null and no address is set.
        QhHomeItem qhHomeItem = null;
        qhHomeItem = combineResources(bottomBean, combineResources(topSceneBean, combineResources(topBean, qhHomeItem)));
        if(qhHomeItem != null){
            qhHomeItem.setAddress(address);
        }
        return qhHomeItem;
    }

    /**
     * Appends every onlineDeployList entry to the passed item and creates the TYPE_TOP_BANNER item
     * with an empty list on first use. A null or empty source returns the passed item unchanged,
     * which may still be null. The overload is chosen by the declared type of the argument.
     */
    private static QhHomeItem combineResources(QhResourceListBean resources, QhHomeItem qhHomeItem) {
        if (resources!= null && resources.getOnlineDeployList() != null && resources.getOnlineDeployList().size() > 0) {
            if(qhHomeItem == null) {
                qhHomeItem = new QhHomeItem();
                qhHomeItem.setViewType(QhHomeItem.TYPE_TOP_BANNER);
                qhHomeItem.setQhResourceBeans(new ArrayList<>());
            }
            // Adds to the list created above when this call made the item, or to the list the
            // earlier call set. The existing list is never replaced.
            qhHomeItem.getQhResourceBeans().addAll(resources.getOnlineDeployList());
        }
        return qhHomeItem;
    }

    /**
     * Same lazy create-and-append as the onlineDeployList overload, but reads advList. Both
     * overloads give the item TYPE_TOP_BANNER, so either one may create it.
     */
    private static QhHomeItem combineResources(QhOtherResourceBean resources, QhHomeItem qhHomeItem) {
        if (resources!= null && resources.getAdvList() != null && resources.getAdvList().size() > 0) {
            if(qhHomeItem == null) {
                qhHomeItem = new QhHomeItem();
                qhHomeItem.setViewType(QhHomeItem.TYPE_TOP_BANNER);
                qhHomeItem.setQhResourceBeans(new ArrayList<>());
            }
            qhHomeItem.getQhResourceBeans().addAll(resources.getAdvList());
        }
        return qhHomeItem;
    }

    /**
     * 场景入口，第一个资源的picDesc1为1时显示
     */
    public static QhHomeItem sceneEntrance(QhOtherResourceBean qhOtherResourceBean){
        // Only the first advList entry decides. TextUtils.equals is false when picDesc1 is null,
        // and the value is not trimmed here, so " 1" hides the entrance. The item carries only its
        // view type and no resource data.
        if(qhOtherResourceBean != null && qhOtherResourceBean.getAdvList() != null && qhOtherResourceBean.getAdvList().size() != 0
                && TextUtils.equals("1", qhOtherResourceBean.getAdvList().get(0).getPicDesc1())){
            QhHomeItem qhHomeItem = new QhHomeItem();
            qhHomeItem.setViewType(QhHomeItem.TYPE_SCENE_ENTRANCE);
            return qhHomeItem;
        }else{
            return null;
        }
    }

    /**
     * 场景入口，第一个资源的picDesc1为1时显示
     */
    public static QhHomeItem sceneEntrance(QhResourceListBean qhResourceListBean){
        // The same rule as the advList overload, applied to the first onlineDeployList entry.
        if(qhResourceListBean != null && qhResourceListBean.getOnlineDeployList() != null && qhResourceListBean.getOnlineDeployList().size() != 0
                && TextUtils.equals("1", qhResourceListBean.getOnlineDeployList().get(0).getPicDesc1())){
            QhHomeItem qhHomeItem = new QhHomeItem();
            qhHomeItem.setViewType(QhHomeItem.TYPE_SCENE_ENTRANCE);
            return qhHomeItem;
        }else{
            return null;
        }
    }

    /**
     * 通知，各取第一个资源
     */
    public static QhHomeItem notify(QhResourceListBean qhResourceListBean, QhOtherResourceBean qhOtherResourceBean){
        // Collects at most two resources: the first onlineDeployList entry, then the first advList
        // entry. Any other entries are ignored.
        List<YkResourceEntity> list = new ArrayList<>();
        if(qhResourceListBean != null && qhResourceListBean.getOnlineDeployList() != null && qhResourceListBean.getOnlineDeployList().size() > 0){
            list.add(qhResourceListBean.getOnlineDeployList().get(0));
        }
        if(qhOtherResourceBean != null && qhOtherResourceBean.getAdvList() != null && qhOtherResourceBean.getAdvList().size() > 0){
            list.add(qhOtherResourceBean.getAdvList().get(0));
        }
        // Null is returned only when neither source gave an entry. One entry alone still makes a
        // one-element notify item.
        if(list.size() == 0){
            return null;
        }
        QhHomeItem qhHomeItem = new QhHomeItem();
        qhHomeItem.setViewType(QhHomeItem.TYPE_NOTIFY);
        qhHomeItem.setQhResourceBeans(list);
        return qhHomeItem;
    }

    /**
     * 分类(两个广告位在前)，不足5个不显示，满10个取10个，否则取5个
     */
    public static QhHomeItem lhjCategory(List<OneLeveCategory> categoryList, QhOtherResourceBean firstResourceBean,
                                         QhOtherResourceBean secondResourceBean){
        // A null categoryList returns null even when both ad beans have entries. An empty list
        // still goes on, so two ads alone are counted against the size threshold below.
        if(categoryList != null){
            List<LhjHomeCatagory> catagoryList = new ArrayList<>();
            // The first entry of each ad bean is put ahead of all categories as an LHJ_ICON_TYPE
            // cell, first bean before second.
            if(firstResourceBean != null && firstResourceBean.getAdvList() != null && firstResourceBean.getAdvList().size() > 0){
                LhjHomeCatagory catagory = new LhjHomeCatagory();
                catagory.setType(LhjHomeCatagory.LHJ_ICON_TYPE);
                catagory.setResourceBean(firstResourceBean.getAdvList().get(0));
                catagoryList.add(catagory);
            }
            if(secondResourceBean != null && secondResourceBean.getAdvList() != null && secondResourceBean.getAdvList().size() > 0){
                LhjHomeCatagory catagory = new LhjHomeCatagory();
                catagory.setType(LhjHomeCatagory.LHJ_ICON_TYPE);
                catagory.setResourceBean(secondResourceBean.getAdvList().get(0));
                catagoryList.add(catagory);
            }
            for(int i = 0; i < categoryList.size(); i++){
                LhjHomeCatagory catagory = new LhjHomeCatagory();
                catagory.setType(LhjHomeCatagory.LHJ_CATAGORY_TYPE);
                catagory.setCategoryBean(categoryList.get(i));
                catagoryList.add(catagory);
            }
            // Size rule: 10 or more cells keep 10, 5 to 9 keep 5, and fewer than 5 give no item.
            // Example: 2 ads and 7 categories make 9 cells, so the first 5 are kept: both ads and
            // 3 categories. With 8 categories there are 10 cells, and all 10 are kept.
            int count = 5;
            if(catagoryList.size() >= 10){
                count = 10;
            }else if(catagoryList.size() < 5){
                count = -1;
            }
            if(count > -1){
                QhHomeItem qhHomeItem = new QhHomeItem();
                qhHomeItem.setViewType(QhHomeItem.TYPE_LHJ_CATEGORY);
                // subList returns a view backed by catagoryList. The backing list is local and is
                // not changed after this line.
                qhHomeItem.setLhjHomeCatagoryList(catagoryList.subList(0, count));
                return qhHomeItem;
            }
        }
        return null;
    }

    /**
     * 当前门店信息
     */
    public static QhHomeItem currStore(YkStoreEntity qhStoreInfoBean){
        // storeInfo is not checked, so a null store still yields a TYPE_CURR_STORE item.
        QhHomeItem qhHomeItem = new QhHomeItem();
        qhHomeItem.setViewType(QhHomeItem.TYPE_CURR_STORE);
        qhHomeItem.setQhStoreInfoBean(qhStoreInfoBean);
        return qhHomeItem;
    }

    /**
     * 门店管家推荐(置顶)
     */
    public static QhHomeItem storeManagerRecommandTop(){
        QhHomeItem qhHomeItem = new QhHomeItem();
        // The two-argument setViewType takes the specific section type first and the shared
        // TYPE_TEXT_TITLE_BAR second. horizontalGoodsLis uses the same order.
        qhHomeItem.setViewType(QhHomeItem.TYPE_STORE_MANAGER_RECOMMEND_TOP, QhHomeItem.TYPE_TEXT_TITLE_BAR);
        return qhHomeItem;
    }

    /**
     * 门店管家推荐(列表)
     */
    public static QhHomeItem storeManagerRecommand(List<QhGoodsInfoBean> goodsList){
        // A null or empty goods list gives no row. Otherwise the row is a horizontal goods list
        // with no resource attached.
        if(goodsList != null && goodsList.size() > 0){
            return horizontalGoodsLis(goodsList, QhHomeItem.TYPE_STORE_MANAGER_RECOMMEND_LIST, null);
        }else{
            return null;
        }
    }

    /**
     * 是否显示门店管家推荐。获取推荐类型。为1时显示
     */
    public static boolean needShowSMR(QhResourceListBean qhOtherResourceBean){
        // Only the first onlineDeployList entry is checked. A null entry, a null or empty
        // picDesc1, or any value other than "1" after trimming gives false. For example, " 1 "
        // passes here.
        boolean need = false;
        if (qhOtherResourceBean!= null && qhOtherResourceBean.getOnlineDeployList() != null && qhOtherResourceBean.getOnlineDeployList().size() > 0) {
            YkResourceEntity qhResourceBean = qhOtherResourceBean.getOnlineDeployList().get(0);
            if(qhResourceBean != null && !TextUtils.isEmpty(qhResourceBean.getPicDesc1())
                    && TextUtils.equals("1", qhResourceBean.getPicDesc1().trim())){
                need = true;
            }
        }
        return need;
    }

    /**
     * 四宫格
     */
    public static QhHomeItem fourGrid(QhResourceListBean qhOtherResourceBean1, QhOtherResourceBean qhOtherResourceBean2,
                                      QhOtherResourceBean qhOtherResourceBean3, QhResourceListBean qhOtherResourceBean4){
        QhHomeItem qhHomeItem = null;
        // All four sources need at least one entry, or the result is null. Only the first entry of
        // each is used, in parameter order 1 to 4, so the grid always holds exactly four
        // resources.
        if(qhOtherResourceBean1 != null && qhOtherResourceBean1.getOnlineDeployList() != null && qhOtherResourceBean1.getOnlineDeployList().size() > 0
                && qhOtherResourceBean2 != null && qhOtherResourceBean2.getAdvList() != null && qhOtherResourceBean2.getAdvList().size() > 0
                && qhOtherResourceBean3 != null && qhOtherResourceBean3.getAdvList() != null && qhOtherResourceBean3.getAdvList().size() > 0
                && qhOtherResourceBean4 != null && qhOtherResourceBean4.getOnlineDeployList() != null && qhOtherResourceBean4.getOnlineDeployList().size() > 0){

            qhHomeItem = new QhHomeItem();
            qhHomeItem.setViewType(QhHomeItem.TYPE_FOUR_GRID);
            List<YkResourceEntity> list = new ArrayList<>();
            list.add(qhOtherResourceBean1.getOnlineDeployList().get(0));
            list.add(qhOtherResourceBean2.getAdvList().get(0));
            list.add(qhOtherResourceBean3.getAdvList().get(0));
            list.add(qhOtherResourceBean4.getOnlineDeployList().get(0));
            qhHomeItem.setQhResourceBeans(list);
        }
        return qhHomeItem;
    }

    /**
     * 门店
     */
    public static QhHomeItem nearbyStore(YkStoreEntity storeInfo){
        // No null check: a null storeInfo still produces a TYPE_NEARBY_STORE item.
        QhHomeItem qhHomeItem = new QhHomeItem();
        qhHomeItem.setViewType(QhHomeItem.TYPE_NEARBY_STORE);
        qhHomeItem.setQhStoreInfoBean(storeInfo);
        return qhHomeItem;
    }

    /**
     * 腰部banner
     * @param qhOtherResourceBean1 广告
     * @param qhOtherResourceBean2 广告
     * @param qhOtherResourceBean3 广告
     */
    public static QhHomeItem waistBanner(QhResourceListBean qhOtherResourceBean1, QhOtherResourceBean qhOtherResourceBean2,
                                       QhResourceListBean qhOtherResourceBean3) {
        QhHomeItem qhHomeItem = null;
        // Same chaining as topBanner but with TYPE_WAIST_BANNER: entries from bean 1, then bean 2,
        // then bean 3. The result is null only when all three are null or empty. No address is
        // set.
        qhHomeItem = combineWaistBannerResources(qhOtherResourceBean3, combineWaistBannerResources(qhOtherResourceBean2, combineWaistBannerResources(qhOtherResourceBean1, qhHomeItem)));
        return qhHomeItem;
    }

    /**
     * advList variant of the waist banner helper. It creates the item with an empty list on first
     * use and appends every entry, so all entries are kept, not only the first.
     */
    private static QhHomeItem combineWaistBannerResources(QhOtherResourceBean resources, QhHomeItem qhHomeItem) {
        if (resources!= null && resources.getAdvList() != null && resources.getAdvList().size() > 0) {
            if(qhHomeItem == null) {
                qhHomeItem = new QhHomeItem();
                qhHomeItem.setViewType(QhHomeItem.TYPE_WAIST_BANNER);
                qhHomeItem.setQhResourceBeans(new ArrayList<>());
            }
            qhHomeItem.getQhResourceBeans().addAll(resources.getAdvList());
        }
        return qhHomeItem;
    }

    /**
     * onlineDeployList variant. A null or empty source passes the incoming item through unchanged.
     */
    private static QhHomeItem combineWaistBannerResources(QhResourceListBean resources, QhHomeItem qhHomeItem) {
        if (resources!= null && resources.getOnlineDeployList() != null && resources.getOnlineDeployList().size() > 0) {
            if(qhHomeItem == null) {
                qhHomeItem = new QhHomeItem();
                qhHomeItem.setViewType(QhHomeItem.TYPE_WAIST_BANNER);
                qhHomeItem.setQhResourceBeans(new ArrayList<>());
            }
            qhHomeItem.getQhResourceBeans().addAll(resources.getOnlineDeployList());
        }
        return qhHomeItem;
    }


    /**
     * 三宫格
     */
    public static QhHomeItem threeGrid(QhResourceListBean qhOtherResourceBean1, QhResourceListBean qhOtherResourceBean2,
                                       QhResourceListBean qhOtherResourceBean3){
        // All three sources must be non-empty. Each gives its first entry, so the grid always
        // holds three resources in parameter order.
        if(qhOtherResourceBean1 != null && qhOtherResourceBean1.getOnlineDeployList() != null && qhOtherResourceBean1.getOnlineDeployList().size() > 0
                && qhOtherResourceBean2 != null && qhOtherResourceBean2.getOnlineDeployList() != null && qhOtherResourceBean2.getOnlineDeployList().size() > 0
                && qhOtherResourceBean3 != null && qhOtherResourceBean3.getOnlineDeployList() != null && qhOtherResourceBean3.getOnlineDeployList().size() > 0){
            QhHomeItem qhHomeItem = new QhHomeItem();
            qhHomeItem.setViewType(QhHomeItem.TYPE_THREE_GRID);
            List<YkResourceEntity> list = new ArrayList<>();
            list.add(qhOtherResourceBean1.getOnlineDeployList().get(0));
            list.add(qhOtherResourceBean2.getOnlineDeployList().get(0));
            list.add(qhOtherResourceBean3.getOnlineDeployList().get(0));
            qhHomeItem.setQhResourceBeans(list);
            return qhHomeItem;
        }else{
            return null;
        }
    }

    /**
     * 推荐门店标题
     */
    public static QhHomeItem nearbyTitleBar(){
        QhHomeItem qhHomeItem = new QhHomeItem();
        qhHomeItem.setViewType(QhHomeItem.TYPE_NEARBY_STORES_TITLE_BAR, QhHomeItem.TYPE_TEXT_TITLE_BAR);
        return qhHomeItem;
    }

    /**
     * 推荐门店的商品
     */
    public static QhHomeItem nearbyStoreGoodsList(YkStoreEntity storeInfo, List<QhGoodsInfoBean> goodsInfoBeanList){
        // Only the goods list is checked. storeInfo may be null and is stored as given.
        if(goodsInfoBeanList != null && goodsInfoBeanList.size() > 0) {
            QhHomeItem qhHomeItem = new QhHomeItem();
            qhHomeItem.setViewType(QhHomeItem.TYPE_NEARBY_STORE_GOODS_LIST);
            qhHomeItem.setQhStoreInfoBean(storeInfo);
            qhHomeItem.setQhGoodsInfoBeans(goodsInfoBeanList);
            return qhHomeItem;
        }else{
            return null;
        }
    }

    /**
     * 海景房
     */
    public static QhHomeItem seaViewRoom(QhResourceListBean resourceBean, QhOtherResourceBean bottomBean){
        // The first onlineDeployList entry wins. The advList of bottomBean is used only when the
        // primary bean is null or empty. Exactly one resource is kept, or null is returned when
        // neither source has an entry.
        YkResourceEntity resource = null;
        if(resourceBean != null && resourceBean.getOnlineDeployList() != null && resourceBean.getOnlineDeployList().size() > 0){
            resource = resourceBean.getOnlineDeployList().get(0);
        }else if(bottomBean != null && bottomBean.getAdvList() != null && bottomBean.getAdvList().size() > 0){
            resource = bottomBean.getAdvList().get(0);
        }
        QhHomeItem qhHomeItem = null;
        if(resource != null){
            qhHomeItem = new QhHomeItem();
            qhHomeItem.setViewType(QhHomeItem.TYPE_SEA_VIEW_ROOM);
            qhHomeItem.setQhResourceBean(resource);
        }
        return qhHomeItem;
    }

    /**
     * 分类
     * @param qhCategoryLev3Beans 分类列表
     */
    public static QhHomeItem category(List<QhCategoryLev3Bean> qhCategoryLev3Beans) {
        QhHomeItem qhHomeItem = null;
        // The same threshold as lhjCategory: fewer than 5 gives null, 5 to 9 keeps 5, and 10 or
        // more keeps 10. Example: 7 categories keep the first 5. The kept list is a subList view
        // of the caller's list, so later structural changes to that list invalidate it.
        if(qhCategoryLev3Beans != null && qhCategoryLev3Beans.size() >= 5){
            qhHomeItem = new QhHomeItem();
            qhHomeItem.setViewType(QhHomeItem.TYPE_CATEGORY);
            if(qhCategoryLev3Beans.size() >=10){
                qhHomeItem.setQhCategoryLev3Beans(qhCategoryLev3Beans.subList(0, 10));
            }else{
                qhHomeItem.setQhCategoryLev3Beans(qhCategoryLev3Beans.subList(0, 5));
            }

        }
        return qhHomeItem;
    }

    /**
     * Neither the goods list nor the resource is checked. floorBlockList passes null goods and a
     * resource, and todayHotList passes the caller's list unchecked. subType is the specific
     * section, and TYPE_HORIZONTAL_GOODS_LIST is the layout.
     */
    public static QhHomeItem horizontalGoodsLis(List<QhGoodsInfoBean> goodsInfoBeanList, int subType, YkResourceEntity resourceBean){
        QhHomeItem qhHomeItem = new QhHomeItem();
        qhHomeItem.setViewType(subType, QhHomeItem.TYPE_HORIZONTAL_GOODS_LIST);
        qhHomeItem.setQhGoodsInfoBeans(goodsInfoBeanList);
        qhHomeItem.setQhResourceBean(resourceBean);
        return qhHomeItem;
    }

    /**
     * The goods list only gates whether the item exists. A null or empty list gives null.
     */
    public static QhHomeItem imageTitleTopVH_Small(int subViewType, List<QhGoodsInfoBean> goodsInfoBeanList){
        if(goodsInfoBeanList != null && goodsInfoBeanList.size() > 0){
            QhHomeItem qhHomeItem = new QhHomeItem();
            qhHomeItem.setViewType(subViewType, QhHomeItem.TYPE_SMALL_IMAGE_TITLE_TOP);
            return qhHomeItem;
        }else{
            return null;
        }
    }

    /**
     * The bottom resource is required and the top one is optional. The map always holds the first
     * bottom entry and holds the first top entry only when present. A reader must look up the keys
     * with the exact spellings "buttom" and "top".
     */
    private static QhHomeItem imageTitleTopVH_Big(QhOtherResourceBean topResourceBean, QhOtherResourceBean bottomResourceBean, int subViewType){
        if(bottomResourceBean != null && bottomResourceBean.getAdvList() != null && bottomResourceBean.getAdvList().size() > 0){
            QhHomeItem qhHomeItem = new QhHomeItem();
            Map<String, YkResourceEntity> map = new HashMap<>();
            map.put("buttom", bottomResourceBean.getAdvList().get(0));
            if(topResourceBean != null && topResourceBean.getAdvList() != null && topResourceBean.getAdvList().size() > 0){
                map.put("top", topResourceBean.getAdvList().get(0));
            }
            qhHomeItem.setViewType(subViewType, QhHomeItem.TYPE_BIG_IMAGE_TITLE_TOP);
            qhHomeItem.setImageTitleResource(map);
            return qhHomeItem;
        }else{
            return null;
        }
    }

    /**
     * Keeps at most 5 advList entries. Example: 8 entries give the first 5 as a subList view of
     * the bean's own list, and 3 entries are used as they are.
     */
    private static QhHomeItem horizontalImageList( QhOtherResourceBean bottomResourceBean, int subViewType){
        if(bottomResourceBean != null && bottomResourceBean.getAdvList() != null && bottomResourceBean.getAdvList().size() > 0){
            QhHomeItem qhHomeItem = new QhHomeItem();
            qhHomeItem.setViewType(subViewType, QhHomeItem.TYPE_HORIZONTAL_IMAGE_LIST);
            List<YkResourceEntity> resourceBeans = bottomResourceBean.getAdvList();
            resourceBeans = resourceBeans.size()>5?resourceBeans.subList(0, 5):resourceBeans;
            qhHomeItem.setQhResourceBeans(resourceBeans);
            return qhHomeItem;
        }else{
            return null;
        }
    }

    /**
     * 爱生鲜
     */
    public static List<QhHomeItem> loveFresh(QhOtherResourceBean topResourceBean, QhOtherResourceBean bottomResourceBean
            , QhOtherResourceBean resourceBeans){
        // The top row needs bottomResourceBean and the list row needs resourceBeans. If either is
        // missing, the whole section is dropped (null) rather than shown half-built.
        QhHomeItem qhHomeItem1 = imageTitleTopVH_Big(topResourceBean, bottomResourceBean, QhHomeItem.TYPE_LOVE_FRESH_TOP);
        QhHomeItem qhHomeItem2 = horizontalImageList(resourceBeans, QhHomeItem.TYPE_LOVE_FRESH_LIST);
        List<QhHomeItem> qhHomeItems = null;
        // The order is fixed: the big image title first, then the horizontal image list.
        if(qhHomeItem1 != null && qhHomeItem2 != null){
            qhHomeItems = new ArrayList<>();
            qhHomeItems.add(qhHomeItem1);
            qhHomeItems.add(qhHomeItem2);
        }
        return qhHomeItems;
    }

    /**
     * 精选篮子
     */
    public static List<QhHomeItem> featuredBasket(QhOtherResourceBean topResourceBean, QhOtherResourceBean middleResourceBeanList
            , QhOtherResourceBean bottomResourceBeanList){
        // middleResourceBeanList fills the required bottom slot of the big image title, and
        // topResourceBean stays optional. The pairing rule is the same as loveFresh: both rows or
        // null.
        QhHomeItem qhHomeItem1 = imageTitleTopVH_Big(topResourceBean, middleResourceBeanList, QhHomeItem.TYPE_FEATURED_BASKET_TOP);
        QhHomeItem qhHomeItem2 = horizontalImageList(bottomResourceBeanList, QhHomeItem.TYPE_FEATURED_BASKET_LIST);
        List<QhHomeItem> qhHomeItems = null;
        if(qhHomeItem1 != null && qhHomeItem2 != null){
            qhHomeItems = new ArrayList<>();
            qhHomeItems.add(qhHomeItem1);
            qhHomeItems.add(qhHomeItem2);
        }
        return qhHomeItems;
    }

    /**
     * 楼层展示
     */
    public static List<QhHomeItem> floorBlockList(QhResourceListBean qhResourceBeans){
        // Caps the source at 10 entries, and each entry yields two rows, so at most 20 items come
        // back. Example: 3 entries give 6 items alternating title, list, title, list, title, list.
        // A null or empty bean gives null, not an empty list.
        List<QhHomeItem> qhHomeItems = null;
        if(qhResourceBeans != null && qhResourceBeans.getOnlineDeployList() != null && qhResourceBeans.getOnlineDeployList().size() > 0){
            qhHomeItems = new ArrayList<>();
            List<YkResourceEntity> resourceBeans = qhResourceBeans.getOnlineDeployList();
            resourceBeans = resourceBeans.size()>10? resourceBeans.subList(0, 10):resourceBeans;
            for(YkResourceEntity resourceBean : resourceBeans){
                QhHomeItem qhHomeItem1 = new QhHomeItem();
                qhHomeItem1.setViewType(QhHomeItem.TYPE_FLOOR_BLOCK_TOP, QhHomeItem.TYPE_MIDDLE_IMAGE_TITLE_TOP);
                qhHomeItem1.setQhResourceBean(resourceBean);
                qhHomeItems.add(qhHomeItem1);
                // The goods list is null at this point. The row carries only the same resource as
                // the title above it.
                QhHomeItem qhHomeItem2 = horizontalGoodsLis( null, QhHomeItem.TYPE_FLOOR_BLOCK_LIST, resourceBean);
                qhHomeItems.add(qhHomeItem2);
            }
        }
        return qhHomeItems;
    }

    /**
     * 今日热卖(置顶)
     */
    public static QhHomeItem todayHotTop( ){
        // A text title bar for the today hot section with no data attached.
        QhHomeItem qhHomeItem = new QhHomeItem();
        qhHomeItem.setViewType(QhHomeItem.TYPE_TODAY_HOT_TOP, QhHomeItem.TYPE_TEXT_TITLE_BAR);
        return qhHomeItem;
    }

    /**
     * No empty check here, unlike storeManagerRecommand, so a null or empty goods list still
     * yields a row.
     */
    public static QhHomeItem todayHotList(List<QhGoodsInfoBean> goodsInfoBeanList){
        return horizontalGoodsLis(goodsInfoBeanList, QhHomeItem.TYPE_TODAY_HOT_LIST, null);
    }

    /**
     * 限时团购(top)
     */
    public static QhHomeItem limitGroupBuyTop(YkResourceEntity qhResourceBean){
        // The resource is not checked and is stored as given, even when null.
        QhHomeItem qhHomeItem = new QhHomeItem();
        qhHomeItem.setViewType(QhHomeItem.TYPE_LIMIT_GROUP_BUY_TOP);
        qhHomeItem.setQhResourceBean(qhResourceBean);
        return qhHomeItem;
    }

    /**
     * 限时团购(list)
     */
    public static QhHomeItem limitGroupBuyList(YkResourceEntity qhResourceBeans, List<QhGoodsInfoBean> goodsInfoBeans){
        // Only the resource is required. The goods list passes through unchecked and may be null
        // or empty.
        QhHomeItem qhHomeItem = null;
        if (qhResourceBeans != null){
            qhHomeItem = horizontalGoodsLis(goodsInfoBeans, QhHomeItem.TYPE_LIMIT_GROUP_BUY_LIST, qhResourceBeans);
        }
        return qhHomeItem;
    }

    /**
     * 限时团购(list)
     * @param qhOtherResourceBean 资源
     * @param goodsInfoBeans 活动商品
     */
    public static QhHomeItem limitGroupBuyList(QhResourceListBean qhOtherResourceBean, List<QhGoodsInfoBean> goodsInfoBeans){
        // Uses the first onlineDeployList entry and delegates to the resource overload. The result
        // is null when the bean has no entries or when that first entry is null.
        QhHomeItem qhHomeItem = null;
        if(qhOtherResourceBean != null && qhOtherResourceBean.getOnlineDeployList() != null
                && qhOtherResourceBean.getOnlineDeployList().size() > 0){
            YkResourceEntity resourceBean = qhOtherResourceBean.getOnlineDeployList().get(0);
            qhHomeItem = limitGroupBuyList(resourceBean, goodsInfoBeans);
        }
        return qhHomeItem;
    }

}
