/*
 * Holds customs and cross-border origin details for an item as plain fields with getters and
 * setters. It does no parsing, validation or formatting itself and has no toString of its own.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;

public class BLSCustomsDuty extends BLSBaseModel
{

	public BLSCustomsDuty(String json)
	{
		super(json);
	}

	private String customCategory;
	private String shipOriginPlace;
	private String placeOfOrgin;
	/**
	 * customRate is a double with no range check, so its setter accepts any value, negatives
	 * included, and it reads as 0.0 when never set.
	 */
	private double customRate;
	/**
	 * crossBorderType is an int that reads as 0 when never set; nothing here gives its values
	 * meaning or limits them.
	 */
	private int crossBorderType;
	private String importPort;
	private String brandOrigin;
	private String importWarehouse;
	private String companyName;

	public String getCustomCategory()
	{
		return customCategory;
	}

	public void setCustomCategory(String customCategory)
	{
		this.customCategory = customCategory;
	}

	public String getShipOriginPlace()
	{
		return shipOriginPlace;
	}

	public void setShipOriginPlace(String shipOriginPlace)
	{
		this.shipOriginPlace = shipOriginPlace;
	}

	/**
	 * The getter and setter keep the field's spelling, placeOfOrgin, and this field is separate
	 * from shipOriginPlace and brandOrigin.
	 */
	public String getPlaceOfOrgin()
	{
		return placeOfOrgin;
	}

	public void setPlaceOfOrgin(String placeOfOrgin)
	{
		this.placeOfOrgin = placeOfOrgin;
	}

	public double getCustomRate()
	{
		return customRate;
	}

	public void setCustomRate(double customRate)
	{
		this.customRate = customRate;
	}

	public int getCrossBorderType()
	{
		return crossBorderType;
	}

	public void setCrossBorderType(int crossBorderType)
	{
		this.crossBorderType = crossBorderType;
	}

	public String getImportPort()
	{
		return importPort;
	}

	public void setImportPort(String importPort)
	{
		this.importPort = importPort;
	}

	public String getBrandOrigin()
	{
		return brandOrigin;
	}

	public void setBrandOrigin(String brandOrigin)
	{
		this.brandOrigin = brandOrigin;
	}

	public String getImportWarehouse()
	{
		return importWarehouse;
	}

	public void setImportWarehouse(String importWarehouse)
	{
		this.importWarehouse = importWarehouse;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}
}
