/*
 * One specification attribute. It holds a name, its selectable values, and a PropType telling a
 * product specification from a delivery feature.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * 规格属性（一组规格值）
 */
public class YkPropDetail {

    /**
     * PROP 商品规格，LABEL 配送特性
     */
    public enum PropType {
        PROP, LABEL
    }

    private String name;                            // 规格名
    /**
     * Each value carries its own select flag, so the chosen value lives in the list items, not
     * here.
     */
    private List<YkNotesPropsDetailValue> values;   // 规格值
    /**
     * Stays null until setType is called, so code that switches on it must handle null.
     */
    private PropType type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<YkNotesPropsDetailValue> getValues() {
        return values;
    }

    public void setValues(List<YkNotesPropsDetailValue> values) {
        this.values = values;
    }

    public PropType getType() {
        return type;
    }

    public void setType(PropType type) {
        this.type = type;
    }
}
