/*
 * Holds a list of selectable hobby items, each a code/value pair with a selected flag. Only the
 * item type is Parcelable. It writes and reads its three fields in the same order so items can be
 * passed between Android components through a Parcel.
 */
package com.ixrarex.yike.widget.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HobbysListEntity {

    /**
     * Null until setHobbys is called; there is no empty default.
     */
    private List<HobbysEntity> hobbys;

    public List<HobbysEntity> getHobbys() {
        return hobbys;
    }

    public void setHobbys(List<HobbysEntity> hobbys) {
        this.hobbys = hobbys;
    }

    /**
     * This is a static nested class, so instances hold no reference to a HobbysListEntity.
     */
    public static class HobbysEntity implements Parcelable {
        /**
         * Reads code, value, then selected as a single byte, mirroring writeToParcel. Reordering
         * either side shifts every later field into the wrong slot.
         */
        protected HobbysEntity(Parcel in) {
            code = in.readString();
            value = in.readString();
            // Any nonzero byte reads as true; writeToParcel only ever writes 0 or 1.
            selected = in.readByte() != 0;
        }

        private String code;
        private String value;
        /**
         * Mutable through setSelected and carried across the Parcel along with code and value.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the flags value is 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(value);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        /**
         * CREATOR is a public static field, as Parcelable requires.
         */
        public static final Creator<HobbysEntity> CREATOR = new Creator<HobbysEntity>() {
            @Override
            public HobbysEntity createFromParcel(Parcel in) {
                return new HobbysEntity(in);
            }

            @Override
            public HobbysEntity[] newArray(int size) {
                // Returns an array of nulls of the requested size, for Parcel to fill.
                return new HobbysEntity[size];
            }
        };
    }
}
