/*
 * Holds carousel and poster id strings, a store type name and a list of QhStoreType.QhIndustry
 * entries, each field read and written only through its getter and setter.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

import java.util.List;

public class QhStroeResourceIdBean {
    private String carousel_id;

    public String getPoster_id() {
        return poster_id;
    }

    public void setPoster_id(String poster_id) {
        this.poster_id = poster_id;
    }

    public String getCarousel_id() {
        return carousel_id;
    }

    public void setCarousel_id(String carousel_id) {
        this.carousel_id = carousel_id;
    }

    private String poster_id;

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.storeTypeName = storeTypeName;
    }

    private  String storeTypeName;
    /**
     * Uses the same element type as QhStoreType.industry, so QhIndustry lists can be passed
     * between the two classes without conversion.
     */
    private List<QhStoreType.QhIndustry> industry;

    public List<QhStoreType.QhIndustry> getIndustry() {
        return industry;
    }

    public void setIndustry(List<QhStoreType.QhIndustry> industry) {
        this.industry = industry;
    }
}
