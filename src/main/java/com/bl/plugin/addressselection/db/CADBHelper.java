/*
 * Creates the SQLite file holding one table of area rows, each with name, code, id and parent id
 * stored as text plus an autoincrement key. The schema version comes from the caller, and the pid
 * index serves lookups of children by their parent.
 */
package com.bl.plugin.addressselection.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CADBHelper extends SQLiteOpenHelper {
	public final static String NAME = "name";
	public final static String CD = "cd";
	public final static String ID = "id";
	public final static String PID = "pid";
	public final static String TABLE_NAME = "city";
	private final static String DATABASE_NAME = "city.db";

	public CADBHelper(Context context, int version) {
		super(context, DATABASE_NAME, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase arg0) {
		arg0.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				//自增ID
				+ NAME + " VARCHAR, "	//Name
				+ CD + " VARCHAR, "		//Code
				+ ID + " VARCHAR, "		//ID
				+ PID + " VARCHAR)");	//parent的之id
		arg0.execSQL("CREATE INDEX IF NOT EXISTS pid_index ON city (pid )");
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

	}
}
