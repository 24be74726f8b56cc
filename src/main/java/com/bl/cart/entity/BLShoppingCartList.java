/*
 * Wraps a ShoppingCart result and reads store fields from its first goods line.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

public class BLShoppingCartList {
	@Expose
	private ShoppingCart resultInfo;

	public ShoppingCart getResultInfo() {
		return resultInfo;
	}


	public String getStoreId() {
		String merId = null;
		// Follows the first dto, then its first group, then its first goods; any exception along
		// the way, such as a null link or an empty list, is printed and null is returned.
		try {
			merId = resultInfo.getGoodsGroupDtoList().get(0)
					.getGoodsGroupList().get(0).getGoodsList().get(0).getKdjShopId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return merId;
	}

	public String getStoreIndustrySid() {
		String industrySid= null;
		// Same path and failure handling as getStoreId, reading the industry id instead.
		try {
			industrySid = resultInfo.getGoodsGroupDtoList().get(0)
					.getGoodsGroupList().get(0).getGoodsList().get(0).getStoreIndustrySid();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return industrySid;
	}
}
