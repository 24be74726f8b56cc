/*
 * Holds one cell of the home category grid, which carries either a category bean or a resource
 * bean. `type` selects which bean `LhjCategoryVH` reads.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.OneLeveCategory;

import com.ixrarex.yike.widget.entity.YkResourceEntity;

public class LhjHomeCatagory {

    /**
     * Entries with this type are shown from `resourceBean`.
     */
    public static final int LHJ_ICON_TYPE = 0;//资源类型
    /**
     * Entries with this type are shown from `categoryBean`.
     */
    public static final int LHJ_CATAGORY_TYPE = 1;//分类类型

    /**
     * Starts as -1, which matches neither constant, so an entry whose type is never set is not
     * drawn by the grid adapter.
     */
    private int type = -1;
    private OneLeveCategory categoryBean;
    private YkResourceEntity resourceBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OneLeveCategory getCategoryBean() {
        return categoryBean;
    }

    public void setCategoryBean(OneLeveCategory categoryBean) {
        this.categoryBean = categoryBean;
    }

    public YkResourceEntity getResourceBean() {
        return resourceBean;
    }

    public void setResourceBean(YkResourceEntity resourceBean) {
        this.resourceBean = resourceBean;
    }
}
