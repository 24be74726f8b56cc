/*
 * Describes one tab page, with its index, pictures, button id and name, resource id and jump mode,
 * together with the list of module beans it contains. It lets the page pass through an Android
 * Parcel. The nine string fields are written first and the module list last, and the Parcel
 * constructor reads them back in that same order, rebuilding each module through
 * ModuleItemBean.CREATOR. The accessors give plain field access with no validation.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TabPageItemBean implements Parcelable {

    /**
     *  "sid":" 1000000006",
     *  "tabSid":"所属底导id",
     *  "tabInd":"底导序号",
     *  "pic":"底导图片",
     *  "picUn":"底导未选中图片",
     *  "butId":"底导标识",
     *  "butName":"底导名称",
     *  "resourceId":" 资源id",
     * “modeType":"跳转模式", 1=系统页：商品详情()、继续、购物车(支付)、2=H5、3=小程序：a、小程序id、b、相对 路径
     * “resourceId":"资源id",必传参数
     */
    private String sid;
    private String tabSid;
    private String tabInd;
    private String pic;
    private String picUn;
    private String butId;
    private String butName;
    private String resourceId;
    /**
     * The jump mode is kept as text, and the mode numbers in the comment above are not checked
     * here, so any string or null is stored as given.
     */
    private String modeType;

    /**
     * The element type must be Parcelable with a CREATOR, or the typed-list calls below would not
     * compile.
     */
    private List<ModuleItemBean> moduleList;

    /**
     * Reads must follow the writeToParcel order exactly, with moduleList last. Moving a field on
     * one side only misassigns every later value.
     */
    protected TabPageItemBean(Parcel in) {
        sid = in.readString();
        tabSid = in.readString();
        tabInd = in.readString();
        pic = in.readString();
        picUn = in.readString();
        butId = in.readString();
        butName = in.readString();
        resourceId = in.readString();
        modeType = in.readString();
        // A null moduleList survives the round trip as null, and an empty one comes back as an
        // empty ArrayList.
        moduleList = in.createTypedArrayList(ModuleItemBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(tabSid);
        dest.writeString(tabInd);
        dest.writeString(pic);
        dest.writeString(picUn);
        dest.writeString(butId);
        dest.writeString(butName);
        dest.writeString(resourceId);
        dest.writeString(modeType);
        dest.writeTypedList(moduleList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TabPageItemBean> CREATOR = new Creator<TabPageItemBean>() {
        @Override
        public TabPageItemBean createFromParcel(Parcel in) {
            return new TabPageItemBean(in);
        }

        @Override
        public TabPageItemBean[] newArray(int size) {
            return new TabPageItemBean[size];
        }
    };

    /**
     * Leaves every field null, including moduleList, so callers iterating the modules must test
     * for null first.
     */
    public TabPageItemBean() {
    }

    public String getModeType() {
        return modeType;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTabSid() {
        return tabSid;
    }

    public void setTabSid(String tabSid) {
        this.tabSid = tabSid;
    }

    public String getTabInd() {
        return tabInd;
    }

    public void setTabInd(String tabInd) {
        this.tabInd = tabInd;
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

    public String getButId() {
        return butId;
    }

    public void setButId(String butId) {
        this.butId = butId;
    }

    public String getButName() {
        return butName;
    }

    public void setButName(String butName) {
        this.butName = butName;
    }

    public List<ModuleItemBean> getModuleList() {
        return moduleList;
    }

    /**
     * Stores the caller's list itself, so later edits to that list appear here and are parcelled
     * on the next writeToParcel.
     */
    public void setModuleList(List<ModuleItemBean> moduleList) {
        this.moduleList = moduleList;
    }
}
