/*
 * Process-wide wrapper around one writable SQLiteDatabase from DbOpenHelper. open() must run
 * before insert, query or update, because they use the field directly. Each operation lets
 * exceptions pass through to the caller.
 */
package com.galtaria.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库操作管理类
 */
public final class DbManager {
	private static DbManager instance;
	
	private SQLiteDatabase database;
	
	private Context context;
	
	private DbManager(Context context){
		this.context = context;
	}
	
	public static DbManager getInstance(Context context) {
		if(instance==null){
			instance = new DbManager(context);
		}
		return instance;
	}
	
	public final void open(){
		if(database==null){
			database = DbOpenHelper.getInstance(context).getWritableDatabase();
		}else if(!database.isOpen()){
			database.close();
			database = DbOpenHelper.getInstance(context).getWritableDatabase();
		}
	}
	
	public final long insert(String table, ContentValues values){
		long result = 0;
		try {
			result = database.insert(table, null, values);
		} catch (Exception e) {
			throw e;
		}
		return result;
	}
	
	public final Cursor query(String tableName, String[] columns, String selectCondition, String orderBy){
		Cursor cursor = null;
		try {
			// selectCondition is raw SQL with no bound arguments, so callers must escape any
			// literals they embed.
			cursor = database.query(tableName, columns, selectCondition, null, null, null, orderBy);
		} catch (Exception e) {
			throw e;
		}
		return cursor;
	}
	
	public final boolean update(String table, String[] args, String[] args_value, ContentValues values){
		int updateColumn = 0;
		try {
			StringBuffer whereBuffer = new StringBuffer();
			// 只使用第一个条件列
			for(int i=0;i<=0;i++){
				// Only the first column forms the WHERE clause, and all of args_value is bound to
				// that single placeholder.
				whereBuffer.append(args[i]).append(" = ?");
			}
			updateColumn = database.update(table, values, whereBuffer.toString(), args_value);
		} catch (Exception e) {
			throw e;
		}
		// True when at least one row changed.
		return updateColumn > 0;
	}
}
