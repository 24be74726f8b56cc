/*
 * Plain holder for one account row: tid, key_index, key_tid and the save time dt. AccountDao fills
 * it when reading and reads it when saving, but stamps dt itself and ignores the value set here.
 */
package com.galtaria.model;

import java.util.Date;

public final class AccountEntity {
	private String 	tid;		//终端id
	private String 	key_index;
	private String 	key_tid;
	private Date 	dt;			//记录保存的时间

	public final String getTid() {
		return tid;
	}

	public final void setTid(String tid) {
		this.tid = tid;
	}

	public final String getKey_index() {
		return key_index;
	}

	public final void setKey_index(String key_index) {
		this.key_index = key_index;

	}
	
	public final String getKey_tid() {
		return key_tid;
	}

	public final void setKey_tid(String key_tid) {
		this.key_tid = key_tid;
	}

	public final Date getDt() {
		return dt;
	}

	public final void setDt(Date dt) {
		this.dt = dt;
	}
}
