/*
 * Stores AccountEntity records in the account table through the DbManager singleton. saveAccount
 * counts rows with the given tid, then updates or inserts, and stamps dt with the current time.
 * getLatestAccount reads the row with the largest dt. Both methods open the database first and
 * catch exceptions by printing them, so a failure shows up only as a missing save or a null
 * result.
 */
package com.galtaria.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.galtaria.model.AccountEntity;

import java.util.Date;

/**
 * 数据存储类
 */
public final class AccountDao {
	/**
	 * Created lazily and kept for the process, using the first Context passed in.
	 */
	private static AccountDao instance = null;
	
	private DbManager dbManager;
	
	public static AccountDao getInstance(Context context) {
		if(instance==null) {
			instance = new AccountDao(context);
		}
		return instance;
	}
	
	private AccountDao(Context context) {
		dbManager =  DbManager.getInstance(context);
	}
	
	/**
	 * 存储终端信息到数据库的account表
	 * @param account
	 */
	public final void saveAccount(AccountEntity account) {
		// Must come before query, because DbManager leaves its database field unset until open is
		// called.
		dbManager.open();
        try {
            ContentValues cv = new ContentValues();
            // tid 作为 SQL 字面量转义后再拼接
            String tidLiteral = account.getTid() == null ? null : DatabaseUtils.sqlEscapeString(account.getTid());
            // count(0) always yields one row, holding the number of rows with this tid.
            Cursor cursor = dbManager.query(DbOpenHelper.TABLE, new String[] { "count(0)" },"tid=" + tidLiteral, null);
            if (cursor.moveToFirst()) {
                cv.put(DbOpenHelper.KEY_INDEX, account.getKey_index());
                cv.put(DbOpenHelper.KEY_TID, account.getKey_tid());
                // Stamped on every save, so getLatestAccount returns the most recently saved
                // account.
                cv.put(DbOpenHelper.DT, System.currentTimeMillis());
                if (cursor.getInt(0) > 0) {
                	// The update matches on tid through a bound argument; tid itself is not in cv
                	// because it stays the same.
                	dbManager.update(DbOpenHelper.TABLE, new String[] {DbOpenHelper.TID}, new String[] {account.getTid()}, cv);
                } else {
                	cv.put(DbOpenHelper.TID, account.getTid());
                	dbManager.insert(DbOpenHelper.TABLE, cv);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * 从数据库表account中获取最近保存的一条终端信息
	 * @return AccountEntity
	 */
	public final AccountEntity getLatestAccount() {
		dbManager.open();
		AccountEntity account = null;
		Cursor cursor = null;
        try {
        	cursor = dbManager.query(DbOpenHelper.TABLE, 
                    new String[] { DbOpenHelper.TID, DbOpenHelper.KEY_INDEX, DbOpenHelper.KEY_TID, DbOpenHelper.DT }, null, "dt desc limit 0,1");
            if (cursor.moveToFirst()) {
                account = new AccountEntity();
                account.setTid(cursor.getString(0)); 
                account.setKey_index(cursor.getString(1));
                account.setKey_tid(cursor.getString(2)); 
                // dt is stored as epoch milliseconds.
                account.setDt(new Date(cursor.getLong(3)));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }finally{
        	if (cursor != null) {
        		cursor.close();
        	}
        }
		// Null when the table is empty or the read fails.
		return account;
	}
	
}
