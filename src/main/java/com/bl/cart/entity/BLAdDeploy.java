/*
 * Gson holder for a list of BLResource entries under the otherResource key; the list is null until
 * set or read from JSON.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

public class BLAdDeploy {
    @Expose
	private List<BLResource> otherResource;
	public List<BLResource> getOtherResource() {
		return otherResource;
	}
	public void setOtherResource(List<BLResource> otherResource) {
		this.otherResource = otherResource;
	}
	
}
