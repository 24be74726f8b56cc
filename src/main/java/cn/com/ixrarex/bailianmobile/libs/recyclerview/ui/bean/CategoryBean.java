/*
 * Plain data holder for a category name and its seqno, both kept as strings, with a getter and
 * setter for each.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean;

public class CategoryBean {

    /**
     * categoryName : 食品饮料
     * seqno : 1
     */

    private String categoryName;
    /**
     * Held as text, as in the sample value 1.
     */
    private String seqno;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSeqno() {
        return seqno;
    }

    public void setSeqno(String seqno) {
        this.seqno = seqno;
    }
}
