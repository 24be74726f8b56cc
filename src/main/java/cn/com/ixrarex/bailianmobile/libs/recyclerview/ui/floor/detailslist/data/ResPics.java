/*
 * Describes one activity picture: its URL, background text, int type, owning actNo, and width and
 * height kept as strings.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data;

/**
 * 接口返回数据  --请参考接口文档---
 * 品牌街用字段
 */
public class ResPics {
	/**
	 * Stored as given; no URL check is done.
	 */
	private String picUrl;
	private String picBackground;//用于文字定位
	private int picType;//	图片类型A__活动文字B__背景图C_大图D_小图
	private String actNo;
	/**
	 * Width and height stay strings, so any caller doing size math must parse them and handle null
	 * or empty values.
	 */
	private String width;
	private String height;
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getPicBackground() {
		return picBackground;
	}
	public void setPicBackground(String picBackground) {
		this.picBackground = picBackground;
	}
	public int getPicType() {
		return picType;
	}
	public void setPicType(int picType) {
		this.picType = picType;
	}
	public String getActNo() {
		return actNo;
	}
	public void setActNo(String actNo) {
		this.actNo = actNo;
	}
	
}
