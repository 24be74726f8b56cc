/*
 * Plain data holder for one coupon: public mutable fields with no methods, so values are set and
 * read directly by whatever code fills or displays it. Most fields, amounts and counts included,
 * are kept as String; only maxNumDay and dayCouponCount are int and pointsValue is long, so those
 * three read as 0 when never assigned while the String fields stay null. Because it is
 * Serializable, instances can be written through Java object serialization.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean.coupon;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's shape;
 * adding, removing or retyping a field changes that value, and instances serialized before the
 * change then fail to deserialize. Numeric text such as conditionAmount or offsetAmount is not
 * checked or parsed here, so any reader that needs a number must convert it itself.
 */
public class CouponBean implements Serializable {

    /**
     * 优惠券名称
     */
    public String couponName;

    /**
     * 优惠券类型
     */
    public String couponType;

    /**
     * 门槛金额
     */
    public String conditionAmount;

    /**
     * 优惠金额
     */
    public String offsetAmount;

    /**
     * 优惠券描述
     */
    public String couponDesc;

    /**
     * 优惠券接收时间
     */
    public String effectDays;

    /**
     * 待生效天数
     */
    public String waitDays;

    /**
     * 有效期
     */
    public String enableTimeFrom;

    /**
     * 有效期
     */
    public String enableTimeTo;

    /**
     * 营业时间
     */
    public String openTimeFrom;

    /**
     * 营业时间
     */
    public String openTimeTo;

    /**
     * 优惠券总张数
     */
    public String maxNum;

    /**
     * 优惠券每日总张数
     */
    public int maxNumDay;

    /**
     * 优惠券用户限领总张数
     */
    public String maxNumPerUser;

    /**
     * 优惠券用户限领每日总张数
     */
    public String maxNumPerUserDay;

    /**
     * 优惠券生成张数
     */
    public String produceNum;

    /**
     * 是否限领
     */
    public String isAcquiredCoupon;

    /**
     * 互动领券，签到领券标志
     */
    public String acquireFlag;

    /**
     * 领取渠道  WX APP PC
     */
    public String couponChannelType;

    /**
     * 优惠券接收时间
     */
    public String validType;

    /**
     * 优惠券二维码
     */
    public String erCode;

    /**
     * 可使用门店
     */
    public String suitShopCount;

    /**
     * 优惠券二维码：活动名称
     */
    public String couponShortDesc;

    /**
     * 优惠券二维码说明
     */
    public String couponScope;

    /**
     * 优惠券主键
     */
    public String couponTypeId;

    /**
     * H5端优惠券背景方框的提示文本
     */
    public String contentTextApp;

    /**
     * Wap端优惠券页面图片的提示文本，中间文本
     */
    public String contentTextPc;

    /**
     * Wap端优惠券页面图片的提示文本，上面文本
     */
    public String contentTextScreen;

    /**
     * 前台显示顺序号,0降序，1升序
     */
    public String showOrder;

    /**
     * 用户的优惠券数量
     */
    public String userCouponCount;

    /**
     * 已生成的优惠券数量
     */
    public String notSentCouponCount;

    /**
     * 签到后能否领取券  0:不能领取  1：能领取
     */
    public String signinAcquire;

    /**
     * 当日可支付总张数
     */
    public int dayCouponCount;

    /**
     * 每个用户当日可领取张数
     */
    public String userDayCouponCount;

    /**
     * 按钮标识
     */
    public String buttonFlag;

    /**
     * 按钮标识完整描述
     */
    public String buttonFlagMsg;

    /**
     * 优惠券图片URL
     */
    public String couponPicUrl;

    /**
     * 优惠券详情URL
     */
    public String couponDetailUrl;

    /**
     * 优惠券列表URL
     */
    public String couponListUrl;

    /**
     * 获取渠道ID
     */
    public String acquireType;

    /**
     * 优惠券ID，领取优惠券时需要传的
     */
    public String couponTemplateId;

    /**
     * 账户是否可领用优惠券
     */
    public String canAcquireCoupon;

    /**
     * 资源ID
     */
    public String resourceId;

    /**
     * 兑换类型，目前支持积分兑换
     */
    public String jumpType;

    /**
     * 兑换积分
     */
    public long pointsValue;

    /**
     * 跳转类型:01:券展示页面;02标签组;
     */
    public String jumpValue;
}
