/*
 * Models a goods category with its children and writes it as a JSON string in toString, which
 * copies the scalar fields and then one level of child categories.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;
import com.bl.sdk.utils.annotation.Exclude;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/************************************************************************
 * 文件名称:     BLSCategory.java<br>
 * 内容摘要:     商品分类信息<br>
 ************************************************************************/
public class BLSCategory extends BLSBaseModel
{
	public BLSCategory(String json)
	{
		super(json);
	}

	//分类ID
	private String categoryId;
	//分类名称
	private String categoryName;
	//分类级别
	private int categoryLevel;
	//父级分类ID
	private String parentId;
	//分类图片地址
	private String categoryImgUrl;
	//子分类列表
	private List<BLSCategory> categoryList;
	//分类选择状态
	@Exclude
	private boolean state;

	@Override
	public String toString()
	{
		JsonObject jo = new JsonObject();
		jo.addProperty("categoryId", categoryId);
		jo.addProperty("categoryName", categoryName);
		jo.addProperty("categoryLevel", categoryLevel);
		jo.addProperty("parentId", parentId);
		jo.addProperty("categoryImgUrl", categoryImgUrl);

		JsonArray tagJA = new JsonArray();
		// categoryList has no default; when the list was never set or is empty the output
		// gives "categoryList": [].
		if (categoryList != null)
		for (BLSCategory category : categoryList)
		{
			// Each child is written with its five scalar fields only, and its own categoryList is
			// not followed. A tree of three levels therefore prints the root and its direct
			// children, and the grandchildren are dropped from the string.
			JsonObject tagJO = new JsonObject();
			tagJO.addProperty("categoryId", category.getCategoryId());
			tagJO.addProperty("categoryName", category.getCategoryName());
			tagJO.addProperty("categoryLevel", category.getCategoryLevel());
			tagJO.addProperty("parentId", category.getParentId());
			tagJO.addProperty("categoryImgUrl", category.getCategoryImgUrl());
			tagJA.add(tagJO);
		}
		jo.add("categoryList", tagJA);

		return new Gson().toJson(jo);
	}

	public String getCategoryId()
	{
		return categoryId;
	}

	public void setCategoryId(String categoryId)
	{
		this.categoryId = categoryId;
	}

	public String getCategoryName()
	{
		return categoryName;
	}

	public void setCategoryName(String categoryName)
	{
		this.categoryName = categoryName;
	}

	public int getCategoryLevel()
	{
		return categoryLevel;
	}

	public void setCategoryLevel(int categoryLevel)
	{
		this.categoryLevel = categoryLevel;
	}

	public String getParentId()
	{
		return parentId;
	}

	public void setParentId(String parentId)
	{
		this.parentId = parentId;
	}

	public String getCategoryImgUrl()
	{
		return categoryImgUrl;
	}

	public void setCategoryImgUrl(String categoryImgUrl)
	{
		this.categoryImgUrl = categoryImgUrl;
	}

	/**
	 * getCategoryList returns the stored list itself, and setCategoryList keeps the caller's list,
	 * so changes made through either reference show up in later toString output.
	 */
	public List<BLSCategory> getCategoryList()
	{
		return categoryList;
	}

	public void setCategoryList(List<BLSCategory> categoryList)
	{
		this.categoryList = categoryList;
	}

	public boolean isState()
	{
		return state;
	}

	public void setState(boolean state)
	{
		this.state = state;
	}
}
