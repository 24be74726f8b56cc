/*
 * Plain holder for one home-page category entry: a jump type, button picture, id and name, an icon
 * name, and three optional links to richer objects for the third-level category, a resource and
 * the first-level category. The class has no logic, and nothing here ties jumpType to which linked
 * object is set, so callers must keep the two consistent themselves.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.OneLeveCategory;

import com.ixrarex.yike.widget.entity.YkResourceEntity;

/**
 * 首页各级分类数据 实体
 */
public class QhHomeCategoryItem {

    /**
     * An int field defaults to 0, which is none of the listed codes, so an entry whose jump type
     * was never set holds 0 rather than -1.
     */
    private int jumpType;    // 跳转类型：1表示跳转类型是跳转原生页，2表示跳转H5页，3表示跳转资源分类（资源类型为图片），
                                    // 4表示跳转资源分类（资源类型为视频），5表示跳转商品类目，6表示跳专区，-1表示不跳转
    private String butPic;   //  一级分类：一级分类按钮图片         二级分类：二级分类按钮图片
    private String butId;    // 商品类目id
    private String butName;  // 商品类目名称
    private String iconName; // 商品中心icon位置名称————只有一级分类需要

    /**
     * Any of these three references may be null; the class never checks them or requires one to be
     * set.
     */
    private QhCategoryLev3Bean categoryBean;    // 三级分类
    private YkResourceEntity resource;    // 资源分类
    private OneLeveCategory oneLeveCategory;    // 一级分类

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getButPic() {
        return butPic;
    }

    public void setButPic(String butPic) {
        this.butPic = butPic;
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

    public QhCategoryLev3Bean getCategoryBean() {
        return categoryBean;
    }

    public void setCategoryBean(QhCategoryLev3Bean categoryBean) {
        this.categoryBean = categoryBean;
    }

    public YkResourceEntity getResource() {
        return resource;
    }

    public void setResource(YkResourceEntity resource) {
        this.resource = resource;
    }

    public OneLeveCategory getOneLeveCategory() {
        return oneLeveCategory;
    }

    public void setOneLeveCategory(OneLeveCategory oneLeveCategory) {
        this.oneLeveCategory = oneLeveCategory;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

}
