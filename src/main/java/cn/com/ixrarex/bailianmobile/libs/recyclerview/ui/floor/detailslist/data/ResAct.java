/*
 * Holds one activity record from an interface response. It keeps string codes, names, title,
 * keyword, advertising type and value, a date string and a reserved string, plus lists of
 * pictures, scope entries, time entries and categories. Accessors only store and return what they
 * are given, with no parsing. List getters hand back the same list that was set, so edits by a
 * caller show in the record. isFuture is a public field with no accessor, false until code assigns
 * it directly.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean.CategoryBean;

import java.util.List;

/**
 * 接口返回数据
 */

public class ResAct {
	private String actCate;//B类 
	private String actDesc;
	private String actKeyword;//搜索关键字
	private String actName;
	/**
	 * actNo, actRefNo and the two category codes are strings, so comparing them needs equals, not
	 * ==.
	 */
	private String actNo;
	private String actRefNo;
	private String actSubCate;//A类
	private String actSubCateName;
	private String actTitle;
	private String actType;//专场2  名店01 
	/**
	 * advType and advValue are kept together as strings; nothing here ties a value to its type.
	 */
	private String advType;//	条目类型
	private String advValue;//	条目id
	private String  actPromotes;//	角标直接返回，不需要在解析
	/**
	 * The date is kept as the raw string; nothing here parses it.
	 */
	private String cdate;
	private String reserved1;
	/**
	 * ResPics items, each carrying a picture URL, an int picType and size strings.
	 */
	private List<ResPics> pics;
	/**
	 * ResBrandPic items, each holding a scopeId and a reserved1 string.
	 */
	private List<ResBrandPic> scopeList;//酒店信息
	private List<ResTimeList> timeList;//近期促销 活动起始时间
	private List<CategoryBean> categoryList;//名品汇 品牌街导购使用，用于分类返回
 
	public List<CategoryBean> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<CategoryBean> categoryList) {
		this.categoryList = categoryList;
	}

	public String getReserved1() {
		return reserved1;
	}

	public void setReserved1(String reserved1) {
		this.reserved1 = reserved1;
	}

	public String getAdvType() {
		return advType;
	}

	public void setAdvType(String advType) {
		this.advType = advType;
	}


	public String getActPromotes() {
		return actPromotes;
	}

	public void setActPromotes(String actPromotes) {
		this.actPromotes = actPromotes;
	}

	public String getAdvValue() {
		return advValue;
	}

	public void setAdvValue(String advValue) {
		this.advValue = advValue;
	}

	public List<ResPics> getPics() {
		return pics;
	}

	public void setPics(List<ResPics> pics) {
		this.pics = pics;
	}

	public List<ResBrandPic> getScopeList() {
		return scopeList;
	}

	public void setScopeList(List<ResBrandPic> scopeList) {
		this.scopeList = scopeList;
	}

	public String getActRefNo() {
		return actRefNo;
	}

	public void setActRefNo(String actRefNo) {
		this.actRefNo = actRefNo;
	}

	public String getActSubCateName() {
		return actSubCateName;
	}

	public void setActSubCateName(String actSubCateName) {
		this.actSubCateName = actSubCateName;
	}

	public String getActDesc() {
		return actDesc;
	}

	public void setActDesc(String actDesc) {
		this.actDesc = actDesc;
	}

	public String getActName() {
		return actName;
	}

	public void setActName(String actName) {
		this.actName = actName;
	}

	public String getActCate() {
		return actCate;
	}

	public void setActCate(String actCate) {
		this.actCate = actCate;
	}

	public String getCdate() {
		return cdate;
	}

	public void setCdate(String cdate) {
		this.cdate = cdate;
	}

	public String getActNo() {
		return actNo;
	}

	public void setActNo(String actNo) {
		this.actNo = actNo;
	}

	public String getActKeyword() {
		return actKeyword;
	}

	public void setActKeyword(String actKeyword) {
		this.actKeyword = actKeyword;
	}

	public String getActTitle() {
		return actTitle;
	}

	public void setActTitle(String actTitle) {
		this.actTitle = actTitle;
	}

	public String getActSubCate() {
		return actSubCate;
	}

	public void setActSubCate(String actSubCate) {
		this.actSubCate = actSubCate;
	}

	public String getActType() {
		return actType;
	}

	public void setActType(String actType) {
		this.actType = actType;
	}

	public List<ResTimeList> getTimeList() {
		return timeList;
	}

	public void setTimeList(List<ResTimeList> timeList) {
		this.timeList = timeList;
	}


	/**
	 * Public field read and written directly rather than through a getter or setter; defaults to
	 * false.
	 */
	public boolean isFuture;
}
