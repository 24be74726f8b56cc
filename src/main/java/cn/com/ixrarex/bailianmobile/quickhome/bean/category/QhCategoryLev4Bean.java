/*
 * Carries a fourth-level category id, its name and a visibility flag, and implements Parcelable so
 * it can travel in an Intent or Bundle. The Parcel constructor and writeToParcel must handle the
 * fields in the same order: string sid, then string name, then one byte for visibility. Adding a
 * field means inserting it at the same position in both.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 四级分类
 */
public class QhCategoryLev4Bean implements Parcelable {

    /**
     * Android calls this creator to rebuild instances from a Parcel. newArray only allocates,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<QhCategoryLev4Bean> CREATOR = new Parcelable.Creator<QhCategoryLev4Bean>() {
        @Override
        public QhCategoryLev4Bean createFromParcel(Parcel source) {
            return new QhCategoryLev4Bean(source);
        }

        @Override
        public QhCategoryLev4Bean[] newArray(int size) {
            return new QhCategoryLev4Bean[size];
        }
    };

    private String sid;             // 4级分类id
    private String name;            // 4级分类名字
    /**
     * Starts false when the bean is made with the no-argument constructor.
     */
    private boolean visibility;     // 是否显示

    public QhCategoryLev4Bean() {
    }

    protected QhCategoryLev4Bean(Parcel in) {
        this.sid = in.readString();
        this.name = in.readString();
        // Any non-zero byte reads as true, so the 1 or 0 written by writeToParcel round-trips
        // exactly.
        this.visibility = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sid);
        dest.writeString(this.name);
        dest.writeByte(this.visibility ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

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

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }
}
