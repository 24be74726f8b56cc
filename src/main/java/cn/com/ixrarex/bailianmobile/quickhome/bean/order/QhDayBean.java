/*
 * Holds one date with its description and its list of QhPeriodBean delivery periods, and makes it
 * Parcelable so it can be passed inside an Android Parcel. The Parcel constructor and
 * writeToParcel read and write the same three fields in the same order.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 日期及其配送时间段
 */

public class QhDayBean implements Parcelable {
    /**
     * 日期
     */
    private String date;
    /**
     * 描述
     */
    private String desc;
    private List<QhPeriodBean> timeList;

    /**
     * Reads desc, date, then timeList, the order writeToParcel writes them in. Swapping either
     * side would put the date into desc.
     */
    protected QhDayBean(Parcel in) {
        desc = in.readString();
        date = in.readString();
        // If a null list was written, this gives null back, not an empty list.
        timeList = in.createTypedArrayList(QhPeriodBean.CREATOR);

    }

    public QhDayBean() {

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(date);
        dest.writeTypedList(timeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable factory that Parcel and typed-list readers use to rebuild instances.
     */
    public static final Creator<QhDayBean> CREATOR = new Creator<QhDayBean>() {
        @Override
        public QhDayBean createFromParcel(Parcel in) {
            return new QhDayBean(in);
        }

        @Override
        public QhDayBean[] newArray(int size) {
            return new QhDayBean[size];
        }
    };

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }



    public List<QhPeriodBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<QhPeriodBean> timeList) {
        this.timeList = timeList;
    }


}
