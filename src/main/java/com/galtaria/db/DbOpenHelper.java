/*
 * Creates and versions the msp.db SQLite file holding the single account table. The constants name
 * the table and columns shared with AccountDao. The schema version is 1, and onUpgrade drops the
 * table and recreates it, which discards stored rows.
 */
package com.galtaria.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite数据库文件访问类
 */
final class DbOpenHelper extends SQLiteOpenHelper {
    final static String TABLE = "account";
    final static String TID = "tid";
    final static String KEY_INDEX = "key_index";
    final static String KEY_TID = "key_tid";
    final static String DT = "dt";
    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        super(context, "msp.db", null, 1);
    }
    
    public static DbOpenHelper getInstance(Context context) {
    	if (instance == null) {
    		instance = new DbOpenHelper(context);
    	}
    	return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ").append(TABLE).append("(");
        // The primary key allows only one row per tid, which saveAccount relies on for its
        // update-or-insert.
        sb.append(TID).append(" text primary key,");
        sb.append(KEY_INDEX).append(" text,");
        sb.append(KEY_TID).append(" text,");
        // Holds epoch milliseconds written by saveAccount.
        sb.append(DT).append(" integer").append(")");
        db.execSQL(sb.toString());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored account is lost on upgrade before the empty table is recreated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
