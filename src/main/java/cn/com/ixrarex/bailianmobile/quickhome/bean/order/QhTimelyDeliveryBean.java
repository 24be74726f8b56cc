/*
 * Holds delivery time-window data (times, status flags, message, shop hours and descriptive text)
 * plus a list of QhDayBean entries. It implements Parcelable so the whole object can be written to
 * and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order. CREATOR is the hook Android uses to rebuild instances. The
 * nested list relies on QhDayBean.CREATOR, so QhDayBean must itself be Parcelable.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 功能描述：即时配送时间段
 */
public class QhTimelyDeliveryBean implements Parcelable {

    private String initialTime;
    private String startTime;
    private String endTime;
    private boolean success;
    private boolean dsd;
    private boolean business;
    private String msg;
    private String nowTime;
    private String server;
    private String shopBeginTime;
    private String shopEndTime;
    private String peiSongDesc;
    private String peiSongTip;
    private List<QhDayBean> peiSongList;

    public QhTimelyDeliveryBean() {
    }

    /**
     * Reads fields in the exact sequence writeToParcel writes them. That is three strings, then
     * three boolean bytes, then peiSongTip before peiSongDesc (not the order they are declared
     * in), then the remaining strings and the list. A new field must go at the same position in
     * both methods, or every later read shifts and returns the wrong values.
     */
    protected QhTimelyDeliveryBean(Parcel in) {
        initialTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // Each boolean travels as one byte: it is written as 1 or 0 and read back as true for any
        // nonzero byte.
        success = in.readByte() != 0;
        dsd = in.readByte() != 0;
        business = in.readByte() != 0;
        msg = in.readString();
        peiSongTip = in.readString();
        peiSongDesc = in.readString();
        nowTime = in.readString();
        server = in.readString();
        shopBeginTime = in.readString();
        shopEndTime = in.readString();
        // Rebuilds the list with QhDayBean.CREATOR; a list written as null comes back as null, not
        // as an empty list.
        peiSongList = in.createTypedArrayList(QhDayBean.CREATOR);
    }

    /**
     * Android uses this to create instances from a Parcel and to allocate typed arrays. It looks
     * the field up by name when reading this type from a Parcel, so it must stay public static
     * final and be named CREATOR.
     */
    public static final Creator<QhTimelyDeliveryBean> CREATOR = new Creator<QhTimelyDeliveryBean>() {
        @Override
        public QhTimelyDeliveryBean createFromParcel(Parcel in) {
            return new QhTimelyDeliveryBean(in);
        }

        @Override
        public QhTimelyDeliveryBean[] newArray(int size) {
            return new QhTimelyDeliveryBean[size];
        }
    };

    public String getPeiSongDesc() {
        return peiSongDesc;
    }

    public void setPeiSongDesc(String peiSongDesc) {
        this.peiSongDesc = peiSongDesc;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public boolean isDsd() {
        return dsd;
    }

    public void setDsd(boolean dsd) {
        this.dsd = dsd;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public String getPeiSongTip() {
        return peiSongTip;
    }

    public void setPeiSongTip(String peiSongTip) {
        this.peiSongTip = peiSongTip;
    }

    public String getInitialTime() {
        return initialTime;
    }

    public void setInitialTime(String initialTime) {
        this.initialTime = initialTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getShopBeginTime() {
        return shopBeginTime;
    }

    public void setShopBeginTime(String shopBeginTime) {
        this.shopBeginTime = shopBeginTime;
    }

    public String getShopEndTime() {
        return shopEndTime;
    }

    public void setShopEndTime(String shopEndTime) {
        this.shopEndTime = shopEndTime;
    }

    public List<QhDayBean> getPeiSongList() {
        return peiSongList;
    }

    public void setPeiSongList(List<QhDayBean> peiSongList) {
        this.peiSongList = peiSongList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(initialTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeByte((byte) (dsd ? 1 : 0));
        dest.writeByte((byte) (business ? 1 : 0));
        dest.writeString(msg);
        dest.writeString(peiSongTip);
        dest.writeString(peiSongDesc);
        dest.writeString(nowTime);
        dest.writeString(server);
        dest.writeString(shopBeginTime);
        dest.writeString(shopEndTime);
        dest.writeTypedList(peiSongList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
