/*
 * Groups the data for one list entry: a single product or a list of them, goods in nested lists,
 * hot goods, category filters both as a flat list and as a SearchCateListBean, a title string, an
 * int type and three flags. The class only stores references. Getters return the same list objects
 * that were set, so a caller editing a list changes the entity.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data;

import java.util.List;

public class ProductEntity {
    private SingleProduct singleProduct;
    private List<SingleProduct> singleProductList;
    /**
     * Each inner list holds its own group of Goods; neither level is checked for null or size
     * here.
     */
    private List<List<Goods>> goodList;
    private List<Goods> mHotProduct;
    /**
     * Independent of the searchCategory inside searchCateListBean; setting one does not update the
     * other.
     */
    private List<SearchCateBean> searchCategory;
    private SearchCateListBean searchCateListBean;
    /**
     * Defaults to 0 until setType is called; this class gives its values no meaning.
     */
    private int type;
    /**
     * Starts true, so an entity never passed to setSort reports sorting on, while the other two
     * flags start false.
     */
    private boolean isSort = true;
    //吊顶文字
    private String leftTitle;
    //是专场活动状态
    private boolean isSpecial = false;
    private boolean clearIsMultiple; //是否清除多选

    public boolean isClearIsMultiple() {
        return clearIsMultiple;
    }

    public void setClearIsMultiple(boolean clearIsMultiple) {
        this.clearIsMultiple = clearIsMultiple;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public void setSort(boolean sort) {
        isSort = sort;
    }

    public boolean isSort() {
        return isSort;
    }

    public List<List<Goods>> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<List<Goods>> goodList) {
        this.goodList = goodList;
    }

    public List<SingleProduct> getSingleProductList() {
        return singleProductList;
    }

    public void setSingleProductList(List<SingleProduct> singleProductList) {
        this.singleProductList = singleProductList;
    }

    public List<Goods> getmHotProduct() {
        return mHotProduct;
    }

    public void setmHotProduct(List<Goods> mHotProduct) {
        this.mHotProduct = mHotProduct;
    }


    public SingleProduct getSingleProduct() {
        return singleProduct;
    }

    public void setSingleProduct(SingleProduct singleProduct) {
        this.singleProduct = singleProduct;
    }

    public SearchCateListBean getSearchCateListBean() {
        return searchCateListBean;
    }

    public void setSearchCateListBean(SearchCateListBean searchCateListBean) {
        this.searchCateListBean = searchCateListBean;
    }

    public List<SearchCateBean> getSearchCategory() {
        return searchCategory;
    }

    public void setSearchCategory(List<SearchCateBean> searchCategory) {
        this.searchCategory = searchCategory;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
