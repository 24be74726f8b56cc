/*
 * Holds one recommendation cell: the product, a cellType text such as product, and a display tag,
 * all as public fields. The string fields are named after the keys of the sample JSON in its
 * comments.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean;

public class GuessBean {


    /**
     * newGoods : {"brand_sid":"MCP-331","supplier_sid":"S0008170406ck8471524.189033","url":"S0300010003/10768080.html?category_id=MCP-922&sale_category_id=MAO-1493&from=store&sid=770&store_sid=BRG0000735&com_sid=0370000197","category_id":"MCP-922","sale_category_id":"MAO-1493","store_sid":"BRG0000735","category_name":"玉米和薯类","sale_price":"369.00","com_sid":"0370000197","sid":"10768080","from":"store","goods_sales_name":"粮标优品糙米（珍珠黄）"}
     * cellType : product
     * blTag : {"tagName":"荐","tagId":"f15fdb3c2aa"}
     */

    public GoodsBean newGoods;
    public String cellType;
    public TagBean blTag;

    /**
     * Static nested, so it can be created without a GuessBean; sale_price stays text such as
     * 369.00 and needs parsing before arithmetic.
     */
    public static class GoodsBean {
        /**
         * brand_sid : MCP-331
         * supplier_sid : S0008170406ck8471524.189033
         * url : S0300010003/10768080.html?category_id=MCP-922&sale_category_id=MAO-1493&from=store&sid=770&store_sid=BRG0000735&com_sid=0370000197
         * category_id : MCP-922
         * sale_category_id : MAO-1493
         * store_sid : BRG0000735
         * category_name : 玉米和薯类
         * sale_price : 369.00
         * com_sid : 0370000197
         * sid : 10768080
         * from : store
         * goods_sales_name : 粮标优品糙米（珍珠黄）
         */

        public String brand_sid;
        public String supplier_sid;
        public String url;
        public String category_id;
        public String sale_category_id;
        public String store_sid;
        public String category_name;
        public String sale_price;
        public String com_sid;
        public String sid;
        public String from;
        public String goods_sales_name;

    }

    /**
     * Unlike GoodsBean, this is an inner class, so creating one needs an enclosing GuessBean
     * instance. Its picUrl, goodsPic and subHeading are absent from the sample and stay null
     * unless set.
     */
    public class TagBean {
        /**
         * tagName : 荐
         * tagId : f15fdb3c2aa
         * 	tagName 标签名称
         * tagId 标签显示id
         * picUrl 标签图片
         * goodsPic 商品列表页角标
         * subHeading 底部推荐理由
         *
         */

        public String tagName;
        public String tagId;
        public String picUrl;
        public String goodsPic;
        public String subHeading;

    }
}
