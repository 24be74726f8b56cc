/*
 * Holds one property value with its id, name, score text and a hotWord flag. score is a string, so
 * ranking by it needs parsing.
 */
package com.talnonor.suitablegoods.bean;

public class SuitableScoreBean {

    public boolean hotWord;
    public String propValueId;
    public String propValueName;
    public String score;

    @Override
    public String toString() {
        return "SuitableScoreBean{" +
                "hotWord=" + hotWord +
                ", propValueId='" + propValueId + '\'' +
                ", propValueName='" + propValueName + '\'' +
                ", score='" + score + '\'' +
                '}';
    }
}
