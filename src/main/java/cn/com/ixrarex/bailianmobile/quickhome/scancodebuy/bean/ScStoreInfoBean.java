/*
 * Describes a store as seven string fields plus a list of NListBean entries, each of which holds
 * two strings, and lets both travel between Android components as Parcelables. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The two methods must therefore change together in each class.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScStoreInfoBean implements Parcelable {

	private String storeType;
	private String distance;
	private String storeName;
	private String addr;
	private String lantitude;
	private String storeCode;
	private String longitude;
	private List<NListBean> nList;

	public ScStoreInfoBean() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes; adding or moving a field in one place but
	 * not the other shifts every later value into the wrong field.
	 */
	protected ScStoreInfoBean(Parcel in) {
		storeType = in.readString();
		distance = in.readString();
		storeName = in.readString();
		addr = in.readString();
		lantitude = in.readString();
		storeCode = in.readString();
		longitude = in.readString();
		// Rebuilds the list through NListBean.CREATOR; a list written as null comes back as null,
		// not as an empty list.
		nList = in.createTypedArrayList(NListBean.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(storeType);
		dest.writeString(distance);
		dest.writeString(storeName);
		dest.writeString(addr);
		dest.writeString(lantitude);
		dest.writeString(storeCode);
		dest.writeString(longitude);
		dest.writeTypedList(nList);
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	/**
	 * Parcelable requires this static CREATOR; the framework calls it to rebuild single instances
	 * and arrays.
	 */
	public static final Creator<ScStoreInfoBean> CREATOR = new Creator<ScStoreInfoBean>() {
		@Override
		public ScStoreInfoBean createFromParcel(Parcel in) {
			return new ScStoreInfoBean(in);
		}

		@Override
		public ScStoreInfoBean[] newArray(int size) {
			return new ScStoreInfoBean[size];
		}
	};

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getLantitude() {
		return lantitude;
	}

	public void setLantitude(String lantitude) {
		this.lantitude = lantitude;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public List<NListBean> getNList() {
		return nList;
	}

	public void setNList(List<NListBean> nList) {
		this.nList = nList;
	}

	public static class NListBean implements Parcelable {

		private String telantCode;
		private String telantName;

		public NListBean() {
		}

		/**
		 * Same fixed-order rule as the outer class: two strings, read in the order writeToParcel
		 * writes them.
		 */
		protected NListBean(Parcel in) {
			telantCode = in.readString();
			telantName = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(telantCode);
			dest.writeString(telantName);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<NListBean> CREATOR = new Creator<NListBean>() {
			@Override
			public NListBean createFromParcel(Parcel in) {
				return new NListBean(in);
			}

			@Override
			public NListBean[] newArray(int size) {
				return new NListBean[size];
			}
		};

		public String getTelantCode() {
			return telantCode;
		}

		public void setTelantCode(String telantCode) {
			this.telantCode = telantCode;
		}

		public String getTelantName() {
			return telantName;
		}

		public void setTelantName(String telantName) {
			this.telantName = telantName;
		}
	}
}
