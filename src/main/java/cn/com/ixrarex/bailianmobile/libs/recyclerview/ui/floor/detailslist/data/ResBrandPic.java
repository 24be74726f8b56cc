/*
 * Holds one scope entry for ResAct's scopeList: a scopeId string and a reserved1 string, both
 * stored and returned unchanged.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data;

/**
 * 接口返回数据
 *品牌街用字段
 */
public class ResBrandPic {
	private String reserved1;
	private String scopeId;//		门店id
	public String getReserved1() {
		return reserved1;
	}
	public void setReserved1(String reserved1) {
		this.reserved1 = reserved1;
	}
	public String getScopeId() {
		return scopeId;
	}
	public void setScopeId(String scopeId) {
		this.scopeId = scopeId;
	}
	
}
