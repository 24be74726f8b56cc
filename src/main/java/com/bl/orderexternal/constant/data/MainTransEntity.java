/*
 * Bundles a page id, a param string and a GoodParam. It is Parcelable, writing pageId and then
 * param and reading them back in the same order.
 */
package com.bl.orderexternal.constant.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.bl.sdk.entity.BaseEntity;

public class MainTransEntity extends BaseEntity implements Parcelable {
    public String pageId;
    public String param;
    private CommonOrderTrans.GoodParam goodParam;

    public CommonOrderTrans.GoodParam getGoodParam() {
        return goodParam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these two strings are written; goodParam is left out, so an object rebuilt from a
        // Parcel has goodParam null.
        dest.writeString(this.pageId);
        dest.writeString(this.param);
    }

    public MainTransEntity() {
    }

    protected MainTransEntity(Parcel in) {
        // Reads must follow the write order in writeToParcel, or the two values swap.
        this.pageId = in.readString();
        this.param = in.readString();
    }

    public static final Parcelable.Creator<MainTransEntity> CREATOR = new Parcelable.Creator<MainTransEntity>() {
        @Override
        public MainTransEntity createFromParcel(Parcel source) {
            return new MainTransEntity(source);
        }

        @Override
        public MainTransEntity[] newArray(int size) {
            return new MainTransEntity[size];
        }
    };

    public void setGoodParam(CommonOrderTrans.GoodParam goodParam) {
        this.goodParam = goodParam;
    }
}
