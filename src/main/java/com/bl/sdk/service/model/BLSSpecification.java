/*
 * Holds one specification: a type id and a map of spec entries. Its name is stored through the
 * overridden getModelName and setModelName, so whatever BLSBaseModel or callers treat as the model
 * name reads and writes this class's own name field.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;

import java.util.Map;

public class BLSSpecification extends BLSBaseModel {

    private String name;
    private Map<String, String> specDict;
    private String typeId;

    public BLSSpecification(String json) {
        super(json);
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public String getModelName() {
        return name;
    }

    @Override
    public void setModelName(String name) {
        this.name =  name;
    }

    public Map<String, String> getSpecDict() {
        return specDict;
    }

    public void setSpecDict(Map<String, String> specDict) {
        this.specDict = specDict;
    }
}
