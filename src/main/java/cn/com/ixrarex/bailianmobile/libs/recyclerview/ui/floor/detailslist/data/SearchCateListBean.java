/*
 * Pairs two lists of SearchCateBean, one of search categories and one of brands; each getter
 * returns the same list reference its setter stored, or null before that.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data;

import java.util.List;

public class SearchCateListBean {
    private List<SearchCateBean> searchCategory;
    private List<SearchCateBean> brand;

    public List<SearchCateBean> getSearchCategory() {
        return searchCategory;
    }

    public void setSearchCategory(List<SearchCateBean> searchCategory) {
        this.searchCategory = searchCategory;
    }

    public List<SearchCateBean> getBrand() {
        return brand;
    }

    public void setBrand(List<SearchCateBean> brand) {
        this.brand = brand;
    }
}
