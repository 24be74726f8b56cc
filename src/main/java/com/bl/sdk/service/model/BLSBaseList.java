/*
 * Holds an ordered list of BLSBaseModel items and prints it as a bracketed, comma-joined string of
 * each item's toString.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;

import java.util.ArrayList;
import java.util.List;

public class BLSBaseList extends BLSBaseModel
{

	public BLSBaseList(String json)
	{
		super(json);
	}

	protected List<BLSBaseModel> myList = new ArrayList<>();


	@Override
	public String toString()
	{
		// A list of items a and b prints as [a,b]: the loop writes every item but the last with a
		// trailing comma, then writes the last one alone.
		if (myList == null || myList.isEmpty())return "[]";

		StringBuffer sb = new StringBuffer();
		sb.append("[");
		for (int i = 0; i < myList.size() - 1; i++)
		{
			sb.append(myList.get(i).toString());
			sb.append(",");
		}

		sb.append(myList.get(myList.size() - 1));
		sb.append("]");
		return sb.toString();
	}

	public List<BLSBaseModel> getList()
	{
		return myList;
	}

	public void add(BLSBaseModel model)
	{
		if(model==null)return;
		myList.add(model);
	}

	public void addAll(List<BLSBaseModel> list)
	{
		if(list==null)return;
		myList.addAll(list);
	}

}
