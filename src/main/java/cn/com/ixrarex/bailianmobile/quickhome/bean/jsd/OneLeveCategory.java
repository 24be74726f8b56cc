/*
 * Holds one category record as eight String fields with plain getters and setters and no logic, so
 * every value, flags and numbers included, stays the text it was set to.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.jsd;

public class OneLeveCategory {
    private String categoryPicture;
    /**
     * Kept as a String, not a boolean; nothing here checks or normalizes it, so callers must
     * compare the text themselves.
     */
    private String isDisplay;
    private String categoryName;
    private String categorySid;
    private String categoryLev;
    /**
     * Kept as a String, so sorting on it directly is lexical ("10" sorts before "9"); parse it
     * first for numeric order.
     */
    private String sortOrder;
    private String categoryChannelSid;
    private String bestSelling;

    public String getCategoryPicture() {
        return categoryPicture;
    }

    public void setCategoryPicture(String categoryPicture) {
        this.categoryPicture = categoryPicture;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategorySid() {
        return categorySid;
    }

    public void setCategorySid(String categorySid) {
        this.categorySid = categorySid;
    }

    public String getCategoryLev() {
        return categoryLev;
    }

    public void setCategoryLev(String categoryLev) {
        this.categoryLev = categoryLev;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getCategoryChannelSid() {
        return categoryChannelSid;
    }

    public void setCategoryChannelSid(String categoryChannelSid) {
        this.categoryChannelSid = categoryChannelSid;
    }

    public String getBestSelling() {
        return bestSelling;
    }

    public void setBestSelling(String bestSelling) {
        this.bestSelling = bestSelling;
    }
}
