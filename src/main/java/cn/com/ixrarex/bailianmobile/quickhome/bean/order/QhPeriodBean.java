/*
 * A delivery period passed between Android components as a Parcelable. writeToParcel writes the
 * start time, end time and description, and the Parcel constructor reads them back in the same
 * order. CREATOR ties these together for rebuilding instances.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 配送时间段
 */
public class QhPeriodBean implements Parcelable {
    private String startTime; // 开始时间
    private String endTime; // 结束时间
    private String server; // 时段描述

    /**
     * Empty constructor for building a bean field by field through the setters, alongside the
     * Parcel one.
     */
    public QhPeriodBean() {
    }

    /**
     * Reads must follow the write order in writeToParcel exactly; reordering either side silently
     * swaps the field values.
     */
    protected QhPeriodBean(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        server = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(server);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public
     * static final and named CREATOR.
     */
    public static final Creator<QhPeriodBean> CREATOR = new Creator<QhPeriodBean>() {
        @Override
        public QhPeriodBean createFromParcel(Parcel in) {
            return new QhPeriodBean(in);
        }

        @Override
        public QhPeriodBean[] newArray(int size) {
            return new QhPeriodBean[size];
        }
    };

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

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
