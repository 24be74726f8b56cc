/*
 * Holds one selectable store type for a list: its name, a display string, a selected flag and a
 * list of QhIndustry entries, each pairing a comSid with its store type code strings.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

import java.util.List;

public class QhStoreType {
	/**
	 * comSid : 1
	 * storeType : ["DS_YC_ZY","DS_YC_RRS","DS_YC_YCTW","DS_YC_YCHYS","DS_YC_YCGBTW","DS_YC_SHC","DS_YC_YCHK","DS_SG_TGH","DS_SG_MGH","DS_SG_YCY"]
	 */
	private boolean isSelected;
	private String storeTypeName;
	private List<QhIndustry> industry;
	public List<QhIndustry> getIndustry() {
		return industry;
	}

	public void setIndustry(List<QhIndustry> industry) {
		this.industry = industry;
	}

	/**
	 * A static nested class, so it is created without a QhStoreType instance;
	 * QhStroeResourceIdBean reuses it for its own industry list.
	 */
	public static class QhIndustry {
		private String comSid;
		private List<String> storeType;

		public String getComSid() {
			return comSid;
		}

		public void setComSid(String comSid) {
			this.comSid = comSid;
		}

		public List<String> getStoreType() {
			return storeType;
		}

		public void setStoreType(List<String> storeType) {
			this.storeType = storeType;
		}
	}
	private String show;

	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public String getStoreTypeName() {
		return storeTypeName;
	}

	public void setStoreTypeName(String storeTypeName) {
		this.storeTypeName = storeTypeName;
	}
	/**
	 * Flips isSelected, so calling it twice restores the first state; from the default false, one
	 * call gives true.
	 */
	public void changeSelected(){
		if(isSelected == true){
			isSelected = false;
		}else{
			isSelected = true;
		}
	}
}
