/*
 * Fixed integer ids for the binding variables of this module's layouts, numbered 0 to 15 with no
 * gaps.
 */
package cn.com.ixrarex.bailianmobile.quickhome;

/**
 * Data binding variable ids; they must match the InnerBrLookup entries in DataBinderMapperImpl.
 */
public class BR {
  /**
   * Id 0 stands for all properties at once when change notifications are sent.
   */
  public static final int _all = 0;

  public static final int confirmOrderVM = 1;

  public static final int select = 2;

  public static final int address = 3;

  public static final int qhCouponContentData = 4;

  public static final int selectItem = 5;

  public static final int name = 6;

  public static final int qhConfirmOrderVM = 7;

  public static final int pic = 8;

  public static final int qhGoodsBean = 9;

  public static final int hasAvailableCoupon = 10;

  public static final int propsValue = 11;

  public static final int timeDes = 12;

  public static final int goodsNumberDes = 13;

  public static final int event = 14;

  public static final int entity = 15;
}
