/*
 * Holds the data for one row of the goods-detail list. The type fixed at construction tells the
 * adapter which ViewHolder to use. Only the payload fields that this row type reads are filled in,
 * and the rest stay null. Every setter returns this, so a row is built in one chained expression,
 * e.g. new ItemData(TYPE_STORE).setQhStoreInfoBean(store). Nothing here checks that the payload
 * matches the type, so the code that builds rows and the code that binds them must agree.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail;

import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsDetail;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsHighRecommendedBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLabelAndCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPageCommentBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsSaleInfo;

import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.List;

/**
 * 商品详情列表的一行：type 决定 GoodsDetailAdapter 用哪种 ViewHolder
 */
public class ItemData {
    /** 灰色间隔 */
    public static final int TYPE_GRAY_SPACE = 65536;
    /**
     * Row types 1 to 9 serve as the adapter's view-type keys. Each value must stay distinct from
     * the others and from TYPE_GRAY_SPACE, or two kinds of row would share one ViewHolder.
     */
    public static final int TYPE_PICTURES = 1;
    public static final int TYPE_GOODS_INFO = 2;
    public static final int TYPE_COUPON = 3;
    public static final int TYPE_PROMOTION = 4;
    public static final int TYPE_STORE = 5;
    /**
     * A column-title row also needs setColunmTitle to name its section; otherwise colunmTitle
     * stays null.
     */
    public static final int TYPE_COLUMN_TITLE = 6;
    public static final int TYPE_GOODS_LIST = 7;
    public static final int TYPE_COMMENT = 8;
    public static final int TYPE_PICTURE_TEXT = 9;

    /** 栏目标题 */
    public enum ColunmTitle {
        /**
         * The section that a TYPE_COLUMN_TITLE row heads.
         */
        recommend, pictureText
    }

    /**
     * Set only by the constructor and has no setter, so a row never changes kind; to show other
     * content, build a new ItemData.
     */
    private int type;
    private ColunmTitle colunmTitle;
    private QhGoodsDetail qhGoodsDetail;
    private QhGoodsSaleInfo qhGoodsSaleInfo;
    private QhGoodsHighRecommendedBean qhGoodsHighRecommendedBean;
    private QhGoodsLabelAndCouponBean qhGoodsLabelAndCouponBean;
    private List<QhGoodsLabelAndCouponBean.LabelListBean> labelListBeans;
    private QhGoodsPageCommentBean qhGoodsPageCommentBean;
    private YkStoreEntity qhStoreInfoBean;
    private List<QhGoodsInfoBean> qhGoodsInfoBeans;
    private String pictureText;

    /**
     * Every payload field starts null; callers set only the ones the type needs.
     */
    public ItemData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public ColunmTitle getColunmTitle() {
        return colunmTitle;
    }

    /**
     * Overwrites any earlier value and returns this so calls can chain; every setter below follows
     * the same pattern.
     */
    public ItemData setColunmTitle(ColunmTitle colunmTitle) {
        this.colunmTitle = colunmTitle;
        return this;
    }

    public QhGoodsDetail getQhGoodsDetail() {
        return qhGoodsDetail;
    }

    public ItemData setQhGoodsDetail(QhGoodsDetail qhGoodsDetail) {
        this.qhGoodsDetail = qhGoodsDetail;
        return this;
    }

    public QhGoodsSaleInfo getQhGoodsSaleInfo() {
        return qhGoodsSaleInfo;
    }

    public ItemData setQhGoodsSaleInfo(QhGoodsSaleInfo qhGoodsSaleInfo) {
        this.qhGoodsSaleInfo = qhGoodsSaleInfo;
        return this;
    }

    public QhGoodsHighRecommendedBean getQhGoodsHighRecommendedBean() {
        return qhGoodsHighRecommendedBean;
    }

    public ItemData setQhGoodsHighRecommendedBean(QhGoodsHighRecommendedBean qhGoodsHighRecommendedBean) {
        this.qhGoodsHighRecommendedBean = qhGoodsHighRecommendedBean;
        return this;
    }

    public QhGoodsLabelAndCouponBean getQhGoodsLabelAndCouponBean() {
        return qhGoodsLabelAndCouponBean;
    }

    public ItemData setQhGoodsLabelAndCouponBean(QhGoodsLabelAndCouponBean qhGoodsLabelAndCouponBean) {
        this.qhGoodsLabelAndCouponBean = qhGoodsLabelAndCouponBean;
        return this;
    }

    /**
     * Returns the stored list itself, so edits made through it change this row.
     */
    public List<QhGoodsLabelAndCouponBean.LabelListBean> getLabelListBeans() {
        return labelListBeans;
    }

    public ItemData setLabelListBeans(List<QhGoodsLabelAndCouponBean.LabelListBean> labelListBeans) {
        this.labelListBeans = labelListBeans;
        return this;
    }

    public QhGoodsPageCommentBean getQhGoodsPageCommentBean() {
        return qhGoodsPageCommentBean;
    }

    public ItemData setQhGoodsPageCommentBean(QhGoodsPageCommentBean qhGoodsPageCommentBean) {
        this.qhGoodsPageCommentBean = qhGoodsPageCommentBean;
        return this;
    }

    public YkStoreEntity getQhStoreInfoBean() {
        return qhStoreInfoBean;
    }

    public ItemData setQhStoreInfoBean(YkStoreEntity qhStoreInfoBean) {
        this.qhStoreInfoBean = qhStoreInfoBean;
        return this;
    }

    public List<QhGoodsInfoBean> getQhGoodsInfoBeans() {
        return qhGoodsInfoBeans;
    }

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it show up
     * in this row.
     */
    public ItemData setQhGoodsInfoBeans(List<QhGoodsInfoBean> qhGoodsInfoBeans) {
        this.qhGoodsInfoBeans = qhGoodsInfoBeans;
        return this;
    }

    public String getPictureText() {
        return pictureText;
    }

    public ItemData setPictureText(String pictureText) {
        this.pictureText = pictureText;
        return this;
    }
}
