/*
 * Holds twenty-one string settings for a home template's look and lets them be written to and
 * restored from an Android Parcel. writeToParcel emits every field as a string in declaration
 * order. The protected Parcel constructor, called by CREATOR, reads them back in that same order,
 * so the two lists must always be edited together. The fields fall into three parallel groups with
 * the prefixes cp, myCp and ctCp. The myCp and ctCp groups also carry a width and a height, and
 * these are kept as strings rather than numbers.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigBean implements Parcelable{

    /**
     * Nothing here parses or checks a value. Widths, heights and showCpPop stay exactly the
     * strings they were set to, null included, and Parcel writes and restores a null string as
     * null.
     */
    private String sid;
    private String templetSid;
    private String backColor;
    private String cpPicType;
    private String cpPic;
    private String cpButId;
    private String cpButName;
    private String myCpPicType;
    private String myCpPic;
    /**
     * Width and height exist for the myCp and ctCp pictures only; the cp group has no size fields.
     */
    private String myCpPicWidth;
    private String myCpPicHeight;
    private String myCpButId;
    private String myCpButName;
    private String ctCpPicType;
    private String ctCpPic;
    private String ctCpPicWidth;
    private String ctCpPicHeight;
    private String ctCpButId;
    private String ctCpButName;
    private String showCpPop;
    private String bkTopPic;

    /**
     * Android finds this field by the name CREATOR when unparcelling. createFromParcel defers to
     * the protected constructor, and newArray only allocates a null-filled array of the requested
     * size.
     */
    public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
        @Override
        public ConfigBean createFromParcel(Parcel in) {
            return new ConfigBean(in);
        }

        @Override
        public ConfigBean[] newArray(int size) {
            return new ConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Required because declaring the Parcel constructor removes Java's implicit default one. Every
     * field starts null until a setter runs.
     */
    public ConfigBean(){}

    /**
     * Twenty-one readString calls mirror the twenty-one writeString calls below, matched by
     * position alone. For instance, swapping the reads of cpPic and cpButId would silently put
     * each one's value into the other. Dropping one read would shift every later field by one and
     * leave bkTopPic holding whatever follows in the Parcel.
     */
    protected ConfigBean(Parcel in) {
        sid = in.readString();
        templetSid = in.readString();
        backColor = in.readString();
        cpPicType = in.readString();
        cpPic = in.readString();
        cpButId = in.readString();
        cpButName = in.readString();
        myCpPicType = in.readString();
        myCpPic = in.readString();
        myCpPicWidth = in.readString();
        myCpPicHeight = in.readString();
        myCpButId = in.readString();
        myCpButName = in.readString();
        ctCpPicType = in.readString();
        ctCpPic = in.readString();
        ctCpPicWidth = in.readString();
        ctCpPicHeight = in.readString();
        ctCpButId = in.readString();
        ctCpButName = in.readString();
        showCpPop = in.readString();
        bkTopPic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(templetSid);
        dest.writeString(backColor);
        dest.writeString(cpPicType);
        dest.writeString(cpPic);
        dest.writeString(cpButId);
        dest.writeString(cpButName);
        dest.writeString(myCpPicType);
        dest.writeString(myCpPic);
        dest.writeString(myCpPicWidth);
        dest.writeString(myCpPicHeight);
        dest.writeString(myCpButId);
        dest.writeString(myCpButName);
        dest.writeString(ctCpPicType);
        dest.writeString(ctCpPic);
        dest.writeString(ctCpPicWidth);
        dest.writeString(ctCpPicHeight);
        dest.writeString(ctCpButId);
        dest.writeString(ctCpButName);
        dest.writeString(showCpPop);
        dest.writeString(bkTopPic);
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTempletSid() {
        return templetSid;
    }

    public void setTempletSid(String templetSid) {
        this.templetSid = templetSid;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public String getCpPicType() {
        return cpPicType;
    }

    public void setCpPicType(String cpPicType) {
        this.cpPicType = cpPicType;
    }

    public String getCpPic() {
        return cpPic;
    }

    public void setCpPic(String cpPic) {
        this.cpPic = cpPic;
    }

    public String getCpButId() {
        return cpButId;
    }

    public void setCpButId(String cpButId) {
        this.cpButId = cpButId;
    }

    public String getCpButName() {
        return cpButName;
    }

    public void setCpButName(String cpButName) {
        this.cpButName = cpButName;
    }

    public String getMyCpPicType() {
        return myCpPicType;
    }

    public void setMyCpPicType(String myCpPicType) {
        this.myCpPicType = myCpPicType;
    }

    public String getMyCpPic() {
        return myCpPic;
    }

    public void setMyCpPic(String myCpPic) {
        this.myCpPic = myCpPic;
    }

    public String getMyCpPicWidth() {
        return myCpPicWidth;
    }

    public void setMyCpPicWidth(String myCpPicWidth) {
        this.myCpPicWidth = myCpPicWidth;
    }

    public String getMyCpPicHeight() {
        return myCpPicHeight;
    }

    public void setMyCpPicHeight(String myCpPicHeight) {
        this.myCpPicHeight = myCpPicHeight;
    }

    public String getMyCpButId() {
        return myCpButId;
    }

    public void setMyCpButId(String myCpButId) {
        this.myCpButId = myCpButId;
    }

    public String getMyCpButName() {
        return myCpButName;
    }

    public void setMyCpButName(String myCpButName) {
        this.myCpButName = myCpButName;
    }

    public String getCtCpPicType() {
        return ctCpPicType;
    }

    public void setCtCpPicType(String ctCpPicType) {
        this.ctCpPicType = ctCpPicType;
    }

    public String getCtCpPic() {
        return ctCpPic;
    }

    public void setCtCpPic(String ctCpPic) {
        this.ctCpPic = ctCpPic;
    }

    public String getCtCpPicWidth() {
        return ctCpPicWidth;
    }

    public void setCtCpPicWidth(String ctCpPicWidth) {
        this.ctCpPicWidth = ctCpPicWidth;
    }

    public String getCtCpPicHeight() {
        return ctCpPicHeight;
    }

    public void setCtCpPicHeight(String ctCpPicHeight) {
        this.ctCpPicHeight = ctCpPicHeight;
    }

    public String getCtCpButId() {
        return ctCpButId;
    }

    public void setCtCpButId(String ctCpButId) {
        this.ctCpButId = ctCpButId;
    }

    public String getCtCpButName() {
        return ctCpButName;
    }

    public void setCtCpButName(String ctCpButName) {
        this.ctCpButName = ctCpButName;
    }

    public String getShowCpPop() {
        return showCpPop;
    }

    public void setShowCpPop(String showCpPop) {
        this.showCpPop = showCpPop;
    }

    public String getBkTopPic() {
        return bkTopPic;
    }

    public void setBkTopPic(String bkTopPic) {
        this.bkTopPic = bkTopPic;
    }
}
