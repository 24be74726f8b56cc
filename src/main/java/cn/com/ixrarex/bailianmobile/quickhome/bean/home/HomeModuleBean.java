/*
 * Represents one home-page template and carries it through an Android Parcel as a single unit. The
 * unit holds string metadata, a nested ConfigBean and TabBarBean, and a list of ModuleItemBean
 * entries. writeToParcel writes nine strings, then the two nested objects with writeParcelable,
 * then version, then the list with writeTypedList. The protected Parcel constructor reads them
 * back in that same sequence. It uses each nested class's loader for the two objects and
 * ModuleItemBean.CREATOR for the list.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeModuleBean implements Parcelable{


    private String sid;
    private String name;
    private String channel;
    private String status;
    private String cBy;
    private String mBy;
    private String cTime;
    private String mTime;// 模板最后更新时间
    private String isDel;
    private ConfigBean config;
    private TabBarBean tabBar;
    private String version;
    private List<ModuleItemBean> moduleList;

    /**
     * Each read must sit at the same position as its write. A mismatch would, for example, make
     * readParcelable try to decode a string as an object.
     */
    protected HomeModuleBean(Parcel in) {
        sid = in.readString();
        name = in.readString();
        channel = in.readString();
        status = in.readString();
        cBy = in.readString();
        mBy = in.readString();
        cTime = in.readString();
        mTime = in.readString();
        isDel = in.readString();
        // readParcelable needs the nested type's class loader to locate its CREATOR. A null config
        // or tabBar that writeParcelable wrote comes back here as null.
        config = in.readParcelable(ConfigBean.class.getClassLoader());
        tabBar = in.readParcelable(TabBarBean.class.getClassLoader());
        version = in.readString();
        // createTypedArrayList returns null when a null list was written, and otherwise a new
        // ArrayList. So the list passed to setModuleList is not the same object after a round
        // trip.
        moduleList = in.createTypedArrayList(ModuleItemBean.CREATOR);
    }

    public static final Creator<HomeModuleBean> CREATOR = new Creator<HomeModuleBean>() {
        @Override
        public HomeModuleBean createFromParcel(Parcel in) {
            return new HomeModuleBean(in);
        }

        @Override
        public HomeModuleBean[] newArray(int size) {
            return new HomeModuleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(name);
        dest.writeString(channel);
        dest.writeString(status);
        dest.writeString(cBy);
        dest.writeString(mBy);
        dest.writeString(cTime);
        dest.writeString(mTime);
        dest.writeString(isDel);
        // Passing flags on gives the nested objects the same write flags as this call.
        dest.writeParcelable(config, flags);
        dest.writeParcelable(tabBar, flags);
        dest.writeString(version);
        // writeTypedList writes each element without its class name. That is why the constructor
        // must read the list with ModuleItemBean.CREATOR rather than with a class loader.
        dest.writeTypedList(moduleList);
    }

    /**
     * Required because the Parcel constructor removes Java's implicit default one. All fields
     * start null.
     */
    public HomeModuleBean(){}

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getcBy() {
        return cBy;
    }

    public void setcBy(String cBy) {
        this.cBy = cBy;
    }

    public String getmBy() {
        return mBy;
    }

    public void setmBy(String mBy) {
        this.mBy = mBy;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public TabBarBean getTabBar() {
        return tabBar;
    }

    public void setTabBar(TabBarBean tabBar) {
        this.tabBar = tabBar;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this bean and
     * in any later parcel written from it.
     */
    public List<ModuleItemBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<ModuleItemBean> moduleList) {
        this.moduleList = moduleList;
    }

}
