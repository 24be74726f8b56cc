/*
 * Holds one nearby place's name, address and selected flag. The located-address screen overwrites
 * address after parsing to prefix it with province and district.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

/**
 * 定位地址（周边 poi）
 */
public class QhLocatedAddrInfoBean {
    private String name; // 地点名称
    private String address; // 地址
    /**
     * Defaults to false. It is not part of the parsed place data.
     */
    private boolean selected; // 是否选中

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
