/*
 * Mutable holder for one row of the order-confirmation list. The int type is meant to hold one of
 * the TYPE_ constants, and the other fields carry store, cart item, goods-count, delivery,
 * address, coupon and pre-payment data for that row. Nothing in the class ties a field to a type
 * or checks the type value. Every field is reached only through its getter and setter pair, and
 * each pair stores or returns the value exactly as given.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScQueryWeight;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScsubmitCartBean;

import java.util.List;

public class ItemViewData {
    /**
     * The eight row kinds are the distinct values 1 to 8. None of them is 0, so a newly built
     * instance whose type was never set matches no row kind.
     */
    public static final int TYPE_STORE = 1;//门店
    public static final int TYPE_GOODS = 2;//商品
    public static final int TYPE_DELIVERY = 3;//配送方式
    public static final int TYPE_COUPON = 4;//优惠券
    public static final int TYPE_BEFOR_PAY_INTEGRAL = 5;//钱前抵用 积分
    public static final int TYPE_BEFOR_PAY_ECP = 6;//ecp
    public static final int TYPE_BEFOR_PAY_BLCARD = 7;//百联卡
    public static final int TYPE_MONEY_LIST = 8;//总记录


    /**
     * Set only through setType, with no range check, so any int is accepted. It defaults to 0
     * until a caller sets it.
     */
    private int type;

    private ScStoreInfoBean storeInfoBean;
    private ScsubmitCartBean.CartItemsBean cartItemsBean;
    /**
     * Starts false, so a row reports that not all goods are shown until a caller calls
     * setShowAllGoods(true).
     */
    private boolean showAllGoods = false;
    /**
     * goodsNum and goodsSize are independent plain ints. No code here relates them to each other
     * or to cartItemsBean.
     */
    private int goodsNum;
    private int goodsSize;
    /**
     * Starts false. Its setter is setLastGoods and its getter is isLastGoods, so the flag must be
     * set explicitly for the row that should report itself as the last goods row.
     */
    private boolean isLastGoods = false;
    /**
     * Defaults to false until setOpenDelivery is called.
     */
    private boolean openDelivery;
    /**
     * A caller-supplied int that nothing here reads or derives. It is only what the last
     * setPosition call stored.
     */
    private int position;
    private QhPreAddrInfoBean qhPreAddrInfoBean;
    /**
     * longitude and lantitude are held as text and never parsed or checked here, so any string,
     * including null, is stored as given.
     */
    private String longitude;
    private String lantitude;
    private ScQueryWeight scQueryWeight;
    private String deliveryTime;
    /**
     * The list reference is stored as passed in. Later changes the caller makes to that list are
     * therefore visible through getCouponList, and the reverse also holds.
     */
    private List<QhCouponContentData> couponList;
    private String couponsOffset;
    /**
     * Held by reference only. This class never calls into it.
     */
    private BeforePayHelper beforePayHelper;



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ScStoreInfoBean getStoreInfoBean() {
        return storeInfoBean;
    }

    public void setStoreInfoBean(ScStoreInfoBean storeInfoBean) {
        this.storeInfoBean = storeInfoBean;
    }

    public ScsubmitCartBean.CartItemsBean getCartItemsBean() {
        return cartItemsBean;
    }

    public void setCartItemsBean(ScsubmitCartBean.CartItemsBean cartItemsBean) {
        this.cartItemsBean = cartItemsBean;
    }

    public boolean isShowAllGoods() {
        return showAllGoods;
    }

    public void setShowAllGoods(boolean showAllGoods) {
        this.showAllGoods = showAllGoods;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(int goodsSize) {
        this.goodsSize = goodsSize;
    }

    public boolean isLastGoods() {
        return isLastGoods;
    }

    public void setLastGoods(boolean lastGoods) {
        isLastGoods = lastGoods;
    }

    public boolean isOpenDelivery() {
        return openDelivery;
    }

    public void setOpenDelivery(boolean openDelivery) {
        this.openDelivery = openDelivery;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public QhPreAddrInfoBean getQhPreAddrInfoBean() {
        return qhPreAddrInfoBean;
    }

    public void setQhPreAddrInfoBean(QhPreAddrInfoBean qhPreAddrInfoBean) {
        this.qhPreAddrInfoBean = qhPreAddrInfoBean;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLantitude() {
        return lantitude;
    }

    public void setLantitude(String lantitude) {
        this.lantitude = lantitude;
    }

    public ScQueryWeight getScQueryWeight() {
        return scQueryWeight;
    }

    public void setScQueryWeight(ScQueryWeight scQueryWeight) {
        this.scQueryWeight = scQueryWeight;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public List<QhCouponContentData> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<QhCouponContentData> couponList) {
        this.couponList = couponList;
    }

    public String getCouponsOffset() {
        return couponsOffset;
    }

    public void setCouponsOffset(String couponsOffset) {
        this.couponsOffset = couponsOffset;
    }

    public BeforePayHelper getBeforePayHelper() {
        return beforePayHelper;
    }

    public void setBeforePayHelper(BeforePayHelper beforePayHelper) {
        this.beforePayHelper = beforePayHelper;
    }




}
