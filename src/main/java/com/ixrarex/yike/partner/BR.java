/*
 * Assigns an int id to each bound property name in this module; the sixteen constants take the
 * values 0 through 15, each value once.
 */
package com.ixrarex.yike.partner;

public class BR {
  /**
   * Id 0 is the only id that DataBinderMapperImpl.convertBrIdToString turns back into a name.
   */
  public static final int _all = 0;

  public static final int address = 3;

  public static final int confirmOrderVM = 1;

  public static final int entity = 15;

  public static final int event = 14;

  public static final int goodsNumberDes = 13;

  public static final int hasAvailableCoupon = 10;

  public static final int name = 6;

  public static final int pic = 8;

  public static final int propsValue = 11;

  public static final int qhConfirmOrderVM = 7;

  public static final int qhCouponContentData = 4;

  public static final int qhGoodsBean = 9;

  public static final int select = 2;

  public static final int selectItem = 5;

  public static final int timeDes = 12;
}
