/*
 * Carries the search-info part of a result as public fields: the code, property filters and
 * titles, chosen properties, link map, brand letters and search id, plus a toString for logging.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;
import java.util.Map;

public class SuitableSarchInfoBean {

    public String code;
    /**
     * Each key maps to a list of string-to-string maps, and both levels stay null until they are
     * assigned.
     */
    public Map<String,List<Map<String, String>>> props;
    public SuitablePropsObjBean propsObj;
    public List<SuitablePropTitlesBean> propTitles;
    public SuitableChoosePropsBean chooseProps;
    public List<SuitableChoosePropTitlesBean> choosePropTitles;
    public Object keyResult;
    public SuitableLinkMapBean linkMap;
    public List<String> brandLetters;
    public String searchId;
    public Object params;

    @Override
    public String toString() {
        return "SuitableSarchInfoBean{" +
                "code='" + code + '\'' +
                ", props=" + props +
                ", propsObj=" + propsObj +
                ", propTitles=" + propTitles +
                ", chooseProps=" + chooseProps +
                ", choosePropTitles=" + choosePropTitles +
                ", keyResult=" + keyResult +
                ", linkMap=" + linkMap +
                ", brandLetters=" + brandLetters +
                ", searchId='" + searchId + '\'' +
                ", params=" + params +
                '}';
    }
}
