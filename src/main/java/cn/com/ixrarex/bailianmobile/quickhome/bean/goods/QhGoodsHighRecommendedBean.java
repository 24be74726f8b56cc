/*
 * Carries one recommendation entry as plain text fields: content, title, item name, image, status,
 * a show value, item keys, and creator and modifier stamps. Each field has its own getter and
 * setter, and nothing is validated, converted or derived.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

public class QhGoodsHighRecommendedBean {

    private String content;// 内容
    private String sid;
    private String title;// 标题

    private String saleName;// 商品名称

    /**
     * Accessors for cBy, mBy, mTime and cTime add get or set to the field name without
     * capitalizing it, as getcBy and setmTime show, so renaming one of these fields means renaming
     * its methods by hand.
     */
    private String cBy;

    private String status;
    private String mBy;
    private String goodsSid;
    /**
     * show and status are strings, not booleans, so a visibility check needs string comparison,
     * and a null value stays null.
     */
    private String show;
    private String pic;
    private String mTime;
    private String cTime;

    /**
     * A further item key kept beside sid and goodsSid; the class never checks that these agree.
     */
    private String mdmGoodsCode;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getcBy() {
        return cBy;
    }

    public void setcBy(String cBy) {
        this.cBy = cBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getmBy() {
        return mBy;
    }

    public void setmBy(String mBy) {
        this.mBy = mBy;
    }

    public String getGoodsSid() {
        return goodsSid;
    }

    public void setGoodsSid(String goodsSid) {
        this.goodsSid = goodsSid;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getMdmGoodsCode() {
        return mdmGoodsCode;
    }

    public void setMdmGoodsCode(String mdmGoodsCode) {
        this.mdmGoodsCode = mdmGoodsCode;
    }
}
