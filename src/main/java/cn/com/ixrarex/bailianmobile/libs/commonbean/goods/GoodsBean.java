package cn.com.ixrarex.bailianmobile.libs.commonbean.goods;

import java.io.Serializable;

/**
 * Goods item passed to JumpUtil. The sid, goods_sales_name, sale_price and url fields feed the
 * detail and look-similar jumps, and tagId and tagName feed the tag jump.
 */
public class GoodsBean implements Serializable {

    /**
     * goods_sales_name : 美汁源西柚汁
     * sale_price : 852
     * sid : sid036034
     * proposed_price : 565
     */

    public String goods_sales_name;
    public PromInfo promInfo;
    public String sale_price;
    public String sid;
    public String proposed_price;
    public String url;
    public String from;
    public String tagId, tagName;
    public boolean isTag;
    public boolean isCheck;
    public boolean canLongClick;//是否可长按


    /**
     * Non-static inner class, so each instance holds a reference to a GoodsBean. It
     * implements Serializable, so a GoodsBean whose promInfo is set can be serialized.
     */
    public class PromInfo implements Serializable {


        /**
         * actId : 10
         * desc : 换购，送可乐
         * slogan : 爆炸价
         * type : 10
         * status : 1
         */

        public String actId;
        public String desc;
        public String slogan;
        public String type;
        public int status;

    }

}
