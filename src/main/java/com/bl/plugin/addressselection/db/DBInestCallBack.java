/*
 * Notifies the area store's owner: tree loaded, row succeeded, row failed.
 */
package com.bl.plugin.addressselection.db;

public interface DBInestCallBack {
	void inited();
	void success();
	void fail();
}
