/*
 * Describes one stock-keeping unit: naming, type and sending fields, weight, identifiers, flags
 * such as isCOD, isPickup, is7Return and ifInvoice, and nested lists of packages, pictures,
 * barcodes and specification ids, plus one BLSCom object. The class only stores what it is given:
 * the JSON string goes to BLSBaseModel, and each getter returns the field itself, so lists and the
 * nested object are shared with callers rather than copied. Nothing here checks that lists are
 * non-null or that ids agree across fields.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;

import java.util.List;

public class BLSSku extends BLSBaseModel {

    private String goodsId;
    private String goodsSalesName;
    private String goodsStandaName;
    private String goodsType;
    private String sendType;
    private String splitPackType;
    private String comGoodsCode;
    private String goodsDesc;
    /**
     * A double with no unit recorded in this class; it is 0 when never set.
     */
    private double weight;
    private String mdmGoodsSid;
    /**
     * Held as one String, not a list, unlike barCodeList and specificationSidList.
     */
    private String labels;
    private String yunType;
    private String productSid;
    /**
     * packageList and pictureList default to null, so callers must check them before iterating.
     */
    private List<BLSPackage> packageList;
    private List<BLSPicture> pictureList;
    private String categoryId;
    private boolean isCOD;
    private List<String> barCodeList;
    private boolean isPickup;
    private boolean is7Return;
    private boolean ifInvoice;
    /**
     * Holds id strings only; this class does not reference the matching BLSSpecification objects.
     */
    private List<String> specificationSidList;
    private String searchCateInfo;
    /**
     * An int rather than a boolean like ifInvoice; the class stores whatever number it receives,
     * and the default is 0.
     */
    private int ifMpJoint;
    /**
     * A single nested BLSCom, which is set and returned by reference.
     */
    private BLSCom com;

    /**
     * Only forwards the string to BLSBaseModel; this class assigns no field from it.
     */
    public BLSSku(String json) {
        super(json);
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSalesName() {
        return goodsSalesName;
    }

    public void setGoodsSalesName(String goodsSalesName) {
        this.goodsSalesName = goodsSalesName;
    }

    public String getGoodsStandaName() {
        return goodsStandaName;
    }

    public void setGoodsStandaName(String goodsStandaName) {
        this.goodsStandaName = goodsStandaName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getSplitPackType() {
        return splitPackType;
    }

    public void setSplitPackType(String splitPackType) {
        this.splitPackType = splitPackType;
    }

    public String getComGoodsCode() {
        return comGoodsCode;
    }

    public void setComGoodsCode(String comGoodsCode) {
        this.comGoodsCode = comGoodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getMdmGoodsSid() {
        return mdmGoodsSid;
    }

    public void setMdmGoodsSid(String mdmGoodsSid) {
        this.mdmGoodsSid = mdmGoodsSid;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getYunType() {
        return yunType;
    }

    public void setYunType(String yunType) {
        this.yunType = yunType;
    }

    public String getProductSid() {
        return productSid;
    }

    public void setProductSid(String productSid) {
        this.productSid = productSid;
    }

    public List<BLSPackage> getPackageList() {
        return packageList;
    }

    /**
     * Stores the caller's list as it is, so later changes to that list are visible through
     * getPackageList.
     */
    public void setPackageList(List<BLSPackage> packageList) {
        this.packageList = packageList;
    }

    public List<BLSPicture> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<BLSPicture> pictureList) {
        this.pictureList = pictureList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isCOD() {
        return isCOD;
    }

    public void setCOD(boolean COD) {
        isCOD = COD;
    }

    public List<String> getBarCodeList() {
        return barCodeList;
    }

    public void setBarCodeList(List<String> barCodeList) {
        this.barCodeList = barCodeList;
    }

    public boolean isPickup() {
        return isPickup;
    }

    public void setPickup(boolean pickup) {
        isPickup = pickup;
    }

    /**
     * Boolean getters here take the forms isIs7Return and isIfInvoice, while BLSGoods names its
     * getter is7Return; code that matches accessor names must use these exact forms.
     */
    public boolean isIs7Return() {
        return is7Return;
    }

    public void setIs7Return(boolean is7Return) {
        this.is7Return = is7Return;
    }

    public boolean isIfInvoice() {
        return ifInvoice;
    }

    public void setIfInvoice(boolean ifInvoice) {
        this.ifInvoice = ifInvoice;
    }

    public List<String> getSpecificationSidList() {
        return specificationSidList;
    }

    public void setSpecificationSidList(List<String> specificationSidList) {
        this.specificationSidList = specificationSidList;
    }

    public String getSearchCateInfo() {
        return searchCateInfo;
    }

    public void setSearchCateInfo(String searchCateInfo) {
        this.searchCateInfo = searchCateInfo;
    }

    public int getIfMpJoint() {
        return ifMpJoint;
    }

    public void setIfMpJoint(int ifMpJoint) {
        this.ifMpJoint = ifMpJoint;
    }

    public BLSCom getCom() {
        return com;
    }

    public void setCom(BLSCom com) {
        this.com = com;
    }
}
