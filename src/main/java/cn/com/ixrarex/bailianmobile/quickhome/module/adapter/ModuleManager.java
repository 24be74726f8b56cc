/*
 * Turns a list of home-page module beans into an ordered list of vlayout DelegateAdapter.Adapter
 * instances and installs them on a RecyclerView. bindAdapter calls getModuleAdapters, which
 * switches on each bean's module type and hands it to an add helper. Most helpers fetch the bean's
 * resources through getResourceBean: mode type "1" reads the O2O map (tabResourceMap, online
 * deploy list), and any other non-empty mode reads the B2C map (slideResourceMap, adv list).
 * filterHead can strip "Head" modules beforehand, and calculateHeight walks the built adapters
 * afterwards to collect layout heights. Every member is static and no state is kept between calls.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.home.CategoryInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.TabPageItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhOtherResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ModuleManager {

    /**
     * 过滤头部类型数据
     */
    public static void filterHead(List<ModuleItemBean> list) {
        // A null list is left untouched. Removal goes through the iterator because removing inside
        // a for-each loop would throw ConcurrentModificationException.
        if (null == list) {
            return;
        }
        Iterator<ModuleItemBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            ModuleItemBean next = iterator.next();
            // The match is exact and case-sensitive. A bean whose module type is null is kept,
            // since the constant is the receiver of equals.
            if ("Head".equals(next.getModuleType())) {
                iterator.remove();
            }
        }
    }

    /**
     * 绑定适配器
     */
    public static List<DelegateAdapter.Adapter> bindAdapter(RecyclerView recyclerView,
                                                            Context context, List<ModuleItemBean> moduleItemBeans,
                                                            IModuleDelegate delegate, Map<String, QhResourceListBean> tabResourceMap,
                                                            Map<String, QhOtherResourceBean> slideResourceMap, String clientKey, YkStoreEntity storeEntity,
                                                            QhStoreListInfoBean shopInfoBean) {
        // The adapters are built before the RecyclerView is touched, so a failure while building
        // leaves the current adapter in place.
        List<DelegateAdapter.Adapter> adapters = getModuleAdapters(context, moduleItemBeans, delegate, tabResourceMap,
                slideResourceMap, clientKey, storeEntity, shopInfoBean);


        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // An existing DelegateAdapter is reused. Its old sub-adapters are cleared so modules from
        // the previous bind do not stay ahead of the new ones, and notifyDataSetChanged then
        // redraws everything. Otherwise a new VirtualLayoutManager is created, given to the
        // DelegateAdapter and set on the RecyclerView before the adapter is attached.
        if (adapter instanceof DelegateAdapter) {
            DelegateAdapter delegateAdapter = (DelegateAdapter) adapter;
            delegateAdapter.clear();
            delegateAdapter.addAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        } else {
            final VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
            DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
            recyclerView.setLayoutManager(layoutManager);
            delegateAdapter.addAdapters(adapters);
            recyclerView.setAdapter(delegateAdapter);
        }

        // Returns the same list that was handed to the DelegateAdapter, so it can be passed
        // straight to calculateHeight.
        return adapters;
    }

    /**
     * Never returns null: an empty module list gives an empty list. moduleItemBeans and each of
     * its elements must be non-null, because size() and getModuleType() are called on them without
     * checks.
     */
    @NonNull
    public static List<DelegateAdapter.Adapter> getModuleAdapters(Context context, List<ModuleItemBean> moduleItemBeans, IModuleDelegate delegate, Map<String, QhResourceListBean> tabResourceMap, Map<String, QhOtherResourceBean> slideResourceMap, String clientKey, YkStoreEntity storeEntity, QhStoreListInfoBean shopInfoBean) {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        // Adapters are added in the order of the module list. An unknown or missing module type
        // adds nothing.
        for (int j = 0; j < moduleItemBeans.size(); j++) {
            ModuleItemBean bean = moduleItemBeans.get(j);
            // A switch on a null String would throw NullPointerException, so beans without a
            // module type are skipped before the switch.
            if (bean.getModuleType() == null) {
                continue;
            }

            switch (bean.getModuleType()) {
                case "Tab":
                    addTab(context, bean, delegate, tabResourceMap, slideResourceMap, adapters);
                    break;
                case "Search":
                    addSearch(context, bean, delegate, tabResourceMap, slideResourceMap, adapters);
                    break;
                case "Notify":
                    addNotify(context, bean, delegate, tabResourceMap, slideResourceMap, adapters);
                    break;
                case "Category":
                    addCategory(context, bean, delegate, tabResourceMap, slideResourceMap, adapters);
                    break;
                case "ChangeShop":
                    addChangeShop(context, bean, delegate, storeEntity, adapters);
                    break;
                case "ShopNear":
                    // ShopNear ignores the bean and relies only on shopInfoBean.
                    addShopNear(context, shopInfoBean, adapters);
                    break;

                case "ProductHot":
                case "ProductLike": {
                    // ProductHot and ProductLike share this branch and pass null instead of a
                    // resource list, so no map lookup happens for them.
                    adapters.add(new Product1Adapter(context, bean, delegate, null));
                }
                break;
                case "Product":
                    addProduct(context, bean, adapters, delegate, tabResourceMap, slideResourceMap);
                    break;
                case "Picture":
                    addPicture(context, bean, adapters, delegate, tabResourceMap, slideResourceMap);
                    break;
                case "Slide":
                    addSlide(context, bean, adapters, delegate, tabResourceMap, slideResourceMap, clientKey);
                    break;
                case "Split":
                    addSplit(context, bean, adapters);
                    break;
                case "Timer":
                    addTimer(context, bean, adapters, delegate, tabResourceMap, slideResourceMap);
                    break;
                case "Coupon":
                    addCoupon(context, bean, adapters, delegate);
                    break;
                default:
                    break;
            }
        }
        return adapters;
    }

    private static void addCoupon(Context context, ModuleItemBean bean, List<DelegateAdapter.Adapter> adapters, IModuleDelegate delegate) {
        adapters.add(new CouponAdapter(context, bean, delegate));
    }


    /**
     * Adds nothing when the resources are null or empty. Style "1" and style "2" pick the two
     * slide adapters, and any other style adds nothing. The style type must be non-null, because a
     * String switch dereferences it. clientKey is passed only to these slide adapters.
     */
    private static void addSlide(Context context, ModuleItemBean bean, List<DelegateAdapter.Adapter> adapters, IModuleDelegate delegate, Map<String, QhResourceListBean> tabResourceMap, Map<String, QhOtherResourceBean> slideResourceMap, String clientKey) {
        List<YkResourceEntity> rs = getResourceBean(bean, tabResourceMap, slideResourceMap);
        if (null == rs || rs.isEmpty()) {
            return;
        }
        switch (bean.getStyleType()) {
            case "1":
                adapters.add(new Slide1Adapter(bean, delegate, context, rs, clientKey));
                break;
            case "2":
                adapters.add(new Slide2Adapter(bean, delegate, context, rs, clientKey));
                break;
            default:
                break;
        }
    }


    private static void addSplit(Context context, ModuleItemBean bean, List<DelegateAdapter.Adapter> adapters) {
        adapters.add(new SplitAdapter(context, bean));
    }

    /**
     * Resources are checked first, so an empty lookup adds nothing whatever the show type is. Show
     * type "1" gives Product1Adapter, "2" and "3" share Product23Adapter, and "4" gives
     * Product4Adapter. Any other value adds nothing even when resources exist. The show type must
     * be non-null.
     */
    private static void addProduct(Context context, ModuleItemBean bean, List<DelegateAdapter.Adapter> adapters, IModuleDelegate delegate, Map<String, QhResourceListBean> tabResourceMap, Map<String, QhOtherResourceBean> slideResourceMap) {
        List<YkResourceEntity> rs = getResourceBean(bean, tabResourceMap, slideResourceMap);
        if (null == rs || rs.isEmpty()) {
            return;
        }
        switch (bean.getShowType()) {
            case "1": {
                adapters.add(new Product1Adapter(context, bean, delegate, rs));
            }
            break;
            case "2":
            case "3": {
                adapters.add(new Product23Adapter(context, bean, delegate, rs));
            }
            break;
            case "4": {
                adapters.add(new Product4Adapter(context, bean, delegate, rs));
            }
            break;
            default:
                break;

        }
    }


    private static void addPicture(Context context, ModuleItemBean bean, List<DelegateAdapter.Adapter> adapters, IModuleDelegate delegate, Map<String, QhResourceListBean> tabResourceMap, Map<String, QhOtherResourceBean> slideResourceMap) {
        List<YkResourceEntity> rs = getResourceBean(bean, tabResourceMap, slideResourceMap);
        if (null == rs || rs.isEmpty()) {
            return;
        }
        adapters.add(new PictureAdapter(context, bean, delegate, rs));
    }

    /**
     * The title adapter is added in every case. The nearby flag is set only when the store info
     * has a non-empty list, so a null shopInfoBean still gives a title row with the flag left at
     * its default.
     */
    private static void addShopNear(Context context, QhStoreListInfoBean shopInfoBean, List<DelegateAdapter.Adapter> adapters) {
        ShopNearTitleAdapter shopNearAdapter = new ShopNearTitleAdapter(context);
        if (shopInfoBean != null && shopInfoBean.getList() != null && !shopInfoBean.getList().isEmpty()) {
            shopNearAdapter.setHasNearbyStores(true);
        }
        adapters.add(shopNearAdapter);
    }

    private static void addTimer(Context context, ModuleItemBean bean, List<DelegateAdapter.Adapter> adapters, IModuleDelegate delegate, Map<String, QhResourceListBean> tabResourceMap, Map<String, QhOtherResourceBean> slideResourceMap) {
        List<YkResourceEntity> rs = getResourceBean(bean, tabResourceMap, slideResourceMap);
        if (null == rs || rs.isEmpty()) {
            return;
        }
        // Only the first resource entity feeds the timer; any later entries are ignored.
        if (rs.size() > 0) {
            YkResourceEntity resourceEntity = rs.get(0);
            adapters.add(new TimerAdapter(context, delegate, resourceEntity, bean));
        }

    }

    private static void addChangeShop(Context context, ModuleItemBean bean, IModuleDelegate delegate, YkStoreEntity store, List<DelegateAdapter.Adapter> adapters) {
        adapters.add(new ChangeShopAdapter(context, bean, delegate, store));
    }

    /**
     * Only style "1" builds an adapter. Resources are keyed by the tab's index as a string: tabs
     * at positions 0 and 2 with resource ids give keys "0" and "2", and a tab with an empty id
     * gets no key. Each tab's own mode type, not the module's, picks O2O or B2C. The tab item list
     * must be non-null.
     */
    private static void addTab(Context context, ModuleItemBean bean, IModuleDelegate delegate, Map<String, QhResourceListBean> tabResourceMap, Map<String, QhOtherResourceBean> slideResourceMap, List<DelegateAdapter.Adapter> adapters) {
        switch (bean.getStyleType()) {
            case "1": {
                Map<String, List<YkResourceEntity>> resourceList = new HashMap<>();
                List<TabPageItemBean> tabItemBeans = bean.getTabItemList();
                for (int i = 0; i < tabItemBeans.size(); i++) {
                    TabPageItemBean tabPageItemBean = tabItemBeans.get(i);
                    if (TextUtils.isEmpty(tabPageItemBean.getResourceId())) {
                        continue;
                    }
                    List<YkResourceEntity> r = getResourceBean(tabPageItemBean.getResourceId(), tabPageItemBean.getModeType(), tabResourceMap, slideResourceMap);
                    // A lookup that finds nothing still stores null under the index.
                    // NavigatorAdapter reads this map with String.valueOf(position), which matches
                    // these keys.
                    resourceList.put(String.valueOf(i), r);
                }
                adapters.add(new Tab1IndicatorAdapter(bean, context, delegate, resourceList));
            }
            break;
            default:
                break;
        }
    }

    private static void addSearch(Context context, ModuleItemBean bean, IModuleDelegate delegate, Map<String, QhResourceListBean> tabResourceMap, Map<String, QhOtherResourceBean> slideResourceMap, List<DelegateAdapter.Adapter> adapters) {
        // Unlike slide, product, picture and timer, a null or empty resource list is passed on
        // unchanged, and the adapter is still added for style "1".
        List<YkResourceEntity> r = getResourceBean(bean, tabResourceMap, slideResourceMap);
        switch (bean.getStyleType()) {
            case "1": {
                adapters.add(new Search1Adapter(bean, context, delegate, r));
            }
            break;
            default:
                break;
        }
    }

    private static void addNotify(Context context, ModuleItemBean bean, IModuleDelegate delegate, Map<String, QhResourceListBean> tabResourceMap, Map<String, QhOtherResourceBean> slideResourceMap, List<DelegateAdapter.Adapter> adapters) {
        // As with search, the resources may be null. Style "1" and style "2" pick the two notify
        // adapters, and other styles add nothing.
        List<YkResourceEntity> r = getResourceBean(bean, tabResourceMap, slideResourceMap);
        switch (bean.getStyleType()) {
            case "1": {
                adapters.add(new Notify1Adapter(bean, context, delegate, r));
            }
            break;
            case "2": {
                adapters.add(new Notify2Adapter(bean, context, delegate, r));
            }
            break;
            default:
                break;
        }
    }

    /**
     * Only categories with jump type 2 get resources, keyed by their own resource id rather than
     * by index, so duplicate ids collapse into one entry. The module's mode type decides the
     * source. Unlike getResourceBean, only "1" (O2O) and "2" (B2C) are recognised, and any other
     * mode adds no entries. The CategoryAdapter is added even when the category list is null and
     * the map is empty.
     */
    private static void addCategory(Context context, ModuleItemBean bean, IModuleDelegate delegate, Map<String, QhResourceListBean> tabResourceMap, Map<String, QhOtherResourceBean> slideResourceMap, List<DelegateAdapter.Adapter> adapters) {
        Map<String, List<YkResourceEntity>> resourceList = new HashMap<>();
        List<CategoryInfoBean> categoryInfoBeans = bean.getCategoryInfoList();
        if (categoryInfoBeans != null) {
            for (int i = 0; i < categoryInfoBeans.size(); i++) {
                CategoryInfoBean categoryInfoBean = categoryInfoBeans.get(i);
                if (2 == categoryInfoBean.getJumpType()) {
                    if (TextUtils.equals("1", bean.getModeType())) {
                        List<YkResourceEntity> o2o = getO2oResourceBeans(categoryInfoBean.getResourceId(), tabResourceMap);
                        resourceList.put(categoryInfoBean.getResourceId(), o2o);
                    } else if (TextUtils.equals("2", bean.getModeType())) {
                        List<YkResourceEntity> b2c = getB2cResourceBeans(categoryInfoBean.getResourceId(), slideResourceMap);
                        resourceList.put(categoryInfoBean.getResourceId(), b2c);
                    }
                }
            }
        }
        adapters.add(new CategoryAdapter(context, bean, delegate, resourceList));
    }

    /**
     * Returns null for a null bean. Otherwise it uses the bean's own resource id and mode type.
     */
    public static List<YkResourceEntity> getResourceBean(ModuleItemBean bean, Map<String, QhResourceListBean> tabResourceMap, Map<String, QhOtherResourceBean> slideResourceMap) {
        if (null != bean) {
            return getResourceBean(bean.getResourceId(), bean.getModeType(), tabResourceMap, slideResourceMap);
        }
        return null;
    }

    /**
     * A null or empty mode type returns null without reading either map. Mode "1" reads
     * tabResourceMap, and any other non-empty value, for example "2" or "3", reads
     * slideResourceMap. Callers must cope with a null result.
     */
    public static List<YkResourceEntity> getResourceBean(String resourceId, String modeType, Map<String, QhResourceListBean> tabResourceMap, Map<String, QhOtherResourceBean> slideResourceMap) {
        List<YkResourceEntity> resourceList = null;
        if (!TextUtils.isEmpty(modeType)) {
            if (ModuleManager.isO2o(modeType)) {
                resourceList = getO2oResourceBeans(resourceId, tabResourceMap);
            } else {
                resourceList = getB2cResourceBeans(resourceId, slideResourceMap);
            }
        }
        return resourceList;
    }

    /**
     * Returns null when the map is null, the id is empty or the id is absent. Otherwise it returns
     * the bean's online deploy list, which may itself be null or empty.
     */
    public static List<YkResourceEntity> getO2oResourceBeans(String id, Map<String, QhResourceListBean> tabResourceMap) {
        List<YkResourceEntity> resourceList = null;
        if (null != tabResourceMap && !TextUtils.isEmpty(id)) {
            QhResourceListBean resourceListBean = tabResourceMap.get(id);
            if (null != resourceListBean) {
                resourceList = resourceListBean.getOnlineDeployList();
            }
        }
        return resourceList;
    }

    /**
     * Mirrors getO2oResourceBeans for the B2C map and returns the adv list, or null when the id,
     * the map or the entry is missing.
     */
    public static List<YkResourceEntity> getB2cResourceBeans(String id, Map<String, QhOtherResourceBean> slideResourceMap) {
        List<YkResourceEntity> resourceList = null;
        if (!TextUtils.isEmpty(id) && null != slideResourceMap) {
            QhOtherResourceBean otherResourceBean = slideResourceMap.get(id);
            if (null != otherResourceBean) {
                resourceList = otherResourceBean.getAdvList();
            }
        }
        return resourceList;
    }

    /**
     * A null bean counts as not O2O.
     */
    public static boolean isO2o(ModuleItemBean moduleItemBean) {
        if (null != moduleItemBean) {
            return isO2o(moduleItemBean.getModeType());
        }
        return false;
    }

    public static boolean isO2o(String data) {
        // Exact match on "1": null, "" or "01" all give false.
        return "1".equals(data);
    }


    /**
     * 判断模块是否一样
     */
    public static boolean equaleModule(ModuleItemBean bean, ModuleItemBean bean1) {
        // Two modules match when both are non-null and both module type and sid are equal.
        // TextUtils.equals treats two nulls as equal, so two beans of the same type that both have
        // a null sid count as the same module.
        return bean != null && bean1 != null && TextUtils.equals(bean.getModuleType(), bean1.getModuleType()) && TextUtils.equals(bean.getSid(), bean1.getSid());
    }

    /**
     * 计算模块高度，返回长度为6的高度数组
     * 2:屏幕高度减去顶部高度与底部48dp后的剩余高度
     * 3:顶部高度
     * 4、5:遇到Search1、Tab1模块前记录的第0位高度
     */
    public static int[] calculateHeight(Context context, List<DelegateAdapter.Adapter> adapters, boolean useDefHeight) {
        int heights[] = new int[6];
        // The array is shared: each adapter that implements CalculateAdapterHeight updates it in
        // list order, and which slots it writes is up to that adapter. Slot 0 is copied into slot
        // 4 just before a Search1Adapter runs and into slot 5 just before a Tab1IndicatorAdapter
        // runs. Those slots therefore hold the slot-0 value left by the adapters ahead of them. If
        // several such adapters appear, the last one wins.
        for (DelegateAdapter.Adapter adapter : adapters) {
            if (adapter instanceof CalculateAdapterHeight) {
                if (adapter instanceof Search1Adapter) {
                    heights[4] = heights[0];
                } else if (adapter instanceof Tab1IndicatorAdapter) {
                    heights[5] = heights[0];
                }
                CalculateAdapterHeight calculateAdapterHeight = (CalculateAdapterHeight) adapter;
                calculateAdapterHeight.calculateHeight(heights);
            }
        }
        // Slot 1, as left by the adapters, is taken as the product top.
        int productTop = heights[1];
        // With useDefHeight, a 44dp title bar is added to the product top, plus the status-bar
        // height when translucent status bars are supported.
        if (useDefHeight) {
            int titleBarHeight = QhDisplays.dp2px(context, 44f);
            if (QhStatusBarHelper.supportTranslucent()) {
                titleBarHeight += QhDisplayHelper.getStatusBarHeight(context);
            }
            productTop += titleBarHeight;
        }

        // Example: with a 1920-pixel screen, productTop 300 and 48dp converted to 144px, the
        // result is 1920 - 300 - 144 = 1476. The value goes negative if productTop exceeds the
        // screen minus 48dp.
        heights[2] = context.getResources().getDisplayMetrics().heightPixels - productTop - QhDisplays.dp2px(context, 48f);
        // Slot 3 keeps the product top, including the title bar when useDefHeight is set.
        heights[3] = productTop;
        return heights;
    }
}
