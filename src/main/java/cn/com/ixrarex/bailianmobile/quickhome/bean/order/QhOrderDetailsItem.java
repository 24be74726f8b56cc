/*
 * Base type for order detail rows. Each subclass returns one of the three floor codes 0 to 2 from
 * getType, and CHILD_COUNT gives how many codes there are.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

/**
 * 订单详情item bean
 */

public abstract class QhOrderDetailsItem {
    public static final int ORDER_DETAILS_FLOOR_ONE = 0X0;
    public static final int ORDER_DETAILS_FLOOR_TWO = 0x1;
    public static final int ORDER_DETAILS_FLOOR_THREE = 0x2;
    public static final int CHILD_COUNT = 3;//楼层总数

    public abstract int getType();
}
