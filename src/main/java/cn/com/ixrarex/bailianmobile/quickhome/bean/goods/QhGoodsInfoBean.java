/*
 * Describes one goods item as filled by Gson, with the attribute list accepted under either of two
 * JSON keys, plus a selection flag that the app toggles on the same object. Prices, stock and
 * purchase limits stay strings, so any arithmetic needs parsing by the reader. isLH compares the
 * type text with a fixed constant, addPopinfos creates the attribute list on first use, and
 * modifySelected flips the selection in place.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QhGoodsInfoBean {
    /**
     * Static constants are skipped by Gson's default field handling, so they are never read from
     * or written to the JSON.
     */
    private static final String TYPE_LH = "LH";
    private static final String TYPE_KDJ = "KDJ";
    /**
     * Gson fills this field from either a popinfosList key or a labelList key, and serializing
     * writes it back under popinfosList.
     */
    @SerializedName(value = "popinfosList", alternate = "labelList")
    private List<QhGoodsPopinfos> popinfosList;// 商品属性List
    private String limitBuyPersonal;// 可限购次数
    private String limitBuyPersonSum;// 可限购数量
    private String sid;// 上架id
    private String brandSid;// 牌子id
    private String salesName;// 商品名称
    private String salePrice;// 上架价格
    private String saleStockSum;// 库存量
    private String saleStockStatus;// 库存状态
    /**
     * Typed Object, so the image value has no fixed runtime type, and readers must check it before
     * casting.
     */
    private Object pic;// 图片
    private String brandCnName;// 中文品牌名
    private String brandEnName;// 英文品牌名
    private String basePrice;// 门店销售价


    private String type;//商品类型
    private String api;
    private String method;
    private String picOfSpec5;//商品首页大图

    private String pointTitle;//积分兑换标题
    public String getPicOfSpec5() {
        return picOfSpec5;
    }

    public void setPicOfSpec5(String picOfSpec5) {
        this.picOfSpec5 = picOfSpec5;
    }

    public String getLimitBuyPersonal() {
        return limitBuyPersonal;
    }

    public void setLimitBuyPersonal(String limitBuyPersonal) {
        this.limitBuyPersonal = limitBuyPersonal;
    }

    /**
     * Starts false; it is neither static nor transient, so Gson also reads and writes it under the
     * key isSelected.
     */
    private boolean isSelected = false;

    public String getLimitBuyPersonSum() {
        return limitBuyPersonSum;
    }

    public void setLimitBuyPersonSum(String limitBuyPersonSum) {
        this.limitBuyPersonSum = limitBuyPersonSum;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getBrandSid() {
        return brandSid;
    }

    public void setBrandSid(String brandSid) {
        this.brandSid = brandSid;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSaleStockSum() {
        return saleStockSum;
    }

    public void setSaleStockSum(String saleStockSum) {
        this.saleStockSum = saleStockSum;
    }

    public String getSaleStockStatus() {
        return saleStockStatus;
    }

    public void setSaleStockStatus(String saleStockStatus) {
        this.saleStockStatus = saleStockStatus;
    }

    public Object getPic() {
        return pic;
    }

    public void setPic(Object pic) {
        this.pic = pic;
    }

    public String getBrandCnName() {
        return brandCnName;
    }

    public void setBrandCnName(String brandCnName) {
        this.brandCnName = brandCnName;
    }

    public String getBrandEnName() {
        return brandEnName;
    }

    public void setBrandEnName(String brandEnName) {
        this.brandEnName = brandEnName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    /**
     * Toggles the flag: false becomes true and true becomes false, so two calls in a row restore
     * the starting state.
     */
    public void modifySelected() {
        if (isSelected) {
            isSelected = false;
        } else {
            isSelected = true;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * True only when type is exactly "LH"; TextUtils.equals accepts null, so a null type gives
     * false instead of throwing, and "lh" gives false because the match is case-sensitive.
     */
    public boolean isLH() {
        return TextUtils.equals(TYPE_LH, type);
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Creates the list on first use, so a bean whose JSON had neither key can still take entries;
     * null and duplicate entries are appended without any check, and after setPopinfosList the
     * entry goes into the caller's own list.
     */
    public void addPopinfos(QhGoodsPopinfos popinfosBean) {
        if (popinfosList == null) {
            popinfosList = new ArrayList<>();
        }
        popinfosList.add(popinfosBean);
    }

    /**
     * May return null when neither key was present and addPopinfos was never called.
     */
    public List<QhGoodsPopinfos> getPopinfosList() {
        return popinfosList;
    }

    public void setPopinfosList(List<QhGoodsPopinfos> popinfosList) {
        this.popinfosList = popinfosList;
    }

    public String getPointTitle() {
        return pointTitle;
    }

    public void setPointTitle(String pointTitle) {
        this.pointTitle = pointTitle;
    }
}
