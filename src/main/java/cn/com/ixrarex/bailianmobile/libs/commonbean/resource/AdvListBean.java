/*
 * Describes one ad or resource slot entry: identifiers (contentId, deployId, resourceId), display
 * data (mediaUrl, picUrl, hint, the picDesc fields) and jump target data (jumpType, jumpUrl,
 * jumpId, jumpCode), plus scheduling and targeting values. Fields typed Object accept any value,
 * so readers must check the runtime type before use. Entries are grouped in
 * OtherResourceBean.advList and rendered as text through toString.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean.resource;

import java.io.Serializable;

public class AdvListBean implements Serializable {
    /**
     * Fixed stream version, so serialized copies stay readable after compatible field additions;
     * changing this number makes previously written instances fail to deserialize.
     */
    private static final long serialVersionUID = 3L;

    /**
     * contentId : 967
     * mediaUrl :
     * mediaUrl_x : null
     * deployName : 22网页链接
     * showType : 0
     * deployId : 21
     * jumpUrl : https://www.baidu.com
     * hint : 网页链接
     * picDesc1 : null
     * picDesc2 : null
     * jumpType : B
     * jumpId : null
     * resourceId : 31
     * jumpCode :
     * priority : 1
     * weight : 0
     * contentText : null
     * pCatalog : null
     * startTimePoint : null
     * endTimePoint : null
     * startNtime :
     * endNtime :
     * showDay :
     * defaultShow : null
     * picType : 0
     * goodIds : null
     * goodNames : null
     * memberGroupId : null
     * memberGroupName : null
     * resStategy : null
     * pName : null
     */

    public String contentId;
    public String mediaUrl;
    public Object mediaUrl_x;
    public String deployName;
    public String showType;
    public String deployId;
    public String jumpUrl;
    public String hint;
    public String picDesc1;
    public String picDesc2;
    public String jumpType;
    public String jumpId;
    public String resourceId;
    public String jumpCode;
    /**
     * priority and weight are primitive int, so an entry with no value reads as 0, the same as an
     * explicit 0; the other fields stay null instead.
     */
    public int priority;
    public int weight;
    public Object contentText;
    public Object pCatalog;
    public Object startTimePoint;
    public Object endTimePoint;
    public String startNtime;
    public String endNtime;
    public String showDay;
    public Object defaultShow;
    public String picType;
    public String picUrl;
    public String goodIds;
    public String goodNames;
    public Object memberGroupId;
    public Object memberGroupName;
    public Object resStategy;
    public String pName;
    public String newJump;//是否新的jumpType 1 是

    public String qId;//品牌id
    public String qName;//品牌名称
    public String pGoodsId;// goodsId
    public String placeId;// 预售位id，有值时为预售

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while ids and Object fields are not, and a
        // null field prints as null either way. Fields declared after pName (newJump, qId, qName,
        // pGoodsId, placeId) are not part of the output, so two entries differing only there print
        // identically.
        return "AdvListBean{" +
                "contentId=" + contentId +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", mediaUrl_x=" + mediaUrl_x +
                ", deployName='" + deployName + '\'' +
                ", showType='" + showType + '\'' +
                ", deployId=" + deployId +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", hint='" + hint + '\'' +
                ", picDesc1=" + picDesc1 +
                ", picDesc2=" + picDesc2 +
                ", jumpType='" + jumpType + '\'' +
                ", jumpId=" + jumpId +
                ", resourceId=" + resourceId +
                ", jumpCode='" + jumpCode + '\'' +
                ", priority=" + priority +
                ", weight=" + weight +
                ", contentText=" + contentText +
                ", pCatalog=" + pCatalog +
                ", startTimePoint=" + startTimePoint +
                ", endTimePoint=" + endTimePoint +
                ", startNtime='" + startNtime + '\'' +
                ", endNtime='" + endNtime + '\'' +
                ", showDay='" + showDay + '\'' +
                ", defaultShow=" + defaultShow +
                ", picType='" + picType + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", goodIds=" + goodIds +
                ", goodNames=" + goodNames +
                ", memberGroupId=" + memberGroupId +
                ", memberGroupName=" + memberGroupName +
                ", resStategy=" + resStategy +
                ", pName=" + pName +
                '}';
    }
}
