/*
 * Builds and binds a row of five category buttons for a vlayout home page. The constructor turns
 * the module bean's five button fields into items. It then overlays each CategoryInfoBean range
 * with a category, a resource entity or a fixed label, chosen by that range's jump type. update()
 * supplies category lists, reruns the same overlay on the existing items and refreshes the view.
 * defaultCategory() is recomputed from the module bean on each call and decides the layout file,
 * the view type and the grid aspect ratio together; calculateHeight() adds the resulting row
 * height to a shared accumulator, and clicks go back to IModuleDelegate by each item's jump type.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.CategoryInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhHomeCategoryItem;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.OneLeveCategory;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 品类的Adapter
 */
public class CategoryAdapter extends DelegateAdapter.Adapter<CategoryAdapter.HomeCategoryVH> implements UpdateAdapter.UpdateCategory, CalculateAdapterHeight {

    private Context context;
    //Item对象
    private ModuleItemBean moduleItemBean;
    //品类数据源
    private List<QhHomeCategoryItem> data;
    //接口委托
    private IModuleDelegate homeDelegate;
    //三级品类列表
    private List<QhCategoryLev3Bean> categoryList;
    //零货纪一级品类列表
    private List<OneLeveCategory> oneLeveCategoryList;
    //资源位信息
    private Map<String, List<YkResourceEntity>> resourceMap;

    /**
     * createOrUpdateData runs here, so resourceMap must already be set, because type-2 buttons
     * read it during that pass; categoryList and oneLeveCategoryList are still null at this point,
     * so type-1 buttons keep their configured values until update() supplies the lists.
     */
    public CategoryAdapter(Context context, ModuleItemBean homePageItem, IModuleDelegate homeFragment, Map<String, List<YkResourceEntity>> resourceMap) {
        this.context = context;
        moduleItemBean = homePageItem;
        this.homeDelegate = homeFragment;
        this.resourceMap = resourceMap;
        createOrUpdateData();
    }


    /**
     * Five columns match the five buttons, so the grid is a single row whose width-to-height ratio
     * is set by getAspectRatio(); auto expand is off, so a short row is not stretched to fill the
     * width.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(5);
        layoutHelper.setAspectRatio(getAspectRatio());
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }

    /**
     * With default images each cell is a square fifth of the screen plus 13dp for the label, and
     * the ratio is width over that height: on a 1080px screen at density 3, 1080/5 = 216, plus 39
     * gives 255, and 1080/255 ≈ 4.24. When there is no context, or when configured images are
     * used, a fixed ratio is returned; in the second case it depends on whether labels are shown.
     */
    private float getAspectRatio() {

        if (defaultCategory()) {
            if (context != null) {
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                float itemHeight = QhDisplays.dp2px(context, 13.0f) + ((screenWidth * 1.0f) / 5);
                return ((screenWidth * 1.0f) / itemHeight);
            } else {
                return 4.2613635f;
            }
        } else {
            String hasText = moduleItemBean.getShowText();
            if (TextUtils.equals("1", hasText)) {
                return 4.166666667f;
            } else {
                return 5.769230769f;
            }
        }
    }

    /**
     * The layout follows defaultCategory(), the same test getItemViewType uses, so a holder
     * inflated from one layout is never reused for the other.
     */
    @Override
    public HomeCategoryVH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_qh_home_module_category_default;
        if (!defaultCategory()) {
            layoutId = R.layout.item_qh_home_module_category;
        }
        return new HomeCategoryVH(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /**
     * Label visibility and colour come from the module bean and apply to every button alike;
     * INVISIBLE rather than GONE keeps the label's space in the layout.
     */
    @Override
    public void onBindViewHolder(HomeCategoryVH holder, int position) {
        //获取按钮
        final QhHomeCategoryItem item = data.get(position);
        //获取是否需要显示文字
        String hasText = moduleItemBean.getShowText();

        if (TextUtils.equals("1", hasText)) {
            //获取文字色值
            String color = moduleItemBean.getTextColor();
            if (!TextUtils.isEmpty(color)) {
                // A malformed colour string makes Color.parseColor throw; it is caught, so the
                // label keeps its current colour and binding goes on.
                try {
                    int textColor = Color.parseColor(color);
                    //设置文字色值
                    holder.tvCategoryName.setTextColor(textColor);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.tvCategoryName.setText(item.getIconName());
            holder.tvCategoryName.setVisibility(View.VISIBLE);
        } else {
            //不需要文字
            holder.tvCategoryName.setVisibility(View.INVISIBLE);
        }
        //图片赋值
        holder.sdvCategory.setImageURI(item.getButPic());

        // The listener is replaced on each bind and captures this position's item, whose jumpType
        // was set by createOrUpdateData; values other than 1 to 4 do nothing.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                switch (item.getJumpType()) {
                    case 1:
                        if (homeDelegate != null) {

                            // A three-level category bean takes precedence over a one-level
                            // category; which of the two was stored depends on the module's mode
                            // type at overlay time.
                            if(item.getCategoryBean() != null) {
                                homeDelegate.clickCategory(item.getCategoryBean());
                                item.getCategoryBean().getSid();
                            }else if(item.getOneLeveCategory() != null){
                                homeDelegate.clickLHJCategory(item.getOneLeveCategory());
                            }
                        }
                        break;
                    case 2:
                        if (item.getResource() != null) {
                            if(homeDelegate != null) {
                                homeDelegate.clickResource(item.getResource());
                            }
                        }
                        break;
                    case 3:
                        if (homeDelegate != null) {
                            homeDelegate.clickMembershipCode();
                        }
                        break;
                    case 4:
                        if (homeDelegate != null) {
                            homeDelegate.clickScanCodeBuy();
                        }
                        break;
                }
            }
        });
    }

    /**
     * The five items are built only on the first call; later calls reuse them and rewrite only the
     * buttons covered by category info ranges, so values from an earlier pass stay unless
     * overwritten. butStart and butEnd are 1-based and inclusive, so butStart 2 and butEnd 4 touch
     * indices 1 to 3; a range outside 1..5 makes data.get throw.
     */
    private void createOrUpdateData() {
        if (data == null) {
            data = new ArrayList<>();
            QhHomeCategoryItem item1 = new QhHomeCategoryItem();
            item1.setButId(moduleItemBean.getBut1Id());
            item1.setButName(moduleItemBean.getBut1Name());
            item1.setButPic(moduleItemBean.getBut1Pic());
            data.add(item1);
            QhHomeCategoryItem item2 = new QhHomeCategoryItem();
            item2.setButId(moduleItemBean.getBut2Id());
            item2.setButName(moduleItemBean.getBut2Name());
            item2.setButPic(moduleItemBean.getBut2Pic());
            data.add(item2);
            QhHomeCategoryItem item3 = new QhHomeCategoryItem();
            item3.setButId(moduleItemBean.getBut3Id());
            item3.setButName(moduleItemBean.getBut3Name());
            item3.setButPic(moduleItemBean.getBut3Pic());
            data.add(item3);
            QhHomeCategoryItem item4 = new QhHomeCategoryItem();
            item4.setButId(moduleItemBean.getBut4Id());
            item4.setButName(moduleItemBean.getBut4Name());
            item4.setButPic(moduleItemBean.getBut4Pic());
            data.add(item4);
            QhHomeCategoryItem item5 = new QhHomeCategoryItem();
            item5.setButId(moduleItemBean.getBut5Id());
            item5.setButName(moduleItemBean.getBut5Name());
            item5.setButPic(moduleItemBean.getBut5Pic());
            data.add(item5);
        }

        // Computed once, so every button in this pass agrees on whether configured pictures are
        // replaced by category pictures.
        final boolean needUpdateImage = defaultCategory();

        List<CategoryInfoBean> infoBeanList = moduleItemBean.getCategoryInfoList();
        if (infoBeanList != null) {
            for (int i = 0; i < infoBeanList.size(); i++) {
                CategoryInfoBean bean = infoBeanList.get(i);
                final int jumpType = bean.getJumpType();
                int startIndex = bean.getButStart() - 1;
                for (int j = startIndex; j < bean.getButEnd(); j++) {
                    //进行按钮替换
                    QhHomeCategoryItem item = data.get(j);
                    item.setJumpType(jumpType);
                    switch (jumpType) {
                        case 1:
                            // The category offset starts at butPriorStart, which is 1-based: with
                            // butStart 2 and butPriorStart 3, button index 1 gives 1 - 1 + 3 - 1 =
                            // 2 (the third category), and the next button gives the fourth.
                            int corIndex = j - startIndex + bean.getButPriorStart() - 1;
                            // Mode type "1" reads the three-level list; any other value, including
                            // null, reads the one-level list.
                            if("1".equals(moduleItemBean.getModeType())){
                                // The index is checked against size, so while the list is missing
                                // or short the button keeps its earlier name and picture; the bean
                                // is stored even when that list entry is null.
                                if (categoryList != null && categoryList.size() > corIndex) {
                                    QhCategoryLev3Bean categoryItem = categoryList.get(corIndex);
                                    if (categoryItem != null) {
                                        item.setIconName(categoryItem.getName());
                                        if (needUpdateImage) {
                                            item.setButPic(categoryItem.getPic());
                                        }
                                    }
                                    item.setCategoryBean(categoryItem);
                                }
                            }else{
                                if (oneLeveCategoryList != null && oneLeveCategoryList.size() > corIndex) {
                                    OneLeveCategory categoryItem = oneLeveCategoryList.get(corIndex);
                                    if (categoryItem != null) {
                                        item.setIconName(categoryItem.getCategoryName());
                                        if (needUpdateImage) {
                                            item.setButPic(categoryItem.getCategoryPicture());
                                        }
                                    }
                                    item.setOneLeveCategory(categoryItem);
                                }
                            }
                            break;
                        case 2:
                            // Entries are taken from the start of the list keyed by resourceId,
                            // one per button in the range, so the first button of the range uses
                            // entry 0.
                            int corTypeIndex = j - startIndex;
                            if (resourceMap != null) {
                                List<YkResourceEntity> resourceEntityList = resourceMap.get(bean.getResourceId());
                                if (resourceEntityList != null && resourceEntityList.size() > corTypeIndex && corTypeIndex > -1) {
                                    YkResourceEntity resourceEntity = resourceEntityList.get(corTypeIndex);
                                    if (resourceEntity != null) {
                                        String iconName = resourceEntity.getPicDesc1();

                                        // Labels longer than four characters are cut to their
                                        // first four.
                                        if (!TextUtils.isEmpty(iconName) && iconName.length() > 4) {
                                            iconName = iconName.substring(0, 4);
                                        }
                                        item.setIconName(iconName);

                                        item.setResource(resourceEntity);
                                        // Resource pictures always replace the configured picture,
                                        // unlike category pictures, which do so only when
                                        // defaultCategory() holds.
                                        item.setButPic(QhImageUtils.getResourceImageUrl(resourceEntity));
                                    }
                                }
                            }
                            break;
                        case 3:
                            item.setIconName("会员码");
                            break;
                        case 4:
                            item.setIconName("扫码购");
                            break;
                        // Unknown jump types clear the label; the jump type is still stored, so
                        // clicks on these buttons do nothing.
                        default:
                            item.setIconName("");
                    }
                }
            }
        }
        // Runs on every call, so no button is left without an image; the fallback is a resource
        // URI for a local placeholder drawable.
        for (QhHomeCategoryItem item : data) {
            if (TextUtils.isEmpty(item.getButPic())) {
                item.setButPic("res://" + "quickhome" + "/" + R.drawable.qh_default_placeholder);
            }
        }
    }

    //处理默认数据
    private boolean defaultCategory() {
        // True when any type-1 range starts on a button whose configured picture is empty; only
        // the start button is checked, so butStart 3 with picture 3 set returns false even if
        // picture 4 is empty.
        boolean useDefault = false;
        List<CategoryInfoBean> infoBeanList = moduleItemBean.getCategoryInfoList();
        if (infoBeanList != null) {
            for (int i = 0; i < infoBeanList.size(); i++) {
                CategoryInfoBean bean = infoBeanList.get(i);
                if (1 == bean.getJumpType()) {
                    int j = bean.getButStart();
                    if (j == 1 && TextUtils.isEmpty(moduleItemBean.getBut1Pic())
                            || j == 2 && TextUtils.isEmpty(moduleItemBean.getBut2Pic())
                            || j == 3 && TextUtils.isEmpty(moduleItemBean.getBut3Pic())
                            || j == 4 && TextUtils.isEmpty(moduleItemBean.getBut4Pic())
                            || j == 5 && TextUtils.isEmpty(moduleItemBean.getBut5Pic())) {
                        useDefault = true;
                    }
                }
            }
        }
        return useDefault;
    }

    @Override
    public int getItemCount() {
        // data is created in the constructor, so this is never null and stays at five.
        return data.size();
    }

    /**
     * Either list may be null; createOrUpdateData then leaves the matching buttons as they were. A
     * full refresh is used because names, pictures and the view type may all change.
     */
    @Override
    public void update(List<QhCategoryLev3Bean> list, List<OneLeveCategory> oneLeveCategorys) {
        this.categoryList = list;
        this.oneLeveCategoryList = oneLeveCategorys;
        createOrUpdateData();
        notifyDataSetChanged();
    }

    /**
     * Adds this module's single row height to heights[0], which ChangeShopAdapter also adds to.
     * Screen width divided by the aspect ratio gives back the row height, 255px in the
     * getAspectRatio example, and the compound assignment truncates the float result. Nothing is
     * added when there are no items.
     */
    @Override
    public void calculateHeight(int[] heights) {
        if (getItemCount() == 0) {
            return;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        heights[0] += screenWidth / getAspectRatio();
    }

    //如果为默认的，返回7，非默认的返回6
    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, taken from defaultCategory() so it stays consistent
        // with the layout inflated in onCreateViewHolder.
        if (defaultCategory()) {
            return ItemType.CATEGORY_DEFAULT;
        }
        return ItemType.CATEGORY;
    }


    /**
     * Looks up the image and label views once per inflated row; both layout files must define
     * sdv_category and tv_category_name.
     */
    public static class HomeCategoryVH extends RecyclerView.ViewHolder {

        SimpleDraweeView sdvCategory;
        TextView tvCategoryName;

        public HomeCategoryVH(View itemView) {
            super(itemView);
            sdvCategory = itemView.findViewById(R.id.sdv_category);
            tvCategoryName = itemView.findViewById(R.id.tv_category_name);
        }
    }
}
