/*
 * Holds seven int values and one string for a home category entry, and lets an instance be written
 * to and rebuilt from an Android Parcel. It can be rebuilt in two ways. One is the protected
 * Parcel constructor, reached through CREATOR, which reads seven ints and then one string in the
 * sequence writeToParcel writes them. The other is the public no-arg constructor followed by the
 * setters.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryInfoBean implements Parcelable{

    private int sid;
    private int categoryId;
    private int butStart;
    private int butEnd;
    private int jumpType;
    private int butPriorStart;
    private int butPriorEnd;
    private String resourceId;

    /**
     * Reads must follow the write order exactly, because a Parcel carries values by position and
     * not by name. If a field is added, dropped or moved in only one of the two methods, every
     * later read picks up its neighbour's int and resourceId reads the wrong bytes.
     */
    protected CategoryInfoBean(Parcel in) {
        sid = in.readInt();
        categoryId = in.readInt();
        butStart = in.readInt();
        butEnd = in.readInt();
        jumpType = in.readInt();
        butPriorStart = in.readInt();
        butPriorEnd = in.readInt();
        resourceId = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling. createFromParcel
     * defers to the protected constructor, and newArray only allocates an array of nulls for the
     * platform to fill.
     */
    public static final Creator<CategoryInfoBean> CREATOR = new Creator<CategoryInfoBean>() {
        @Override
        public CategoryInfoBean createFromParcel(Parcel in) {
            return new CategoryInfoBean(in);
        }

        @Override
        public CategoryInfoBean[] newArray(int size) {
            return new CategoryInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sid);
        dest.writeInt(categoryId);
        dest.writeInt(butStart);
        dest.writeInt(butEnd);
        dest.writeInt(jumpType);
        dest.writeInt(butPriorStart);
        dest.writeInt(butPriorEnd);
        dest.writeString(resourceId);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default one. All int
     * fields start at 0 and resourceId starts null until setters run.
     */
    public CategoryInfoBean(){}

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getButStart() {
        return butStart;
    }

    public void setButStart(int butStart) {
        this.butStart = butStart;
    }

    public int getButEnd() {
        return butEnd;
    }

    public void setButEnd(int butEnd) {
        this.butEnd = butEnd;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getButPriorStart() {
        return butPriorStart;
    }

    public void setButPriorStart(int butPriorStart) {
        this.butPriorStart = butPriorStart;
    }

    public int getButPriorEnd() {
        return butPriorEnd;
    }

    public void setButPriorEnd(int butPriorEnd) {
        this.butPriorEnd = butPriorEnd;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
