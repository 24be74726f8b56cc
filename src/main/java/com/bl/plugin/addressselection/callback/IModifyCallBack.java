/*
 * Callback for address operations: one result string per operation, plus failure code with
 * message, and tips.
 */
package com.bl.plugin.addressselection.callback;

public interface IModifyCallBack {
	void afterQuery(String result);
	void afterAddNew(String result);
	void afterUpdate(String result);
	void afterDelete(String result);
	void afterSetDefault(String result);
	void afterSensitive(String result);
	void fail(String code, String msg);
	void showTips(String msg);
}
