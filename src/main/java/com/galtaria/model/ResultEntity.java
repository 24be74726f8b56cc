/*
 * Plain holder pairing an integer result code with a result text; its setters do no validation.
 */
package com.galtaria.model;

/**
 * 返回码实体
 */
public final class ResultEntity {
	
	private int resultCode;
	private String result;
	
	public final int getResultCode() {
		return resultCode;
	}
	public final void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public final String getResult() {
		return result;
	}
	public final void setResult(String result) {
		this.result = result;
	}
}
