/*
 * Keeps one goods description record as raw strings. It holds the content text, its own sid, the
 * goods it belongs to, and who created or last changed it and when. Nothing here splits or checks
 * the content.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

public class QhGoodsTextPictureDescBean {

    /**
     * content : "#文本#开辟开辟$$$$$测试测试$$$$$"#图片#","#文本#22"
     * sid : cd62f61d660845cea5bf10e32acb5aa4
     * source : YKH
     * cBy : 系统管理
     * mBy : YKH
     * goodsSid : e06cd9b4eb0b4d54a7f51b2652ab95d7
     * mdmGoodsCode : 500013316
     */

    private String content;
    private String sid;
    private String source;
    private String cBy;
    private String mBy;
    private String goodsSid;
    private String mTime;
    private String cTime;
    private String mdmGoodsCode;

    /**
     * Returns content unparsed. The sample shows tagged text and picture segments joined with
     * separators, so any split into parts is done by the caller.
     */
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Accessor names keep the lower-case letter after get, so they match cBy, mBy, mTime and
     * cTime. Renaming them changes the property name that reflection-based mappers derive.
     */
    public String getcBy() {
        return cBy;
    }

    public void setcBy(String cBy) {
        this.cBy = cBy;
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
