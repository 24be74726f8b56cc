/*
 * Describes a tab bar and lets it travel through an Android Parcel: colours, bar type, template
 * id, background picture and its size, and a list of per-tab item beans. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. The item
 * list is handled by TabBarItemInfoBean's own parcel code through its CREATOR. Getters and setters
 * give plain field access with no checks.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TabBarBean implements Parcelable {

    /**
     * "sid":"1200000000",
     * "backColor":"#抬头背景色",默认值#000000
     * "barType":"抬头类型", 1=回溯，2=图片，3=N/A
     * "templetSid":"模板id",N/A
     * "tabBarInfoList":
     * "bkPic":背景图片
     * "bkPicWidth":背景图片宽度
     * "bkPicHeight":背景图片高度
     */
    private String sid;
    private String backColor;
    private String cartNumColor;
    private String barType;

    private String templetSid;

    private List<TabBarItemInfoBean> tabBarInfoList;

    private String bkPic;
    private String bkPicWidth;
    private String bkPicHeight;

    /**
     * Leaves every field null; the Parcel constructor below is the one CREATOR uses.
     */
    public TabBarBean() {
    }

    /**
     * Reads values strictly in the order writeToParcel writes them. Adding or moving a field on
     * one side without the other shifts every later value into the wrong field.
     */
    protected TabBarBean(Parcel in) {
        sid = in.readString();
        backColor = in.readString();
        cartNumColor = in.readString();
        barType = in.readString();
        templetSid = in.readString();
        // A null list written by writeTypedList comes back as null here, while an empty list comes
        // back as an empty ArrayList.
        tabBarInfoList = in.createTypedArrayList(TabBarItemInfoBean.CREATOR);
        bkPic = in.readString();
        bkPicWidth = in.readString();
        bkPicHeight = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(backColor);
        dest.writeString(cartNumColor);
        dest.writeString(barType);
        dest.writeString(templetSid);
        dest.writeTypedList(tabBarInfoList);
        dest.writeString(bkPic);
        dest.writeString(bkPicWidth);
        dest.writeString(bkPicHeight);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcel code looks up this static CREATOR to rebuild instances; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<TabBarBean> CREATOR = new Creator<TabBarBean>() {
        @Override
        public TabBarBean createFromParcel(Parcel in) {
            return new TabBarBean(in);
        }

        @Override
        public TabBarBean[] newArray(int size) {
            return new TabBarBean[size];
        }
    };

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public String getCartNumColor() {
        return cartNumColor;
    }

    public void setCartNumColor(String cartNumColor) {
        this.cartNumColor = cartNumColor;
    }

    public String getBarType() {
        return barType;
    }

    public void setBarType(String barType) {
        this.barType = barType;
    }

    public String getTempletSid() {
        return templetSid;
    }

    public void setTempletSid(String templetSid) {
        this.templetSid = templetSid;
    }

    public List<TabBarItemInfoBean> getTabBarInfoList() {
        return tabBarInfoList;
    }

    public void setTabBarInfoList(List<TabBarItemInfoBean> tabBarInfoList) {
        this.tabBarInfoList = tabBarInfoList;
    }

    public String getBkPic() {
        return bkPic;
    }

    public void setBkPic(String bkPic) {
        this.bkPic = bkPic;
    }

    public String getBkPicWidth() {
        return bkPicWidth;
    }

    public void setBkPicWidth(String bkPicWidth) {
        this.bkPicWidth = bkPicWidth;
    }

    public String getBkPicHeight() {
        return bkPicHeight;
    }

    public void setBkPicHeight(String bkPicHeight) {
        this.bkPicHeight = bkPicHeight;
    }
}
