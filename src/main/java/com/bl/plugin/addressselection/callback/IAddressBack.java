/*
 * Callback that delivers a list of address records to its receiver.
 */
package com.bl.plugin.addressselection.callback;

import com.bl.plugin.addressselection.bean.AddressInfo;

import java.util.List;

public interface IAddressBack {
	void onGetAddress(List<AddressInfo> entities);
}
