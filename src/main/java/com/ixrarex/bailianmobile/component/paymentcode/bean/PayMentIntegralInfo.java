/*
 * Plain holder of the points-level values, each kept as a String.
 */
package com.ixrarex.bailianmobile.component.paymentcode.bean;

public class PayMentIntegralInfo {
   public String curLevelPoints; //当前等级积分;
   public String nextLevelPoints; //差多少升级;
   public String nextLevelCode;  //下一等级;
   public String limitTime; //有效时间(时间戳类型)
}
