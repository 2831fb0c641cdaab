/*
 * Stores, lists, loads and deletes favorite quotes in the favorite table that
 * CitateSQLiteOpenHelper creates, mapping rows to and from CitatEntity. open() builds the helper
 * and gets a writable database. Each data method then closes the helper when it finishes, so
 * open() must be called again before the next operation.
 */
package com.jalnomex.CitateCelebre.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalnomex.CitateCelebre.database.entity.CitatEntity;

import java.util.ArrayList;
import java.util.List;

public class CitateDatabaseManager{
	private Context ctx = null;
	
	private SQLiteDatabase database;
	private CitateSQLiteOpenHelper helper=null;
	
	public CitateDatabaseManager(Context ctx){
		this.ctx = ctx;
	}
	
	/**
	 * A new helper is built on every call, so a manager can be reopened after a data method has
	 * closed it. Returning this allows chaining, as in new
	 * CitateDatabaseManager(ctx).open().loadFavorites().
	 */
	public CitateDatabaseManager open() throws SQLException{
		helper = new CitateSQLiteOpenHelper(ctx);
		database = helper.getWritableDatabase();
		return this;
	}
	
	public void close(){
		helper.close();
	}
	
	public SQLiteDatabase getDatabase(){
		return database;
	}
	
	public void setDatabase(SQLiteDatabase database){
		this.database=database;
	}
	
	/**
	 * Matches on quote_id, not favorite_id, so every saved row for that quote is removed at once.
	 */
	public void deleteFavorite(int id){
		database.execSQL("DELETE FROM "+CitateSQLiteOpenHelper.FAV_TABLE+" WHERE quote_id='"+id+"' ");
		close();
	}
	
	
	/**
	 * Returns the id of the new row, which equals favorite_id because that column is INTEGER
	 * PRIMARY KEY, or -1 if the insert fails. The added column takes its default local time.
	 */
	public long saveFavorite(CitatEntity entity){
		
		ContentValues values = new ContentValues();
		values.put("quote_id", entity.getQuoteId());
		values.put("author_name", entity.getAuthorName());
		values.put("category", entity.getCategory());
		values.put("content", entity.getContent());
		
		long success = database.insert(CitateSQLiteOpenHelper.FAV_TABLE, null, values);

		close();
		
		return success;
		
	}

	public List<CitatEntity> loadFavorites(){

		List<CitatEntity> items =  new ArrayList<CitatEntity>();
		
		Cursor myCursor = database.rawQuery("SELECT favorite_id, quote_id, author_name, category, content FROM "
								+CitateSQLiteOpenHelper.FAV_TABLE
								+" ORDER BY added DESC", null); 
		
		// On an empty table moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		myCursor.moveToFirst();
		while (!myCursor.isAfterLast()){
			
			CitatEntity entity = new CitatEntity();
			entity.setFavoriteId(myCursor.getInt(0));
			entity.setQuoteId(myCursor.getInt(1));
			entity.setAuthorName(myCursor.getString(2));
			entity.setCategory(myCursor.getString(3));
			entity.setContent(myCursor.getString(4));
			items.add(entity);
		    myCursor.moveToNext();
		}
		myCursor.close();
		close();
		System.out.println("total citate:"+items.size());
		
		return items;
	}
	
	/**
	 * Matches on favorite_id. If no row matches, the blank entity made first is returned, with
	 * favoriteId 0 and null strings.
	 */
	public CitatEntity loadFavorite(int id){

		CitatEntity entity = new CitatEntity();
		Cursor myCursor = database.rawQuery("SELECT favorite_id, quote_id, author_name, category, content FROM "
								+CitateSQLiteOpenHelper.FAV_TABLE
								+" WHERE favorite_id='"+id+"' ", null); 
		
		myCursor.moveToFirst();
		while (!myCursor.isAfterLast()){
			
			entity = new CitatEntity();
			entity.setFavoriteId(myCursor.getInt(0));
			entity.setQuoteId(myCursor.getInt(1));
			entity.setAuthorName(myCursor.getString(2));
			entity.setCategory(myCursor.getString(3));
			entity.setContent(myCursor.getString(4));
			
			
		    myCursor.moveToNext();
		}
		myCursor.close();
		close();
		
		return entity;
	}
}
