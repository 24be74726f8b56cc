/*
 * Stores a tree of areas as flat rows in the city table and rebuilds the tree on read. Each row
 * links to its parent through pid, with top-level rows pointing at DEFAULT_PARENT_ID; add(List)
 * flattens a tree depth-first through one compiled insert statement, and query groups rows by pid,
 * then reattaches children by id. Single-row add, update and delete report to the optional
 * callback, and delete removes a row's whole subtree.
 */
package com.bl.plugin.addressselection.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bl.plugin.addressselection.bean.CAResAreaInfo;
import com.bl.plugin.addressselection.bean.CAddressEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CADBManager {
	private SQLiteDatabase db;
	private CADBHelper helper;
	/**
	 * Compiled once in the constructor and reused by both add methods and ergodic, with bindings
	 * cleared before each row.
	 */
	private SQLiteStatement statement;
	private DBInestCallBack callBack;
	public static final String DEFAULT_PARENT_ID = "0";

	public CADBManager(Context context) {
		// The app's version code becomes the database version; it stays 0 if the package lookup
		// fails.
		int code = 0;
		try {
			code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		helper = new CADBHelper(context,code);
		db = helper.getWritableDatabase();
		statement = db.compileStatement("INSERT INTO " + CADBHelper.TABLE_NAME
                + "("+ CADBHelper.CD + ","+ CADBHelper.NAME +","+ CADBHelper.ID + "," + CADBHelper.PID + ") " +
                "VALUES (?,?,?,?)");
	}

	/**
	 * Inserts the whole tree in one transaction, so an exception partway rolls back every row and
	 * propagates before inited is called.
	 */
	public void add(List<CAddressEntity> data) {
		if (data == null) return;
		db.beginTransaction();
		try {
			ergodic(data, DEFAULT_PARENT_ID);
			db.setTransactionSuccessful();
		}finally {
			db.endTransaction();
		}
		if (callBack!=null)callBack.inited();
	}
	public void add(CAResAreaInfo entity){
		if (entity==null)return;
		try {
			statement.clearBindings();
			statement.bindString(1, entity.getAreaCode());
			statement.bindString(2,entity.getAreaNameS());
			statement.bindString(3,"" + entity.getId());
			statement.bindString(4,"" + entity.getParentId());
			statement.executeInsert();
			if (callBack!=null)callBack.success();
		}catch (Exception e){
			// Any exception from binding or inserting is reported as fail rather than thrown.
			if (callBack!=null)callBack.fail();
		}
	}
	public void delete(CAResAreaInfo info){
		if (info==null)return;
		try {
			// Descendants go first, then the row itself by id; unless the caller opened a
			// transaction with beginTransaction, each delete commits on its own.
			deleteLayer("" + info.getId());
			db.delete(CADBHelper.TABLE_NAME,CADBHelper.ID +"=?",new String[]{""+info.getId()});
			if (callBack!=null)callBack.success();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	public void update(CAResAreaInfo info){
		try {
			String oldCode = info.getAreaCode();
			// The existence check and the update both match the id column by getId(); when no row
			// is found, the entry is inserted.
			Cursor cursor = db.rawQuery("SELECT * FROM " + CADBHelper.TABLE_NAME + " WHERE "+CADBHelper.ID + "=?",new String[] {info.getId() + ""});
			if (cursor.getCount()>0){
				ContentValues values = new ContentValues();
				values.put(CADBHelper.PID,info.getParentId());
				values.put(CADBHelper.NAME,info.getAreaNameS());
				values.put(CADBHelper.CD,info.getAreaCode());
				db.update(CADBHelper.TABLE_NAME,values,CADBHelper.ID + "= ?", new String[]{info.getId() + ""});
			}else add(info);
			// On the insert path add has already reported success or fail, and this call follows
			// it.
			if (callBack!=null)callBack.success();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	public String queryCodeById(String id){
		String code = null;
		db.beginTransaction();
		try {
			Cursor cursor = db.rawQuery("SELECT * FROM " + CADBHelper.TABLE_NAME + " WHERE "+CADBHelper.ID + "=?",new String[]{ id});
			// With several rows sharing the id, the last one returned wins; with none, reading the
			// cursor throws, the exception is caught and null is returned.
			cursor.moveToLast();
			code = cursor.getString(cursor.getColumnIndex(CADBHelper.CD));
			cursor.close();
			db.setTransactionSuccessful();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			db.endTransaction();
		}
		return code;
	}
	public String queryIdByCode(String code){
		String result = null;
		db.beginTransaction();
		try {
			Cursor cursor = db.rawQuery("SELECT * FROM " + CADBHelper.TABLE_NAME + " WHERE "+CADBHelper.CD + "=?",new String[]{ code});
			// Same rule as queryCodeById: the last row with this code wins, and no match yields
			// null.
			cursor.moveToLast();
			result = cursor.getString(cursor.getColumnIndex(CADBHelper.ID));
			cursor.close();
			db.setTransactionSuccessful();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			db.endTransaction();
		}
		return result;
	}
	public List<CAddressEntity> query(){
		List<CAddressEntity> result = null;
		Map<String,List<CAddressEntity>> data = new HashMap<>();
		db.beginTransaction();
		try {
			Cursor cursor = db.rawQuery("SELECT * FROM " + CADBHelper.TABLE_NAME,new String[]{});
			while (cursor.moveToNext()){
				String id = cursor.getString(cursor.getColumnIndex(CADBHelper.ID));
				String cd = cursor.getString(cursor.getColumnIndex(CADBHelper.CD));
				String nm = cursor.getString(cursor.getColumnIndex(CADBHelper.NAME));
				String pid = cursor.getString(cursor.getColumnIndex(CADBHelper.PID));
				// Rows are bucketed by parent id; rows (1, pid 0), (5, pid 1) and (7, pid 1) give
				// a map with "0" to [1] and "1" to [5, 7].
				List<CAddressEntity> entities = data.get(pid);
				if (entities==null){
					entities = new ArrayList<>();
					data.put(pid,entities);
				}
				CAddressEntity entity = new CAddressEntity();
				entity.setBaseData(id, cd, nm);
				entities.add(entity);
			}
			cursor.close();
			db.setTransactionSuccessful();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			db.endTransaction();
		}
		// Only rows reachable from DEFAULT_PARENT_ID come back; an empty table gives null rather
		// than an empty list.
		result = data.get(DEFAULT_PARENT_ID);
		handEntity(data,result);
		return result;
	}
	/**
	 * Attaches each entity's children by looking up its id in the map, then recurses into them;
	 * leaves get a null list.
	 */
	private void handEntity(Map<String,List<CAddressEntity>> data,List<CAddressEntity> entities){
		if (entities==null)return;
		int size = entities.size();
		for (int i = 0;i<size;i++){
			CAddressEntity entity = entities.get(i);
			List<CAddressEntity> child = data.get(entity.getId());
			entity.setList(child);
			handEntity(data,child);
		}
	}
	/**
	 * Walks down the pid links: each child's own subtree is removed before all rows under parentID
	 * are deleted in one statement.
	 */
	private void deleteLayer(String parentID){
		try {
			Cursor cursor = db.rawQuery("SELECT * FROM " + CADBHelper.TABLE_NAME + " WHERE "+CADBHelper.PID + "=?",new String[]{parentID});
			while (cursor.moveToNext()){
				String id = cursor.getString(cursor.getColumnIndex(CADBHelper.ID));
				deleteLayer(id);
			}
			db.delete(CADBHelper.TABLE_NAME,CADBHelper.PID +"=?",new String[]{parentID});
			cursor.close();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Depth-first flattening: each entity is inserted with the given parent id, then its non-empty
	 * child list is inserted with the entity's id as parent.
	 */
	private void ergodic(List<CAddressEntity> data,String parentID) {
		for (int i = 0; i < data.size(); i++) {
			CAddressEntity entity = data.get(i);
			statement.clearBindings();
			statement.bindString(1, entity.getCd());
			statement.bindString(2,entity.getNm());
			statement.bindString(3,"" + entity.getId());
			statement.bindString(4,parentID);
			statement.executeInsert();
			List<CAddressEntity> list = entity.getList();
			if (list == null||list.size()<=0)continue;
			ergodic(list,""+entity.getId());
		}
	}
	private ContentValues getValue(CAddressEntity entity,String pID){
		ContentValues values = new ContentValues();
		values.put(CADBHelper.NAME,entity.getNm());
		values.put(CADBHelper.CD,entity.getCd());
		values.put(CADBHelper.ID,entity.getId());
		values.put(CADBHelper.PID,pID);
		return values;
	}

	/**
	 * True when the table holds at least one row.
	 */
	public boolean exist(){
		Cursor cursor = db.rawQuery("SELECT * FROM "+CADBHelper.TABLE_NAME,null);
		int count = cursor.getCount();
		cursor.close();
		return count>0;
	}

	public void setCallBack(DBInestCallBack callBack){
		this.callBack = callBack;
	}
	/**
	 * Empties the table but keeps its schema and index.
	 */
	public void deleteTable() {
		db.beginTransaction();
		try {
			db.execSQL("delete from "+ CADBHelper.TABLE_NAME);
			db.setTransactionSuccessful();
		}catch (SQLException e){
			e.printStackTrace();
		}finally {
			db.endTransaction();
		}
	}


	public void close(){
		db.close();
	}
	/**
	 * Lets callers batch many single-row add, update or delete calls; any error here is ignored.
	 */
	public void beginTransaction(){
		if (db!=null)
		try {
			db.beginTransaction();
		}catch (Exception e){}
	}
	/**
	 * When db is set, marks the transaction successful before ending it, so everything since
	 * beginTransaction is committed.
	 */
	public void endTransaction(){
		if (db!=null)
		try {
			db.setTransactionSuccessful();
			db.endTransaction();
		}catch (Exception e){}
	}
}
