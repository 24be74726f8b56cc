/*
 * Groups a product with its brand, a BLSmdmCategory, lists of categories, properties and
 * specifications, a groupProperties string, and the list of BLSGoods it contains. Nothing here
 * links these parts to each other: each accessor passes one field through, and the JSON string
 * goes to BLSBaseModel.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;

import java.util.List;

public class BLSSpu extends BLSBaseModel {

    private String productId;
    private BLSBrand brand;
    private BLSmdmCategory mdmCategory;
    /**
     * Holds full BLSGoods objects, each with its own prices and stock; the list is stored and
     * returned by reference, not copied.
     */
    private List<BLSGoods> goodsList;
    private List<BLSCategory> categorys;
    private List<BLSProperty> properties;
    /**
     * A single String, while properties is a typed list; this class does not keep the two in step.
     */
    private String groupProperties;
    private List<BLSSpecification> specificationList;

    public BLSSpu(String json) {
        super(json);
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public BLSBrand getBrand() {
        return brand;
    }

    public void setBrand(BLSBrand brand) {
        this.brand = brand;
    }

    public BLSmdmCategory getMdmCategory() {
        return mdmCategory;
    }

    public void setMdmCategory(BLSmdmCategory mdmCategory) {
        this.mdmCategory = mdmCategory;
    }

    public List<BLSGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<BLSGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public List<BLSCategory> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<BLSCategory> categorys) {
        this.categorys = categorys;
    }

    public List<BLSProperty> getProperties() {
        return properties;
    }

    public void setProperties(List<BLSProperty> properties) {
        this.properties = properties;
    }

    public String getGroupProperties() {
        return groupProperties;
    }

    public void setGroupProperties(String groupProperties) {
        this.groupProperties = groupProperties;
    }

    public List<BLSSpecification> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<BLSSpecification> specificationList) {
        this.specificationList = specificationList;
    }
}
