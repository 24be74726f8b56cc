/*
 * Models a level-3 category so it can drive data-bound views and be passed between Android
 * components as a Parcel. The name and pic setters fire property-change events so bound layouts
 * refresh, while the other setters only store their value. The Parcel constructor and
 * writeToParcel must list the same eight values in the same order, because a Parcel carries no
 * field names.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.category;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.com.ixrarex.bailianmobile.quickhome.BR;

import java.util.List;

public class QhCategoryLev3Bean extends BaseObservable implements Parcelable {

    /**
     * Lets Android rebuild single instances and arrays from a Parcel, including when this bean
     * sits inside another bean's typed list.
     */
    public static final Parcelable.Creator<QhCategoryLev3Bean> CREATOR = new Parcelable.Creator<QhCategoryLev3Bean>() {
        @Override
        public QhCategoryLev3Bean createFromParcel(Parcel source) {
            return new QhCategoryLev3Bean(source);
        }

        @Override
        public QhCategoryLev3Bean[] newArray(int size) {
            return new QhCategoryLev3Bean[size];
        }
    };

    private String sid;                            // 3级分类id
    private String name;                           // 3级分类名字 ：品牌、热销
    private String levelNo;                        // 3级分类编号
    private String pic;                            // 3级分类图标地址
    private String sortOrder;                      // 3级分类序号
    /**
     * This flag starts true and has_goods starts false, so a fresh bean reports no goods by both
     * flags until one of them is set.
     */
    private boolean isNoGoods = true;              // 该分类下是否无商品
    private List<QhCategoryLev4Bean> childNode;    // 4级分类列表
    private boolean has_goods = false;            // 3级分类有无商品

    public QhCategoryLev3Bean() {
    }

    /**
     * Reads values in the order they were written. Each boolean comes back from one byte, where
     * any non-zero value is true, and a childNode list that was written as null comes back as
     * null.
     */
    protected QhCategoryLev3Bean(Parcel in) {
        this.sid = in.readString();
        this.name = in.readString();
        this.levelNo = in.readString();
        this.pic = in.readString();
        this.sortOrder = in.readString();
        this.isNoGoods = in.readByte() != 0;
        this.childNode = in.createTypedArrayList(QhCategoryLev4Bean.CREATOR);
        this.has_goods = in.readByte() != 0;
    }

    public boolean isHas_goods() {
        return has_goods;
    }

    public void setHas_goods(boolean has_goods) {
        this.has_goods = has_goods;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sid);
        dest.writeString(this.name);
        dest.writeString(this.levelNo);
        dest.writeString(this.pic);
        dest.writeString(this.sortOrder);
        dest.writeByte(this.isNoGoods ? (byte) 1 : (byte) 0);
        // Each level-4 child is flattened through its own writeToParcel, so the level-4 bean must
        // keep its own read and write order in step.
        dest.writeTypedList(this.childNode);
        dest.writeByte(this.has_goods ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Bindable
    public String getName() {
        return name;
    }

    /**
     * Notifies observers registered for the name property, so views bound to getName re-read it
     * and show the new value.
     */
    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public String getLevelNo() {
        return levelNo;
    }

    public void setLevelNo(String levelNo) {
        this.levelNo = levelNo;
    }

    @Bindable
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
        notifyPropertyChanged(BR.pic);
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isNoGoods() {
        return isNoGoods;
    }

    public void setNoGoods(boolean noGoods) {
        isNoGoods = noGoods;
    }

    public List<QhCategoryLev4Bean> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<QhCategoryLev4Bean> childNode) {
        this.childNode = childNode;
    }
}
