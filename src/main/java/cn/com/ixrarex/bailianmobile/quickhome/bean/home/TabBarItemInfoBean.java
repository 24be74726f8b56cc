/*
 * Describes one button of a tab bar: its index, text, selected and unselected picture and text
 * colour, owning bar id, and jump option. The bean is Parcelable, so a TabBarBean can carry a list
 * of them. All nine fields are strings written and read in the same fixed order, and the getters
 * and setters add no checks.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class TabBarItemInfoBean implements Parcelable {

    /**
     * "sid":"1200000000",
     * "tabBarSid":"所属抬头id",
     * "butInd":按钮序号,              1、2、3、4
     * "butText":按钮文字,
     * "pic":图片,
     * "picUn":未选中图片,
     * "textColor":字体选中颜色,    默认值#0094d1
     * "textColorUn":字体未选中颜色, 默认值#666666
     * "jumpOpt":"跳转选择"          1=首页，2=购物车，3=分类，4=生活，5=我的
     */
    private String sid;
    private String tabBarSid;
    /**
     * The index and jump option are kept as strings, so they must be compared as text; nothing
     * here checks their range.
     */
    private String butInd;
    private String butText;
    private String pic;
    /**
     * Each visual has a selected and an unselected variant. The defaults named in the comment
     * above are not applied here, so an unset colour stays null.
     */
    private String picUn;
    private String textColor;
    private String textColorUn;
    private String jumpOpt;

    public TabBarItemInfoBean() {
    }

    /**
     * The read order mirrors writeToParcel field for field; changing one side alone assigns every
     * later string to the wrong field.
     */
    protected TabBarItemInfoBean(Parcel in) {
        sid = in.readString();
        tabBarSid = in.readString();
        butInd = in.readString();
        butText = in.readString();
        pic = in.readString();
        picUn = in.readString();
        textColor = in.readString();
        textColorUn = in.readString();
        jumpOpt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(tabBarSid);
        dest.writeString(butInd);
        dest.writeString(butText);
        dest.writeString(pic);
        dest.writeString(picUn);
        dest.writeString(textColor);
        dest.writeString(textColorUn);
        dest.writeString(jumpOpt);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * TabBarBean's createTypedArrayList uses this to rebuild each list entry, and Parcel uses it
     * for single instances.
     */
    public static final Creator<TabBarItemInfoBean> CREATOR = new Creator<TabBarItemInfoBean>() {
        @Override
        public TabBarItemInfoBean createFromParcel(Parcel in) {
            return new TabBarItemInfoBean(in);
        }

        @Override
        public TabBarItemInfoBean[] newArray(int size) {
            return new TabBarItemInfoBean[size];
        }
    };

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTabBarSid() {
        return tabBarSid;
    }

    public void setTabBarSid(String tabBarSid) {
        this.tabBarSid = tabBarSid;
    }

    public String getButInd() {
        return butInd;
    }

    public void setButInd(String butInd) {
        this.butInd = butInd;
    }

    public String getButText() {
        return butText;
    }

    public void setButText(String butText) {
        this.butText = butText;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicUn() {
        return picUn;
    }

    public void setPicUn(String picUn) {
        this.picUn = picUn;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColorUn() {
        return textColorUn;
    }

    public void setTextColorUn(String textColorUn) {
        this.textColorUn = textColorUn;
    }

    public String getJumpOpt() {
        return jumpOpt;
    }

    public void setJumpOpt(String jumpOpt) {
        this.jumpOpt = jumpOpt;
    }
}
